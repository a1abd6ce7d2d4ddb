/*
 * Wraps three views of a card overlay: its root ConstraintLayout, a message TextView and a
 * MaterialButton. It has only a constructor, so the caller must find all twenty-seven views itself
 * and pass them in the declared order.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding class that holds the views of the card overlay layout.
 * Only the views used by callers are kept as fields.
 */
public final class CardOverlayBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the DetailsViewTv argument, a plain TextView rather than the AppCompat variant used
   * for the other labels.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Of the twenty-seven parameters only rootView, DetailsViewTv and OutLinedButton are kept. The
   * card, fourteen guidelines, four images and five labels are discarded after the call, so what
   * is passed for them changes nothing in the object.
   */
  public CardOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView DetailsCv, @NonNull Guideline guidelineOne,
      @NonNull Guideline guidelineTwo, @NonNull Guideline guidelineThree,
      @NonNull Guideline guidelineFour, @NonNull Guideline guidelineFive,
      @NonNull Guideline guidelineSix, @NonNull Guideline guidelineSeven,
      @NonNull Guideline guidelineEight, @NonNull Guideline guidelineNine,
      @NonNull Guideline guidelineTen, @NonNull Guideline guidelineEleven,
      @NonNull Guideline guidelineTwelve, @NonNull Guideline guidelineThirteen,
      @NonNull Guideline guidelineFourteen, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull TextView DetailsViewTv,
      @NonNull AppCompatTextView AllFiledsLabel, @NonNull MaterialButton OutLinedButton,
      @NonNull AppCompatTextView labelName, @NonNull AppCompatTextView labelEmail,
      @NonNull AppCompatTextView labelNumber, @NonNull AppCompatTextView labelSpecialization) {
    this.rootView = rootView;
    this.messageText = DetailsViewTv;
    this.actionButton = OutLinedButton;
  }

}
