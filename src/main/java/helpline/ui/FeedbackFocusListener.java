/*
 * Validates the email again when its field loses focus, so leaving an invalid address shows the
 * error; the view is cast to TextInputEditText, so it must be attached to one.
 */
package helpline.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class FeedbackFocusListener implements View.OnFocusChangeListener { public final FeedbackSheet feedbackSheet;

public FeedbackFocusListener(FeedbackSheet feedbackSheet) {
    this.feedbackSheet = feedbackSheet;
}

@Override
public final void onFocusChange(View view, boolean hasFocus) {
    FeedbackSheet sheet= feedbackSheet;
if (!hasFocus) {
    sheet. validateEmail(((TextInputEditText) view).getText());

}
}
}
