/*
 * Receives the outcome of a permission request for MyAccountDocActivity: a grant places the call
 * at once, and a refusal shows a red alert whose action opens this app's system settings page
 * through OpenAppSettingsAction, so the user can grant the permission there.
 */
package app.account.ui;

import timber.log.Timber;

import androidx.activity.result.ActivityResultCallback;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;

import app.ui.AppUiHelper;

import java.util.Objects;

public final class CallPermissionCallback implements ActivityResultCallback<Boolean> {
    public CallPermissionCallback(MyAccountDocActivity myAccountDocActivity) {
        this.activity = myAccountDocActivity;
    }

    public final MyAccountDocActivity activity;

    @Override
    public void onActivityResult(Boolean obj) {
        MyAccountDocActivity myAccountDocActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(myAccountDocActivity);
        // Because the result is unboxed, a null value throws here instead of counting as a
        // refusal.
        if (bool.booleanValue()) {
            Timber.d("isGranted");
            myAccountDocActivity.makeCall();
            return;
        }
        OpenAppSettingsAction openAppSettingsAction = new OpenAppSettingsAction(myAccountDocActivity);
        AppUiHelper.showSettingsAlert(myAccountDocActivity, "Call Permission", myAccountDocActivity.getString(R.string.msg_call_permission_denied), R.color.red, openAppSettingsAction);
    }
}
