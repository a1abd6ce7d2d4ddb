/*
 * Shows or hides the launch screen's no-network banner each time an observed connectivity value
 * changes, using the LaunchActivity passed in at construction.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.Observer;
import timber.log.Timber;

public final class BannerNetworkObserver implements Observer {

    public final LaunchActivity owner;

    @Override
    public final void onChanged(Object changedVal) {
        LaunchActivity owner = this.owner;
        // The observed value must be a non-null Boolean; a null would throw while unboxing.
        boolean isConnected = ((Boolean) changedVal).booleanValue();
        if (isConnected) {
            owner.noNetworkLayout.setVisibility(View.GONE);
        } else {
            owner.noNetworkLayout.setVisibility(View.VISIBLE);
        }
        Timber.i("updateUiBasedOnNetwork %s", isConnected);
    }

    public BannerNetworkObserver(LaunchActivity owner) {
        this.owner = owner;
    }
}
