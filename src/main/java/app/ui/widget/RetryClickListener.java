/*
 * Forwards a retry click to the owning dialog's listener; that listener must be non-null or the
 * click throws NullPointerException.
 */
package app.ui.widget;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final NetworkRetryDialog owner;

    public RetryClickListener(NetworkRetryDialog networkRetryDialog) {
        owner = networkRetryDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.listener.onRetry();
    }
}
