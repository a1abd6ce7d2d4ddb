/*
 * Completion handler for a Void task run for the reset-password fragment. On success it sets the
 * held user's password to the fragment's confirmPassword and reports the result with a toast. On
 * failure it passes an error to the fragment's messageListener, if one is set, and logs it.
 */
package app.login.listeners.onboard;

import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.login.doctor_onboard.DoctorRestPasswordFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import timber.log.Timber;

import app.account.ui.PhoneVerificationListener;

public class PasswordUpdateListener implements OnCompleteListener<Void> {
    public final DoctorRestPasswordFragment fragment;
    public final FirebaseUser user;

    public PasswordUpdateListener(final DoctorRestPasswordFragment fragment, final FirebaseUser user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onComplete(final Task<Void> task) {
        if (task.isSuccessful()) {
            // Set the confirmed password as the user's new password
            final FirebaseUser user = this.user;
            // confirmPassword is read when the earlier task completes, not when this listener is
            // built, so later edits in the fragment are used.
            final String password = this.fragment.confirmPassword;
            final Task<Void> updateTask = user.updatePassword(password);
            // The nested listener runs on the main thread, so the toasts and listener calls happen
            // on the UI thread.
            updateTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(final Task<Void> task) {
                    if (task.isSuccessful()) {
                        Toast.makeText(PasswordUpdateListener.this.fragment.getContext(), "Password Updated!!", Toast.LENGTH_LONG).show();
                        final PhoneVerificationListener listener = PasswordUpdateListener.this.fragment.messageListener;
                        if (listener != null) {
                            listener.onVerificationFailed();
                        }
                    } else {
                        Toast.makeText(PasswordUpdateListener.this.fragment.getContext(), "Error Password Not Updated!!", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            // messageListener is read at completion time and may be null, in which case only the
            // log line is written.
            final PhoneVerificationListener listener = this.fragment.messageListener;
            if (listener != null) {
                listener.showError("Authorization Failed!!,Please enter correct credentials");
            }
            Timber.i("Error auth failed");
        }
    }
}
