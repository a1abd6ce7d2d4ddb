/*
 * Holds a screen with a toolbar, an included content layout kept as its ContainerBinding, and a
 * button.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ToolbarButtonBinding {
  public final ConstraintLayout rootView;

  public final MaterialToolbar toolbar;

  public final ContainerBinding contentLayout;

  public final MaterialButton button;

  /**
   * The app bar, the guidelines and the FragmentContainerView are dropped, so the fragment host in
   * this layout cannot be reached through this binding.
   */
  public ToolbarButtonBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
      MaterialToolbar toolbar, Guideline topGuideline, Guideline bottomGuideline,
      Guideline endGuideline, ContainerBinding contentLayout, FragmentContainerView navHost,
      MaterialButton button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.button = button;
  }
}
