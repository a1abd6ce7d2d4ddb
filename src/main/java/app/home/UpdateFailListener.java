package app.home;

/**
 * Ignores the failure. Reading HomeController.instance has no other effect here.
 */
public final class UpdateFailListener implements e.f.b.f.a.i.b_2 {

    public static final UpdateFailListener INSTANCE = new UpdateFailListener();

    @Override
    public final void b(Exception it) {
        HomeController instance = HomeController.instance;
    }

    public UpdateFailListener() {
    }
}
