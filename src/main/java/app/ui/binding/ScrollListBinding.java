/*
 * Holds a scrolling list section's root, a linear container, an image, a line view, a RecyclerView
 * and a text label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout container;

  public final AppCompatImageView image;

  public final View viewLine;

  public final RecyclerView recyclerView;

  public final AppCompatTextView label;

  /**
   * The NestedScrollView and the Space are accepted but dropped. Here productImagesMaxInfo is a
   * text view and is stored as label, whereas in ImageListBinding an argument of the same name is
   * a button.
   */
  public ScrollListBinding(ConstraintLayout rootView, LinearLayout linearLayout,
      AppCompatImageView btnAdd, View viewLine, NestedScrollView scrollView,
      RecyclerView productImagesRecyclerView, Space viewFirst, AppCompatTextView productImagesMaxInfo) {
    this.rootView = rootView;
    this.container = linearLayout;
    this.image = btnAdd;
    this.viewLine = viewLine;
    this.recyclerView = productImagesRecyclerView;
    this.label = productImagesMaxInfo;
  }
}
