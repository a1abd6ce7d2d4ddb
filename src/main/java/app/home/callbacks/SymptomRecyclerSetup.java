package app.home.callbacks;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.fenmelia.drmind.home.view.HomeFragment;

/**
 * Adds snapping to the symptom list. It sets up each RecyclerView only once: a new helper's attach
 * throws IllegalStateException if a fling listener is already set.
 */
public final class SymptomRecyclerSetup
        implements Runnable {
    public final HomeFragment fragment;

    @Override
    public final void run() {
        if (fragment.recyclerViewSymptom.getOnFlingListener() != null) {
            return;
        }
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(fragment.recyclerViewSymptom);
        fragment.recyclerViewSymptom.setOnFlingListener(snapHelper);
    }

    public SymptomRecyclerSetup(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
