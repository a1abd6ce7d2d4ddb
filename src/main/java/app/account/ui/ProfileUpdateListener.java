package app.account.ui;

/**
 * Stateless, so one shared INSTANCE serves every call. It logs only when task.u() is true.
 */
public final class ProfileUpdateListener implements e.f.b.d.p.d_2 {
    public static final ProfileUpdateListener INSTANCE = new ProfileUpdateListener();

    @Override // e.f.b.d.p.d_2
    public final void a(e.f.b.d.p.h_2 task) {
        if (task.u()) {
            n.a.a.a("User profile updated.");
        }
    }
}
