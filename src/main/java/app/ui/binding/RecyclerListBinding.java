/*
 * Holds a constraint-layout root and the single RecyclerView inside it, both given at construction
 * and never changed.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public RecyclerListBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.root = rootView;
    this.recyclerView = recyclerView;
  }
}
