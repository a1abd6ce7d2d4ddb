/*
 * Holds a tabbed screen's root, an image, an inner container, a RecyclerView, tabs, a divider and
 * a ViewPager2.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabScreenBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imgCloseDialog;

  public final ConstraintLayout layoutSearchTest;

  public final RecyclerView rvSearchList;

  public final TabLayout symptomsTabView;

  public final View viewDivider;

  public final ViewPager2 viewPagerSymptom;

  /**
   * The five guidelines are dropped. The other views are stored under new names: imageView becomes
   * imgCloseDialog, container becomes layoutSearchTest, recyclerView becomes rvSearchList,
   * tabLayout becomes symptomsTabView and viewPager becomes viewPagerSymptom.
   */
  public TabScreenBinding(ConstraintLayout rootView, Guideline topGuideline,
      Guideline bottomGuideline, Guideline firstGuideline, Guideline secondGuideline,
      Guideline thirdGuideline, AppCompatImageView imageView, ConstraintLayout container,
      RecyclerView recyclerView, TabLayout tabLayout, View viewDivider, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgCloseDialog = imageView;
    this.layoutSearchTest = container;
    this.rvSearchList = recyclerView;
    this.symptomsTabView = tabLayout;
    this.viewDivider = viewDivider;
    this.viewPagerSymptom = viewPager;
  }
}
