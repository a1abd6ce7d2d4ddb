package app.ui.widget;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Adds no members of its own; it only supplies an instance of ViewPager2.i_2.
 */
public class NoOpPageChangeCallback implements ViewPager2.i_2 {
}
