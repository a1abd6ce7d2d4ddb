/*
 * Holds the views of a main screen layout for typed access. The constructor accepts the root, a
 * group, thirteen guidelines, an icon, a title, a content layout, a list, a gradient title, a
 * subtitle, a caption and a divider. Only the root, group, title, list, gradient title and divider
 * are kept as fields. The other arguments are accepted and not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

public final class MainScreenBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FenmeliaGradientTextView gradientTitle;

  @NonNull
  public final View divider;

  public MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull Group group,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineInset, @NonNull Guideline guidelineOuter,
      @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineFooter,
      @NonNull Guideline guidelineEdge,
      @NonNull ImageView iconView, @NonNull AppCompatTextView title,
      @NonNull CoordinatorLayout contentLayout, @NonNull RecyclerView list,
      @NonNull FenmeliaGradientTextView gradientTitle, @NonNull TextView subtitle,
      @NonNull TextView caption, @NonNull View divider) {
    // The parameter rootView is stored under the name root.
    this.root = rootView;
    this.group = group;
    this.title = title;
    this.list = list;
    this.gradientTitle = gradientTitle;
    this.divider = divider;
  }
}
