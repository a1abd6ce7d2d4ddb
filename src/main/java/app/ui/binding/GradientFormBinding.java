/*
 * Holds a form with a send button, one message input and two gradient text views. The binding is
 * built either directly or through bind, which looks the kept views up by ID under a given root.
 * getRoot returns that root so the caller can place the layout in a view hierarchy.
 */
package app.ui.binding;

import com.fenmelia.drmind.R;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

public final class GradientFormBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final TextInputEditText input;

  public final FenmeliaGradientTextView titleGradient;

  public final FenmeliaGradientTextView subtitleGradient;

  /**
   * Only rootView, buttonSend, editMessage, bodyTextOne and bodyTextTwo are stored. The
   * guidelines, icon, plain texts and input layout are accepted and discarded, which is why bind
   * can pass null for all of them.
   */
  public GradientFormBinding(ConstraintLayout rootView, MaterialButton buttonSend,
      TextInputEditText editMessage, Guideline firstGuideline, Guideline secondGuideline,
      Guideline thirdGuideline, Guideline fourthGuideline, Guideline fifthGuideline,
      Guideline sixthGuideline, Guideline seventhGuideline, Guideline eighthGuideline,
      Guideline ninthGuideline, Guideline tenthGuideline, Guideline eleventhGuideline,
      AppCompatImageView emailIcon, FenmeliaGradientTextView bodyTextOne,
      FenmeliaGradientTextView bodyTextTwo, AppCompatTextView textHeadline,
      AppCompatTextView textDescription, AppCompatTextView textFirstLabel,
      AppCompatTextView textSecondLabel, TextInputLayout editMessageLayout) {
    this.rootView = rootView;
    this.button = buttonSend;
    this.input = editMessage;
    this.titleGradient = bodyTextOne;
    this.subtitleGradient = bodyTextTwo;
  }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * bind casts the root to ConstraintLayout, so a root of any other type throws
     * ClassCastException. Lookup results are not checked: a view absent from the layout leaves its
     * field null, so callers must not assume the fields are filled.
     */
    public static GradientFormBinding bind(View rootView) {
        // Arguments are positional. After the two lookups, twelve nulls fill the eleven guideline
        // slots and the icon slot. The two gradient lookups land in bodyTextOne and bodyTextTwo,
        // and the last five nulls cover the four plain texts and the input layout.
        return new GradientFormBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.button_send),
                rootView.findViewById(R.id.edit_message),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.body_text_one),
                rootView.findViewById(R.id.body_text_two),
                null,
                null,
                null,
                null,
                null);
    }
}
