/*
 * Holds the views of a layout rooted in a CoordinatorLayout: an image, an inner coordinator
 * container, a button, tabs and a ViewPager2. Every reference is handed in already found and stays
 * fixed, since no lookup happens here.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class CoordinatorTabBinding {
  public final CoordinatorLayout rootView;

  public final AppCompatImageView imageView;

  public final CoordinatorLayout container;

  public final MaterialButton button;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Takes every view of the layout, including nine guidelines and a text view, but stores only six
   * of them. The guidelines and textTwo are dropped, so they cannot be reached through this
   * object. The twoIcon argument becomes imageView.
   */
  public CoordinatorTabBinding(CoordinatorLayout rootView, AppCompatImageView twoIcon,
      Guideline topGuideline, Guideline bottomGuideline, Guideline startGuideline,
      Guideline topGuideline2, Guideline bottomGuideline2, Guideline startGuideline2,
      Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline,
      CoordinatorLayout container, MaterialButton button, TabLayout tabLayout, TextView textTwo,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageView = twoIcon;
    this.container = container;
    this.button = button;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
