package app.login.listeners.onboard;

/**
 * Shared stateless listener. Only success is logged; a failure passes silently.
 */
public final class ProfileUpdateListener implements e.f.b.d.p.d_2 {
    public static final ProfileUpdateListener INSTANCE = new ProfileUpdateListener();

    @Override
    public final void a(e.f.b.d.p.h_2 task) {
        if (task.u()) {
            n.a.a.a("User profile updated.");
        }
    }
}
