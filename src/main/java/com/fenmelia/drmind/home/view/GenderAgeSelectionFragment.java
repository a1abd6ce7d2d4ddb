/*
 * Collects a patient's gender, age and mood on one screen, for either a patient host or a doctor
 * host activity. onAttach picks the flow from the host's interface type, and onViewCreated then
 * loads the saved age and gender from the matching activity-scoped view model and applies that
 * flow's colours. It also runs the entry animation and prepares the mood list. The click handlers
 * update selectedGender and selectedMood and restyle the controls. The next button checks that
 * both are set, then either shows the period-question dialog or calls saveSelections, which writes
 * the choices into the view model and preferences and moves on to step 2.
 */
package com.fenmelia.drmind.home.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.model.DoctorHomeViewModel;
import com.fenmelia.drmind.home.adapter.MoodAdapter;
import com.fenmelia.drmind.home.model.HomeViewModel;
import com.fenmelia.drmind.third_party.RulerPicker.RulerValuePicker;

import app.ui.AppUiHelper;
import app.home.listener.HomeView;
import app.home.model.MoodModel;
import app.home.callbacks.ScaleAgeInfoDialog;
import app.model.BackStackModel;
import app.ui.widget.QuestionTestPeriodDialog;
import app.ui.ruler.RulerValueListener;
import app.account.callback.DoctorAccountCallback;

import java.util.ArrayList;
import java.util.Arrays;
import timber.log.Timber;

/**
 * Host fragment for the gender, age and mood step; it must be attached to an activity implementing
 * HomeView or DoctorAccountCallback, otherwise onAttach throws.
 */
public class GenderAgeSelectionFragment extends Fragment implements MoodAdapter.MoodListener, QuestionTestPeriodDialog.Listener {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and released by unbind
     * in onDestroyView, so they are only usable between those two callbacks.
     */
    @BindView(R.id.genderTextView)
    public AppCompatTextView genderTextView;
    @BindView(R.id.maleTextView)
    public AppCompatTextView maleTextView;
    @BindView(R.id.otherTextView)
    public AppCompatTextView otherTextView;
    @BindView(R.id.femaleTextView)
    public AppCompatTextView femaleTextView;
    @BindView(R.id.tvAge)
    public AppCompatTextView tvAge;
    @BindView(R.id.tvMood)
    public AppCompatTextView tvMood;
    @BindView(R.id.patientAgeTv)
    public AppCompatTextView patientAgeTv;
    @BindView(R.id.layoutMaleView)
    public LinearLayout layoutMaleView;
    @BindView(R.id.layoutFemaleView)
    public LinearLayout layoutFemaleView;
    @BindView(R.id.layoutOtherGenderView)
    public LinearLayout layoutOtherGenderView;
    @BindView(R.id.nextButtonStartTest)
    public MaterialButton nextButtonStartTest;
    @BindView(R.id.layoutGenderView)
    public View layoutGenderView;
    @BindView(R.id.view_scroll_gender)
    public View view_scroll_gender;
    @BindView(R.id.topGradientView)
    public ConstraintLayout topGradientView;
    @BindView(R.id.viewGradientBck)
    public View viewGradientBck;
    @BindView(R.id.angryBtn)
    public MaterialButton moodAngryBtn;
    @BindView(R.id.anxiousBtn)
    public MaterialButton moodAnxiousBtn;
    @BindView(R.id.boredBtn)
    public MaterialButton moodBoredBtn;
    @BindView(R.id.calmBtn)
    public MaterialButton moodCalmBtn;
    @BindView(R.id.excitedBtn)
    public MaterialButton moodExcitedBtn;
    @BindView(R.id.fearfulBtn)
    public MaterialButton moodFearfulBtn;
    @BindView(R.id.frustratedBtn)
    public MaterialButton moodFrustratedBtn;
    @BindView(R.id.happyBtn)
    public MaterialButton moodHappyBtn;
    @BindView(R.id.sadBtn)
    public MaterialButton moodSadBtn;
    @BindView(R.id.ruleViewAge)
    public RulerValuePicker ruleViewAge;

    /**
     * Colour, dimension and drawable resources bound by the same ButterKnife call; the two gender
     * drawables are swapped onto the three gender rows in selectGender.
     */
    @BindColor(R.color.primaryMidColor)
    public int primaryMidColor;
    @BindColor(R.color.colorWhite)
    public int colorWhite;
    @BindColor(R.color.primaryDark)
    public int primaryDark;
    @BindDimen(R.dimen.tendDp)
    public int tendDp;
    @BindDrawable(R.drawable.gender_select)
    public Drawable genderSelect;
    @BindDrawable(R.drawable.gender_unselected)
    public Drawable genderUnselected;
    /**
     * Taken from the created view in onViewCreated; createTypeface reads it, so font changes only
     * work after that assignment.
     */
    public Context context;
    /**
     * bottomToTopAnim slides the scroll area in, and fadeInAnim is one shared instance reused on
     * three views when the slide ends.
     */
    public Animation bottomToTopAnim, fadeInAnim;

    public Unbinder unbinder;
    public MoodAdapter moodAdapter;
    /**
     * Set in onAttach only when the host is a HomeView (patient flow), and cleared again in
     * onDetach.
     */
    public HomeView navigationListener;
    /**
     * Set in onAttach only when the host is a DoctorAccountCallback (doctor flow).
     */
    public DoctorAccountCallback statusListener;
    /**
     * Zero means nothing chosen. Gender uses 1 male, 2 female and 3 other; mood uses the ids 1 to
     * 9 given in moodItems. onClickNextBtn refuses to proceed while either is zero.
     */
    public int selectedGender = 0, selectedMood = 0;
    /**
     * Final so the list identity stays fixed for the adapter, but items are appended on each
     * onViewCreated.
     */
    public final ArrayList<MoodModel> moodItems = new ArrayList<>();
    public FlexboxLayoutManager flexLayoutManager;
    public HomeViewModel homeViewModel;
    public DoctorHomeViewModel doctorViewModel;
    /**
     * True for a patient host and false for a doctor host; decided in onAttach and branched on
     * throughout the fragment.
     */
    public boolean patientFlow;
    /**
     * When non-null, the next button shows this text in a QuestionTestPeriodDialog instead of
     * saving directly; both branches of onViewCreated reset it to null.
     */
    public String periodQuestion;

    /**
     * Re-applies the doctor tab colour each time the fragment resumes, so returning from another
     * screen restores the doctor header.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.i("ONRESUME");
        // Only the doctor flow has a tab to recolour; the patient flow restores its status bar
        // through the back-stack observer in onViewCreated.
        if (!patientFlow) {
            if (statusListener != null)
                this.statusListener.showTab(getActivity().getResources().getColor(R.color.doctor_home_top_view));
        }
    }

    /**
     * Runs after onCreateView has bound the views. It themes the screen, starts the entry
     * animation, shows the scale-age hint and sets up moods, then applies the saved gender.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Guards against a view callback arriving after the fragment was removed, when getActivity
        // and requireActivity would fail.
        if (!isAdded()) {
            return;
        }
        // Only non-null in the patient flow, so the doctor flow skips clearing the empty state.
        if (navigationListener != null) {
            navigationListener.setEmptyState(false);
        }
        bottomToTopAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_to_top);
        fadeInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

        context = view.getContext();
        // The two branches differ only in view model, drawables and colours, apart from the
        // patient-only back-stack observer and the doctor-only tab and status bar setup.
        if (patientFlow) {
            // Scoped to the activity, so this fragment shares the same HomeViewModel instance with
            // other fragments of the host.
            homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
            navigationListener.getIconImage().setColorFilter(Color.WHITE);
            // Restores the last age and gender kept in the view model; a stored gender of 0 leaves
            // every gender row unselected when selectGender runs at the end.
            ruleViewAge.selectValue(homeViewModel.getAge());
            selectedGender = homeViewModel.getGender();
            periodQuestion = null;
            //for patient flow gradient background colors
            topGradientView.setBackground(getResources().getDrawable(R.drawable.bck_gradient_two, null));
            viewGradientBck.setBackground(getResources().getDrawable(R.drawable.bck_primary_gradient, null));
            nextButtonStartTest.setTextColor(getActivity().getResources().getColor(R.color.primaryDarkColor));
            tvAge.setTextColor(getActivity().getResources().getColor(R.color.primaryDarkColor));
            tvMood.setTextColor(getActivity().getResources().getColor(R.color.primaryDarkColor));
            view_scroll_gender.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.app_background)));
            // Observe back stack changes to restore the status bar colour.
            homeViewModel.repository.inputState.observe(getViewLifecycleOwner(), o -> {
                BackStackModel backStackModel = (BackStackModel) o;
                Timber.i("backStack %s", backStackModel.toString());
                if (backStackModel.currentFragmentName != null && (backStackModel.currentFragmentName.equals("GENDER_AGE_FRAGMENT"))) {
                    // The emission can arrive while the fragment is not attached, so context and
                    // activity are checked before the resources are used.
                    if (isAdded() && getContext() != null && getActivity() != null)
                        AppUiHelper.setStatusBarColor(getContext().getResources().getColor(R.color.primaryDarkColor), getActivity());
                }
            });
        } else {
            // Doctor flow: same loading of age and gender, but from DoctorHomeViewModel, with the
            // doctor gradient on both background views.
            doctorViewModel = new ViewModelProvider(requireActivity()).get(DoctorHomeViewModel.class);
            ruleViewAge.selectValue(doctorViewModel.getAge());
            selectedGender = doctorViewModel.getGender();
            periodQuestion = null;
            topGradientView.setBackground(getResources().getDrawable(R.drawable.bck_gradient_doc_two, null));
            viewGradientBck.setBackground(getResources().getDrawable(R.drawable.bck_gradient_doc_two, null));
            nextButtonStartTest.setTextColor(getActivity().getResources().getColor(R.color.doc_grad_end_color));
            tvAge.setTextColor(getActivity().getResources().getColor(R.color.doc_grad_end_color));
            tvMood.setTextColor(getActivity().getResources().getColor(R.color.doc_grad_end_color));
            if (statusListener != null)
                statusListener.showTab(getActivity().getResources().getColor(R.color.doctor_home_top_view));
            // Unlike the patient flow, the status bar colour is set once here and not re-applied
            // from back-stack changes.
            AppUiHelper.setStatusBarColor(getActivity().getResources().getColor(R.color.doctor_home_top_view), requireActivity());
            view_scroll_gender.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_lightest)));
        }

        // The slide animation belongs to the scroll container; the listener added next keeps the
        // gender block and button hidden until it ends.
        view_scroll_gender.setAnimation(bottomToTopAnim);

        bottomToTopAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Hidden as INVISIBLE rather than GONE, so the layout keeps its size and does not
                // jump when they fade in.
                layoutGenderView.setVisibility(View.INVISIBLE);
                nextButtonStartTest.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutGenderView.setAnimation(fadeInAnim);
                layoutGenderView.setVisibility(View.VISIBLE);

                viewGradientBck.setAnimation(fadeInAnim);
                viewGradientBck.setVisibility(View.VISIBLE);

                nextButtonStartTest.setAnimation(fadeInAnim);
                nextButtonStartTest.setVisibility(View.VISIBLE);
                if (patientFlow) {
                    // The hint shows while the stored "_info_scale_age" counter is at most 2,
                    // treating a missing key as 0. The counter is incremented before showing, so
                    // it appears on a limited number of visits and then stops.
                    if (homeViewModel.preferences.sharedPreferences.getInt("_info_scale_age", 0) <= 2) {
                        homeViewModel.incrementInfoScaleAge();
                        new ScaleAgeInfoDialog(requireContext()).show();
                    }
                } else {
                    if (doctorViewModel.preferences.sharedPreferences.getInt("_info_scale_age", 0) <= 2) {
                        doctorViewModel.incrementInfoScaleAge();
                        new ScaleAgeInfoDialog(requireContext()).show();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The listener does nothing; the chosen age is read from the picker with getCurrentValue
        // when saving.
        ruleViewAge.setValuePickerListener(new RulerValueListener() {
            @Override
            public void onValueChange(int selectedValue) {
            }
        });


        // The display order differs from the id order: FearFul has id 9 and Frustrated 8. These
        // ids are the same ones passed to selectMood by the mood button handlers.
        moodItems.addAll(Arrays.asList(
                new MoodModel(R.drawable.ic_smile_1, "Happy", 1),
                new MoodModel(R.drawable.ic_placid, "Calm", 2),
                new MoodModel(R.drawable.ic_footed_smile, "Excited", 3),
                new MoodModel(R.drawable.ic_sad, "Sad", 4),
                new MoodModel(R.drawable.ic_anxious, "Anxious", 5),
                new MoodModel(R.drawable.ic_angry, "Angry", 6),
                new MoodModel(R.drawable.ic_muted, "Bored", 7),
                new MoodModel(R.drawable.ic_worry, "FearFul", 9),
                new MoodModel(R.drawable.ic_soppy, "Frustrated", 8)
        ));
        moodAdapter = new MoodAdapter(getActivity(), moodItems, GenderAgeSelectionFragment.this);
        // Flexbox settings: items in rows, spaced evenly, centred vertically, and wrapping onto
        // new lines when a row is full.
        flexLayoutManager = new FlexboxLayoutManager(context);
        flexLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexLayoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);
        flexLayoutManager.setAlignItems(AlignItems.CENTER);
        flexLayoutManager.setFlexWrap(FlexWrap.WRAP);

        // Must come last, after context is assigned, because createTypeface reads context.
        selectGender(selectedGender);
    }


    /**
     * The three gender handlers pass the fixed ids that selectGender and the saved "_gender" value
     * use: 1 male, 2 female, 3 other.
     */
    @OnClick({R.id.maleView})
    public void onClickMaleView() {
        selectGender(1);
    }

    @OnClick({R.id.femaleView})
    public void onClickFemaleView() {
        selectGender(2);
    }

    @OnClick({R.id.otherGenderView})
    public void onClickOtherGenderView() {
        selectGender(3);
    }

    /**
     * Stores the id and restyles all three rows together. The chosen row gets genderSelect and the
     * regular work_sans font, and the other two get genderUnselected and work_sans_light. Any id
     * outside 1 to 3, such as 0, leaves all three unselected. For example, selectGender(2)
     * highlights only the female row.
     */
    public void selectGender(int genderId) {
        selectedGender = genderId;
        switch (genderId) {
            case 2:
                layoutMaleView.setBackground(genderUnselected);
                layoutFemaleView.setBackground(genderSelect);
                layoutOtherGenderView.setBackground(genderUnselected);
                maleTextView.setTypeface(createTypeface(true));
                otherTextView.setTypeface(createTypeface(true));
                femaleTextView.setTypeface(createTypeface(false));
                break;
            case 1:
                layoutMaleView.setBackground(genderSelect);
                layoutFemaleView.setBackground(genderUnselected);
                layoutOtherGenderView.setBackground(genderUnselected);
                maleTextView.setTypeface(createTypeface(false));
                otherTextView.setTypeface(createTypeface(true));
                femaleTextView.setTypeface(createTypeface(true));
                break;
            case 3:
                layoutMaleView.setBackground(genderUnselected);
                layoutFemaleView.setBackground(genderUnselected);
                layoutOtherGenderView.setBackground(genderSelect);
                maleTextView.setTypeface(createTypeface(true));
                otherTextView.setTypeface(createTypeface(false));
                femaleTextView.setTypeface(createTypeface(true));
                break;
            default:
                layoutMaleView.setBackground(genderUnselected);
                layoutFemaleView.setBackground(genderUnselected);
                layoutOtherGenderView.setBackground(genderUnselected);
                maleTextView.setTypeface(createTypeface(true));
                otherTextView.setTypeface(createTypeface(true));
                femaleTextView.setTypeface(createTypeface(true));
                break;
        }
    }

    /**
     * Validates before moving on, reporting through navigationListener if it is set and otherwise
     * through statusListener.
     */
    @OnClick({R.id.nextButtonStartTest})
    public void onClickNextBtn() {
        if (selectedGender == 0 || selectedMood == 0) {
            if (navigationListener != null) {
                // When only one choice is missing, this picks the message for it; when both are
                // missing, the mood message wins. For example, gender 1 and mood 0 gives
                // msg_select_mood, while gender 0 and mood 4 gives msg_gender_select.
                if (selectedMood != 0) {
                    navigationListener.showError(getString(R.string.msg_gender_select));
                } else {
                    navigationListener.showError(getString(R.string.msg_select_mood));
                }
            } else {
                if (statusListener != null) {
                    if (selectedMood != 0)
                        statusListener.showError(getString(R.string.msg_gender_select));
                    else
                        statusListener.showError(getString(R.string.msg_select_mood));
                }
            }
        } else {
            // With a period question, saving is left to the dialog, which gets this fragment as
            // its listener; otherwise the choices are saved right away.
            if (periodQuestion != null) {
                QuestionTestPeriodDialog questionDialog = new QuestionTestPeriodDialog();
                questionDialog.listener = this;
                questionDialog.message = periodQuestion;
                questionDialog.show(getParentFragmentManager(), "DialogAskMeQAPeriod");
            } else {
                saveSelections();
            }
        }
    }

    /**
     * Copies the picker age, selectedGender and selectedMood into the view model's locationModel
     * and selected fields. It then advances the host to step 2 and saves gender and age to
     * preferences under "_gender" and "_age".
     */
    public void saveSelections() {
        if (patientFlow) {
            int age = ruleViewAge.getCurrentValue();
            // locationModel may be null before the first save, so it is recreated with
            // resetLocationModel before any field is written.
            if (homeViewModel.locationModel == null) {
                homeViewModel.resetLocationModel();
            }
            homeViewModel.locationModel.age = age;
            homeViewModel.selectedAge = age;
            if (homeViewModel.locationModel == null) {
                homeViewModel.resetLocationModel();
            }
            homeViewModel.locationModel.genderType = selectedGender;
            homeViewModel.selectedGender = selectedGender;
            if (homeViewModel.locationModel == null) {
                homeViewModel.resetLocationModel();
            }
            homeViewModel.locationModel.moodTagId = selectedMood;
            // Navigation is requested before the preferences are written; both writes use apply,
            // so they are saved in the background.
            navigationListener.setSelectedIndex(2);
            homeViewModel.preferences.sharedPreferences.edit().putInt("_gender", selectedGender).apply();
            homeViewModel.preferences.sharedPreferences.edit().putInt("_age", ruleViewAge.getCurrentValue()).apply();
        } else {
            int age = ruleViewAge.getCurrentValue();
            if (doctorViewModel.locationModel == null) {
                doctorViewModel.resetLocationModel();
            }
            doctorViewModel.locationModel.age = age;
            doctorViewModel.selectedAge = age;
            if (doctorViewModel.locationModel == null) {
                doctorViewModel.resetLocationModel();
            }
            doctorViewModel.locationModel.genderType = selectedGender;
            doctorViewModel.selectedGender = selectedGender;
            if (doctorViewModel.locationModel == null) {
                doctorViewModel.resetLocationModel();
            }
            doctorViewModel.locationModel.moodTagId = selectedMood;
            statusListener.navigateToStep(2);
            doctorViewModel.preferences.sharedPreferences.edit().putInt("_gender", selectedGender).apply();
            doctorViewModel.preferences.sharedPreferences.edit().putInt("_age", ruleViewAge.getCurrentValue()).apply();
        }
    }

    /**
     * Each mood button passes its fixed id, and these ids match the ones in moodItems: Angry 6,
     * Anxious 5, Bored 7, Calm 2, Excited 3, Fearful 9, Frustrated 8, Happy 1, Sad 4.
     */
    @OnClick(R.id.angryBtn)
    public void onClickAngryMood() {
        selectMood(6);
    }

    @OnClick(R.id.anxiousBtn)
    public void onClickAnxiousMood() {
        selectMood(5);
    }

    @OnClick(R.id.boredBtn)
    public void onClickBoredMood() {
        selectMood(7);
    }

    @OnClick(R.id.calmBtn)
    public void onClickCalmMood() {
        selectMood(2);
    }

    @OnClick(R.id.excitedBtn)
    public void onClickExcitedMood() {
        selectMood(3);
    }

    @OnClick(R.id.fearfulBtn)
    public void onClickFearfulMood() {
        selectMood(9);
    }

    @OnClick(R.id.frustratedBtn)
    public void onClickFrustratedMood() {
        selectMood(8);
    }

    @OnClick(R.id.happyBtn)
    public void onClickHappyMood() {
        selectMood(1);
    }

    @OnClick(R.id.sadBtn)
    public void onClickSadMood() {
        selectMood(4);
    }

    /**
     * Stores the id and sets each of the nine buttons, so exactly one is highlighted for ids 1 to
     * 9 and none for any other value. For example, selectMood(9) highlights only the fearful
     * button.
     */
    public void selectMood(int moodId) {
        selectedMood = moodId;
        switch (moodId) {
            case 1:
                setMoodButtonState(moodHappyBtn, true);
                setMoodButtonState(moodExcitedBtn, false);
                setMoodButtonState(moodSadBtn, false);
                setMoodButtonState(moodAnxiousBtn, false);
                setMoodButtonState(moodAngryBtn, false);
                setMoodButtonState(moodBoredBtn, false);
                setMoodButtonState(moodFearfulBtn, false);
                setMoodButtonState(moodFrustratedBtn, false);
                setMoodButtonState(moodCalmBtn, false);
                break;
            case 3:
                setMoodButtonState(moodHappyBtn, false);
                setMoodButtonState(moodExcitedBtn, true);
                setMoodButtonState(moodSadBtn, false);
                setMoodButtonState(moodAnxiousBtn, false);
                setMoodButtonState(moodAngryBtn, false);
                setMoodButtonState(moodBoredBtn, false);
                setMoodButtonState(moodFearfulBtn, false);
                setMoodButtonState(moodFrustratedBtn, false);
                setMoodButtonState(moodCalmBtn, false);

                break;
            case 4:
                setMoodButtonState(moodHappyBtn, false);
                setMoodButtonState(moodExcitedBtn, false);
                setMoodButtonState(moodSadBtn, true);
                setMoodButtonState(moodAnxiousBtn, false);
                setMoodButtonState(moodAngryBtn, false);
                setMoodButtonState(moodBoredBtn, false);
                setMoodButtonState(moodFearfulBtn, false);
                setMoodButtonState(moodFrustratedBtn, false);
                setMoodButtonState(moodCalmBtn, false);

                break;
            case 5:
                setMoodButtonState(moodHappyBtn, false);
                setMoodButtonState(moodExcitedBtn, false);
                setMoodButtonState(moodSadBtn, false);
                setMoodButtonState(moodAnxiousBtn, true);
                setMoodButtonState(moodAngryBtn, false);
                setMoodButtonState(moodBoredBtn, false);
                setMoodButtonState(moodFearfulBtn, false);
                setMoodButtonState(moodFrustratedBtn, false);
                setMoodButtonState(moodCalmBtn, false);

                break;
            case 6:
                setMoodButtonState(moodHappyBtn, false);
                setMoodButtonState(moodExcitedBtn, false);
                setMoodButtonState(moodSadBtn, false);
                setMoodButtonState(moodAnxiousBtn, false);
                setMoodButtonState(moodAngryBtn, true);
                setMoodButtonState(moodBoredBtn, false);
                setMoodButtonState(moodFearfulBtn, false);
                setMoodButtonState(moodFrustratedBtn, false);
                setMoodButtonState(moodCalmBtn, false);
                break;
            case 7:
                setMoodButtonState(moodHappyBtn, false);
                setMoodButtonState(moodExcitedBtn, false);
                setMoodButtonState(moodSadBtn, false);
                setMoodButtonState(moodAnxiousBtn, false);
                setMoodButtonState(moodAngryBtn, false);
                setMoodButtonState(moodBoredBtn, true);
                setMoodButtonState(moodFearfulBtn, false);
                setMoodButtonState(moodFrustratedBtn, false);
                setMoodButtonState(moodCalmBtn, false);
                break;
            case 8:
                setMoodButtonState(moodHappyBtn, false);
                setMoodButtonState(moodExcitedBtn, false);
                setMoodButtonState(moodSadBtn, false);
                setMoodButtonState(moodAnxiousBtn, false);
                setMoodButtonState(moodAngryBtn, false);
                setMoodButtonState(moodBoredBtn, false);
                setMoodButtonState(moodFearfulBtn, false);
                setMoodButtonState(moodFrustratedBtn, true);
                setMoodButtonState(moodCalmBtn, false);
                break;
            case 2:
                setMoodButtonState(moodHappyBtn, false);
                setMoodButtonState(moodExcitedBtn, false);
                setMoodButtonState(moodSadBtn, false);
                setMoodButtonState(moodAnxiousBtn, false);
                setMoodButtonState(moodAngryBtn, false);
                setMoodButtonState(moodBoredBtn, false);
                setMoodButtonState(moodFearfulBtn, false);
                setMoodButtonState(moodFrustratedBtn, false);
                setMoodButtonState(moodCalmBtn, true);
                break;
            case 9:
                setMoodButtonState(moodHappyBtn, false);
                setMoodButtonState(moodExcitedBtn, false);
                setMoodButtonState(moodSadBtn, false);
                setMoodButtonState(moodAnxiousBtn, false);
                setMoodButtonState(moodAngryBtn, false);
                setMoodButtonState(moodBoredBtn, false);
                setMoodButtonState(moodFearfulBtn, true);
                setMoodButtonState(moodFrustratedBtn, false);
                setMoodButtonState(moodCalmBtn, false);
                break;
            default:
                setMoodButtonState(moodHappyBtn, false);
                setMoodButtonState(moodExcitedBtn, false);
                setMoodButtonState(moodSadBtn, false);
                setMoodButtonState(moodAnxiousBtn, false);
                setMoodButtonState(moodAngryBtn, false);
                setMoodButtonState(moodBoredBtn, false);
                setMoodButtonState(moodFearfulBtn, false);
                setMoodButtonState(moodFrustratedBtn, false);
                setMoodButtonState(moodCalmBtn, false);
                break;
        }
    }

    /**
     * The selected state uses primaryMidColor and the regular work_sans font; the unselected state
     * uses white and work_sans_light. Elevation is 2 in both states, so only colour and weight
     * show the choice.
     */
    public void setMoodButtonState(MaterialButton button, boolean isSelected) {
        if (isSelected) {
            button.setBackgroundColor(primaryMidColor);
            button.setElevation(2.0f);
            button.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.work_sans));
        } else {
            button.setBackgroundColor(colorWhite);
            button.setElevation(2.0f);
            button.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.work_sans_light));
        }
    }

    /**
     * The host type decides the flow. HomeView is checked first, so a host implementing both
     * interfaces runs the patient flow. A host implementing neither makes the fragment throw
     * ClassCastException on attach.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeView) {
            this.navigationListener = (HomeView) context;
            patientFlow = true;
        } else if (context instanceof DoctorAccountCallback) {
            this.statusListener = (DoctorAccountCallback) context;
            patientFlow = false;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    /**
     * Returns work_sans_light when isLight is true and work_sans otherwise, loaded against the
     * context field, so it needs onViewCreated to have run.
     */
    public final Typeface createTypeface(boolean isLight) {
        return ResourcesCompat.getFont(context, isLight ? R.font.work_sans_light : R.font.work_sans);
    }

    /**
     * Inflates the layout and binds all ButterKnife fields and click handlers; onViewCreated
     * depends on this binding.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.i("onCreateView");
        View view = inflater.inflate(R.layout.fragment_gender_age_select, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding releases the view references, so no view field may be used after this point until
     * the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.i("onDestroyView");
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Only navigationListener is cleared here; statusListener and patientFlow are set again by the
     * next onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        navigationListener = null;
    }
}
