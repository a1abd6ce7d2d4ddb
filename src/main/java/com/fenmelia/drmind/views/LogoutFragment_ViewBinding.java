/*
 * Binds `R.id.img_space_boy` into `LogoutFragment.spaceBoyImage`; `unbind` nulls it and can be
 * called only once.
 */
package com.fenmelia.drmind.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

public class LogoutFragment_ViewBinding implements Unbinder {
    public LogoutFragment target;

    public LogoutFragment_ViewBinding(LogoutFragment target, View source) {
        this.target = target;
        // Throws if the layout lacks the id or the view is not an `AppCompatImageView`.
        target.spaceBoyImage = Utils.castView(Utils.findRequiredView(source, R.id.img_space_boy, "field 'spaceBoyImage'"), R.id.img_space_boy, "field 'spaceBoyImage'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        LogoutFragment target = this.target;
        // After the first `unbind` the target is null, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.spaceBoyImage = null;
    }
}
