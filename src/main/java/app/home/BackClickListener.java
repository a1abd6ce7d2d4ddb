/*
 * Forwards a tap to MainActivity.onBackPressed after a log line, so the tap takes the same path as
 * a back press.
 */
package app.home;

import android.view.View;

import java.util.Objects;
import timber.log.Timber;

public final class BackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = BackClickListener.this.activity;
        Objects.requireNonNull(activity);
        Timber.i("setNavigationOnClickListener");

        activity.onBackPressed();

    }


    public BackClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
