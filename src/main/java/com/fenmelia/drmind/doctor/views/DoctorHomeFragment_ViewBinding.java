/*
 * Connects a DoctorHomeFragment to the views of its inflated layout. The constructor looks up each
 * required view in the source hierarchy by resource ID and casts it into the matching field of the
 * target. For ten views it also installs a debouncing click listener that forwards to a handler
 * method on the target, and it resolves one color from the source's context. The views that carry
 * listeners are kept in this object's own fields so unbind can detach them later. unbind works
 * once after construction: it clears every view field and listener that the constructor set, and a
 * second call throws.
 */
package com.fenmelia.drmind.doctor.views;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenmelia.drmind.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  public DoctorHomeFragment target;

  /**
   * This and the listener fields below exist only so unbind can reach each view that got a click
   * listener; some hold the same view as a target field, and others are the only reference this
   * binding keeps.
   */
  public View clickTakeTestView;

  public View callSupportView;

  public View logoutView;

  public View profilePicView;

  public View medicalHistoryView;

  public View videosView;

  public View notificationView;

  public View reviewBarView;

  public View earningDashboardView;

  public View appointmentTodayView;

  /**
   * Utils.findRequiredView throws when an ID is missing and uses the description string to name
   * the field or method involved, and castView checks the view's type against the given class.
   * Lookups run one after another, so a failure partway leaves the earlier target fields already
   * assigned.
   */
  public DoctorHomeFragment_ViewBinding(final DoctorHomeFragment target, View source) {
    this.target = target;

    target.bannerViewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager_banner, "field 'bannerViewPager'"), R.id.viewpager_banner, "field 'bannerViewPager'", ViewPager2.class);
    // Reused for every view that needs a click handler, so each one can be stored in its listener
    // field right after lookup.
    View view;
    view = Utils.findRequiredView(source, R.id._card_take_test, "field 'cardTakeTest' and method 'onClickTakeTest'");
    target.cardTakeTest = Utils.castView(view, R.id._card_take_test, "field 'cardTakeTest'", MaterialCardView.class);
    clickTakeTestView = view;
    // The anonymous listener captures the final target parameter, so each click calls straight
    // into the fragment; the debouncing base class holds back rapid repeat clicks so one tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTakeTest();
      }
    });
    target.cardAppointment = Utils.castView(Utils.findRequiredView(source, R.id._card_appointments, "field 'cardAppointment'"), R.id._card_appointments, "field 'cardAppointment'", MaterialCardView.class);
    target.cardProfileViews = Utils.castView(Utils.findRequiredView(source, R.id._card_profile_views, "field 'cardProfileViews'"), R.id._card_profile_views, "field 'cardProfileViews'", MaterialCardView.class);
    target.cardMyCalendar = Utils.castView(Utils.findRequiredView(source, R.id._card_my_calendar, "field 'cardMyCalendar'"), R.id._card_my_calendar, "field 'cardMyCalendar'", MaterialCardView.class);
    target.cardMyPatients = Utils.castView(Utils.findRequiredView(source, R.id._card_my_patients, "field 'cardMyPatients'"), R.id._card_my_patients, "field 'cardMyPatients'", MaterialCardView.class);
    target.cardOpenChat = Utils.castView(Utils.findRequiredView(source, R.id._card_open_chat, "field 'cardOpenChat'"), R.id._card_open_chat, "field 'cardOpenChat'", MaterialCardView.class);
    target.cardDrugInfo = Utils.castView(Utils.findRequiredView(source, R.id._card_drug_info, "field 'cardDrugInfo'"), R.id._card_drug_info, "field 'cardDrugInfo'", MaterialCardView.class);
    target.cardPSYCHNews = Utils.castView(Utils.findRequiredView(source, R.id._card_psych_news, "field 'cardPSYCHNews'"), R.id._card_psych_news, "field 'cardPSYCHNews'", MaterialCardView.class);
    target.imgAppointment = Utils.castView(Utils.findRequiredView(source, R.id.img_appointment, "field 'imgAppointment'"), R.id.img_appointment, "field 'imgAppointment'", AppCompatImageView.class);
    target.imgEye = Utils.castView(Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye'"), R.id.img_eye, "field 'imgEye'", AppCompatImageView.class);
    target.imgCalendar = Utils.castView(Utils.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar'"), R.id.img_calendar, "field 'imgCalendar'", AppCompatImageView.class);
    target.imgPatient = Utils.castView(Utils.findRequiredView(source, R.id.img_patient, "field 'imgPatient'"), R.id.img_patient, "field 'imgPatient'", AppCompatImageView.class);
    target.imgChat = Utils.castView(Utils.findRequiredView(source, R.id.img_chat, "field 'imgChat'"), R.id.img_chat, "field 'imgChat'", AppCompatImageView.class);
    target.imgDrugInfo = Utils.castView(Utils.findRequiredView(source, R.id.img_drug_info, "field 'imgDrugInfo'"), R.id.img_drug_info, "field 'imgDrugInfo'", AppCompatImageView.class);
    target.imgMedNews = Utils.castView(Utils.findRequiredView(source, R.id.img_med_news, "field 'imgMedNews'"), R.id.img_med_news, "field 'imgMedNews'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.img_call_support, "field 'callSupportBtn' and method 'onClickCallSupport'");
    target.callSupportBtn = Utils.castView(view, R.id.img_call_support, "field 'callSupportBtn'", MaterialButton.class);
    callSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCallSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logout, "field 'logoutBtn' and method 'onClickLogout'");
    target.logoutBtn = Utils.castView(view, R.id.img_logout, "field 'logoutBtn'", MaterialButton.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogout();
      }
    });
    target.appointmentCountLive = Utils.castView(Utils.findRequiredView(source, R.id.tv_appointment_count_live, "field 'appointmentCountLive'"), R.id.tv_appointment_count_live, "field 'appointmentCountLive'", AppCompatTextView.class);
    target.totalRevenueTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_revenue, "field 'totalRevenueTv'"), R.id.tv_total_revenue, "field 'totalRevenueTv'", AppCompatTextView.class);
    target.currencyUserTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_currency_user, "field 'currencyUserTv'"), R.id.tv_currency_user, "field 'currencyUserTv'", AppCompatTextView.class);
    target.reviewUserAvg = Utils.castView(Utils.findRequiredView(source, R.id.review_stars_average, "field 'reviewUserAvg'"), R.id.review_stars_average, "field 'reviewUserAvg'", AppCompatTextView.class);
    target.userNameTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_username, "field 'userNameTv'"), R.id.tv_username, "field 'userNameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.my_profile_pic, "field 'myProfilePic' and method 'onClickMyProfile'");
    target.myProfilePic = Utils.castView(view, R.id.my_profile_pic, "field 'myProfilePic'", ShapeableImageView.class);
    profilePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyProfile();
      }
    });
    // From here on the views are bound only for their click handler; no target field receives
    // them.
    view = Utils.findRequiredView(source, R.id.img_medical_test_history, "method 'onClickMedicalHistory'");
    medicalHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMedicalHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_videos, "method 'onClickVideo'");
    videosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_notification, "method 'onClickNotification'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_review_bar, "method 'onClickReview'");
    reviewBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_earning_dashboard, "method 'onClickEarning'");
    earningDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEarning();
      }
    });
    view = Utils.findRequiredView(source, R.id._card_appointment_today, "method 'onClickAppointmentToday'");
    appointmentTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAppointmentToday();
      }
    });
    // The color is read through the source view's context at bind time; the int is copied into the
    // target, and unbind does not reset it.
    Context context = source.getContext();
    target.colorBlack = ContextCompat.getColor(context, R.color.color_black);
  }

  @Override
  public void unbind() {
    // Copying into a local before nulling the field marks this binding as cleared while the method
    // still has the fragment to work on.
    DoctorHomeFragment target = this.target;
    // A repeated unbind fails here, before it can reach the listener fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the view fields the constructor assigned on the fragment, so it stops
    // referencing the old view hierarchy.
    target.bannerViewPager = null;
    target.cardTakeTest = null;
    target.cardAppointment = null;
    target.cardProfileViews = null;
    target.cardMyCalendar = null;
    target.cardMyPatients = null;
    target.cardOpenChat = null;
    target.cardDrugInfo = null;
    target.cardPSYCHNews = null;
    target.imgAppointment = null;
    target.imgEye = null;
    target.imgCalendar = null;
    target.imgPatient = null;
    target.imgChat = null;
    target.imgDrugInfo = null;
    target.imgMedNews = null;
    target.callSupportBtn = null;
    target.logoutBtn = null;
    target.appointmentCountLive = null;
    target.totalRevenueTv = null;
    target.currencyUserTv = null;
    target.reviewUserAvg = null;
    target.userNameTv = null;
    target.myProfilePic = null;

    // Removing each listener drops the anonymous class that captured the target; nulling the field
    // then releases the view from this binding.
    clickTakeTestView.setOnClickListener(null);
    clickTakeTestView = null;
    callSupportView.setOnClickListener(null);
    callSupportView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    profilePicView.setOnClickListener(null);
    profilePicView = null;
    medicalHistoryView.setOnClickListener(null);
    medicalHistoryView = null;
    videosView.setOnClickListener(null);
    videosView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    reviewBarView.setOnClickListener(null);
    reviewBarView = null;
    earningDashboardView.setOnClickListener(null);
    earningDashboardView = null;
    appointmentTodayView.setOnClickListener(null);
    appointmentTodayView = null;
  }
}
