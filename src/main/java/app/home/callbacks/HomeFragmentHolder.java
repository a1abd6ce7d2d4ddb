package app.home.callbacks;

import com.fenmelia.drmind.home.view.HomeFragment;

/**
 * Holds a reference to the {@link HomeFragment}.
 */
public final class HomeFragmentHolder {
    /**
     * the home fragment
     */
    public final HomeFragment fragment;

    /**
     * Stores the home fragment.
     *
     * @param fragment The fragment to set.
     */
    public HomeFragmentHolder(HomeFragment fragment) {
        // There is no null check, and the reference is final once set.
        this.fragment = fragment;
    }
}
