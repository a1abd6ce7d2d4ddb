/*
 * Copies the eight views of the location permission layout into the dialog's fields and clears
 * them again. The constructor looks up each id in the inflated source view and casts it to the
 * field's type; unbind nulls the stored target first, so a repeat call throws, and then empties
 * each field it set.
 */
package com.fenmelia.drmind.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

import butterknife.internal.Utils;

public class LocationPermissionDialog_ViewBinding implements Unbinder {
    public LocationPermissionDialog target;

    /**
     * Utils.findRequiredView throws IllegalStateException naming the field when an id is missing
     * from the layout, and Utils.castView throws when the found view has another class, so a
     * layout change that drops or retypes a view fails here at bind time rather than later at
     * first use.
     */
    public LocationPermissionDialog_ViewBinding(LocationPermissionDialog target, View source) {
        this.target = target;

        target.locationLocatingTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_location_loading, "field 'locationLocatingTv'"), R.id.tv_location_loading, "field 'locationLocatingTv'", AppCompatTextView.class);
        target.titleAllowLocationTv = Utils.castView(Utils.findRequiredView(source, R.id.title_allow_location, "field 'titleAllowLocationTv'"), R.id.title_allow_location, "field 'titleAllowLocationTv'", AppCompatTextView.class);
        target.messageLocationTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_msg_location, "field 'messageLocationTv'"), R.id.tv_msg_location, "field 'messageLocationTv'", AppCompatTextView.class);
        target.lottieAnimationView = Utils.castView(Utils.findRequiredView(source, R.id.location_loading, "field 'lottieAnimationView'"), R.id.location_loading, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.locationMarker = Utils.castView(Utils.findRequiredView(source, R.id.img_location_marker, "field 'locationMarker'"), R.id.img_location_marker, "field 'locationMarker'", AppCompatImageView.class);
        target.settingsLocationPermission = Utils.castView(Utils.findRequiredView(source, R.id.btn_permission_settings_location, "field 'settingsLocationPermission'"), R.id.btn_permission_settings_location, "field 'settingsLocationPermission'", MaterialButton.class);
        target.declineLocation = Utils.castView(Utils.findRequiredView(source, R.id.btn_decline_location_permission, "field 'declineLocation'"), R.id.btn_decline_location_permission, "field 'declineLocation'", MaterialButton.class);
        target.acceptLocation = Utils.castView(Utils.findRequiredView(source, R.id.btn_permission_allow_location, "field 'acceptLocation'"), R.id.btn_permission_allow_location, "field 'acceptLocation'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        LocationPermissionDialog target = this.target;
        // A second call throws, so the dialog's onCreateView/onDestroyView pair must bind once per created view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the dialog's showLoadingAnimation and showSettingsButton would
        // dereference null fields, so they must not run after the bindings are cleared.
        target.locationLocatingTv = null;
        target.titleAllowLocationTv = null;
        target.messageLocationTv = null;
        target.lottieAnimationView = null;
        target.locationMarker = null;
        target.settingsLocationPermission = null;
        target.declineLocation = null;
        target.acceptLocation = null;
    }
}
