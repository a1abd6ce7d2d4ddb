/*
 * Click handler that finishes the MainActivity it was given, closing that screen when the attached
 * view is tapped.
 */
package app.home;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public FinishClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
