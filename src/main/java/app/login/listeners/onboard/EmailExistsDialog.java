/*
 * Full-screen dialog with two choices for the sign-up host: go on as is, or type another email
 * address to link. Android calls onCreate to set the theme, onCreateDialog to build a title-less
 * window that ignores outside taps, then onCreateView to inflate the layout and build binding, and
 * onViewCreated to wire the buttons; onStart and onResume then set the window animation and size.
 * Both buttons cast listener to DoctorSignUpProfileBasic. One sets emailLinked and calls
 * createAccount. The other checks the typed address, stores it as pendingEmail and calls
 * linkCredential.
 */
package app.login.listeners.onboard;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.doctor_onboard.DoctorSignUpProfileBasic;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

import app.login.verification.EmailExistsListener;
import app.ui.AppUiHelper;
import app.ui.binding.GradientInputBinding;

public class EmailExistsDialog extends DialogFragment {
     
    
    /**
     * Built in onCreateView and set to null in onDestroyView. Click handlers and validateInputFields read it, so they
     * must only run while the view exists.
     */
    public GradientInputBinding binding;
    /**
     * Set to null in onDetach. Both click handlers check for null before using it.
     */
    public EmailExistsListener listener;
    

    @Override
    public void onStart() {
        super.onStart();
        

        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so there is no window
        // to animate in that case.
        if (dialog == null) return;
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimFade);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The attributes are read, changed and then written back through setAttributes, because
        // changing the LayoutParams object alone does not resize the window. MATCH_PARENT in both
        // directions makes the dialog fill the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
        
    }

    /**
     * Wires both buttons. This relies on binding having been built in onCreateView beforehand.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        

         // "Do later" sets emailLinked before calling createAccount, so createAccount already sees
         // the flag. The cast throws ClassCastException if listener is some other
         // EmailExistsListener. dismiss runs even when listener is null.
         binding.btnDoLater.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        DoctorSignUpProfileBasic signupListener= (DoctorSignUpProfileBasic)listener;
                        signupListener.emailLinked = true;
                        signupListener.createAccount();
                    }
                    dismiss();
                }
            }
        );
         // "Retry" does nothing when listener is null, and it stays open when validation fails,
         // leaving the snackbar that validateInputFields showed; it dismisses only after
         // linkCredential has been called.
         binding.btnRetry.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The raw, untrimmed text is passed on, so validation tests emptiness on
                        // the raw text but matches the pattern on the trimmed text. For example, "
                        // " is not empty, fails the pattern and shows the invalid-email message.
                        final String enteredEmail=binding.editTextEmail.getEditableText().toString();
                        if(validateInputFields(enteredEmail)){
                            DoctorSignUpProfileBasic signupListener= (DoctorSignUpProfileBasic)listener;
                            // The trimmed address is stored on the host before linkCredential is
                            // called, and the same trimmed value goes into the credential.
                            signupListener.pendingEmail = enteredEmail.trim();
                            // The credential is built from the newly entered address and the
                            // password typed on the sign-up form.
                            signupListener.linkCredential(EmailAuthProvider.getCredential(enteredEmail.trim(),signupListener.password));
                            dismiss();
                        }
                    }
                }
            }
        );

    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        

        // Once the reference is cleared, any later click skips the host calls; "do later" still
        // dismisses.
        if (listener != null) listener = null;
        
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        

        // Clearing binding releases the view references after the view hierarchy is gone; handlers
        // that touch binding must not run after this point.
        binding = null;
        
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        

        Dialog dialog = super.onCreateDialog(savedInstance);
        // The no-title feature must be requested before the dialog gets any content, which is why
        // it happens here and not later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.BLACK));
        }
        // Only touches outside the window are ignored; cancelable is left unchanged, so back can
        // still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        

        // The style must be set in onCreate, before onCreateDialog builds the dialog, or it has no
        // effect on that dialog.
        setStyle(STYLE_NORMAL, R.style.PopUpDialogStyle);
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        

         if (getDialog() != null && getDialog().getWindow() != null) {
             // Replaces the black background set in onCreateDialog with a transparent one, so the layout's own
             // background shows.
             getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
             getDialog()
                 .getWindow()
                 .requestFeature(1);
         }
         // attachToRoot is false because the dialog attaches the returned view itself.
         View root = inflater.inflate(R.layout.dialog_email_exists, container, false);
         // id always holds the last ID looked up, so if a lookup returns null the exception below
         // names exactly that view.
         int id;
         id = R.id.btn_do_later;
         FenmeliaGradientTextView btnDoLater = root.findViewById(id);
         if (btnDoLater != null) {
             id = R.id.btn_retry;
             FenmeliaGradientTextView btnRetry = root.findViewById(id);
             if (btnRetry != null) {
                 id = R.id.edit_text_email;
                 TextInputEditText editTextEmail = root.findViewById(id);
                 if (editTextEmail != null) {
                     id = R.id.guideline109;
                     Guideline guideline109 = root.findViewById(id);
                     if (guideline109 != null) {
                         id = R.id.guideline240;
                         Guideline guideline240 = root.findViewById(id);
                         if (guideline240 != null) {
                             id = R.id.guideline241;
                             Guideline guideline241 = root.findViewById(id);
                             if (guideline241 != null) {
                                 id = R.id.guideline242;
                                 Guideline guideline242 = root.findViewById(id);
                                 if (guideline242 != null) {
                                     id = R.id.guideline243;
                                     Guideline guideline243 = root.findViewById(id);
                                     if (guideline243 != null) {
                                         id = R.id.guideline245;
                                         Guideline guideline245 = root.findViewById(id);
                                         if (guideline245 != null) {
                                             id = R.id.guideline246;
                                             Guideline guideline246 = root.findViewById(id);
                                             if (guideline246 != null) {
                                                 id = R.id.img_no_account_found;
                                                 AppCompatImageView imgNoAccountFound = root.findViewById(id);
                                                 if (imgNoAccountFound != null) {
                                                     id = R.id.msg_account_exists;
                                                     AppCompatTextView msgAccountExists = root.findViewById(id);
                                                     if (msgAccountExists != null) {
                                                         id = R.id.popupProgressBar;
                                                         ConstraintLayout popupProgressBar = root.findViewById(id);
                                                         if (popupProgressBar != null) {
                                                             id = R.id.rv_check_box_expertise;
                                                             RecyclerView rvCheckBoxExpertise = root.findViewById(id);
                                                             if (rvCheckBoxExpertise != null) {
                                                                 id = R.id.space2;
                                                                 Space space2 = root.findViewById(id);
                                                                 if (space2 != null) {
                                                                     id = R.id.space3;
                                                                     Space space3 = root.findViewById(id);
                                                                     if (space3 != null) {
                                                                         id = R.id.tv_title;
                                                                         AppCompatTextView tvTitle = root.findViewById(id);
                                                                         if (tvTitle != null) {
                                                                             id = R.id.tv_user_email_account;
                                                                             TextInputLayout tvUserEmailAccount = root.findViewById(id);
                                                                             if (tvUserEmailAccount != null) {
                                                                                 // The inflated root is cast to ConstraintLayout; a
                                                                                 // layout with another root type would throw
                                                                                 // ClassCastException here.
                                                                                 binding = new GradientInputBinding((ConstraintLayout) root,
                                                                                    btnDoLater, btnRetry, editTextEmail, guideline109, guideline240, 
    guideline241, guideline242, guideline243, guideline245, guideline246, 
    imgNoAccountFound, msgAccountExists, popupProgressBar, rvCheckBoxExpertise, 
    space2, space3, tvTitle, tvUserEmailAccount);
                                                                                 return (View) root;
                                                                             }
                                                                         }
                                                                     }
                                                                 }
                                                             }
                                                         }
                                                     }
                                                 }
                                             }
                                         }
                                     }
                                 }
                             }
                         }
                     }
                 }
             }
         }
         // Reached only when some lookup returned null. For example, if edit_text_email is absent,
         // id still holds R.id.edit_text_email and the message gives its resource name.
         String missingId = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
         throw new NullPointerException(missingId);
        
    }
    private boolean validateInputFields(String enteredField){
        if (enteredField.isEmpty()) {
            AppUiHelper. showSnackbar(getString(R.string.txt_enter_email_address), binding.rootView);
            return false;
        } 
        if (!enteredField.trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            AppUiHelper.showSnackbar(getString(R.string.txt_invalid_email), binding.rootView);
            return false;
        }
        return true;
    }
}
