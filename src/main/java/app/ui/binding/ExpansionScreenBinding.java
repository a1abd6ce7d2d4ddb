/*
 * Holds the views of a screen with two cards, three included sub-layouts, two lists, a toggle
 * group and four text labels. All references are passed in and fixed at construction, and nothing
 * is looked up here. Each included sub-layout is kept as its own binding object, so its children
 * are reached through firstItem, secondItem or thirdItem rather than directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

public final class ExpansionScreenBinding {
  public final View rootView;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final TextItemBinding firstItem;

  public final RecyclerScreenBinding secondItem;

  public final RecyclerListBinding thirdItem;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final MaterialButtonToggleGroup toggleGroup;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView descriptionLabel;

  /**
   * Of the many arguments, thirteen are kept. The buttons, chip group, expansion layout and
   * header, guidelines, icon, linear layout and both include cards are dropped. The cards that are
   * stored are oneCard and twoCard, not includeCardOne and includeCardTwo.
   */
  public ExpansionScreenBinding(View rootView, MaterialButton one,
      MaterialCardView includeCardOne, MaterialCardView oneCard,
      MaterialCardView includeCardTwo, MaterialCardView twoCard, ChipGroup inputGroupTwo,
      ExpansionLayout oneLines, MaterialButton checkTwo, Guideline topGuideline,
      Guideline bottomGuideline, Guideline firstGuideline, Guideline secondGuideline,
      Guideline thirdGuideline, Guideline fourthGuideline, AppCompatImageView oneIcon,
      TextItemBinding one2, RecyclerScreenBinding two2, RecyclerListBinding three2,
      LinearLayout linearLayout, MaterialButton checkOne, RecyclerView typeRecyclerView,
      RecyclerView categoryRecyclerView, MaterialButtonToggleGroup toggleButton,
      AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree,
      AppCompatTextView textFour, ExpansionHeader expansionHeader) {
    this.rootView = rootView;
    this.firstCard = oneCard;
    this.secondCard = twoCard;
    this.firstItem = one2;
    this.secondItem = two2;
    this.thirdItem = three2;
    this.firstList = typeRecyclerView;
    this.secondList = categoryRecyclerView;
    this.toggleGroup = toggleButton;
    // Labels are not matched by number: textOne goes to labelFour and textThree goes to labelOne,
    // while textTwo goes to labelTwo and textFour goes to descriptionLabel.
    this.labelFour = textOne;
    this.labelTwo = textTwo;
    this.labelOne = textThree;
    this.descriptionLabel = textFour;
  }
}
