package app.launch.listeners;

import com.fenmelia.drmind.launch.AppLauncher;

/**
 * Failure only logs; the launcher argument is not kept.
 */
public class DynamicLinkFailureListener implements e.f.b.d.p.e_2 {
    public DynamicLinkFailureListener(AppLauncher launcher) {
    }

    @Override
    public void b(Exception e) {
        n.a.a.e(e, "getDynamicLink:onFailure");
    }
}
