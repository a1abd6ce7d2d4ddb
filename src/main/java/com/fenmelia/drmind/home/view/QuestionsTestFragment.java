/*
 * Runs a one-question-per-page questionnaire in a ViewPager2 for either a patient host or a doctor
 * host, and onAttach picks the mode from the host's interface. onViewCreated hands the
 * already-loaded response to an observer, sorts the questions and wires two buttons: the primary
 * one scores the visible page and moves on, and the secondary one steps back. The page-change
 * callback runs between onResume and onPause and keeps currentQuestion and the title in step with
 * the visible page, which the click handler reads. After the last page, the answers and the summed
 * score go to the mode's view model and the host is told.
 */
package com.fenmelia.drmind.home.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.model.DoctorHomeViewModel;
import com.fenmelia.drmind.home.adapter.ViewPagerTwoQAAdapter;
import com.fenmelia.drmind.home.model.HomeViewModel;

import app.ui.AppUiHelper;
import app.api.model.SituationRange;
import app.ui.binding.OnboardingBinding;
import app.home.model.ResultModel;
import app.home.callbacks.QuestionsObserver;
import app.home.callbacks.QuestionsAnswersObserver;
import app.model.OptionModel;
import app.model.QuestionModel;
import app.cache.AppPrefs;
import app.home.listener.HomeView;
import app.account.callback.DoctorAccountCallback;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class QuestionsTestFragment extends Fragment {

    /**
     * Question on the visible page, first set to questions.get(0) in onViewCreated and then by
     * pageChangeCallback; the primary button reads its options to score the page.
     */
    public QuestionModel currentQuestion;
    public ViewPagerTwoQAAdapter adapter;
    /**
     * True when the host implements HomeView and false for a DoctorAccountCallback host; it
     * decides which view model, colors and listener every later step uses.
     */
    public boolean isPatientMode;
    public List<QuestionModel> questions;
    /**
     * currentPosition is the zero-based visible page; nextIndex is the page the primary button
     * moves to, which can lie past pages jumped over by condition id.
     */
    public int currentPosition = 0, nextIndex;
    /**
     * One-based number shown in the title and the progress bar; both places that set it make it
     * currentPosition + 1.
     */
    public int questionNumber;
    public OnboardingBinding binding;
    public HomeView activityListener;
    public DoctorAccountCallback doctorListener;
    public HomeViewModel homeViewModel;
    public DoctorHomeViewModel doctorViewModel;
    /**
     * Scores in answer order, and the final rating is their sum. A page adds one entry per
     * selected option, or a single entry when a custom range matches, or none.
     */
    public final List<Float> scores = new ArrayList<>();
    /**
     * Condition ids from the selected options of questions whose answer type is not 2, each kept
     * once; they mark matching questions as skipped and decide how far the primary button jumps.
     */
    public final List<Integer> selectedSymptomIds = new ArrayList<>();
    // Sizes of scores and selectedSymptomIds before each page's answer was collected, by page.
    private final TreeMap<Integer, int[]> answerMarks = new TreeMap<>();
    public String testName;
    public int testId;

    public QuestionsTestFragment() {
    }

    /**
     * HomeView is checked first, so a host that implements both interfaces runs in patient mode;
     * any other host throws ClassCastException on attach.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeView) {
            activityListener = (HomeView) context;
            isPatientMode = true;
        } else if (context instanceof DoctorAccountCallback) {
            doctorListener = (DoctorAccountCallback) context;
            isPatientMode = false;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OnboardingBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!isAdded())
            return;

        if (getActivity() != null)
            FenmeliaApplication.getInstance().trackScreen("StartTestPage", getActivity().getClass().getSimpleName());

        if (isPatientMode) {
            // The provider is scoped to the activity, so this is the same HomeViewModel instance
            // that the host and the activity's other fragments use.
            homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
            testId = homeViewModel.repository.selectedItem.getSymptomTestId();
            testName = homeViewModel.repository.selectedItem.getTitle();
            // The response has arrived before this screen opens, so it is read once, not observed.
            new QuestionsObserver(this).onChanged(homeViewModel.symptomResultResponse.getValue());

            binding.root.setBackgroundColor(requireContext().getResources().getColor(R.color.app_background));
            AppUiHelper.setStatusBarColor(requireContext().getResources().getColor(R.color.app_background), getActivity());
            binding.primaryButton.setTextColor(requireContext().getResources().getColor(R.color.primaryDarkColor));
            binding.secondaryButton.setTextColor(requireContext().getResources().getColor(R.color.primaryDarkColor));
            binding.progress.setIndicatorColor(requireContext().getResources().getColor(R.color.primaryDarkColor));
        } else {
            doctorViewModel = new ViewModelProvider(getActivity()).get(DoctorHomeViewModel.class);
            testId = doctorViewModel.repository.selectedItem.getSymptomTestId();
            testName = doctorViewModel.repository.selectedItem.getTitle();

            // Same one-shot read as the patient branch, taken from doctorViewModel.detailResult.
            new QuestionsAnswersObserver(this).onChanged(doctorViewModel.detailResult.getValue());

            binding.root.setBackgroundColor(requireContext().getResources().getColor(R.color.grey_lightest));
            AppUiHelper.setStatusBarColor(requireContext().getResources().getColor(R.color.grey_lightest), getActivity());
            // The doctor host also gets the background color through showTab, so its own UI
            // matches this screen.
            doctorListener.showTab(requireContext().getResources().getColor(R.color.grey_lightest));
            binding.primaryButton.setTextColor(requireContext().getResources().getColor(R.color.doc_grad_end_color));
            binding.secondaryButton.setTextColor(requireContext().getResources().getColor(R.color.doc_grad_end_color));
            binding.progress.setIndicatorColor(requireContext().getResources().getColor(R.color.doc_grad_end_color));
        }

        FenmeliaApplication.getInstance().trackSymptomTest(testId, testName);

        binding.progress.setProgress(0);
        // questions is never assigned in this class, so the observer call above must have set it
        // before this sort; the sorted order is both the page order and the order of the final
        // answers.
        Collections.sort(questions);
        adapter = new ViewPagerTwoQAAdapter(getActivity(), questions, isPatientMode, AppPrefs.getInstance().getUserType());
        binding.viewPager.setAdapter(adapter);
        questionNumber = currentPosition + 1;
        // The maximum is the question count, so the bar moves one step per page.
        binding.progress.setMax(questions.size());
        binding.secondaryButton.setVisibility(View.INVISIBLE);
        // Swiping is off, so pages change only through the two buttons, and each forward move goes
        // through the answer collection below.
        binding.viewPager.setUserInputEnabled(false);

        // With an empty list, currentQuestion stays null.
        if (questions.size() >= 1)
            currentQuestion = questions.get(0);
        // Shows 1/N before the page callback is registered in onResume.
        updateProgress();

        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.i("onClickNextQuestion");

                // Answering a page again drops what that page and later pages collected before.
                int page = binding.viewPager.getCurrentItem();
                // Example: page 0 adds one score and one id and records the mark {0,0}, then page
                // 1 records {1,1}. When page 0 is answered again, both lists are trimmed back to
                // size 0, the marks for pages 0 and 1 are removed, and {0,0} is recorded again.
                int[] mark = answerMarks.get(page);
                if (mark != null) {
                    scores.subList(mark[0], scores.size()).clear();
                    selectedSymptomIds.subList(mark[1], selectedSymptomIds.size()).clear();
                }
                // tailMap(page) includes the page itself, so the marks of later pages go too;
                // their stored sizes would point past the trimmed lists.
                answerMarks.tailMap(page).clear();
                answerMarks.put(page, new int[]{scores.size(), selectedSymptomIds.size()});

                boolean isFound = false;
                // Type 2 questions are scored either by a custom range held on their first option
                // or by each selected option's own score, and they never add condition ids.
                if (currentQuestion.getTypeAnswer() == 2) {
                    OptionModel optionModel = currentQuestion.getOptions().get(0);
                    if (optionModel.getCustomScore() != null) {
                        int count = 0;

                        for (OptionModel opt : currentQuestion.getOptions()) {
                            if (opt.isSelected)
                                count++;
                        }

                        List<SituationRange> customScore = optionModel.getCustomScore();
                        // Ranges are scanned from last to first and the first match wins, so a
                        // later range takes precedence where ranges overlap. Example: with 2
                        // options selected and ranges 0-2 scoring 1 and 2-4 scoring 2, the scan
                        // reaches 2-4 first and adds 2.0.
                        for (int i = customScore.size() - 1; i >= 0; i--) {
                            if (count >= customScore.get(i).getLow() && count <= customScore.get(i).getHigh()) {
                                scores.add((float) customScore.get(i).getScore());
                                break;
                            }
                        }
                        // a custom score question counts as answered even when no range matches
                        isFound = true;
                    } else {
                        for (OptionModel opt : currentQuestion.getOptions()) {
                            if (opt.isSelected) {
                                scores.add(Float.valueOf(opt.getScore()));
                                isFound = true;
                            }
                        }
                    }
                } else {
                    Timber.i(">isFound>");

                    // Each selected option adds its score and its condition ids, and an id already
                    // present is not added again, so a condition reached from several options is
                    // listed once.
                    for (OptionModel opt : currentQuestion.getOptions()) {
                        if (opt.isSelected) {
                            scores.add(Float.valueOf(opt.getScore()));
                            isFound = true;
                            for (int id : opt.getCondition()) {
                                if (!selectedSymptomIds.contains(id))
                                    selectedSymptomIds.add(id);
                            }
                        }
                        Timber.i(">isFound> %s", isFound);
                    }
                }

                if (isFound) {
                    // Marks as skipped each question whose id equals a collected condition id,
                    // checking the whole list on every answer.
                    for (QuestionModel questionAnswerModel : questions) {
                        for (int id : selectedSymptomIds)
                            if (questionAnswerModel.getQuestionId() == id)
                                questionAnswerModel.isSkip = true;
                    }
                    nextIndex = binding.viewPager.getCurrentItem();
                    nextIndex = nextIndex + 1;

                    // move past the following questions whose ids are among the selected conditions
                    while (selectedSymptomIds.contains(nextIndex + 1))
                        nextIndex = nextIndex + 1;

                    // Example: on page 2, nextIndex starts at 3; if the ids hold 4 and 5 but not
                    // 6, the loop stops at 5, so pages 3 and 4 are passed over. An index at or
                    // past the end finishes the test.
                    if (nextIndex < questions.size()) {
                        binding.viewPager.setCurrentItem(nextIndex);
                    } else {
                        // After the last page, one AnswerModel per question, holding its selected
                        // option ids as strings, is appended to the mode's selectedSymptoms, which
                        // is created on first use; skipped questions are included with whatever
                        // selections they hold.
                        for (QuestionModel questionAnswerModel : questions) {
                            ArrayList<String> ids = new ArrayList<>();
                            for (OptionModel opt : questionAnswerModel.getOptions()) {
                                if (opt.isSelected)
                                    ids.add(String.valueOf(opt.getOptionId()));
                            }

                            ResultModel.AnswerModel answerModel = new ResultModel.AnswerModel(ids, questionAnswerModel.getQuestionId(), questionAnswerModel.getTypeAnswer());
                            if (isPatientMode) {
                                if (homeViewModel.selectedSymptoms == null)
                                    homeViewModel.selectedSymptoms = new ArrayList<>();
                                homeViewModel.selectedSymptoms.add(answerModel);
                            } else {
                                if (doctorViewModel.selectedSymptoms == null)
                                    doctorViewModel.selectedSymptoms = new ArrayList<>();
                                doctorViewModel.selectedSymptoms.add(answerModel);
                            }

                        }

                        // sum of the collected scores
                        float maxRating = 0;
                        for (float sc : scores)
                            maxRating = maxRating + sc;

                        // Stores the sum as the rating, then calls setListVisibility(5) on the
                        // patient host or refreshData() on the doctor host, each only if that
                        // listener is still set.
                        if (isPatientMode) {
                            homeViewModel.rating = maxRating;
                            if (activityListener != null) {
                                activityListener.setListVisibility(5);
                            }
                        } else {
                            doctorViewModel.rating = maxRating;
                            if (doctorListener != null) {
                                doctorListener.refreshData();
                            }
                        }
                    }
                } else {
                    // Nothing was collected on a page that has no custom score, so the page stays
                    // and the host shows the message asking for a selection.
                    if (isPatientMode)
                        activityListener.showError(getString(R.string.msg_select_option_nxt_page));
                    else
                        doctorListener.showError(getString(R.string.msg_select_option_nxt_page));
                }
            }
        });

        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back one page without undoing that page's answers; they are dropped
                // through answerMarks only when that page is answered again.
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
            }
        });

    }

    /**
     * Sends questionNumber to the progress bar, animated on API 24 and up, and writes the title as
     * the questions label followed by n/size, for example 3/10 on the third of ten pages.
     */
    public final void updateProgress() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progress.setProgress(questionNumber, true);
        } else {
            binding.progress.setProgress(questionNumber);
        }
        binding.title.setText(new StringBuilder().append(getString(R.string.txt_questions)).append(" ").append(questionNumber).append("/").append(questions.size()));
    }

    /**
     * Updates currentPosition, questionNumber and currentQuestion on each page change so the
     * primary button scores the page on screen; the back button is hidden on the first page.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            questionNumber = currentPosition + 1;
            currentQuestion = questions.get(position);

            Timber.i("onPageSelected %s", position);
            if (position == 0) {
                binding.secondaryButton.setVisibility(View.INVISIBLE);
            } else {
                binding.secondaryButton.setVisibility(View.VISIBLE);
            }
            updateProgress();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");
        // Registered only while the fragment is resumed; it is unregistered in onPause and again
        // in onDestroyView.
        if (binding.viewPager != null && pageChangeCallback != null)
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("onPause");
        if (binding.viewPager != null && pageChangeCallback != null)
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.i("onDestroyView");
        if (binding.viewPager != null && pageChangeCallback != null)
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);

        // Releases the view hierarchy; any use of binding after this, such as updateProgress,
        // throws NullPointerException.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityListener = null;
    }
}
