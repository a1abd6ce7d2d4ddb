/*
 * Reloads symptoms when the observed flag becomes true, then sets isLoading to false; a false
 * value is only logged.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import timber.log.Timber;

import com.fenmelia.drmind.home.view.HomeFragment;

import java.util.Objects;

public final class SymptomListObserver implements Observer {
    public final HomeFragment homeFragment;

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment2 = this.homeFragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(homeFragment2);
        Timber.d("getSymptomListServer %s", bool);
        if (bool.booleanValue()) {
            homeFragment2.loadSymptoms();
            // setValue is allowed here because LiveData calls observers on the main thread.
            homeFragment2.viewModel.isLoading.setValue(Boolean.FALSE);
        }
    }

    public SymptomListObserver(HomeFragment homeFragment2) {
        this.homeFragment = homeFragment2;
    }
}
