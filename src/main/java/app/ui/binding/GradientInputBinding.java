/*
 * Holds an input screen's root, two gradient text views and an email text field, all passed in
 * already found.
 */
package app.ui.binding;

import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

public final class GradientInputBinding {
  public final ConstraintLayout rootView;

  public final FenmeliaGradientTextView btnDoLater;

  public final FenmeliaGradientTextView btnRetry;

  public final TextInputEditText editTextEmail;

  /**
   * Four arguments are stored. The guidelines, icon, text, inner layout, RecyclerView, both spaces
   * and the input layout are dropped.
   */
  public GradientInputBinding(ConstraintLayout rootView, FenmeliaGradientTextView bodyTextTwo,
      FenmeliaGradientTextView bodyTextOne, TextInputEditText textInputEdit, Guideline topGuideline,
      Guideline bottomGuideline, Guideline firstGuideline, Guideline secondGuideline,
      Guideline thirdGuideline, Guideline fourthGuideline, Guideline fifthGuideline,
      AppCompatImageView oneIcon, AppCompatTextView textOne, ConstraintLayout oneLayout,
      RecyclerView recyclerView, Space viewFirst, Space viewSecond, AppCompatTextView textLabel,
      TextInputLayout textInputEditParent) {
    this.rootView = rootView;
    // The mapping is by position: bodyTextTwo becomes btnDoLater and bodyTextOne becomes btnRetry.
    // Swapping the order of the two gradient views at a call site would swap which view each field
    // points to.
    this.btnDoLater = bodyTextTwo;
    this.btnRetry = bodyTextOne;
    this.editTextEmail = textInputEdit;
  }
}
