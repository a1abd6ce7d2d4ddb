/*
 * A shared, stateless failure callback for an update task. It reads HomeController.instance and
 * takes no action on the exception.
 */
package app.home;

import com.google.android.gms.tasks.OnFailureListener;
public final class UpdateFailListener implements OnFailureListener {

    public static final UpdateFailListener INSTANCE = new UpdateFailListener();

    @Override
    public final void onFailure(Exception it) {
        HomeController instance = HomeController.instance;
    }

    public UpdateFailListener() {
    }
}
