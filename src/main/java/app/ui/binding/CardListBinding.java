package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding class that holds the views of the card list layout.
 * Only the views used by callers are kept as fields.
 */
public final class CardListBinding {
  /**
   * A plain View, so layout calls need a cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView Apropos;

  @NonNull
  public final AppCompatTextView CardOverlayContinue;

  @NonNull
  public final MaterialButton CardOverlayTheButton;

  @NonNull
  public final MaterialButton CardOverlayTheButtonOne;

  @NonNull
  public final MaterialButton CardOverlayTheButtonTwo;

  @NonNull
  public final CardView HeaderCardView;

  @NonNull
  public final AppCompatTextView HeaderLabelView;

  @NonNull
  public final View HeaderLabelViewViewTop;

  /**
   * Typed View and fed from ReusableViewSpacer, not from the Space argument Spacer.
   */
  @NonNull
  public final View ReferralSpacer;

  @NonNull
  public final AppCompatImageView ReusableIconHeader;

  @NonNull
  public final AppCompatImageView ReusableIcon1;

  @NonNull
  public final AppCompatImageView ReusableIcon2;

  @NonNull
  public final AppCompatImageView ReusableIcon3;

  @NonNull
  public final AppCompatImageView ReusableIcon4;

  @NonNull
  public final CardView ScCardView1;

  @NonNull
  public final CardView ScCardView2;

  /**
   * Holds a RecyclerView despite the field name.
   */
  @NonNull
  public final RecyclerView ScrollView;

  @NonNull
  public final AppCompatTextView comingSoon;

  /**
   * Most fields take another name than their argument: Apropos from CardDetailTitle,
   * CardOverlayContinue from CardDetailCta, HeaderCardView and HeaderLabelView from the
   * HyperLinkCard pair, HeaderLabelViewViewTop from SecondTextViewSpacer, ReferralSpacer from
   * ReusableViewSpacer, and ReusableIcon1 to 4 from ReusableIconSelect1 to 4. Trace them by
   * position. CardDetailDescription, CardDetailNote, CardOverlayLabel, the eight guidelines,
   * Spacer, TheMainButton and TheMainButtonOne are dropped.
   */
  public CardListBinding(@NonNull View rootView, @NonNull AppCompatTextView CardDetailTitle,
      @NonNull AppCompatTextView CardDetailDescription, @NonNull AppCompatTextView CardDetailCta,
      @NonNull AppCompatTextView CardDetailNote, @NonNull AppCompatTextView CardOverlayLabel,
      @NonNull MaterialButton CardOverlayTheButton,
      @NonNull MaterialButton CardOverlayTheButtonOne,
      @NonNull MaterialButton CardOverlayTheButtonTwo, @NonNull CardView HyperLinkCardView,
      @NonNull AppCompatTextView HyperLinkCardLabel, @NonNull View SecondTextViewSpacer,
      @NonNull View ReusableViewSpacer, @NonNull Guideline guidelineOne,
      @NonNull Guideline guidelineTwo, @NonNull Guideline guidelineThree,
      @NonNull Guideline guidelineFour, @NonNull Guideline guidelineFive,
      @NonNull Guideline guidelineSix, @NonNull Guideline guidelineSeven,
      @NonNull Guideline guidelineEight,
      @NonNull AppCompatImageView ReusableIconHeader,
      @NonNull AppCompatImageView ReusableIconSelect1,
      @NonNull AppCompatImageView ReusableIconSelect2,
      @NonNull AppCompatImageView ReusableIconSelect3,
      @NonNull AppCompatImageView ReusableIconSelect4, @NonNull CardView ScCardView1,
      @NonNull CardView ScCardView2, @NonNull RecyclerView ScrollView, @NonNull Space Spacer,
      @NonNull MaterialButton TheMainButton, @NonNull MaterialButton TheMainButtonOne,
      @NonNull AppCompatTextView comingSoon) {
    this.rootView = rootView;
    this.Apropos = CardDetailTitle;
    this.CardOverlayContinue = CardDetailCta;
    this.CardOverlayTheButton = CardOverlayTheButton;
    this.CardOverlayTheButtonOne = CardOverlayTheButtonOne;
    this.CardOverlayTheButtonTwo = CardOverlayTheButtonTwo;
    this.HeaderCardView = HyperLinkCardView;
    this.HeaderLabelView = HyperLinkCardLabel;
    this.HeaderLabelViewViewTop = SecondTextViewSpacer;
    this.ReferralSpacer = ReusableViewSpacer;
    this.ReusableIconHeader = ReusableIconHeader;
    this.ReusableIcon1 = ReusableIconSelect1;
    this.ReusableIcon2 = ReusableIconSelect2;
    this.ReusableIcon3 = ReusableIconSelect3;
    this.ReusableIcon4 = ReusableIconSelect4;
    this.ScCardView1 = ScCardView1;
    this.ScCardView2 = ScCardView2;
    this.ScrollView = ScrollView;
    this.comingSoon = comingSoon;
  }

}
