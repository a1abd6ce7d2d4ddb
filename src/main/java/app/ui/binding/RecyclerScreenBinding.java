/*
 * Pairs a constraint-layout root with its RecyclerView. Both references are final and are set only
 * by the constructor.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScreenBinding {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public RecyclerScreenBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.root = rootView;
    this.recyclerView = recyclerView;
  }
}
