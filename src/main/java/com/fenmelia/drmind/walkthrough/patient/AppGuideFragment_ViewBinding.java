/*
 * Binds the skip label and the LiquidPager from the guide layout into AppGuideFragment's fields,
 * cast to their declared types. unbind clears them again and throws if it is called a second time.
 */
package com.fenmelia.drmind.walkthrough.patient;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.third_party.liquid_swipe.LiquidPager;

/**
 * Created by ButterKnife.bind for AppGuideFragment: the skip label and the pager.
 */
public class AppGuideFragment_ViewBinding implements Unbinder {
    public AppGuideFragment target;

    @UiThread
    public AppGuideFragment_ViewBinding(AppGuideFragment target, View source) {
        this.target = target;

        target.skipWalkThoughStart = Utils.castView(Utils.findRequiredView(source, R.id.walk_through_skip, "field 'skipWalkThoughStart'"), R.id.walk_through_skip, "field 'skipWalkThoughStart'", AppCompatTextView.class);
        // The view with this id must be a LiquidPager, or castView fails at bind time.
        target.walkThroughPager = Utils.castView(Utils.findRequiredView(source, R.id.walk_through_pager, "field 'walkThroughPager'"), R.id.walk_through_pager, "field 'walkThroughPager'", LiquidPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppGuideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.skipWalkThoughStart = null;
        target.walkThroughPager = null;
    }
}
