/*
 * Shows a bottom sheet with a message and accept and decline buttons. The creator sets callback
 * and message before the sheet is shown. The buttons pass this fragment to
 * BatteryOptimizationListener and SheetCloseListener, which read callback and dismiss the sheet.
 * The style is applied in onCreate, and onCreateDialog makes the window titleless and transparent.
 */
package app.video.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.callbacks.ScreenCallback;
import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

public class BottomSheetAlertDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Read by the button listeners; the accept listener casts it to BatteryDialogCallback when it
     * is not null.
     */
    public ScreenCallback callback;
    public String message;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        this.setStyle(STYLE_NORMAL, R.style.bottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                         @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.bottom_sheet_alert_dialog, container,
                false);

        Button btnAccept = (MaterialButton) rootView.findViewById(R.id.bnt_accept );
        Button btnDecline = (MaterialButton) rootView.findViewById(R.id.bnt_decline );

        TextView txtMsg = (AppCompatTextView) rootView.findViewById(R.id.txt_alert_msg );

        // A null or empty message leaves the layout's own text in place.
        if(this.message != null && !this.message.isEmpty() ){

            txtMsg.setText(this.message);
        }

        btnAccept.setOnClickListener( new BatteryOptimizationListener( this) );
        btnDecline.setOnClickListener( new SheetCloseListener(this) );


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
