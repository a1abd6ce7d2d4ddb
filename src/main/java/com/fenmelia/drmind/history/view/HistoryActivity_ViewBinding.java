/*
 * Copies views and two strings from a HistoryActivity's layout into the activity's fields, and
 * sends clicks on the clear-history button to clearAllHistory. The constructor takes the root view
 * to search. unbind releases the seven view fields and the click listener and may run only once.
 * The two resource strings are left set after unbind.
 */
package com.fenmelia.drmind.history.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound, and is set to null by unbind so that a second unbind call can
   * be detected.
   */
  public HistoryActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this same button.
   */
  public View clearHistoryView;

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is not found under source,
    // so a layout without this id fails right here.
    target.noHistoryView = Utils.findRequiredView(source, R.id.layout_no_history, "field 'noHistoryView'");
    target.viewBckGradient = Utils.findRequiredView(source, R.id.view, "field 'viewBckGradient'");
    target.titleNoHistoryTv = Utils.castView(Utils.findRequiredView(source, R.id.title_activity_history, "field 'titleNoHistoryTv'"), R.id.title_activity_history, "field 'titleNoHistoryTv'", AppCompatTextView.class);
    // A single lookup feeds both the button field and its click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory' and method 'clearAllHistory'");
    target.btnClearHistory = Utils.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'", MaterialButton.class);
    clearHistoryView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so clearAllHistory is not run
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearAllHistory();
      }
    });
    target.nestedScrollViewHistory = Utils.castView(Utils.findRequiredView(source, R.id.nestedScrollView2, "field 'nestedScrollViewHistory'"), R.id.nestedScrollView2, "field 'nestedScrollViewHistory'", NestedScrollView.class);
    target.recyclerViewHistory = Utils.castView(Utils.findRequiredView(source, R.id.rv_history_category, "field 'recyclerViewHistory'"), R.id.rv_history_category, "field 'recyclerViewHistory'", RecyclerView.class);
    target.constraintLayoutRoot = Utils.castView(Utils.findRequiredView(source, R.id.root_layout, "field 'constraintLayoutRoot'"), R.id.root_layout, "field 'constraintLayoutRoot'", ConstraintLayout.class);
    // The strings come from the resources of the source view's context, so they follow that
    // context's locale and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.clearAllTxt = res.getString(R.string.txt_clear_all);
    target.deleteTxt = res.getString(R.string.txt_delete);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // Stops a second unbind from clearing an activity that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind call fails at the check above.
    this.target = null;

    target.noHistoryView = null;
    target.viewBckGradient = null;
    target.titleNoHistoryTv = null;
    target.btnClearHistory = null;
    target.nestedScrollViewHistory = null;
    target.recyclerViewHistory = null;
    target.constraintLayoutRoot = null;

    // Detaching the listener lets the button no longer reach the activity through the anonymous
    // listener.
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
