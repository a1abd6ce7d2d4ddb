/*
 * Reacts to each state of the add-email request on behalf of AddEmailFragment. LOADING turns on
 * the listener's loading indicator. SUCCESS turns it off and, when the server also reports
 * success, asks the fragment's Firebase user to send a verification email;
 * VerifyEmailCompleteListener receives the outcome along with the fragment's emailId. A failed
 * body, ERROR or FAILURE calls onAddEmailFailed. Any exception thrown inside the switch is caught
 * and only printed.
 */
package app.doctor.callbacks;

import timber.log.Timber;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.AddEmailFragment;

import app.api.model.BasicResponse;

public final class AddEmailStateObserver implements Observer {
    private final AddEmailFragment fragment;

    public AddEmailStateObserver(AddEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The cast is unchecked and sits outside the try, so this observer must only be attached
        // to LiveData that emits ApiResponse<BasicResponse>.
        ApiResponse<BasicResponse> response = (ApiResponse<BasicResponse>) o;
        // A null emission is ignored.
        if (response != null) {
            try {
                switch (response.currentState) {
                    case LOADING: {
                        Timber.i("loading %s ", fragment.listener);
                        if (fragment.listener != null) {
                            fragment.listener.setLoading(true);
                        }
                    }
                    break;
                    case SUCCESS: {
                        Timber.i("SUCCESS");
                        if (fragment.listener != null) {
                            fragment.listener.setLoading(false);
                        }
                        // currentState tells only that the call completed; isSuccess is the
                        // server's own flag inside the body, so both must hold before verification
                        // is sent.
                        if (response.data.isSuccess()) {
                            Timber.i(">>>>>>>>>>>>>>>SUCESS");
                            // The fragment's emailId, read by EmailSubmitListener, is handed on so
                            // the completion listener knows which address was verified.
                            fragment.firebaseUser.sendEmailVerification().addOnCompleteListener(new VerifyEmailCompleteListener(fragment, fragment.emailId));
                        } else {
                            fragment.onAddEmailFailed();
                            fragment.listener.showError(response.data.getMessage());
                        }
                    }
                    break;
                    case ERROR:
                    // ERROR and FAILURE share this branch and show a generic message, not any text
                    // from the server.
                    case FAILURE: {
                        if (fragment.listener != null) {
                            fragment.listener.setLoading(false);
                            fragment.listener.showError(fragment.getString(R.string.something_went_wrong));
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
