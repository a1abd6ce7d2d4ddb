package app.home.callbacks;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import app.model.BackStackModel;
import app.ui.AppUiHelper;

import com.fenmelia.drmind.home.view.SymptomTestFragment;
import timber.log.Timber;

/**
 * Handles shared back-stack updates for the symptom test screen. It acts only on a back press
 * tagged "SUB_CATEGORY_FRAGMENT" while the fragment is added.
 */
public final class SymptomBackPressObserver implements Observer {
    public final SymptomTestFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        SymptomTestFragment fragment = this.fragment;
        BackStackModel model = (BackStackModel) obj;
        Timber.i("getBackPressCall %s ", model.toString() + "isAdded" + fragment.isAdded());
        if (model.isBackStackCalled && fragment.isAdded() && model.currentFragmentName.equals("SUB_CATEGORY_FRAGMENT")) {
            if (fragment.imageLoadFailed) {
                AppUiHelper.setDefaultStatusBarColor(fragment.getActivity());
            } else {
                // backgroundColorHex must be a colour string that Color.parseColor accepts, otherwise it
                // throws IllegalArgumentException.
                AppUiHelper.setStatusBarColor(Color.parseColor(fragment.backgroundColorHex), fragment.getActivity());
            }
            fragment.setLightStatus(fragment.lightStatus);
            // Sent after the status bar and state are restored, with nulls and false.
            fragment.homeViewModel.setAdsResult(null, null, null, false);
        }
    }

    public SymptomBackPressObserver(SymptomTestFragment symptomTestFragment) {
        this.fragment = symptomTestFragment;
    }
}
