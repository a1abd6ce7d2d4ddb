/*
 * Binds TestResultFragment's views and click handlers to a view tree in the way ButterKnife does.
 * The constructor finds each required view by ID in source, casts it to the field's type and
 * writes it into the target's fields. It also attaches debounced click listeners that call the
 * target's handler methods and resolves three colours from the source's context. unbind undoes
 * this: it nulls the target's fields, removes every click listener it set and forgets the target.
 * It may run only once per binding.
 */
package com.fenmelia.drmind.home.view;

import android.content.Context;
import android.view.View;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;
import com.fenmelia.drmind.third_party.circular_progress_indicator.CircularProgressIndicator;

public class TestResultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses the null check to refuse a second call.
   */
  public TestResultFragment target;
  /**
   * The clickable views are kept in these seven fields only so unbind can remove their listeners
   * later.
   */
  public View retestButtonView;
  public View scaleInfoButtonView;
  public View closeMsgDialogView;
  public View downloadReportView;
  public View shareReportView;
  public View mailReportView;
  public View callHelplineView;

  /**
   * findRequiredView throws if an ID is missing, using the description string in its message;
   * castView throws if the found view is not the requested class. A single missing or mistyped
   * view therefore aborts the binding.
   */
  public TestResultFragment_ViewBinding(TestResultFragment target, View source) {
    this.target = target;
    target.scoreProgressIndicator = Utils.castView(Utils.findRequiredView(source, R.id.score_progress_indicator, "field 'scoreProgressIndicator'"), R.id.score_progress_indicator, "field 'scoreProgressIndicator'", CircularProgressIndicator.class);
    target.recyclerViewScaleScore = Utils.castView(Utils.findRequiredView(source, R.id.rv_scale_score, "field 'recyclerViewScaleScore'"), R.id.rv_scale_score, "field 'recyclerViewScaleScore'", RecyclerView.class);
    target.recyclerViewReference = Utils.castView(Utils.findRequiredView(source, R.id.rv_references, "field 'recyclerViewReference'"), R.id.rv_references, "field 'recyclerViewReference'", RecyclerView.class);
    target.recyclerViewOtherSuggestions = Utils.castView(Utils.findRequiredView(source, R.id.rv_other_suggestions, "field 'recyclerViewOtherSuggestions'"), R.id.rv_other_suggestions, "field 'recyclerViewOtherSuggestions'", RecyclerView.class);
    target.textOtherSuggestions = Utils.castView(Utils.findRequiredView(source, R.id.txt_other_suggestions, "field 'textOtherSuggestions'"), R.id.txt_other_suggestions, "field 'textOtherSuggestions'", AppCompatTextView.class);
    target.group_retest = Utils.castView(Utils.findRequiredView(source, R.id.group_retest, "field 'group_retest'"), R.id.group_retest, "field 'group_retest'", Group.class);
    target.group_other_test = Utils.castView(Utils.findRequiredView(source, R.id.group_other_test, "field 'group_other_test'"), R.id.group_other_test, "field 'group_other_test'", Group.class);
    target.spaceRetest = Utils.castView(Utils.findRequiredView(source, R.id.space_retest, "field 'spaceRetest'"), R.id.space_retest, "field 'spaceRetest'", Space.class);
    // One lookup serves both the field and the click handler, so its description names both.
    View retestButton = Utils.findRequiredView(source, R.id.btn_text_retest, "field 'btnRetestTest' and method 'btnRetestSymptom'");
    target.btnRetestTest = Utils.castView(retestButton, R.id.btn_text_retest, "field 'btnRetestTest'", FenmeliaGradientTextView.class);
    this.retestButtonView = retestButton;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap on retest calls btnRetestSymptom once.
    retestButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRetestSymptom();
      }
    });
    target.symptomTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_symptom, "field 'symptomTitle'"), R.id.txt_symptom, "field 'symptomTitle'", AppCompatTextView.class);
    target.symptomTestTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_symptom_test, "field 'symptomTestTitle'"), R.id.txt_symptom_test, "field 'symptomTestTitle'", AppCompatTextView.class);
    target.symptomTestShortTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.txt_symptom_short_test, "field 'symptomTestShortTitleTv'"), R.id.txt_symptom_short_test, "field 'symptomTestShortTitleTv'", AppCompatTextView.class);
    target.symptomTestRisk = Utils.castView(Utils.findRequiredView(source, R.id.txt_risk_symptom, "field 'symptomTestRisk'"), R.id.txt_risk_symptom, "field 'symptomTestRisk'", AppCompatTextView.class);
    target.symptomTestResultDetails = Utils.castView(Utils.findRequiredView(source, R.id.tv_result_details, "field 'symptomTestResultDetails'"), R.id.tv_result_details, "field 'symptomTestResultDetails'", AppCompatTextView.class);
    target.genderTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_gender, "field 'genderTextView'"), R.id.tv_gender, "field 'genderTextView'", AppCompatTextView.class);
    target.ageTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_age, "field 'ageTextView'"), R.id.tv_age, "field 'ageTextView'", AppCompatTextView.class);
    target.resultView = Utils.castView(Utils.findRequiredView(source, R.id.scrollable, "field 'resultView'"), R.id.scrollable, "field 'resultView'", NestedScrollView.class);
    target.group_reference = Utils.castView(Utils.findRequiredView(source, R.id.group_reference, "field 'group_reference'"), R.id.group_reference, "field 'group_reference'", Group.class);
    target.resultDateTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_result_date, "field 'resultDateTv'"), R.id.tv_result_date, "field 'resultDateTv'", AppCompatTextView.class);
    target.msgNoTestIsAccurateCard = Utils.castView(Utils.findRequiredView(source, R.id.msg_no_test_is_accurate, "field 'msgNoTestIsAccurateCard'"), R.id.msg_no_test_is_accurate, "field 'msgNoTestIsAccurateCard'", CardView.class);
    target.scoreScaleTv = Utils.castView(Utils.findRequiredView(source, R.id.txt_score_scale, "field 'scoreScaleTv'"), R.id.txt_score_scale, "field 'scoreScaleTv'", AppCompatTextView.class);
    target.referenceTv = Utils.castView(Utils.findRequiredView(source, R.id.txt_references, "field 'referenceTv'"), R.id.txt_references, "field 'referenceTv'", AppCompatTextView.class);
    target.otherTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_other_text_view, "field 'otherTextView'"), R.id.tv_other_text_view, "field 'otherTextView'", AppCompatTextView.class);
    // Like retest, the scale info view is stored both as a field on the target and in this binder
    // so its listener can be removed later.
    View scaleInfoButton = Utils.findRequiredView(source, R.id.btn_info_scale_score, "field 'scaleInfoImg' and method 'btnScaleScore'");
    target.scaleInfoImg = Utils.castView(scaleInfoButton, R.id.btn_info_scale_score, "field 'scaleInfoImg'", AppCompatImageView.class);
    this.scaleInfoButtonView = scaleInfoButton;
    scaleInfoButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnScaleScore();
      }
    });
    target.ageLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_age_label, "field 'ageLabel'"), R.id.tv_age_label, "field 'ageLabel'", AppCompatTextView.class);
    target.genderLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_gender_label, "field 'genderLabel'"), R.id.tv_gender_label, "field 'genderLabel'", AppCompatTextView.class);
    target.dateLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'dateLabel'"), R.id.tv_date, "field 'dateLabel'", AppCompatTextView.class);
    target.downloadShareLaoyut = Utils.castView(Utils.findRequiredView(source, R.id.layout_download_share, "field 'downloadShareLaoyut'"), R.id.layout_download_share, "field 'downloadShareLaoyut'", ConstraintLayout.class);
    target.resultTv = Utils.castView(Utils.findRequiredView(source, R.id.result_tv, "field 'resultTv'"), R.id.result_tv, "field 'resultTv'", AppCompatTextView.class);
    // The dash views are stored as plain View, so no cast is needed.
    target.viewDashesL = Utils.findRequiredView(source, R.id.view_dashesL, "field 'viewDashesL'");
    target.viewDashesR = Utils.findRequiredView(source, R.id.view_dashesR, "field 'viewDashesR'");
    // These views only carry click handlers and get no target field; the one local is reused for
    // each lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.img_close_msg_dialog, "method 'onClickCloseMsgAlert'");
    closeMsgDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseMsgAlert();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_report, "method 'btnDownloadReport'");
    downloadReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDownloadReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_report, "method 'btnShareReport'");
    shareReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnShareReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mail_report, "method 'btnMailReport'");
    mailReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMailReport();
      }
    });
    // The helpline button is wired the same way as the report buttons; its handler is
    // btnCallHelpline.
    view = Utils.findRequiredView(source, R.id.floating_btn_call_helpline, "method 'btnCallHelpline'");
    callHelplineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCallHelpline();
      }
    });
    // The colours are resolved once from the source view's context at bind time;
    // target.primaryDarkColor receives the primaryMidDarkColor resource.
    Context context = source.getContext();
    target.primaryDarkColor = ContextCompat.getColor(context, R.color.primaryMidDarkColor);
    target.blackColor = ContextCompat.getColor(context, R.color.color_black);
    target.colorPrimaryMid = ContextCompat.getColor(context, R.color.primaryMidColor);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestResultFragment target = this.target;
    if (target == null) {
      // Calling unbind twice throws, since the first call already nulled target.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The target is forgotten before its fields are cleared, so the binder releases the fragment
      // even though the fragment's own fields are nulled afterwards.
      this.target = null;
      target.scoreProgressIndicator = null;
      target.recyclerViewScaleScore = null;
      target.recyclerViewReference = null;
      target.recyclerViewOtherSuggestions = null;
      target.textOtherSuggestions = null;
      target.group_retest = null;
      target.group_other_test = null;
      target.spaceRetest = null;
      target.btnRetestTest = null;
      target.symptomTitle = null;
      target.symptomTestTitle = null;
      target.symptomTestShortTitleTv = null;
      target.symptomTestRisk = null;
      target.symptomTestResultDetails = null;
      target.genderTextView = null;
      target.ageTextView = null;
      target.resultView = null;
      target.group_reference = null;
      target.resultDateTv = null;
      target.msgNoTestIsAccurateCard = null;
      target.scoreScaleTv = null;
      target.referenceTv = null;
      target.otherTextView = null;
      target.scaleInfoImg = null;
      target.ageLabel = null;
      target.genderLabel = null;
      target.dateLabel = null;
      target.downloadShareLaoyut = null;
      target.resultTv = null;
      target.viewDashesL = null;
      target.viewDashesR = null;
      // The anonymous listeners capture the target fragment, so removing them from the views ends
      // the views' hold on the fragment. The view references are then dropped as well.
      this.retestButtonView.setOnClickListener(null);
      this.retestButtonView = null;
      this.scaleInfoButtonView.setOnClickListener(null);
      this.scaleInfoButtonView = null;
      this.closeMsgDialogView.setOnClickListener(null);
      this.closeMsgDialogView = null;
      this.downloadReportView.setOnClickListener(null);
      this.downloadReportView = null;
      this.shareReportView.setOnClickListener(null);
      this.shareReportView = null;
      this.mailReportView.setOnClickListener(null);
      this.mailReportView = null;
      this.callHelplineView.setOnClickListener(null);
      this.callHelplineView = null;
    }
  }
}
