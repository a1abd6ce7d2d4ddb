package app.ui.onboard;

import com.fenmelia.drmind.login.patient_onboard.AccountCreateFragment;

import e.f.b.d.p.d_2;
import e.f.b.d.p.h_2;

/**
 * Completion listener for the profile update. It holds no state, so one shared instance serves
 * every call.
 */
public final class ProfileUpdateCallback implements d_2<Void> {
    public static final ProfileUpdateCallback INSTANCE = new ProfileUpdateCallback();

    @Override
    public final void a(h_2<Void> task) {
        // the value is not used
        int initialFlag = AccountCreateFragment.initialFlag;
        // Only success is logged. Other outcomes pass silently.
        if (task.u()) {
            n.a.a.a("User profile updated.");
        }
    }
}
