/*
 * Last step of the logout sequence: it signs out of Firebase, then sets loginRequested on the
 * fragment's view model. LiveData.setValue requires the main thread.
 */
package app.video.dialogs;

import com.google.firebase.auth.FirebaseAuth;
import com.fenmelia.drmind.views.LogoutFragment;
import timber.log.Timber;

public final class LoginRedirectTask implements Runnable {
    public final LogoutFragment fragment;

    public LoginRedirectTask(LogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {


        Timber.i("startLoginActivity");
        FirebaseAuth.getInstance().signOut();

        this.fragment.viewModel.loginRequested.setValue(true);
    }
}
