/*
 * Handles the request behind the terms screen on MainActivity. The loading state follows the
 * request through setLoading2. A successful body opens a TermsConditionsFragment in
 * R.id.container, added to the back stack without animation, and a body that reports failure shows
 * its response message instead. A null response is ignored.
 */
package app.home;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.my_account.TermsConditionsFragment;

import app.api.model.AboutUsResponse;
import app.cache.AppPrefs;
import app.ui.widget.FragmentNavigator;

import java.util.Objects;
import timber.log.Timber;

public final class TermsResponseObserver implements Observer<ApiResponse<AboutUsResponse>> {
    public final MainActivity activity;

    @Override
    public final void onChanged(ApiResponse<AboutUsResponse> response) {
        MainActivity activity = TermsResponseObserver.this.activity;
        Objects.requireNonNull(activity);
        if (response != null) {
            switch (response.currentState) {
                case LOADING: {
                    // LOADING is the only state that turns loading on; every other state turns it
                    // off first.
                    activity.setLoading2(true);
                    break;
                }
                case ERROR: {
                    activity.setLoading2(false);
                    break;
                }
                case FAILURE: {
                    activity.setLoading2(false);
                    break;
                }
                case SUCCESS: {
                    activity.setLoading2(false);
                    if (response.data.isSuccess()) {
                        String url = response.data.getData().getTerms();

                        TermsConditionsFragment fr = new TermsConditionsFragment();
                        // Also set directly on the field. Fields are lost when the system
                        // recreates a fragment, while arguments are restored.
                        fr.url = url;
                        // the fragment reads the address and the user type from its arguments, as the nav graph passes them
                        Bundle args = new Bundle();
                        args.putString("TermsOfService", url);
                        args.putInt("UserType", AppPrefs.getInstance().getUserType());
                        fr.setArguments(args);

                        FragmentNavigator.Builder builder = new FragmentNavigator.Builder(activity, fr, R.id.container);
                        // Tag and back-stack name are the same string, so this entry can be looked
                        // up or popped by either.
                        builder.tag = "TERMS_OF_CONDITION_FRAGMENT";
                        builder.backStackName = "TERMS_OF_CONDITION_FRAGMENT";
                        builder.animated = false;
                        builder.addToBackStack = true;
                        builder.build().commit(false);
                        Timber.i(response.data.getData().toString());
                    } else
                        activity.showMessage(response.data.getResponseMessage());

                }
            }
        }
    }

    public TermsResponseObserver(MainActivity activity) {
        this.activity = activity;
    }
}
