/*
 * Handles a finished Firebase task that has no result, for the doctor home screen, using the
 * message held in the ApiResponse given at construction. On success the message is shown through
 * showError. On a FirebaseAuthException whose code means the user is not found or is disabled, the
 * message goes to logout with true.
 */
package app.doctor.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthException;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;

import app.api.model.LoginResponse;

public class AccountDeleteListener implements OnCompleteListener<Void> {
    public final DoctorHomeActivity activity;
    public final ApiResponse response;

    public AccountDeleteListener(DoctorHomeActivity activity, ApiResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // response.data must hold a LoginResponse, or this cast throws ClassCastException.
            LoginResponse time = (LoginResponse) this.response.data;
            activity.showError(time.getResponseMessage());

        } else if (task.getException() instanceof FirebaseAuthException) {
            FirebaseAuthException e = (FirebaseAuthException) task.getException();

            // Any other auth error code, and any failure that is not a FirebaseAuthException, does
            // nothing.
            switch (e.getErrorCode()) {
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
