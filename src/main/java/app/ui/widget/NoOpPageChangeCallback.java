package app.ui.widget;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A ViewPager2.PageTransformer that leaves every page as it is.
 */
public class NoOpPageChangeCallback implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(android.view.View page, float position) {
    }
}
