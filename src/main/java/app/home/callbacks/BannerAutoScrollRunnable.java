/*
 * Advances the home banner pager by one page on each run and wraps to the first page at the end of
 * the list.
 */
package app.home.callbacks;

import com.fenmelia.drmind.home.view.HomeFragment;

public final class BannerAutoScrollRunnable implements Runnable {
    public final HomeFragment fragment;

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        if (homeFragment.currentBannerPage >= homeFragment.bannerList.size()) {
            homeFragment.currentBannerPage = 0;
        }
        // Post-increment shows the current page, then advances the counter. With three banners the
        // pages go 0, 1, 2; the counter then reaches 3 and resets to 0.
        homeFragment.bannerViewPager.setCurrentItem(homeFragment.currentBannerPage++, true);
    }

    public BannerAutoScrollRunnable(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
