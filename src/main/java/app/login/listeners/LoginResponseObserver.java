/*
 * Observes login API responses and updates LoginActivity's loading view, error message or account
 * handling according to the response state.
 */
package app.login.listeners;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.login.LoginActivity;

import app.api.model.LoginResponse;
import timber.log.Timber;

public final class LoginResponseObserver implements Observer {
    public final LoginActivity activity;

    public LoginResponseObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ApiResponse response = (ApiResponse) value;
        if (response != null) {
            try {
                // Ordinal 0 turns loading on; 1 turns it off and hands the LoginResponse to the
                // activity; 2 or 3 turn it off and show the generic error string. Any higher
                // ordinal changes nothing.
                int ordinal = response.currentState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2 || ordinal == 3) {
                            this.activity.setLoadingView(false);
                            this.activity.showError(this.activity.getString(R.string.something_went_wrong));
                        }
                    } else {
                        Timber.i(">>>>>>>>>>>>>>>>>>>");
                        this.activity.setLoadingView(false);
                        LoginResponse data = (LoginResponse) response.data;
                        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        this.activity.handleUserAccountResponse(data);
                    }
                } else {
                    this.activity.setLoadingView(true);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
