package app.video.dialogs;

import com.google.firebase.auth.FirebaseAuth;
import com.fenmelia.drmind.views.LogoutFragment;

public final class LoginRedirectTask implements Runnable {
    public final LogoutFragment fragment;

    public LoginRedirectTask(LogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {


        n.a.a.c("startLoginActivity");
        FirebaseAuth.getInstance().c();

        // Login is requested through the view model after the auth call rather than started here.
        this.fragment.viewModel.loginRequested.l(true);
    }
}
