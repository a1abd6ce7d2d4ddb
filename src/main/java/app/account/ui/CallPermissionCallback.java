package app.account.ui;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;

import app.ui.AppUiHelper;

import java.util.Objects;

public final class CallPermissionCallback implements c.a.e.a {
    public CallPermissionCallback(MyAccountDocActivity myAccountDocActivity) {
        this.activity = myAccountDocActivity;
    }

    public final MyAccountDocActivity activity;

    /**
     * Receives the permission result as a Boolean. A null value would throw on unboxing.
     */
    @Override // c.a.e.a
    public void a(Object obj) {
        MyAccountDocActivity myAccountDocActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(myAccountDocActivity);
        if (bool.booleanValue()) {
            n.a.a.a("isGranted");
            // The call is placed only after permission is granted.
            myAccountDocActivity.makeCall();
            return;
        }
        OpenAppSettingsAction openAppSettingsAction = new OpenAppSettingsAction(myAccountDocActivity);
        // On denial, an alert offers OpenAppSettingsAction so the permission can be granted in
        // settings.
        AppUiHelper.showSettingsAlert(myAccountDocActivity, "Call Permission", myAccountDocActivity.getString(R.string.msg_call_permission_denied), R.color.red, openAppSettingsAction);
    }
}
