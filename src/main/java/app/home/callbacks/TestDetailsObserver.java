/*
 * Drives the test details screen from the question request's state through the fragment's
 * darkMenuListener. Loading clears old results and shows progress. A response either reports its
 * message, reports that no questions came back, or passes a list visibility. Error states and any
 * thrown exception stop loading and dismiss the dialog.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import app.api.model.QuestionResponse;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.home.view.TestDetailsFragment;

public final class TestDetailsObserver
        implements Observer {
    public final TestDetailsFragment fragment;

    @Override
    public final void onChanged(Object apiResponse) {
        ApiResponse response = (ApiResponse) apiResponse;
        if (response != null) {
            try {
                int ordinal = response.currentState.ordinal();
                // 0 shows loading, 1 handles the response, 2 and 3 stop loading and show the retry
                // dialog. Other ordinals are ignored.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2 || ordinal == 3) {
                            fragment.darkMenuListener.setLoading(false);
                            fragment.darkMenuListener.dismissDialog();
                        }
                    } else {
                        fragment.darkMenuListener.setLoading(false);
                        // Ordinal 1 always stops loading first, whatever the outcome.
                        if (((QuestionResponse) response.data).isSuccess()) {
                            if (((QuestionResponse) response.data).getData().getQuestions().size() > 0) {
                                // 8 is the value of View.GONE, passed when at least one question
                                // was returned.
                                fragment.darkMenuListener.setListVisibility(8);
                            } else {
                                fragment.darkMenuListener.showError(fragment.getString(R.string.msg_no_queestions));
                            }
                        } else {
                            // An unsuccessful response shows the server's own message text.
                            fragment.darkMenuListener.showError(((QuestionResponse) response.data).getResponseMessage());
                        }
                    }
                } else {
                    fragment.darkMenuListener.clearResults();
                    fragment.darkMenuListener.setLoading(true);
                }
            } catch (Exception e) {
                // A failed cast or null data lands here and ends in the same state as ordinals 2
                // and 3.
                e.printStackTrace();
                fragment.darkMenuListener.setLoading(false);
                fragment.darkMenuListener.dismissDialog();
            }
        }
    }

    public TestDetailsObserver(TestDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
