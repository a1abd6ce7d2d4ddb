/*
 * Sends feedback to the sheet's host only when name and feedback are non-empty and the last email
 * check passed; otherwise the click has no effect.
 */
package helpline.ui;

import android.view.View;

import helpline.contract.HelplineListener;

/**
 * OnClickListener of the feedback submit button
 *
 * @see FeedbackSheet#submitButton
 * */

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackSheet feedbackSheet;

    public FeedbackSubmitListener( FeedbackSheet feedbackSheet) {
        this.feedbackSheet = feedbackSheet;
    }

    @Override
    public final void onClick(View view) {
        FeedbackSheet sheet = feedbackSheet;
        String email = sheet.emailField.getEditableText().toString();
        String name =  sheet.nameField.getEditableText().toString();
        String feedback =  sheet.feedbackField.getEditableText().toString();
        // The checks compare against "" exactly, so text made only of spaces passes; the email is
        // not validated again here, and only the stored emailValid flag is read.
        if (!name.equals("") && !feedback.equals("") && sheet.emailValid) {
            HelplineListener migrator = sheet.host;
            if (migrator != null)
                migrator.submitFeedback(  email,  name,  feedback);
        }
    }
}
