package app.home.callbacks;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import app.model.BackStackModel;
import app.ui.AppUiHelper;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.view.TestDetailsFragment;

/**
 * Restores the test details screen on a back press tagged "CATEGORY_DETAIL_FRAGMENT", but only
 * while d0() is true.
 */
public final class TestDetailsBackPressObserver implements Observer {
    public final TestDetailsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TestDetailsFragment fragment = this.fragment;
        BackStackModel model = (BackStackModel) obj;
        n.a.a.c("getBackPressCall %s ", model.toString() + "isAdded" + fragment.d0());
        if (model.backPressed && fragment.d0() && model.fragmentTag.equals("CATEGORY_DETAIL_FRAGMENT")) {
            fragment.setContentVisible(false);
            fragment.binding.motionLayout.w(R.id.expanded, R.id.collapsed);
            // Progress 0 puts the transition back at its start state.
            fragment.binding.motionLayout.setProgress(0.0F);
            // The header colour is applied 100 ms later through the handler, not immediately.
            fragment.handler.postDelayed(fragment.colorRunnable, 100L);
            if (fragment.useDefaultStatusBar) {
                AppUiHelper.setDefaultStatusBar(fragment.D());
                fragment.setLightStatusBar(false);
            } else {
                AppUiHelper.setStatusBarColor(Color.parseColor(fragment.themeColor), fragment.D());
                // The status bar icon style follows how light the theme colour is.
                fragment.setLightStatusBar(AppUiHelper.isLightColor(Color.parseColor(fragment.themeColor)));
            }
            fragment.sharedViewModel.updateBackStack(null, null, null, false);
        }
    }

    public TestDetailsBackPressObserver(TestDetailsFragment testDetailsFragment) {
        this.fragment = testDetailsFragment;
    }
}
