package helpline.ui;

import androidx.activity.result.ActivityResultCallback;

import com.fenmelia.drmind.R;

import app.ui.AppUiHelper;
import timber.log.Timber;

/**
 * Receives the result of the call permission request
 *
 * @see CallListSheet#permissionLauncher
 * */
public final class CallPermissionCallback implements ActivityResultCallback {


    public final CallListSheet sheet;

    public CallPermissionCallback(CallListSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * A null result throws NullPointerException when it is unboxed.
     */
    @Override
    public final void onActivityResult(Object isGranted) {
        CallListSheet callSheet=sheet;
        // A granted permission dials straight away; a denial dismisses the sheet and then offers the settings
        // alert.
        if ((Boolean) isGranted) {
            Timber.d("isGranted");
            callSheet.dialNumber();
        }
        else {
            Timber.d("denied");
            callSheet.dismiss();
            // The alert action reports back to the host through onCallDismissed.
            AppUiHelper.showSettingsAlert(callSheet.getActivity(),"Call Permission",callSheet.getString(R.string.msg_call_permission_denied), R.color.red,new CallDialogCallback(callSheet));
        }
    }

}
