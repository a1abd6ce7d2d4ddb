/*
 * Shows a bottom-anchored sheet that cannot be cancelled and asks for location access, handing
 * each button press to a HomeController. The caller sets presenter and messageType before the view
 * is created; onCreateView then binds the views, registers the dialog as the controller's
 * dialogListener and picks the message text. The accept, decline and settings listeners read and
 * change state on the controller, such as permissionState. They call back into the dialog through
 * dialogListener to switch between the prompt, the settings button and the loading animation, or
 * to dismiss it.
 */
package com.fenmelia.drmind.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

import app.account.callback.ClinicActionListener;
import app.ui.callbacks.LoadCallback;
import app.ui.callbacks.ToggleCallback;
import app.home.HomeController;
import app.ui.AppUiHelper;

import timber.log.Timber;

public class LocationPermissionDialog extends DialogFragment implements ToggleCallback {

    /**
     * Holds the ButterKnife binding created in onCreateView for the bound views below.
     */
    public Unbinder unbinder;

    @BindView(R.id.tv_location_loading)
    public AppCompatTextView locationLocatingTv;
    @BindView(R.id.title_allow_location)
    public AppCompatTextView titleAllowLocationTv;
    @BindView(R.id.tv_msg_location)
    public AppCompatTextView messageLocationTv;
    @BindView(R.id.location_loading)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.img_location_marker)
    public AppCompatImageView locationMarker;
    @BindView(R.id.btn_permission_settings_location)
    public MaterialButton settingsLocationPermission;
    @BindView(R.id.btn_decline_location_permission)
    public MaterialButton declineLocation;
    @BindView(R.id.btn_permission_allow_location)
    public MaterialButton acceptLocation;
    /**
     * Chooses the message in onCreateView: 1 shows the helpline text, 2 the permission info, and
     * any other value, including the default 0, leaves the text the layout already has. It must be
     * set before the view is created to take effect.
     */
    public int messageType;
    /**
     * Cast to HomeController in onCreateView and in every click listener, so it must be a
     * HomeController and be set before the view is created; a null value fails with a
     * NullPointerException when dialogListener is assigned.
     */
    public LoadCallback presenter;

    public void setPresenter(LoadCallback presenter) {
        this.presenter = presenter;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Stretches the window to full width with height wrapping the content, pins it to the bottom
     * of the screen, sets the transparent colour as background and dims what lies behind at 85%.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawableResource(R.color.color_transparent);
            dialog.getWindow().setDimAmount(0.85f);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // setCancelable(false) blocks the back key and outside touches, so within this class the
        // dialog closes only through decline, the settings button or showLoadingAnimation(false).
        final Dialog dialog = super.onCreateDialog(bundle);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
        Timber.i("SHOW");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.layout_location_permission_req, viewGroup, false);
        unbinder = ButterKnife.bind(this, view);
        HomeController controller = (HomeController) presenter;
        Timber.i("attachLocation Callback");
        // The click handlers cast dialogListener back to LocationPermissionDialog, so it
        // must keep pointing at this dialog.
        controller.dialogListener = this;

        switch (messageType) {
            case 1:
                messageLocationTv.setText(getString(R.string.msg_location_helpline));
                break;
            case 2:
                messageLocationTv.setText(getString(R.string.location_permission_info));
                break;
        }

        acceptLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 23 and above the flow checks the runtime permission first, then whether
                // location is switched on; only with both does it show the loading animation,
                // store _location_permission as true and ask the controller's location service for
                // updates.
                HomeController controller = (HomeController) presenter;
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 23) {
                    if (AppUiHelper.hasLocationPermission(controller.activity)) {
                        if (AppUiHelper.isLocationEnabled(controller.activity)) {
                            Timber.i("request Location");
                            ((LocationPermissionDialog) controller.dialogListener).showLoadingAnimation(true);
                            PreferenceManager.getDefaultSharedPreferences(controller.activity).edit()
                                    .putBoolean("_location_permission", true).apply();
                            controller.locationService.requestLocationUpdates();
                        } else {
                            // location services are off: the settings button leads to them
                            controller.permissionState = 2;
                            ((LocationPermissionDialog) controller.dialogListener).showSettingsButton(true);
                        }
                    } else if (sdk >= 23) {
                        // Without the permission, the system prompt is requested through the
                        // activity, so its answer arrives in the activity's
                        // onRequestPermissionsResult rather than in this dialog.
                        controller.activity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 34);
                    }
                } else {
                    ((LocationPermissionDialog) controller.dialogListener).showLoadingAnimation(true);
                    // Below API 23 permissions are granted at install time, so the dialog goes
                    // straight to the loading state and starts location updates.
                    controller.locationService.requestLocationUpdates();
                }
            }

        });
        Timber.i("onCreateView");
        declineLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining tells the controller's baseCallback, if one is set, through
                // onSaveClicked before the dialog closes.
                HomeController controller = (HomeController) presenter;
                Timber.i("baseMethodCallback %s", controller.baseCallback);
                ClinicActionListener callback = controller.baseCallback;
                if (callback != null) {
                    callback.onSaveClicked();
                }
                // dismiss runs whether or not a decline callback is registered.
                dismiss();
            }

        });

        settingsLocationPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The accept listener sets permissionState to 2 when the permission is held but
                // location is off, which routes this button to the location settings.
                HomeController controller = (HomeController) presenter;
                int type = controller.permissionState;
                // permissionState 1 opens this app's details page and 2 opens the location settings.
                // Any other value starts nothing, and the dialog is still dismissed.
                if (type == 1) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", controller.activity.getPackageName(), null));
                    controller.activity.startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    controller.activity.startActivity(intent);
                }
                ((LocationPermissionDialog) controller.dialogListener).dismiss();
            }
        });

        return view;
    }

    /**
     * false does not restore the buttons. It dismisses the dialog instead.
     */
    public void showLoadingAnimation(boolean loading) {
        // Passing true hides the prompt, both choice buttons, the settings button, the marker and
        // the title, and shows the Lottie animation with the locating text; the message is made
        // INVISIBLE rather than GONE so it keeps its space in the layout.
        if (loading) {
            Timber.i("show Animation %s", isAdded());
            lottieAnimationView.setVisibility(View.VISIBLE);
            locationLocatingTv.setVisibility(View.VISIBLE);
            messageLocationTv.setVisibility(View.INVISIBLE);
            acceptLocation.setVisibility(View.GONE);
            declineLocation.setVisibility(View.GONE);
            settingsLocationPermission.setVisibility(View.GONE);
            locationMarker.setVisibility(View.GONE);
            titleAllowLocationTv.setVisibility(View.GONE);
            Timber.i("show Animation>> %s", isAdded());
        } else {
            dismiss();
        }
    }

    public void showSettingsButton(boolean show) {
        Timber.i("showSettingsBtn %s", show);
        Timber.i("show Animation %s", isAdded());
        // The accept listener calls this with true when location is off, swapping accept and
        // decline for the settings button; false brings back the two choice buttons and hides
        // settings again.
        if (show) {
            acceptLocation.setVisibility(View.GONE);
            declineLocation.setVisibility(View.GONE);
            settingsLocationPermission.setVisibility(View.VISIBLE);
        } else {
            acceptLocation.setVisibility(View.VISIBLE);
            declineLocation.setVisibility(View.VISIBLE);
            settingsLocationPermission.setVisibility(View.GONE);
        }
        Timber.i("show Animation>> %s", isAdded());
    }
}
