/*
 * Paints the details screen divider with the fragment's gradientColor each time it runs; the
 * string must be parseable by Color.parseColor or run throws.
 */
package app.home.callbacks;

import android.graphics.Color;

import com.fenmelia.drmind.home.view.TestDetailsFragment;

public final class TestDetailsColorRunnable implements Runnable {
    public final TestDetailsFragment fragment;

    @Override
    public final void run() {
        TestDetailsFragment fragment = this.fragment;
        fragment.fragmentBinding.divider.setBackgroundColor(Color.parseColor(fragment.gradientColor));
    }

    public TestDetailsColorRunnable(TestDetailsFragment testDetailsFragment) {
        this.fragment = testDetailsFragment;
    }
}
