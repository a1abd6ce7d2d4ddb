/*
 * Hosts the walkthrough's navigation fragment. It implements `BaseUiMarker`, which
 * `GettingStartedFragment` requires of its host in `onAttach`. It also creates the activity-scoped
 * `WalkThroughViewModel` that the fragments share.
 */
package com.fenmelia.drmind.walkthrough;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.walkthrough.model.WalkThoroughViewModel;

import app.home.LaunchActivity;
import app.ui2.BaseUiMarker;
import timber.log.Timber;

public class WalkThroughActivity extends LaunchActivity implements BaseUiMarker {
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle sis) {
        super.onCreate(sis);
        setContentView(R.layout.activity_walkthrough);
        // Binding against the decor view covers the whole content set just above, so it must
        // follow `setContentView`.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // Creating it here means fragments calling `ViewModelProvider(getActivity())` receive this
        // same instance.
        WalkThoroughViewModel walkThoroughViewModel = new ViewModelProvider(this)
                .get(WalkThoroughViewModel.class);

        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_walkthrough_fragment);
        // The cast throws if the container holds something other than a `NavHostFragment`, and a
        // missing fragment makes this call throw. The returned controller is not kept.
        navHostFragment.getNavController();
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.i("Onstart");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            // Nulls any views bound for this activity.
            unbinder.unbind();
        }
    }
}
