package app.ui.binding;

import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Same fields as ImageListBinding plus the SearchView sv; two guidelines, the root frame and both
 * spaces are dropped.
 */
public final class SearchListBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView btnAdd;

  public final RecyclerView productImagesRecyclerView;

  public final MaterialButton productImagesMaxInfo;

  public final SearchView sv;

  public SearchListBinding(ConstraintLayout rootView, Guideline topGuideline, Guideline topGuideline2,
      AppCompatImageView btnAdd, ConstraintLayout productImagesRootFrame,
      RecyclerView productImagesRecyclerView, MaterialButton productImagesMaxInfo, SearchView sv,
      Space viewFirst, Space viewSecond) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.productImagesRecyclerView = productImagesRecyclerView;
    this.productImagesMaxInfo = productImagesMaxInfo;
    this.sv = sv;
  }
}
