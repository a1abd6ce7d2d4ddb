/*
 * A full-screen dialog fragment that shows a message with a continue button and a close icon.
 * onCreate sets the style, and onCreateDialog requests a window without a title and sets its
 * background. onCreateView inflates the layout and builds the binding, and onViewCreated fills the
 * label and wires both clicks. onStart then sets the fade animation and onResume makes the window
 * full width and height. The continue button asks the listener to save selections before
 * dismissing, while the close icon only dismisses. The listener is cleared when the view is
 * destroyed.
 */
package app.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.ImageButtonBinding;
import app.ui.AppUiHelper;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.view.GenderAgeSelectionFragment;

import java.util.Objects;

/**
 * The message must be assigned before onViewCreated runs to show on the label. The listener, when set, must
 * be a GenderAgeSelectionFragment or the clicks throw ClassCastException.
 */
public class QuestionTestPeriodDialog extends androidx.fragment.app.DialogFragment {
    public ImageButtonBinding binding;
    public Listener listener;
    public String message;

    public interface Listener {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is set in onResume, once the dialog window exists; -1 is MATCH_PARENT, so the
        // window fills the screen in both directions.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        getDialog().getWindow().setAttributes(attributes);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // onStart can run while getDialog() is null; in that case the animation style is skipped.
        if (dialog == null) {
            return;
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimFade);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The views are wired only when isAdded() holds; otherwise the clicks stay unbound.
        if (isAdded()) {
            String str = message;
            if (str != null) {
                // Without a message, the label keeps the text from the layout.
                binding.label.setText(str);
            }
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Listener currentListener = listener;
                    if (currentListener != null) {
                        // The close icon calls no listener method before dismissing.
                        Objects.requireNonNull((GenderAgeSelectionFragment) currentListener);
                    }
                    dismiss();
                }
            });
            binding.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Listener currentListener = listener;
                    if (currentListener != null) {
                        ((GenderAgeSelectionFragment) currentListener).saveSelections();
                    }
                    dismiss();
                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE; window features have to be requested before the
        // dialog's content is set.
        dialog.requestWindowFeature(1);
        if (dialog.getWindow() != null) {
            AppUiHelper.setWindowBackground(-16777216, dialog.getWindow());
        }
        // Touches outside the dialog do not dismiss it, but the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is applied in onCreate, before the view is built.
        setStyle(STYLE_NORMAL, R.style.PopUpDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            AppUiHelper.setWindowBackground(0, getDialog().getWindow());
            getDialog().getWindow().requestFeature(1);
        }
        // The view is inflated without attaching it, because the fragment attaches the view it
        // returns.
        View inflate = layoutInflater.inflate(R.layout.dialog_question_test_period, viewGroup, false);
        // i follows the id being checked, so the exception names the first missing view; if
        // guideline109 is missing, i holds R.id.guideline109 when the throw runs.
        int i = R.id.continue_btn;
        MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.continue_btn);
        if (materialButton != null) {
            i = R.id.guideline109;
            Guideline guideline = (Guideline) inflate.findViewById(R.id.guideline109);
            if (guideline != null) {
                i = R.id.img_close_dialog;
                AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.img_close_dialog);
                if (appCompatImageView != null) {
                    i = R.id.msg_time_of_ask_me;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.msg_time_of_ask_me);
                    if (appCompatTextView != null) {
                        i = R.id.popupProgressBar;
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.popupProgressBar);
                        if (constraintLayout != null) {
                            // binding is assigned only here, and onViewCreated reads it.
                            this.binding = new ImageButtonBinding((ConstraintLayout) inflate, materialButton, guideline, appCompatImageView, appCompatTextView, constraintLayout);
                            return inflate;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the listener here releases the fragment; a new view needs the listener set
        // again before continue can save selections.
        this.listener = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // If onDestroyView has run, the listener is already null here, so this clears only a
        // listener set after that point.
        Listener listener2 = this.listener;
        if (listener2 != null) {
            this.listener = null;
        }
    }
}
