/*
 * Wraps a constraint-layout button made of a label, an image and a divider view. bind looks each
 * required child up by ID in a fixed order. It returns a fully filled binding only when all three
 * are found, and otherwise throws with the resource name of the first one that is missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelia.drmind.R;

public final class CustomButtonBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView label;

  public final AppCompatImageView image;

  public final View divider;

  /**
   * rootView is accepted but not stored; root holds customButtonRoot instead, which bind passes as
   * the same view, cast.
   */
  public CustomButtonBinding(ConstraintLayout rootView, ConstraintLayout customButtonRoot,
      AppCompatTextView customButtonLabel, AppCompatImageView customButtonImage,
      View customButtonView) {
    this.root = customButtonRoot;
    this.label = customButtonLabel;
    this.image = customButtonImage;
    this.divider = customButtonView;
  }

  public static CustomButtonBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Because id is
    // reassigned before each lookup, it holds the ID that came back null when the break happens,
    // so the message names exactly that view.
    missingId: {
      // The root must itself be a ConstraintLayout; any other view type throws ClassCastException
      // here, before any child lookup.
      ConstraintLayout customButtonRoot = (ConstraintLayout) rootView;

      id = R.id.custom_button_label;
      AppCompatTextView customButtonLabel = rootView.findViewById(id);
      if (customButtonLabel == null) {
        break missingId;
      }

      id = R.id.img_custom_button_text;
      AppCompatImageView customButtonImage = rootView.findViewById(id);
      if (customButtonImage == null) {
        break missingId;
      }

      id = R.id.view_custom_button_color;
      View customButtonView = rootView.findViewById(id);
      if (customButtonView == null) {
        break missingId;
      }

      return new CustomButtonBinding((ConstraintLayout) rootView, customButtonRoot,
          customButtonLabel, customButtonImage, customButtonView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception reads as
    // a layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
