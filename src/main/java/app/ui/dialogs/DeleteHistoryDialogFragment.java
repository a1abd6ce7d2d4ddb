package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;


import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

import app.ui.callbacks.DialogCallback;

/**
 * context and historyRepository must be set before use. onCreateView calls context.getString, and the click
 * listeners call historyRepository directly. A dialog re-created without them closes in onCreate.
 */
public class DeleteHistoryDialogFragment extends androidx.fragment.app.DialogFragment {
  public Context context;
  public int dialogMode;
  public int historyType;
  public DialogCallback historyRepository;

  public DeleteHistoryDialogFragment() {
  }

  public DeleteHistoryDialogFragment(Context context, DialogCallback historyRepository, int historyType, int dialogMode) {
    this.context = context;
    this.historyRepository = historyRepository;
    this.historyType = historyType;
    this.dialogMode = dialogMode;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fields are set by the caller and not saved, so a dialog that the system re-creates closes.
    if (historyRepository == null) {
      dismiss();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    // Full-screen window. With the transparent background from onCreateDialog, the inflated layout draws the
    // visible frame.
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    window.setAttributes((WindowManager.LayoutParams) params);
  }

  @Override
  public void onStart() {
    super.onStart();
    if(getDialog() == null){
    }
  }


  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The no-title feature must be requested before content is added, so it is done right after
    // creation.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_delete_history, container, false);
    // These casts require the exact widget types in dialog_delete_history, or they throw
    // ClassCastException.
    ImageView imgCancelDialog = (AppCompatImageView) view
        .findViewById(R.id.img_cancel_delete_history_dialog);
    Button btnDelete = (MaterialButton) view
        .findViewById(R.id.btn_delete_history);
    Button btnCancel = (MaterialButton) view
        .findViewById(R.id.btn_cancel_history);
    TextView msgText = (AppCompatTextView) view
        .findViewById(R.id.txt_delete_history_msg);

    // Mode 1 deletes a single entry, any other mode clears the whole history
    if (dialogMode == 1) {
      msgText.setText(context.getString(R.string.msg_delete_history));
      btnDelete.setText(context.getString(R.string.txt_delete));
    } else {
      msgText.setText(context.getString(R.string.msg_clear_history));
      btnDelete.setText(context.getString(R.string.txt_clear_all));
    }

    // Only the delete button reports historyType. The cancel button and the close icon both end in
    // onHide.
    btnDelete.setOnClickListener(new DeleteClickListener(this));
    btnCancel.setOnClickListener(new ClearAllClickListener(this));
    imgCancelDialog.setOnClickListener(new CancelClickListener(this));
    return view;
  }
}
