/*
 * Holds a screen's root, its toolbar and an included content layout kept as a ContainerBinding.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarScreenBinding {
  public final ConstraintLayout rootView;

  public final MaterialToolbar toolbar;

  public final ContainerBinding contentLayout;

  /**
   * The app bar, the three guidelines and the FragmentContainerView navHost are accepted but not
   * stored.
   */
  public ToolbarScreenBinding(ConstraintLayout rootView, AppBarLayout appBar,
      MaterialToolbar toolbar, Guideline firstGuideline, Guideline secondGuideline,
      Guideline thirdGuideline, ContainerBinding contentLayout, FragmentContainerView navHost) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }
}
