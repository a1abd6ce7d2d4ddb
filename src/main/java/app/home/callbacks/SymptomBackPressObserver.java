package app.home.callbacks;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import app.model.BackStackModel;
import app.ui.AppUiHelper;

import com.fenmelia.drmind.home.view.SymptomTestFragment;

/**
 * Handles shared back-stack updates for the symptom test screen. It acts only on a back press
 * tagged "SUB_CATEGORY_FRAGMENT" while d0() is true.
 */
public final class SymptomBackPressObserver implements Observer {
    public final SymptomTestFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        SymptomTestFragment fragment = this.fragment;
        BackStackModel model = (BackStackModel) obj;
        n.a.a.c("getBackPressCall %s ", model.toString() + "isAdded" + fragment.d0());
        if (model.backPressed && fragment.d0() && model.fragmentTag.equals("SUB_CATEGORY_FRAGMENT")) {
            if (fragment.useDefaultStatusBar) {
                AppUiHelper.setDefaultStatusBar(fragment.D());
            } else {
                // themeColor must be a colour string that Color.parseColor accepts, otherwise it
                // throws IllegalArgumentException.
                AppUiHelper.setStatusBarColor(Color.parseColor(fragment.themeColor), fragment.D());
            }
            fragment.applyState(fragment.currentState);
            // Sent after the status bar and state are restored, with nulls and false.
            fragment.sharedViewModel.updateBackStack(null, null, null, false);
        }
    }

    public SymptomBackPressObserver(SymptomTestFragment symptomTestFragment) {
        this.fragment = symptomTestFragment;
    }
}
