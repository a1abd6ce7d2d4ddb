/*
 * Connects one inflated layout to a GenderAgeSelectionFragment and later disconnects it, through
 * the Unbinder interface. The constructor looks up each required view under the source view, casts
 * it, and stores it in a field of the fragment. For thirteen clickable views it adds a debouncing
 * listener that calls a fragment method, and it keeps the raw view in this object. It also
 * resolves colours, a pixel size and two drawables from the source view's context. unbind() nulls
 * the fragment's view fields, then clears the listeners, and it may run only once per instance.
 */
package com.fenmelia.drmind.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.third_party.RulerPicker.RulerValuePicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds views and click handlers for GenderAgeSelectionFragment and clears them again in unbind(); one
 * instance serves one bind and one clear.
 */
public class GenderAgeSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment that received the bindings. unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  public GenderAgeSelectionFragment target;

  /**
   * The clickable views are kept here so unbind() can detach their listeners after the target's own
   * fields are nulled.
   */
  public View viewMaleLayout;

  /**
   * The same view that fills target.layoutFemaleView, kept only so unbind() can clear its
   * listener.
   */
  public View viewFemaleLayout;

  public View viewOtherGenderLayout;

  public View viewNextButton;

  /**
   * The first of nine mood-button views. Each view from here to viewMoodCalm also fills the
   * matching moodXxxBtn field of the target.
   */
  public View viewMoodHappy;

  public View viewMoodExcited;

  public View viewMoodSad;

  public View viewMoodAnxious;

  public View viewMoodAngry;

  public View viewMoodBored;

  public View viewMoodFearful;

  public View viewMoodFrustrated;

  public View viewMoodCalm;

  /**
   * Every listener below captures the target parameter, not the field, so each one holds the
   * fragment until unbind() replaces it with null.
   */
  public GenderAgeSelectionFragment_ViewBinding(GenderAgeSelectionFragment target, View source) {
    // Stored before any lookup, so the bound state can be undone by unbind() once the constructor
    // returns.
    this.target = target;

    // Reused scratch variable for each view that needs both a typed field and a click listener.
    View view;
    // findRequiredView throws when the id is absent under source, and castView throws when the
    // view is not of the given class. The quoted description names the field in that exception's
    // message.
    target.ruleViewAge = Utils.castView(Utils.findRequiredView(source, R.id.ruler_age, "field 'ruleViewAge'"), R.id.ruler_age, "field 'ruleViewAge'", RulerValuePicker.class);
    target.patientAgeTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_patient_age, "field 'patientAgeTv'"), R.id.tv_patient_age, "field 'patientAgeTv'", AppCompatTextView.class);
    target.genderTextView = Utils.castView(Utils.findRequiredView(source, R.id.txt_gender, "field 'genderTextView'"), R.id.txt_gender, "field 'genderTextView'", AppCompatTextView.class);
    // One lookup serves both the typed field and the click handler, so the description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_male_view, "field 'layoutMaleView' and method 'onClickMaleView'");
    target.layoutMaleView = Utils.castView(view, R.id.layout_male_view, "field 'layoutMaleView'", LinearLayout.class);
    // Kept untyped because unbind() only needs setOnClickListener, which every View has.
    viewMaleLayout = view;
    // DebouncingOnClickListener drops a click that arrives while the library's shared enabled flag
    // is off. The flag is re-enabled by a post to the main thread, so a quick second tap, even on
    // another bound view, can be ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reads the constructor parameter, so the call still reaches the fragment after unbind()
        // has nulled this.target.
        target.onClickMaleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_female_view, "field 'layoutFemaleView' and method 'onClickFemaleView'");
    target.layoutFemaleView = Utils.castView(view, R.id.layout_female_view, "field 'layoutFemaleView'", LinearLayout.class);
    viewFemaleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFemaleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_other_gender_view, "field 'layoutOtherGenderView' and method 'onClickOtherGenderView'");
    target.layoutOtherGenderView = Utils.castView(view, R.id.layout_other_gender_view, "field 'layoutOtherGenderView'", LinearLayout.class);
    viewOtherGenderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOtherGenderView();
      }
    });
    // These three texts have no handler, so only the required lookup and the cast apply.
    target.maleTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_male_text, "field 'maleTextView'"), R.id.tv_male_text, "field 'maleTextView'", AppCompatTextView.class);
    target.femaleTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_female_text, "field 'femaleTextView'"), R.id.tv_female_text, "field 'femaleTextView'", AppCompatTextView.class);
    target.otherTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_other_text, "field 'otherTextView'"), R.id.tv_other_text, "field 'otherTextView'", AppCompatTextView.class);
    target.tvAge = Utils.castView(Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge'"), R.id.tv_age, "field 'tvAge'", AppCompatTextView.class);
    target.tvMood = Utils.castView(Utils.findRequiredView(source, R.id.tv_mood, "field 'tvMood'"), R.id.tv_mood, "field 'tvMood'", AppCompatTextView.class);
    // Left as a plain View with no cast, so any view type with this id is accepted.
    target.layoutGenderView = Utils.findRequiredView(source, R.id.gender_scroll_view, "field 'layoutGenderView'");
    target.viewGradientBck = Utils.findRequiredView(source, R.id.view_gradient_bck, "field 'viewGradientBck'");
    // This field is filled from the layout_gender_scroll_view id, while layoutGenderView above
    // comes from gender_scroll_view.
    target.view_scroll_gender = Utils.findRequiredView(source, R.id.layout_gender_scroll_view, "field 'view_scroll_gender'");
    // The next button gets the same field-plus-listener pattern as the gender rows, typed as
    // MaterialButton.
    view = Utils.findRequiredView(source, R.id.tv_next_btn_start_test, "field 'nextButtonStartTest' and method 'onClickNextBtn'");
    target.nextButtonStartTest = Utils.castView(view, R.id.tv_next_btn_start_test, "field 'nextButtonStartTest'", MaterialButton.class);
    viewNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextBtn();
      }
    });
    // The nine mood buttons repeat one pattern each: lookup, cast to MaterialButton, keep the raw
    // view, and attach a listener that calls the matching onClickXxxMood method.
    view = Utils.findRequiredView(source, R.id.btn_mood_happy_tag, "field 'moodHappyBtn' and method 'onClickHappyMood'");
    target.moodHappyBtn = Utils.castView(view, R.id.btn_mood_happy_tag, "field 'moodHappyBtn'", MaterialButton.class);
    viewMoodHappy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHappyMood();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mood_excited_tag, "field 'moodExcitedBtn' and method 'onClickExcitedMood'");
    target.moodExcitedBtn = Utils.castView(view, R.id.btn_mood_excited_tag, "field 'moodExcitedBtn'", MaterialButton.class);
    viewMoodExcited = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExcitedMood();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mood_sad_tag, "field 'moodSadBtn' and method 'onClickSadMood'");
    target.moodSadBtn = Utils.castView(view, R.id.btn_mood_sad_tag, "field 'moodSadBtn'", MaterialButton.class);
    viewMoodSad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSadMood();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mood_anxious_tag, "field 'moodAnxiousBtn' and method 'onClickAnxiousMood'");
    target.moodAnxiousBtn = Utils.castView(view, R.id.btn_mood_anxious_tag, "field 'moodAnxiousBtn'", MaterialButton.class);
    viewMoodAnxious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAnxiousMood();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mood_angry_tag, "field 'moodAngryBtn' and method 'onClickAngryMood'");
    target.moodAngryBtn = Utils.castView(view, R.id.btn_mood_angry_tag, "field 'moodAngryBtn'", MaterialButton.class);
    viewMoodAngry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAngryMood();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mood_bored_tag, "field 'moodBoredBtn' and method 'onClickBoredMood'");
    target.moodBoredBtn = Utils.castView(view, R.id.btn_mood_bored_tag, "field 'moodBoredBtn'", MaterialButton.class);
    viewMoodBored = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBoredMood();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mood_fearful_tag, "field 'moodFearfulBtn' and method 'onClickFearfulMood'");
    target.moodFearfulBtn = Utils.castView(view, R.id.btn_mood_fearful_tag, "field 'moodFearfulBtn'", MaterialButton.class);
    viewMoodFearful = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFearfulMood();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mood_frustrated_tag, "field 'moodFrustratedBtn' and method 'onClickFrustratedMood'");
    target.moodFrustratedBtn = Utils.castView(view, R.id.btn_mood_frustrated_tag, "field 'moodFrustratedBtn'", MaterialButton.class);
    viewMoodFrustrated = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFrustratedMood();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mood_calm_tag, "field 'moodCalmBtn' and method 'onClickCalmMood'");
    target.moodCalmBtn = Utils.castView(view, R.id.btn_mood_calm_tag, "field 'moodCalmBtn'", MaterialButton.class);
    viewMoodCalm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCalmMood();
      }
    });
    // Last view lookup. If any required view above failed, the constructor throws before the
    // resources below are read.
    target.topGradientView = Utils.castView(Utils.findRequiredView(source, R.id.top_gradient_view, "field 'topGradientView'"), R.id.top_gradient_view, "field 'topGradientView'", ConstraintLayout.class);

    // Resources come from the inflated view's context, so they follow that context's theme and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Each of these fields holds a resolved colour value, not a resource id. The colour names
    // differ from the field names, so read the R.color reference rather than the field.
    target.primaryMidColor = ContextCompat.getColor(context, R.color.primaryColor);
    target.colorWhite = ContextCompat.getColor(context, R.color.secondaryLighterColor);
    target.primaryDark = ContextCompat.getColor(context, R.color.primaryDarkColor);
    // getDimensionPixelSize converts the dimension to whole pixels for the current density and
    // rounds it. The fragment receives pixels, not dp.
    target.tendDp = res.getDimensionPixelSize(R.dimen._30dp);
    // The fragment gets one drawable for the selected gender state and one for the unselected
    // state.
    target.genderSelect = ContextCompat.getDrawable(context, R.drawable.gender_select);
    target.genderUnselected = ContextCompat.getDrawable(context, R.drawable.gender_unselected);
  }

  @Override
  public void unbind() {
    // Copied into a local before this.target is cleared, so the fields below can still be reached.
    GenderAgeSelectionFragment target = this.target;
    // A second unbind() finds the field already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, this instance counts as unbound.
    this.target = null;

    // Only the fragment fields set in the constructor are cleared. The colour, dimension and
    // drawable fields stay set because they hold no views.
    target.ruleViewAge = null;
    target.patientAgeTv = null;
    target.genderTextView = null;
    target.layoutMaleView = null;
    target.layoutFemaleView = null;
    target.layoutOtherGenderView = null;
    target.maleTextView = null;
    target.femaleTextView = null;
    target.otherTextView = null;
    target.tvAge = null;
    target.tvMood = null;
    target.layoutGenderView = null;
    target.viewGradientBck = null;
    target.view_scroll_gender = null;
    target.nextButtonStartTest = null;
    target.moodHappyBtn = null;
    target.moodExcitedBtn = null;
    target.moodSadBtn = null;
    target.moodAnxiousBtn = null;
    target.moodAngryBtn = null;
    target.moodBoredBtn = null;
    target.moodFearfulBtn = null;
    target.moodFrustratedBtn = null;
    target.moodCalmBtn = null;
    target.topGradientView = null;

    // The raw view fields are read without a null check. They are all assigned in the constructor,
    // and the guard above stops a repeat call, so they are non-null here.
    viewMaleLayout.setOnClickListener(null);
    // Clearing the listener first breaks the link from the view to the fragment, because the
    // removed listener held the fragment. Nulling the field then drops this object's own reference
    // to the view.
    viewMaleLayout = null;
    viewFemaleLayout.setOnClickListener(null);
    viewFemaleLayout = null;
    viewOtherGenderLayout.setOnClickListener(null);
    viewOtherGenderLayout = null;
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
    viewMoodHappy.setOnClickListener(null);
    viewMoodHappy = null;
    viewMoodExcited.setOnClickListener(null);
    viewMoodExcited = null;
    viewMoodSad.setOnClickListener(null);
    viewMoodSad = null;
    viewMoodAnxious.setOnClickListener(null);
    viewMoodAnxious = null;
    viewMoodAngry.setOnClickListener(null);
    viewMoodAngry = null;
    viewMoodBored.setOnClickListener(null);
    viewMoodBored = null;
    viewMoodFearful.setOnClickListener(null);
    viewMoodFearful = null;
    viewMoodFrustrated.setOnClickListener(null);
    viewMoodFrustrated = null;
    // The last listener removed. After this, no view from this binding calls back into the
    // fragment.
    viewMoodCalm.setOnClickListener(null);
    viewMoodCalm = null;
  }
}
