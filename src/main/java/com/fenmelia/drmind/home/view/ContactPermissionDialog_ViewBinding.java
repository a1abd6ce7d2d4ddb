/*
 * Does the view lookups for ContactPermissionDialog and is the Unbinder that ButterKnife.bind
 * returns. The constructor finds each button id in the inflated view, casts it to MaterialButton
 * and stores it on the dialog. unbind nulls those fields and drops the target, so it succeeds only
 * once.
 */
package com.fenmelia.drmind.home.view;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

import butterknife.internal.Utils;

public class ContactPermissionDialog_ViewBinding implements Unbinder {
    public ContactPermissionDialog target;

    public ContactPermissionDialog_ViewBinding(ContactPermissionDialog target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from source, and castView throws when the
        // view is not a MaterialButton. The quoted field text appears only in those error
        // messages.
        target.declineContact = Utils.castView(Utils.findRequiredView(source, R.id.btn_decline_contact_permission, "field 'declineContact'"), R.id.btn_decline_contact_permission, "field 'declineContact'", MaterialButton.class);
        target.acceptContact = Utils.castView(Utils.findRequiredView(source, R.id.btn_permission_allow_location, "field 'acceptContact'"), R.id.btn_permission_allow_location, "field 'acceptContact'", MaterialButton.class);
        target.settingsContact = Utils.castView(Utils.findRequiredView(source, R.id.btn_permission_settings_contact, "field 'settingsContact'"), R.id.btn_permission_settings_contact, "field 'settingsContact'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        ContactPermissionDialog target = this.target;
        // A second unbind arrives with target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.declineContact = null;
        target.acceptContact = null;
        target.settingsContact = null;

    }
}
