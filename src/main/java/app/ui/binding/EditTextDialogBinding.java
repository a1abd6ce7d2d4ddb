/*
 * Keeps four views of a dialog that pairs an input field with a confirm button. The caller
 * supplies all eighteen views in order through the constructor, which stores the root layout, the
 * button, the edit text and one extra View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding class that holds the views of the edit text dialog layout.
 * Only the views used by callers are kept as fields.
 */
public final class EditTextDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatEditText inputField;

  /**
   * Taken from the final parameter and held as a plain View with no narrower type.
   */
  @NonNull
  public final View view;

  /**
   * The title, ten guidelines, icon, card and second text view are accepted only to fill their
   * positions and are not stored.
   */
  public EditTextDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView DialogTitle,
      @NonNull MaterialButton DialogButton, @NonNull AppCompatEditText DialogEditText,
      @NonNull Guideline guidelineOne, @NonNull Guideline guidelineTwo,
      @NonNull Guideline guidelineThree, @NonNull Guideline guidelineFour,
      @NonNull Guideline guidelineFive, @NonNull Guideline guidelineSix,
      @NonNull Guideline guidelineSeven, @NonNull Guideline guidelineEight,
      @NonNull Guideline guidelineNine, @NonNull Guideline guidelineTen,
      @NonNull AppCompatImageView DialogIcon, @NonNull MaterialCardView materialCardView,
      @NonNull AppCompatTextView DialogTv, @NonNull View view) {
    this.rootView = rootView;
    this.confirmButton = DialogButton;
    this.inputField = DialogEditText;
    this.view = view;
  }

}
