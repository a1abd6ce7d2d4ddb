/*
 * Bottom-sheet dialog for a forgotten password. It inflates a layout with an email field and a
 * mail button, and gives both the fragment and the field to ForgotPasswordClickListener, which
 * handles the tap. The dialog uses the bottomSheetDialog style, has no title and gets a
 * transparent window background, so the layout's own background shows.
 */
package com.fenmelia.drmind.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenmelia.drmind.R;

import app.ui.callbacks.ListCallback;
import app.login.listeners.ForgotPasswordClickListener;

public class ForgotPasswordBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set only by the one-argument constructor. It stays null when the framework recreates the
     * fragment through the empty constructor.
     */
    public ListCallback listener;

    public ForgotPasswordBottomSheetDialogFragment(){
    }

    public ForgotPasswordBottomSheetDialogFragment(ListCallback callback){
        this.listener = callback;
    }
  @Override public void onStart() {
    super.onStart();

  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);

  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // setStyle has to run in onCreate, before onCreateDialog builds the dialog, or the style is
    // not applied.
    setStyle(STYLE_NORMAL, R.style.bottomSheetDialog);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.bottom_sheet_forgot_password, container, false);

    MaterialButton mail = v.findViewById(R.id.btn_password_mail);


      TextInputEditText emailId = v.findViewById(R.id.edit_doc_email_id);
    mail.setOnClickListener(new ForgotPasswordClickListener(ForgotPasswordBottomSheetDialogFragment.this,emailId));


    return v;
  }

  @Override  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The title feature has to be requested before the dialog gets its content.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    return dialog;
  }

}
