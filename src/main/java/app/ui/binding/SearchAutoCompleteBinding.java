/*
 * Keeps seven views of a search screen that combines an auto-complete input, a chip group, a
 * result list and two add controls. Callers construct it with all twenty-three views in order.
 * Seven of them are stored and the rest are dropped.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenmelia.drmind.third_party.custom_auto_serach.CustomAutoCompleteTextView;

/**
 * View binding class that holds the views of the auto-complete search layout.
 * Only the views used by callers are kept as fields.
 */
public final class SearchAutoCompleteBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the AddAllButton argument, the third parameter.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final FloatingActionButton addFab;

  /**
   * Receives ListViewAdded, a RecyclerView; the NestedScrollView passed just before it is not
   * kept.
   */
  @NonNull
  public final RecyclerView resultsList;

  /**
   * Receives TvAutoSearch, a CustomAutoCompleteTextView from the third_party.custom_auto_serach
   * package.
   */
  @NonNull
  public final CustomAutoCompleteTextView searchInput;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Taken from the last parameter as a plain View.
   */
  @NonNull
  public final View topView;

  /**
   * The TvSelectSpecializations label, twelve guidelines, head image, scroll view and textView31
   * fill positions but are discarded after the call.
   */
  public SearchAutoCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView TvSelectSpecializations, @NonNull MaterialButton AddAllButton,
      @NonNull FloatingActionButton FloatingAdd, @NonNull Guideline guidelineOne,
      @NonNull Guideline guidelineTwo, @NonNull Guideline guidelineThree,
      @NonNull Guideline guidelineFour, @NonNull Guideline guidelineFive,
      @NonNull Guideline guidelineSix, @NonNull Guideline guidelineSeven,
      @NonNull Guideline guidelineEight, @NonNull Guideline guidelineNine,
      @NonNull Guideline guidelineTen, @NonNull Guideline guidelineEleven,
      @NonNull Guideline guidelineTwelve, @NonNull AppCompatImageView headImage,
      @NonNull NestedScrollView nestedScrollView3, @NonNull RecyclerView ListViewAdded,
      @NonNull CustomAutoCompleteTextView TvAutoSearch, @NonNull ChipGroup chipGroup,
      @NonNull AppCompatTextView textView31,
      @NonNull View topView) {
    this.rootView = rootView;
    this.submitButton = AddAllButton;
    this.addFab = FloatingAdd;
    this.resultsList = ListViewAdded;
    this.searchInput = TvAutoSearch;
    this.chipGroup = chipGroup;
    this.topView = topView;
  }

}
