package app.launch.listeners;

import android.net.Uri;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.fenmelia.drmind.launch.AppLauncher;

/**
 * Saves the org, ref and test query parameters from an incoming dynamic link into preferences.
 */
public class DynamicLinkSuccessListener implements e.f.b.d.p.f_2 {
    public final AppLauncher launcher;

    public DynamicLinkSuccessListener(AppLauncher launcher2) {
        this.launcher = launcher2;
    }

    @Override
    public void a(Object o) {
        e.f.e.r.c_2 pendingDynamicLinkData = (e.f.e.r.c_2) o;
        Uri deepLink = null;
        // A null anywhere along the link data chain leaves deepLink null, so nothing is saved.
        if (!(pendingDynamicLinkData == null || pendingDynamicLinkData.a == null || pendingDynamicLinkData.a.q == null)) {
            deepLink = Uri.parse(pendingDynamicLinkData.a.q);
        }
        n.a.a.c("Link %s", deepLink);
        if (deepLink != null) {
            String orgCode = deepLink.getQueryParameter("org");
            String refId = deepLink.getQueryParameter("ref");
            String symptomCode = deepLink.getQueryParameter("test");
            n.a.a.c("orgCode %s", orgCode);
            n.a.a.c("ref %s", refId);
            n.a.a.c("symptomCode %s", symptomCode);
            // A missing parameter gives null. putString with null removes the key, so earlier
            // invite values are cleared.
            this.launcher.viewModel.prefs.preferences.edit().putString("deep_link_invite_org", orgCode).apply();
            this.launcher.viewModel.prefs.preferences.edit().putString("deep_link_invite_ref", refId).apply();
            this.launcher.viewModel.prefs.saveDeepLinkToTakeSymptom(symptomCode);
        }
    }
}
