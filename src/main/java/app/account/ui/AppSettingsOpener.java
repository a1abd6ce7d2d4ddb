/*
 * Opens the system screen that shows this app's details, where its permissions can be changed,
 * whenever the action fires. CameraPermissionCallback hands it to the permission dialog after
 * camera access is refused.
 */
package app.account.ui;

import android.content.Intent;
import android.net.Uri;

import app.ui.callbacks.ActionCallback;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

public class AppSettingsOpener implements ActionCallback {

    public AppSettingsOpener(
            DoctorEditAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {

        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI is "package:" followed by the host activity's package name, which tells
        // that settings screen which app to show.
        intent.setData(Uri.parse((new StringBuilder("package:")).append(fragment.getActivity().getPackageName()).toString()));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }

    public final DoctorEditAccountFragment fragment;
}
