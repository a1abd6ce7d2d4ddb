/*
 * Full-screen dialog that confirms deleting history. newInstance fills the public title, message
 * and callback fields, onCreateView binds the texts and wires three controls, and onResume
 * stretches the window to the screen. Only the delete button reaches the callback:
 * DeleteHistoryConfirmListener calls onDismiss and then closes the dialog. The later button and
 * the close image only dismiss it. Taps outside the dialog do not close it.
 */
package app.video.dialogs;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

/**
 * <pre>
 *     Full screen dialog asking to confirm deleting the history.
 * </pre>
 */
public class DeleteHistoryDialog extends androidx.fragment.app.DialogFragment {

    public String title;
    public String message;
    public DeleteHistoryCallback callback;

    /**
     * The fields are assigned directly instead of being stored in a Bundle, so they live only on
     * this instance, which is why onCreate dismisses a dialog found without a callback.
     */
    public static DeleteHistoryDialog newInstance(Context context,
                                         DeleteHistoryCallback callback,
                                         String title,
                                         String message) {


        final DeleteHistoryDialog dialog = new DeleteHistoryDialog();
        dialog.callback = callback;
        dialog.title = title;
        dialog.message = message;


        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // callback, title and message are set by newInstance and not saved, so a dialog that the
        // system re-creates closes.
        if (callback == null) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The window exists only once the dialog has been created, so the size is set here rather
        // than in onCreateView; MATCH_PARENT in both directions makes it cover the screen.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                         @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.dialog_delete_history, container,
                false);
        ImageView btnCancel = (AppCompatImageView) rootView.findViewById(R.id.img_cancel_delete_history_dialog );

        Button btnDelete = (MaterialButton) rootView.findViewById(R.id.btn_delete_history);

        Button btnDeleteLater = (MaterialButton) rootView.findViewById(R.id.btn_cancel_history );

        TextView txtMsg = (AppCompatTextView) rootView.findViewById(R.id.txt_delete_history_msg);

        TextView txtDeleteTitle = (AppCompatTextView) rootView.findViewById(R.id.text_delete_location_title );

        txtDeleteTitle.setText( this.title  );
        txtMsg.setText(this.message );

        // Delete is the only control wired to callback.onDismiss; the other two controls just
        // dismiss the dialog.
        btnDelete.setOnClickListener( new DeleteHistoryConfirmListener(this) );
        btnDeleteLater.setOnClickListener( new DialogCancelListener(this) );
        btnCancel.setOnClickListener( new HistoryDialogCloseListener(this) );


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches are ignored, but the dialog stays cancelable, so the system back action
        // still cancels it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Implemented by the caller; onDismiss is called only when the user taps the delete button.
     */
    public interface DeleteHistoryCallback {
        void onDismiss();
    }

}
