/*
 * Resets the test details screen when a shared back-stack event says it is showing again. It
 * returns the header animation to its expanded start and schedules the delayed dark task. It then
 * recolours the status bar and menu from the loaded colour, or from the default if the image
 * failed, and clears any pending ads result.
 */
package app.home.callbacks;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import app.model.BackStackModel;
import app.ui.AppUiHelper;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.view.TestDetailsFragment;
import timber.log.Timber;

/**
 * Restores the test details screen on a back press tagged "CATEGORY_DETAIL_FRAGMENT", but only
 * while the fragment is added.
 */
public final class TestDetailsBackPressObserver implements Observer {
    public final TestDetailsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TestDetailsFragment fragment = this.fragment;
        BackStackModel model = (BackStackModel) obj;
        Timber.i("getBackPressCall %s ", model.toString() + "isAdded" + fragment.isAdded());
        if (model.isBackStackCalled && fragment.isAdded() && model.currentFragmentName.equals("CATEGORY_DETAIL_FRAGMENT")) {
            fragment.applyStatusBarState(false);
            fragment.fragmentBinding.motionLayout.setTransition(R.id.expanded, R.id.collapsed);
            // Progress 0 is the start of the expanded-to-collapsed transition, so the header
            // reopens fully expanded.
            fragment.fragmentBinding.motionLayout.setProgress(0.0F);
            fragment.imageHandler.postDelayed(fragment.delayedDarkTask, 100L);
            if (fragment.imageLoadFailed) {
                AppUiHelper.setDefaultStatusBarColor(fragment.getActivity());
                fragment.setDarkMenu(false);
            } else {
                // gradientColor must parse with Color.parseColor, and the same parsed colour
                // decides whether the menu goes dark.
                AppUiHelper.setStatusBarColor(Color.parseColor(fragment.gradientColor), fragment.getActivity());
                fragment.setDarkMenu(AppUiHelper.isLightColor(Color.parseColor(fragment.gradientColor)));
            }
            fragment.homeViewModel.setAdsResult(null, null, null, false);
        }
    }

    public TestDetailsBackPressObserver(TestDetailsFragment testDetailsFragment) {
        this.fragment = testDetailsFragment;
    }
}
