/*
 * Binds HelplineActivity's four views by looking each one up in the source view and checking its
 * type, then nulls them on unbind.
 */
package com.fenmelia.drmind.helpline.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.R;

public class HelplineActivity_ViewBinding implements Unbinder {
    public HelplineActivity target;

    @UiThread
    public HelplineActivity_ViewBinding(HelplineActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different type. The quoted field name
        // appears in that error.
        target.helplineRv = Utils.findRequiredViewAsType(source, R.id.rv_helpline, "field 'helplineRv'", RecyclerView.class);
        target.oldPhoneImg = Utils.findRequiredViewAsType(source, R.id.img_old_phone, "field 'oldPhoneImg'", AppCompatImageView.class);
        target.motionLayoutHelpline = Utils.findRequiredViewAsType(source, R.id.motion_helpline, "field 'motionLayoutHelpline'", MotionLayout.class);
        target.countryPickHelpline = Utils.findRequiredViewAsType(source, R.id.country_pick, "field 'countryPickHelpline'", CountryCodePicker.class);
    }

    @Override
    public void unbind() {
        HelplineActivity target = this.target;
        // Unbinding works only once. After the first call target is null, so a second call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.helplineRv = null;
        target.oldPhoneImg = null;
        target.motionLayoutHelpline = null;
        target.countryPickHelpline = null;
    }
}
