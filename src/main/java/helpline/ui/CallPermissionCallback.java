package helpline.ui;

import com.fenmelia.drmind.R;

import app.ui.AppUiHelper;

/**
 * Receives the result of the call permission request
 *
 * @see CallListSheet#permissionLauncher
 * */
public final class CallPermissionCallback implements c.a.e.a {


    public final CallListSheet sheet;

    public CallPermissionCallback(CallListSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * A null result throws NullPointerException when it is unboxed.
     */
    @Override
    public final void a(Object isGranted) {
        CallListSheet callSheet=sheet;
        // A granted permission dials straight away; a denial calls h1 and then offers the settings
        // alert.
        if ((Boolean) isGranted) {
            n.a.a.a("isGranted");
            callSheet.dialNumber();
        }
        else {
            n.a.a.a("denied");
            callSheet.h1();
            // The alert action reports back to the host through onCallDismissed.
            AppUiHelper.showSettingsAlert(callSheet.D(),"Call Permission",callSheet.b0(R.string.msg_call_permission_denied), R.color.red,new CallDialogCallback(callSheet));
        }
    }

}
