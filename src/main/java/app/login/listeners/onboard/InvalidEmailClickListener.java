/*
 * Click handler that reports the missing-email error through the given fragment's `listener`. It
 * reads that listener at click time, so it must be non-null then.
 */
package app.login.listeners.onboard;

import android.view.View;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.doctor_onboard.InvalidEmailFragment;

public final class InvalidEmailClickListener implements View.OnClickListener {
    public final InvalidEmailFragment fragment;

    public InvalidEmailClickListener(InvalidEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The message is resolved from resources through the fragment, which needs it attached.
        fragment.listener.showError
                (fragment.getString(R.string.msg_no_email_id_found));

    }
}
