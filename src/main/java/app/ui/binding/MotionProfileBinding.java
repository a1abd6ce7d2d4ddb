/*
 * Keeps four views of a profile header driven by a MotionLayout: the layout itself, an add icon, a
 * circular avatar image and one plain View. Callers build it through the constructor, supplying
 * all fifteen views in order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * View binding class that holds the views of the motion profile layout.
 * Only the views used by callers are kept as fields.
 */
public final class MotionProfileBinding {
  @NonNull
  public final MotionLayout motionRoot;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final CircularImageView avatarImage;

  /**
   * Receives the last parameter, topViewGuidlineNin, a plain View. The NestedScrollView passed
   * just before it as topViewGuidlinenNine is not stored.
   */
  @NonNull
  public final View topViewGuidlineNin;

  /**
   * The ten guidelines are required only to fill their positions and are dropped after the call.
   */
  public MotionProfileBinding(@NonNull MotionLayout rootView, @NonNull Guideline topViewGuidlineOne,
      @NonNull Guideline topViewGuidlineTwo, @NonNull Guideline topViewGuidlineThree,
      @NonNull Guideline topViewGuidlineFour, @NonNull Guideline topViewGuidlineFive,
      @NonNull Guideline topViewGuidlineSix, @NonNull Guideline topViewGuidlineSeven,
      @NonNull Guideline topViewGuidlineEight, @NonNull Guideline topViewGuidlineNine,
      @NonNull Guideline topViewGuidlineTen, @NonNull AppCompatImageView AddProfile,
      @NonNull CircularImageView UserProfileImage,
      @NonNull NestedScrollView topViewGuidlinenNine, @NonNull View topViewGuidlineNin) {
    this.motionRoot = rootView;
    this.iconView = AddProfile;
    this.avatarImage = UserProfileImage;
    this.topViewGuidlineNin = topViewGuidlineNin;
  }

}
