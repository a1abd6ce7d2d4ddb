/*
 * Signs the user out of Google and Firebase, wipes local user data and notifications, then returns
 * to login. A LiveData result carrying a forced-logout flag can instead show a message dialog
 * first. onCreate wires the view-model observers that trigger logout(true, message). goToLogin
 * starts login in a fresh task so back navigation cannot return to signed-in screens.
 */
package app.home;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.LoginActivity;
import com.fenmelia.drmind.model.BaseViewModel;
import app.model.SignOutModel;
import app.ui.widget.DialogCancelListener;
import app.ui.widget.DialogConfig;
import timber.log.Timber;

public class LogoutActivity extends AppCompatActivity implements DialogConfig.Listener {


    public BaseViewModel viewModel;


    public final void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the whole back stack before login starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Cleanup always runs in full before any navigation: Google sign-out, stored user preferences,
     * saved searches, Firebase sign-out and all posted notifications. Only the final step depends
     * on logoutState and on whether a parent activity exists.
     */
    public void logout(boolean logoutState, String message) {
        Timber.i("callLogout %s",logoutState);
        // The Google client is signed out only when an account is returned and its id is non-empty.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null && account.getId() != null && !account.getId().isEmpty()) {
            // The options request an ID token for the web client id plus email, which is what the
            // client is built with for sign-out.
            GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            optionsBuilder.requestIdToken(getString(R.string.default_web_client_id));
            optionsBuilder.requestEmail();
            GoogleSignInOptions googleInOptions = optionsBuilder.build();
            GoogleSignIn.getClient(this, googleInOptions).signOut();
        }

        viewModel.clearUserPreferences();
        viewModel.repository.clearSearch();

        // Firebase sign-out is skipped when no user is signed in.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseAuth.getInstance().signOut();
        }

        ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        // A forced logout with no parent activity falls through to the same login navigation as a
        // normal logout.
        if (logoutState) {
            if (getParent() != null) {
                // forced logout: show the message dialog on the parent activity
                DialogConfig dialogConfig = new DialogConfig(getParent(), message, this);
                AlertDialog.Builder builder = new AlertDialog.Builder(dialogConfig.context);
                View dialogView = LayoutInflater.from(dialogConfig.context).inflate(R.layout.dialog_force_logout, null);
                builder.setView(dialogView);
                // Not cancelable, so back and outside taps do not dismiss it, and the cancel icon
                // is the only way out.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                ImageView cancelView = (AppCompatImageView) dialogView.findViewById(R.id.img_cancel_dialog);
                ((AppCompatTextView) dialogView.findViewById(R.id.txt_signout_message)).setText(dialogConfig.title);
                cancelView.setOnClickListener(new DialogCancelListener(dialogConfig, dialog));
                // A zero-colour drawable makes the window background transparent so only the
                // layout's own shape shows, over a 0.85 dim.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setDimAmount(0.85F);
                dialog.show();
            } else {
                goToLogin();
            }
        } else {
            goToLogin();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        viewModel.repository.loading.observe(this, new StatusObserver(this));

        // Only a result whose logoutState is true acts. Other emissions are ignored, and each true
        // emission runs the full logout again.
        viewModel.getAdsResultLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                SignOutModel signOutModel = (SignOutModel) o;
                if (signOutModel.logoutState) {
                    logout(true, signOutModel.logoutMsg);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Delegates unchanged, so this activity has no shared frame or loading overlay.
     */
    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(layoutResID);

    }
}
