package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pairs a root with its RecyclerView; both arguments are stored unchanged.
 */
public final class RecyclerScreenBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public RecyclerScreenBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }
}
