package app.doctor.callbacks;

import com.google.firebase.auth.FirebaseAuthException;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;

import app.api.model.LoginResponse;

/**
 * In both handled outcomes, the message shown comes from the LoginResponse in response.data.
 */
public class AccountDeleteListener implements e.f.b.d.p.d_2<Void> {
    public final DoctorHomeActivity activity;
    public final ApiResponse response;

    public AccountDeleteListener(DoctorHomeActivity activity, ApiResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void a(e.f.b.d.p.h_2<Void> task) {
        // On success the server message is shown through showError.
        if (task.u()) {
            LoginResponse time = (LoginResponse) this.response.data;
            activity.showError(time.getResponseMessage());

        } else if (task.p() instanceof FirebaseAuthException) {
            FirebaseAuthException e = (FirebaseAuthException) task.p();

            // Only ERROR_USER_NOT_FOUND and ERROR_USER_DISABLED cause a logout. Other auth codes
            // and non-auth failures are ignored.
            switch (e.p) {
                case "ERROR_USER_NOT_FOUND":
                case "ERROR_USER_DISABLED":
                    LoginResponse time = (LoginResponse) this.response.data;
                    activity.logout(true, time.getResponseMessage());
                    break;
                default:
                    break;
            }
        }
    }
}
