package app.chips;

import android.view.View;

import com.fenmelia.drmind.R;

import e.k.a.f_2;

/**
 * Click handler for one chip that shows an alert with the chip's title and text. Every setter is
 * guarded because c_4 may be null, but the calls on f_2 itself are not.
 */
public class ChipClickListener implements View.OnClickListener {

    public final ChipAdapter.ChipViewHolder holder;
    public final String title, text;

    public ChipClickListener(ChipAdapter.ChipViewHolder holder, String title, String text) {
        this.holder = holder;
        this.title = title;
        this.text=text;
    }

    @Override
    public void onClick(View view) {

        f_2 alerter = f_2.a(holder.adapter.host);
        if (alerter.c_4 != null) {
            alerter.c_4.setTitle(title);
        }
        alerter.c(R.color.primaryColor);
        if (alerter.c_4 != null) {
            alerter.c_4.setIcon(R.mipmap.ic_launcher);
        }

        if (alerter.c_4 != null) {
            alerter.c_4.setIconColorFilter(0);
        }
        if (alerter.c_4 != null) {
            alerter.c_4.setText(text);
        }

        if (alerter.c_4 != null) {
            alerter.c_4.setVibrationEnabled(true);
        }

        if (alerter.c_4 != null) {
            alerter.c_4.setDismissible(true);
        }

        if (alerter.c_4 != null) {
            // Duration in milliseconds: 6 * 1000 = 6000, which is six seconds.
            alerter.c_4.setDuration$alerter_release(6 * 1000);
        }
        alerter.b();
        alerter.d();
    }
}
