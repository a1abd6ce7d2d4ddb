/*
 * Reacts to report download states on the result screen and keeps isDownloading, the loading state
 * and permissionHelper's visibility in step. Ordinal 0 starts a download. Ordinal 1 writes the
 * body to disk and reports the outcome. Ordinals 2 and 3 end the download and show
 * permissionHelper again, and errors go to the fragment's historyListener.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.home.view.TestResultFragment;

import history.callbacks.HistoryDetailsCallback;
import app.ui.AppUiHelper;
import okhttp3.ResponseBody;
import timber.log.Timber;

public final class TestResultDialogObserver
        implements Observer {
    public final TestResultFragment fragment;

    @Override
    public final void onChanged(Object apiResponse) {
        ApiResponse response = (ApiResponse) apiResponse;
        if (response != null) {
            int ordinal = response.currentState.ordinal();
            // isDownloading is true only from an ordinal-0 event until the next ordinal 1, 2 or 3;
            // other ordinals change nothing.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            fragment.permissionHelper.show();
                            fragment.isDownloading = false;
                            fragment.setLoading(false);
                        }
                    } else {
                        fragment.permissionHelper.show();
                        fragment.isDownloading = false;
                        fragment.setLoading(false);
                        Throwable throwable = response.throwable;
                        // The error text reaches the user only when both the throwable and
                        // historyListener are non-null; otherwise the failure shows no message.
                        if (throwable != null) {
                            HistoryDetailsCallback historyCallback = fragment.historyListener;
                            if (historyCallback != null) {
                                historyCallback.showError(throwable.getMessage());
                            }
                        }
                    }
                } else {
                    Timber.i("report %s", response.data);
                    fragment.permissionHelper.dismiss();
                    fragment.isDownloading = false;
                    fragment.setLoading(false);
                    // The loading state is reset before the write; hideLoading runs only after a
                    // successful write, and a failed one shows the failure message instead.
                    boolean writtenToDisk = fragment.writeResponseBodyToDisk((ResponseBody) response.data);
                    Timber.i("writtenToDisk to disk %s", writtenToDisk);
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

    public TestResultDialogObserver(TestResultFragment fragment) {
        this.fragment = fragment;
    }
}
