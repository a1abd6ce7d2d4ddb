package app.home;

/**
 * Failure callback that only logs the exception message. The controller argument is ignored.
 */
public class InAppUpdateFailListener implements e.f.b.f.a.i.b_2 {
    public InAppUpdateFailListener(HomeController homeController) {
    }

    @Override
    public void b(Exception e) {
        n.a.a.c("inAppUpdate Fail %s", e.getMessage());
    }
}
