package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.home.view.HomeFragment;

import app.model.NetworkRetryModel;

public final class NavigationEventObserver
        implements Observer {
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object object) {
        NetworkRetryModel event = (NetworkRetryModel) object;
        // Acts only on retry events for screen 1. isRetry is cleared before the event is
        // posted back, so the redelivered event does not trigger another reload.
        if (event.isRetry && event.retryServerId == 1) {
            event.isRetry = false;
            fragment.viewModel.selectedSymptom.setValue(event);
            fragment.reloadData();
        }
    }

    public NavigationEventObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
