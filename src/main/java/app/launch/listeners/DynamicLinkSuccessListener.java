/*
 * Reads a pending dynamic link at launch and stores its org, ref and test query values through the
 * launcher's view-model preferences.
 */
package app.launch.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.fenmelia.drmind.launch.AppLauncher;

import timber.log.Timber;

public class DynamicLinkSuccessListener implements OnSuccessListener<PendingDynamicLinkData> {
    public final AppLauncher launcher;

    public DynamicLinkSuccessListener(AppLauncher launcher2) {
        this.launcher = launcher2;
    }

    @Override
    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
        Uri deepLink = null;
        // The data is null when no link was pending, which leaves deepLink null and skips all
        // saving.
        if (pendingDynamicLinkData != null) {
            deepLink = pendingDynamicLinkData.getLink();
        }
        Timber.i("Link %s", deepLink);
        if (deepLink != null) {
            // getQueryParameter returns null for an absent key, and putString with null removes
            // the key, so a link without org clears any earlier org value.
            String orgCode = deepLink.getQueryParameter("org");
            String refId = deepLink.getQueryParameter("ref");
            String symptomCode = deepLink.getQueryParameter("test");
            Timber.i("orgCode %s", orgCode);
            Timber.i("ref %s", refId);
            Timber.i("symptomCode %s", symptomCode);
            // Each value goes through its own editor and apply call, so the writes are queued
            // separately rather than committed together.
            this.launcher.viewModel.preferences.sharedPreferences.edit().putString("deep_link_invite_org", orgCode).apply();
            this.launcher.viewModel.preferences.sharedPreferences.edit().putString("deep_link_invite_ref", refId).apply();
            this.launcher.viewModel.preferences.setDeepLinkTakeTestId(symptomCode);
        }
    }
}
