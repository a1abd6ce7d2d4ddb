// Stand-in for the YouTube Android Player API (not served by Maven Central): YouTubeInitializationResult.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public enum YouTubeInitializationResult {
    SUCCESS, INTERNAL_ERROR, UNKNOWN_ERROR, SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED, SERVICE_DISABLED,
    SERVICE_INVALID, ERROR_CONNECTING_TO_SERVICE, CLIENT_LIBRARY_UPDATE_REQUIRED, NETWORK_ERROR,
    DEVELOPER_KEY_INVALID, INVALID_APPLICATION_SIGNATURE;

    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING || this == SERVICE_DISABLED || this == SERVICE_VERSION_UPDATE_REQUIRED;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return getErrorDialog(activity, requestCode, null);
    }

    /**
     * For a recoverable result: a dialog whose button opens the YouTube app's store page (missing or outdated)
     * or its settings page (disabled). Throws for any other result, as the real API does.
     */
    public Dialog getErrorDialog(final Activity activity, final int requestCode,
                                 DialogInterface.OnCancelListener cancelListener) {
        final Intent intent;
        String title;
        String text;
        String action;
        switch (this) {
            case SERVICE_MISSING:
            case SERVICE_VERSION_UPDATE_REQUIRED:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details").buildUpon().appendQueryParameter("id", YOUTUBE_PACKAGE).build());
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                boolean missing = this == SERVICE_MISSING;
                title = missing ? "Get YouTube App" : "Update YouTube App";
                text = missing ? "This app won't run without the YouTube App, which is missing from your device"
                        : "This app won't work unless you update the YouTube App.";
                action = title;
                break;
            case SERVICE_DISABLED:
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", YOUTUBE_PACKAGE, null));
                title = "Enable YouTube App";
                text = "This app won't work unless you enable the YouTube App.";
                action = title;
                break;
            default:
                throw new IllegalArgumentException("Unexpected errorReason: " + name());
        }
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setOnCancelListener(cancelListener)
                .setPositiveButton(action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            activity.startActivityForResult(intent, requestCode);
                            dialog.dismiss();
                        } catch (ActivityNotFoundException e) {
                            dialog.dismiss();
                        }
                    }
                })
                .create();
    }
}
