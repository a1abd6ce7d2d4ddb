/*
 * Copies nine views from HistoryDetailsFragment's layout into the fragment's fields. Taps on the
 * take-test button go to onClickTest and taps on the delete button go to onClickDeleteHistory. The
 * fragment creates this binding in onCreateView through ButterKnife.bind and releases it in
 * onDestroyView. unbind nulls the fields and detaches both listeners, and a second call throws.
 */
package com.fenmelia.drmind.history.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenmelia.drmind.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound, and is set to null by unbind to detect a repeated call.
   */
  public HistoryDetailsFragment target;

  /**
   * Kept so that unbind can remove the take-test listener from the same view it was set on.
   */
  public View takeTestView;

  /**
   * Kept so that unbind can remove the delete listener. The two buttons are tracked separately
   * because each has its own listener.
   */
  public View deleteHistoryView;

  public HistoryDetailsFragment_ViewBinding(final HistoryDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id raises an error naming the quoted field, so the layout must contain every id
    // bound here.
    target.symptomTitle = Utils.castView(Utils.findRequiredView(source, R.id.title_detail_history, "field 'symptomTitle'"), R.id.title_detail_history, "field 'symptomTitle'", AppCompatTextView.class);
    target.symptomDetails = Utils.castView(Utils.findRequiredView(source, R.id.title_category_description_history, "field 'symptomDetails'"), R.id.title_category_description_history, "field 'symptomDetails'", AppCompatTextView.class);
    target.scoreTv = Utils.castView(Utils.findRequiredView(source, R.id.score_tv, "field 'scoreTv'"), R.id.score_tv, "field 'scoreTv'", AppCompatTextView.class);
    target.recyclerViewHistory = Utils.castView(Utils.findRequiredView(source, R.id.rv_history_detail_category, "field 'recyclerViewHistory'"), R.id.rv_history_detail_category, "field 'recyclerViewHistory'", RecyclerView.class);
    target.reportLineChart = Utils.castView(Utils.findRequiredView(source, R.id.reportChart, "field 'reportLineChart'"), R.id.reportChart, "field 'reportLineChart'", LineChart.class);
    // A single lookup serves both the button field and onClickTest, so the description names both.
    view = Utils.findRequiredView(source, R.id.btn_take_test_history, "field 'takeHistoryBtn' and method 'onClickTest'");
    target.takeHistoryBtn = Utils.castView(view, R.id.btn_take_test_history, "field 'takeHistoryBtn'", ExtendedFloatingActionButton.class);
    takeTestView = view;
    // The debouncing listener drops rapid repeat taps, so onClickTest does not run twice from one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTest();
      }
    });
    target.constraintLayoutRoot = Utils.castView(Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayoutRoot'"), R.id.constraintLayout, "field 'constraintLayoutRoot'", ConstraintLayout.class);
    // No cast is done here, because the fragment's field is a plain View and only its background
    // is changed.
    target.viewBckGradient = Utils.findRequiredView(source, R.id.viewBckGradient, "field 'viewBckGradient'");
    view = Utils.findRequiredView(source, R.id.btn_delete_history, "field 'floatingActionButtonDelete' and method 'onClickDeleteHistory'");
    target.floatingActionButtonDelete = Utils.castView(view, R.id.btn_delete_history, "field 'floatingActionButtonDelete'", FloatingActionButton.class);
    deleteHistoryView = view;
    // Taps pass through the same debouncing as the take-test button before reaching
    // onClickDeleteHistory, which opens the delete dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteHistory();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind call fails at the check above.
    this.target = null;

    target.symptomTitle = null;
    target.symptomDetails = null;
    target.scoreTv = null;
    target.recyclerViewHistory = null;
    target.reportLineChart = null;
    target.takeHistoryBtn = null;
    target.constraintLayoutRoot = null;
    target.viewBckGradient = null;
    target.floatingActionButtonDelete = null;

    // Listeners are detached after the fields are nulled. The tracked views still point at the
    // buttons, so this works regardless of the order.
    takeTestView.setOnClickListener(null);
    takeTestView = null;
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
  }
}
