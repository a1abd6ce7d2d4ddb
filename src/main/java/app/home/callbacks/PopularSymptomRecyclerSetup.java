package app.home.callbacks;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.fenmelia.drmind.home.view.HomeFragment;

/**
 * Adds snapping to the popular tests list. It sets up each list only once: attaching a new helper throws
 * IllegalStateException when a fling listener already exists.
 */
public final class PopularSymptomRecyclerSetup
        implements Runnable {
    public final HomeFragment fragment;

    @Override
    public final void run() {
        if (fragment.recyclerViewSymptomPopularTest.getOnFlingListener() != null) {
            return;
        }
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(fragment.recyclerViewSymptomPopularTest);
        fragment.recyclerViewSymptomPopularTest.setOnFlingListener(snapHelper);
    }

    public PopularSymptomRecyclerSetup(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
