/*
 * Supplies HomeActivity's ButterKnife binding. The constructor resolves primaryDarkColor through
 * the view's context, and unbind has nothing to release.
 */
package com.fenmelia.drmind.home;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import com.fenmelia.drmind.R;

public class HomeActivity_ViewBinding implements Unbinder {

    @Deprecated
    public HomeActivity_ViewBinding(HomeActivity target, View view) {
        Context context = view.getContext();
        target.primaryDarkColor = ContextCompat.getColor(context, R.color.primaryDarkColor);
    }

    @Override
    public void unbind() {

    }
}
