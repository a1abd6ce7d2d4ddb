/*
 * Handles the storage permission request result: it fetches the test result when nothing was
 * denied, and otherwise shows a red alert about the denied permission.
 */
package app.home.callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.view.TestResultFragment;

import java.util.Map;

import app.ui.AppUiHelper;

public final class StoragePermissionCallback
        implements ActivityResultCallback {
    public final TestResultFragment fragment;

    @Override
    public final void onActivityResult(Object object) {
        // Maps each requested permission to whether it was granted; an empty map has no false
        // value, so it goes on to fetch the result.
        Map map = (Map) object;
        // Any denied permission shows the explanation instead of continuing.
        if (map.containsValue(Boolean.FALSE)) {
            AppUiHelper.showAlert(fragment.getActivity(), "Storage Permission", fragment.getString(R.string.msg_storage_permission_denied), R.color.red,
                    new AppSettingsPermissionListener(fragment));
        } else {
            fragment.fetchTestResult();
        }
    }

    public StoragePermissionCallback(TestResultFragment fragment) {
        this.fragment = fragment;
    }
}
