/*
 * Shows a bottom sheet for adding or editing one contact number and hands the typed text back to a
 * listener. The host sets listener, editMode and contactNumber before the sheet's view is created,
 * and onViewCreated reads them to pick the title and button texts and to prefill the input.
 * Submitting passes the text and the mode to the listener, clears the field and dismisses. The
 * close icon clears and dismisses without calling the listener. The view binding lives from
 * onCreateView to onDestroyView, and the listener lives until onDetach.
 */
package app.doctor.forms;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import timber.log.Timber;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelia.drmind.R;

import app.ui.binding.SpinnerRowBinding;

public class ContactAddEditSheet extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. Both click handlers read it, so they
     * depend on the view still existing when they run.
     */
    public SpinnerRowBinding binding;
    public ContactSubmitListener listener;
    /**
     * When true, the sheet uses the edit texts and places the cursor; when false, it uses the add
     * texts. The same value is passed back with each submission.
     */
    public boolean editMode;
    /**
     * Prefills the input. In edit mode only a non-empty number is shown, while add mode sets it as
     * it is, so a null there leaves the field empty.
     */
    public String contactNumber;

    public interface ContactSubmitListener {
        void submitContact(String contact, boolean editMode);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.i("onCreateView");
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_contact_add_edit, container, false);
        binding = SpinnerRowBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Timber.i("onViewCreated");
        // Setup runs only when isAdded() holds and getActivity() is non-null; otherwise neither button gets a
        // click handler.
        if (isAdded() && getActivity() != null) {
            if (editMode)
            {
                binding.textView.setText(R.string.txt_edit_contact);
                binding.button.setText(R.string.edit);
                if (contactNumber != null && !contactNumber.isEmpty())
                {
                    binding.inputField.setText(contactNumber);
                    // The cursor goes after the last character, so for "12345" it sits at position
                    // 5.
                    binding.inputField.setSelection(contactNumber.length());
                    binding.inputField.setFocusable(true);
                    binding.inputField.setFocusableInTouchMode(true);
                    binding.inputField.setCursorVisible(true);
                }
            }
            else {
                binding.textView.setText(getString(R.string.txt_add_contact));
                binding.button.setText(R.string.txt_add_only);
                binding.inputField.setText(contactNumber);
            }

            binding.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no listener attached, for example after onDetach, the click does
                    // nothing and the sheet stays open.
                    if (listener != null) {
                        String contactString = binding.inputField.getEditableText().toString();
                        // Empty input is never submitted; a long toast asks for a number instead,
                        // shown only if getContext() is non-null and isAdded() holds.
                        if (contactString != null && !contactString.isEmpty()) {
                            listener.submitContact(contactString, editMode);
                            binding.inputField.setText(null);
                            dismiss();
                        } else {
                            String msg = getString(R.string.msg_enter_phone_number);
                            if (getContext() != null && isAdded())
                                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing throws away the typed text and never calls the listener.
                    binding.inputField.setText(null);
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {


        super.onDestroyView();
        // binding is dropped here, so nothing may touch it after onDestroyView().
        binding = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it has to be in place before onCreateDialog builds
        // the dialog.
        setStyle(STYLE_NORMAL, R.style.bottomSheetDialog);
        Timber.i("onCreate");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create a new Dialog instance, but don't set any content yet
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tell the window that we want no title
        // The request must be made before the content view is set
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is dropped on detach, so the host has to set it again if the sheet is
        // attached anew.
        listener = null;

    }
}
