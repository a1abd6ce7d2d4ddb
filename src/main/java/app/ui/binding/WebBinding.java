/*
 * Holds a web screen's root, a text label and a WebView.
 */
package app.ui.binding;

import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class WebBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView label;

  public final WebView webView;

  /**
   * All eight guidelines are dropped; textOne becomes label, and webView is stored as given.
   */
  public WebBinding(ConstraintLayout rootView, Guideline topGuideline, Guideline bottomGuideline,
      Guideline startGuideline, Guideline endGuideline, Guideline startGuideline2,
      Guideline endGuideline2, Guideline startGuideline3, Guideline endGuideline3,
      AppCompatTextView textOne, WebView webView) {
    this.rootView = rootView;
    this.label = textOne;
    this.webView = webView;
  }
}
