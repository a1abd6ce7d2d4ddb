package app.home.callbacks;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.fenmelia.drmind.home.view.HomeFragment;

/**
 * Adds snapping to the symptom list. Run it only once per RecyclerView: a new helper's attach
 * throws IllegalStateException if a fling listener is already set.
 */
public final class SymptomRecyclerSetup
        implements Runnable {
    public final HomeFragment fragment;

    @Override
    public final void run() {
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(fragment.recyclerViewSymptom);
        fragment.recyclerViewSymptom.setOnFlingListener(snapHelper);
    }

    public SymptomRecyclerSetup(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
