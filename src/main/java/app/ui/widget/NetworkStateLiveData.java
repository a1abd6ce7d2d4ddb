/*
 * LiveData that publishes whether a network connection is up or coming up. A broadcast receiver
 * for connectivity-change broadcasts is registered while the LiveData has active observers and
 * unregistered when it has none. Each broadcast that carries extras posts true or false, based on
 * the active network info.
 */
package app.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

public class NetworkStateLiveData extends LiveData<Boolean> {
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context2, Intent intent) {
            // A broadcast without extras is ignored and leaves the last posted value in place.
            if (intent.getExtras() != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // No active network, or one that is neither connected nor connecting, gives
                    // false.
                    boolean z = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                    // postValue can be called from the receiver's thread and delivers the value to
                    // observers on the main thread.
                    NetworkStateLiveData.this.postValue(Boolean.valueOf(z));
                } else {
                    NetworkStateLiveData.this.postValue(Boolean.valueOf(false));
                }
            }
        }
    };
    public Context context;

    public NetworkStateLiveData(Context context2) {
        super();
        this.context = context2;
    }

    @Override
    public void onActive() {
        super.onActive();
        context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public void onInactive() {
        super.onInactive();
        // LiveData calls onActive and onInactive in pairs, so each unregister follows the register
        // made in onActive.
        context.unregisterReceiver(receiver);
    }
}
