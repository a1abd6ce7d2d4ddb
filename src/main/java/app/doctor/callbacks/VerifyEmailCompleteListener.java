package app.doctor.callbacks;

import android.widget.Toast;

import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.views.AddEmailFragment;

/**
 * Handles the completion callback started after the email was saved. Both branches navigate on.
 */
public final class VerifyEmailCompleteListener implements e.f.b.d.p.d_2 {
    private final AddEmailFragment fragment;
    private final String email;

    public VerifyEmailCompleteListener(AddEmailFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public final void a(e.f.b.d.p.h_2 task) {
        // Only this branch shows the link-sent toast. The other branch records the email through
        // trackEmailVerify instead.
        if (task.u()) {
            Toast.makeText(fragment.G(), fragment.b0(R.string.msg_verify_link_send_to_email), Toast.LENGTH_LONG).show();
            fragment.navigateAfterEmailSaved();
        } else {
            FenmeliaApplication.getInstance().trackEmailVerify(email);
            fragment.navigateAfterEmailSaved();
        }
    }
}
