package app.home.callbacks;

import android.content.Intent;
import android.net.Uri;

import app.util.LogHelper;

import com.fenmelia.drmind.home.view.TestDetailsFragment;

public class DynamicLinkShareListener implements e.f.b.d.p.d_2<e.f.e.r.d_2> {
    public final TestDetailsFragment fragment;

    public DynamicLinkShareListener(TestDetailsFragment testDetailsFragment) {
        this.fragment = testDetailsFragment;
    }

    /**
     * Nothing is shared unless task.u() is true.
     */
    @Override
    public void a(e.f.b.d.p.h_2<e.f.e.r.d_2> task) {
        if (task.u()) {
            Uri uri = task.q().W0();
            task.q().r0();
            LogHelper.debug("dynamicLinkUri%s", uri);
            // The link is sent as plain text through a chooser. A null link or a failure to start
            // the activity is caught and only printed.
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", uri.toString());
                fragment.f1(Intent.createChooser(intent, "Share link!"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
