package app.login.listeners.onboard;

import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.login.doctor_onboard.DoctorRestPasswordFragment;

import e.f.b.d.i.i.eg;
import e.f.b.d.i.i.oe;
import e.f.b.d.i.i.yh;
import e.f.b.d.p.h0;
import e.f.e.m.x;

import app.account.ui.PhoneVerificationListener;

/**
 * When the first task succeeds, sets the fragment's confirmPassword as the user's new password.
 * When it fails, reports through messageListener instead.
 */
public class PasswordUpdateListener implements e.f.b.d.p.d_2<Void> {
    public final DoctorRestPasswordFragment fragment;
    public final FirebaseUser user;

    public PasswordUpdateListener(final DoctorRestPasswordFragment fragment, final FirebaseUser user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void a(final e.f.b.d.p.h_2<Void> task) {
        if (task.u()) {
            // Set the confirmed password as the user's new password
            final FirebaseUser user = this.user;
            // Read when this callback runs, not when the listener was created.
            final String password = this.fragment.confirmPassword;
            e.f.b.d.d.a.e(password);
            final FirebaseAuth auth = FirebaseAuth.getInstance(user.O1());
            e.f.b.d.d.a.e(password);
            final oe api = auth.e_3;
            final e.f.e.g_2 app = auth.a_4;
            // One callback instance is passed to both c and d.
            final x callback = new x(auth);
            final yh request = new eg(password);
            request.e(app);
            request.f(user);
            request.c(callback);
            request.d(callback);
            final e.f.b.d.p.h_2 updateTask = api.a(request);
            ((h0) updateTask).e(e.f.b.d.p.j_2.a, new e.f.b.d.p.d_2<Void>() {
                @Override
                public void a(final e.f.b.d.p.h_2<Void> task) {
                    if (task.u()) {
                        Toast.makeText(PasswordUpdateListener.this.fragment.G(), "Password Updated!!", Toast.LENGTH_LONG).show();
                        final PhoneVerificationListener listener = PasswordUpdateListener.this.fragment.messageListener;
                        if (listener != null) {
                            listener.onVerificationFailed();
                        }
                    } else {
                        Toast.makeText(PasswordUpdateListener.this.fragment.G(), "Error Password Not Updated!!", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            // The first task failed, so no password update is attempted. The error goes to
            // messageListener if one is set, and is always logged.
            final PhoneVerificationListener listener = this.fragment.messageListener;
            if (listener != null) {
                listener.showError("Authorization Failed!!,Please enter correct credentials");
            }
            n.a.a.c("Error auth failed");
        }
    }
}
