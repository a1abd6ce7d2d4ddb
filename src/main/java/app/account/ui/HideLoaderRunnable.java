/*
 * Hides the loader overlay of MyAccountDocActivity as a Runnable that can be posted to run later;
 * GONE also frees the space the overlay took in the layout.
 */
package app.account.ui;

import android.view.View;
import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;

public final class HideLoaderRunnable implements Runnable {
    public HideLoaderRunnable(MyAccountDocActivity myAccountDocActivity) {
        this.activity = myAccountDocActivity;
    }

    public final MyAccountDocActivity activity;

    @Override
    public void run() {
        this.activity.binding.loaderLayout.root.setVisibility(View.GONE);
    }
}
