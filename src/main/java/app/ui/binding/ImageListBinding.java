/*
 * Holds a list section's root, an image, a RecyclerView and a button, all fixed at construction.
 */
package app.ui.binding;

import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ImageListBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView image;

  public final RecyclerView recyclerView;

  public final MaterialButton button;

  /**
   * The guideline, the inner frame and both spaces are dropped. btnAdd is typed as an image view
   * and is stored as image, while productImagesMaxInfo is stored as button.
   */
  public ImageListBinding(ConstraintLayout rootView, Guideline topGuideline,
      AppCompatImageView btnAdd, ConstraintLayout productImagesRootFrame,
      RecyclerView productImagesRecyclerView, MaterialButton productImagesMaxInfo,
      Space viewFirst, Space viewSecond) {
    this.rootView = rootView;
    this.image = btnAdd;
    this.recyclerView = productImagesRecyclerView;
    this.button = productImagesMaxInfo;
  }
}
