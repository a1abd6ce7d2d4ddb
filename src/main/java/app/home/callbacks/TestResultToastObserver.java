/*
 * Observes report download responses and mirrors them on the result fragment. It sets
 * isDownloading, toggles loading and shows or dismisses permissionHelper, and on ordinal 1 saves
 * the ResponseBody with writeResponseBodyToDisk and toasts the result. Errors at ordinal 2 are
 * shown as a toast of the throwable's message.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.home.view.TestResultFragment;

import app.ui.AppUiHelper;
import okhttp3.ResponseBody;
import timber.log.Timber;

public final class TestResultToastObserver
        implements Observer {
    public final TestResultFragment fragment;

    @Override
    public final void onChanged(Object apiResponse) {
        ApiResponse response = (ApiResponse) apiResponse;
        if (response != null) {
            int ordinal = response.currentState.ordinal();
            // Ordinal 0 is the only state that sets isDownloading to true; each of 1, 2 and 3
            // clears it, and any other ordinal leaves every field untouched.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            // Ordinal 3 ends the download like ordinal 2 but reports no message.
                            fragment.permissionHelper.show();
                            fragment.isDownloading = false;
                            fragment.setLoading(false);
                        }
                    } else {
                        fragment.permissionHelper.show();
                        fragment.isDownloading = false;
                        fragment.setLoading(false);
                        Throwable throwable = response.throwable;
                        if (throwable != null) {
                            fragment.showToast(throwable.getMessage());
                        }
                    }
                } else {
                    Timber.i("report %s", response.data);
                    fragment.permissionHelper.dismiss();
                    fragment.isDownloading = false;
                    fragment.setLoading(false);
                    // Loading is already off and permissionHelper dismissed before the write
                    // starts.
                    boolean writtenToDisk = fragment.writeResponseBodyToDisk((ResponseBody) response.data);
                    Timber.i("writtenToDisk to disk %s", writtenToDisk);
                    // A false return shows the failure string; true shows the success string
                    // through AppUiHelper and then calls hideLoading.
                    if (!writtenToDisk) {
                        fragment.showToast(fragment.getString(R.string.msg_fail_download_report));
                    } else {
                        AppUiHelper.showToast(fragment.getContext(), fragment.getString(R.string.txt_report_downloaded), 1);
                        fragment.hideLoading();
                    }
                }
            } else {
                fragment.permissionHelper.dismiss();
                fragment.isDownloading = true;
                fragment.setLoading(true);
            }
        }
    }

    public TestResultToastObserver(TestResultFragment fragment) {
        this.fragment = fragment;
    }
}
