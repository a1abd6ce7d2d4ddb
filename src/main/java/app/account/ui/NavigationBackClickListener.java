/*
 * Navigation click handler that logs the click and forwards it to the activity's onBackPressed, so
 * it takes the same path as a back press.
 */
package app.account.ui;

import timber.log.Timber;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;

import java.util.Objects;

public final class NavigationBackClickListener implements View.OnClickListener {
    public final MyAccountDocActivity activity;

    public NavigationBackClickListener(MyAccountDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        // Throws NullPointerException before logging if constructed without an activity.
        Objects.requireNonNull(componentActivity);
        Timber.i("setNavigationOnClickListener");
        componentActivity.onBackPressed();
    }
}
