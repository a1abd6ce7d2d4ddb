/*
 * Binds the user-name text view and the clickable group of `GettingStartedFragment` into its
 * fields. `unbind` nulls both fields and may be called only once.
 */
package com.fenmelia.drmind.walkthrough;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

public class GettingStartedFragment_ViewBinding implements Unbinder {
    public GettingStartedFragment target;

    public GettingStartedFragment_ViewBinding(GettingStartedFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view's type differs. The group is
        // bound only after the text view has succeeded.
        target.userNameTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name, "field 'userNameTv'"), R.id.tv_user_name, "field 'userNameTv'", AppCompatTextView.class);
        target.groupGetStart = Utils.castView(Utils.findRequiredView(source, R.id.group_get_start, "field 'groupGetStart'"), R.id.group_get_start, "field 'groupGetStart'", Group.class);
    }

    @Override
    public void unbind() {
        GettingStartedFragment target = this.target;
        // The target is nulled on the first `unbind`, so a second call throws here instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameTv = null;
        target.groupGetStart = null;
    }
}
