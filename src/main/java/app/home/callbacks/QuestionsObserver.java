/*
 * Copies the question list from a question API response into the questions test fragment. The
 * logic matches QuestionsAnswersObserver.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import app.api.model.QuestionResponse;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.home.view.QuestionsTestFragment;

import java.util.Objects;

public final class QuestionsObserver implements Observer {
    public final QuestionsTestFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        QuestionsTestFragment questionsTestFragment = this.fragment;
        ApiResponse apiResponse = (ApiResponse) obj;
        Objects.requireNonNull(questionsTestFragment);
        // A response whose getData() is null leaves the existing questions untouched.
        if (((QuestionResponse) apiResponse.data).getData() != null) {
            // The field is reassigned without notifying any adapter.
            questionsTestFragment.questions = ((QuestionResponse) apiResponse.data).getData().getQuestions();
        }
    }

    public QuestionsObserver(QuestionsTestFragment questionsTestFragment) {
        this.fragment = questionsTestFragment;
    }
}
