/*
 * Shows or hides MainActivity's no-network banner from each observed Boolean connectivity value.
 * It then asks ConnectivityManager for the active network and logs that result. The banner follows
 * the observed value, while the log reflects the system's state at the moment of the callback.
 */
package app.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.lifecycle.Observer;
import timber.log.Timber;

public final class NetworkStatusObserver implements Observer {

    public final MainActivity owner;

    @Override
    public final void onChanged(Object changedVal) {
        MainActivity owner = this.owner;
        // The observed value must be a non-null Boolean; a null would throw while unboxing.
        boolean isConnected = (Boolean) changedVal;
        if (isConnected) {
            owner.noNetworkLayout.setVisibility(View.GONE);
        } else {
            owner.noNetworkLayout.setVisibility(View.VISIBLE);
        }
        ConnectivityManager cm = (ConnectivityManager) owner.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as disconnected. The new value is used only for the log
        // line below.
        isConnected = activeNetwork != null && activeNetwork.isConnected();
        Timber.i("updateUiBasedOnNetwork %s", isConnected);
    }

    public NetworkStatusObserver(MainActivity owner) {
        this.owner = owner;
    }
}
