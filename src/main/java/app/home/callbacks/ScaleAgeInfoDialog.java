/*
 * Shows a non-cancelable info dialog built from the dialog_info_scale_age layout, with a
 * transparent window background and heavy dimming behind it.
 */
package app.home.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

public class ScaleAgeInfoDialog {
    public final Context context;

    public ScaleAgeInfoDialog(Context context) {
        this.context = context;
    }

    public void show() {
        // Build the dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View customLayout = LayoutInflater.from(context).inflate(R.layout.dialog_info_scale_age, null);

        builder.setView(customLayout);
        // Because the dialog is not cancelable, back presses and taps outside it do not close it.
        // The OK button and the close icon are the only ways out.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();

        // The window exists only after create(), so the background and dim are set between
        // create() and show(). A transparent background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A dim amount of 0.85 darkens the screen behind the dialog by 85 percent.
        dialog.getWindow().setDimAmount(0.85f);

        AppCompatImageView closeTv = customLayout.findViewById(R.id.img_close);
        MaterialButton btn_okay = customLayout.findViewById(R.id.btn_okay);

        /*
         * Both the OK button and the close icon cancel the dialog.
         */
        btn_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // DialogDismissListener calls cancel(), the same as the OK button.
        closeTv.setOnClickListener(new DialogDismissListener(dialog));

        dialog.show();
    }
}
