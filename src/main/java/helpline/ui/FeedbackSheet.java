/*
 * Bottom-sheet form that collects an email, a name and feedback text and reports to a host
 * activity that must implement HelplineListener. The email is checked on every text change and
 * again on focus loss, and each check updates both emailValid and the error on the email layout.
 * The close and submit buttons delegate to FeedbackCloseListener and FeedbackSubmitListener, which
 * read this sheet's fields, emailValid and host, so onAttach and onCreateView must have run before
 * any click.
 */
package helpline.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.helpline.model.HelplineViewModel;

import app.ui.AppUiHelper;
import helpline.contract.HelplineListener;

public class FeedbackSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment { public AppCompatImageView closeButton;
     public MaterialButton submitButton;
     public TextInputLayout  emailLayout;
    public static final int NO_FLAGS = 0;
     public TextInputEditText emailField;
    public TextInputEditText nameField;
    public TextInputEditText feedbackField;
    /**
     * Defaults to false, so submitting is refused until some validation of the email has passed.
     */
    public boolean emailValid;
    /**
     * Set in onAttach from the attaching context.
     */
    public HelplineListener host;

    public FeedbackSheet() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and the color 0 set below makes the status bar
        // fully transparent.
        dialog.requestWindowFeature(1);
        Window window;
        if ((window = dialog.getWindow()) != null) {
            (window).setStatusBarColor(0);
        }
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attachment fails with ClassCastException unless the context implements HelplineListener.
        if (context instanceof HelplineListener)
            this.host = (HelplineListener) context;
        else throw new ClassCastException("you can access this class");
    }

    /*
    validates the e-mail and shows an error
    on the e-mail layout when it is invalid
    * */
    public final void validateEmail(final Editable string) {
        if (AppUiHelper.isValidEmail(string)) {
            // Passing null clears any earlier error message on the layout.
            this.emailLayout.setError(null);
            emailValid = true;
        } else {
            this.emailValid = false;
            // Both branches update emailValid together with the visible error, so the flag read by
            // the submit listener always matches what the user sees.
            this.emailLayout.setError(this.getString(R.string.error));
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // Applies the bottomSheetDialog style; setStyle only takes effect when called before the
         // dialog is created, which is why it is done in onCreate.
         setStyle(STYLE_NORMAL, R.style.bottomSheetDialog);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_feedback, container, false);
        new ViewModelProvider(this.getActivity()).get(HelplineViewModel.class);
        this.closeButton = (AppCompatImageView) view.findViewById(R.id.img_close);
        this.submitButton = (MaterialButton) view.findViewById(R.id.btn_submit);
        // emailLayout must be found before any validation runs, because validateEmail writes its
        // error.
        this.emailLayout = (TextInputLayout) view.findViewById(R.id.tv_email);
        this.emailField = (TextInputEditText) view.findViewById(R.id.edit_text_email);
        this.nameField = (TextInputEditText) view.findViewById(R.id.edit_text_name);
        this.feedbackField = (TextInputEditText) view.findViewById(R.id.edit_text_feedback);
        this.closeButton.setOnClickListener(new FeedbackCloseListener(this));
        this.submitButton.setOnClickListener(new FeedbackSubmitListener(this));

        (this.emailField).addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int n, final int n2, final int n3) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int n, final int n2, final int n3) {
            }
            @Override
            public void afterTextChanged(final Editable editable) {
                // Runs on every edit, so the error and emailValid follow each keystroke.
                validateEmail(editable);
            }
        });
        // A second trigger: leaving the field re-runs the same check on its current text.
        this.emailField.setOnFocusChangeListener(new FeedbackFocusListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
