/*
 * When its action fires, opens the system's details screen for this app. It builds the intent from
 * the photo fragment's activity and starts it from that fragment.
 */
package app.doctor.forms;

import android.content.Intent;
import android.net.Uri;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

import app.ui.callbacks.ActionCallback;

public class AppSettingsOpener implements ActionCallback {
        public final DocChoosePhotoFragment fragment;

        public AppSettingsOpener(DocChoosePhotoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction() {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // This settings action needs a "package:<name>" data Uri, built here from
            // getActivity().getPackageName().
            Uri uri = Uri.parse("package:" + fragment.getActivity().getPackageName());
            intent.setData(uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The flag starts the settings screen in its own task. getActivity() above must be
            // non-null when onAction runs, or building the Uri throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }
