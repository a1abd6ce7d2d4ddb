/*
 * Reacts to a chip tap by building an Alerter banner on the adapter's host activity, titled with
 * the chip key and showing its mapped value. It holds the values given at bind time and never
 * rereads the map.
 */
package app.chips;

import android.view.View;

import com.fenmelia.drmind.R;

import com.tapadoo.alerter.Alerter;

/**
 * Click handler for one chip that shows an alert with the chip's title and text.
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

        Alerter alerter = Alerter.create(holder.adapter.host);
        alerter.setTitle(title);
        alerter.setBackgroundColorRes(R.color.primaryColor);
        alerter.setIcon(R.mipmap.ic_launcher);
        alerter.setIconColorFilter(0);
        alerter.setText(text);
        alerter.enableVibration(true);
        alerter.setDismissable(true);
        // 6 * 1000 ms keeps the banner up for six seconds unless it is tapped or swiped away
        // first.
        alerter.setDuration(6 * 1000);
        alerter.enableSwipeToDismiss();
        alerter.show();
    }
}
