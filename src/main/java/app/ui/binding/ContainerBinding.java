/*
 * Holds the LinearLayout root of an inflated layout in one final field, set once by the
 * constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;

public final class ContainerBinding {
  public final LinearLayout rootView;

  public ContainerBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }
}
