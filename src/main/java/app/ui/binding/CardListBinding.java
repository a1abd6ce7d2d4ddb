/*
 * Holds direct references to nineteen views of a card list screen so callers can reach them
 * without repeated lookups. The static bind method searches a given root for eighteen ids, passes
 * each result in its fixed constructor position, and fills the remaining fourteen positions with
 * null. The constructor then copies nineteen of its thirty-three arguments into public final
 * fields and discards the rest. Because the fields are final, an instance stays tied to the exact
 * view objects it was given.
 */
package app.ui.binding;

import com.fenmelia.drmind.R;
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
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from the CardDetailCta argument (id card_detail_cta), not from CardDetailDescription,
   * which the constructor ignores.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Receives the SecondTextViewSpacer argument; it is typed as a plain View, so callers get no
   * narrower methods without a cast.
   */
  @NonNull
  public final View HeaderLabelViewViewTop;

  /**
   * Receives the ReusableViewSpacer argument, also held only as a plain View.
   */
  @NonNull
  public final View ReferralSpacer;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardThree;

  /**
   * A RecyclerView taken from the ScrollView argument, which bind looks up under the id
   * scroll_view.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * Receives the comingSoon argument, the last constructor parameter.
   */
  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Arguments are bound by position, so a caller must keep this exact order of thirty-three
   * values. The description, note, overlay label, eight guidelines, Space and two main buttons are
   * accepted but never stored, so they have no effect on the built object.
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
    this.titleText = CardDetailTitle;
    this.subtitleText = CardDetailCta;
    this.firstButton = CardOverlayTheButton;
    this.secondButton = CardOverlayTheButtonOne;
    this.thirdButton = CardOverlayTheButtonTwo;
    this.cardOne = HyperLinkCardView;
    this.labelText = HyperLinkCardLabel;
    this.HeaderLabelViewViewTop = SecondTextViewSpacer;
    this.ReferralSpacer = ReusableViewSpacer;
    this.imageOne = ReusableIconHeader;
    this.imageTwo = ReusableIconSelect1;
    this.imageThree = ReusableIconSelect2;
    this.imageFour = ReusableIconSelect3;
    this.imageFive = ReusableIconSelect4;
    this.cardTwo = ScCardView1;
    this.cardThree = ScCardView2;
    this.listView = ScrollView;
    this.footerText = comingSoon;
  }

    /**
     * Each non-null argument is a findViewById search of rootView and its descendants, and an id
     * that is absent there yields null, which is stored unchanged in the matching field. Every
     * literal null lands on a parameter the constructor ignores. Both null and the generic
     * findViewById result fit any view parameter, so the compiler cannot catch two arguments
     * trading places.
     */
    public static CardListBinding bind(View rootView) {
        return new CardListBinding(rootView,
                rootView.findViewById(R.id.card_detail_title),
                null,
                rootView.findViewById(R.id.card_detail_cta),
                null,
                null,
                rootView.findViewById(R.id.card_overlay_the_button),
                rootView.findViewById(R.id.card_overlay_the_button_one),
                rootView.findViewById(R.id.card_overlay_the_button_two),
                rootView.findViewById(R.id.hyper_link_card_view),
                rootView.findViewById(R.id.hyper_link_card_label),
                rootView.findViewById(R.id.second_text_view_spacer),
                rootView.findViewById(R.id.reusable_view_spacer),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.reusable_icon_header),
                rootView.findViewById(R.id.reusable_icon_select1),
                rootView.findViewById(R.id.reusable_icon_select2),
                rootView.findViewById(R.id.reusable_icon_select3),
                rootView.findViewById(R.id.reusable_icon_select4),
                rootView.findViewById(R.id.sc_card_view1),
                rootView.findViewById(R.id.sc_card_view2),
                rootView.findViewById(R.id.scroll_view),
                null,
                null,
                null,
                rootView.findViewById(R.id.coming_soon));
    }
}
