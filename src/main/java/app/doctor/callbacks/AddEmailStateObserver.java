package app.doctor.callbacks;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.AddEmailFragment;

import app.api.model.BasicResponse;

/**
 * Observes the add-email request state and drives the progress indicator, the error messages and
 * the follow-up call on success.
 */
public final class AddEmailStateObserver implements Observer {
    private final AddEmailFragment fragment;

    public AddEmailStateObserver(AddEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ApiResponse<BasicResponse> response = (ApiResponse<BasicResponse>) o;
        if (response != null) {
            // Any exception in this handler is printed and swallowed, so a malformed emission does
            // not crash the observer.
            try {
                switch (response.currentState) {
                    case RUNNING: {
                        n.a.a.c("loading %s ", fragment.listener);
                        if (fragment.listener != null) {
                            fragment.listener.showProgress(true);
                        }
                    }
                    break;
                    case SUCCESS: {
                        n.a.a.c("SUCCESS");
                        if (fragment.listener != null) {
                            // Progress is hidden before branching, so it never stays visible after
                            // a completed request, whatever the outcome.
                            fragment.listener.showProgress(false);
                        }
                        if (response.data.isSuccess()) {
                            n.a.a.c(">>>>>>>>>>>>>>>SUCESS");
                            // emailId is the value captured when the form was submitted.
                            fragment.firebaseUser.M1().d(new VerifyEmailCompleteListener(fragment, fragment.emailId));
                        } else {
                            fragment.onAddEmailFailed();
                            fragment.listener.showError(response.data.getMessage());
                        }
                    }
                    break;
                    case ERROR:
                    // ERROR and FAILED share one path. onAddEmailFailed runs even when there is no
                    // listener.
                    case FAILED: {
                        if (fragment.listener != null) {
                            fragment.listener.showProgress(false);
                            fragment.listener.showError(fragment.b0(R.string.something_went_wrong));
                        }
                        fragment.onAddEmailFailed();
                    }
                    break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
