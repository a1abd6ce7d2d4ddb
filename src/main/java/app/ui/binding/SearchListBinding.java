/*
 * Holds a searchable list's root, an image, a RecyclerView, a button and a SearchView. bind builds
 * the binding by finding those four views by ID under a ConstraintLayout root.
 */
package app.ui.binding;

import com.fenmelia.drmind.R;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class SearchListBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView image;

  public final RecyclerView recyclerView;

  public final MaterialButton button;

  public final SearchView searchView;

  /**
   * The guidelines, the inner frame and both spaces are discarded, which is why bind can pass null
   * for them.
   */
  public SearchListBinding(ConstraintLayout rootView, Guideline topGuideline, Guideline topGuideline2,
      AppCompatImageView btnAdd, ConstraintLayout productImagesRootFrame,
      RecyclerView productImagesRecyclerView, MaterialButton productImagesMaxInfo, SearchView sv,
      Space viewFirst, Space viewSecond) {
    this.rootView = rootView;
    this.image = btnAdd;
    this.recyclerView = productImagesRecyclerView;
    this.button = productImagesMaxInfo;
    this.searchView = sv;
  }

    /**
     * Arguments are positional: two nulls for the guidelines, one null between btnAdd and the list
     * for the inner frame, and two nulls for the spaces. Lookup results are not checked for null.
     */
    public static SearchListBinding bind(View rootView) {
        return new SearchListBinding((ConstraintLayout) rootView,
                null,
                null,
                rootView.findViewById(R.id.btn_add),
                null,
                rootView.findViewById(R.id.product_images_recycler_view),
                rootView.findViewById(R.id.product_images_max_info),
                rootView.findViewById(R.id.sv),
                null,
                null);
    }
}
