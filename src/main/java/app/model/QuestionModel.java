package app.model;

import e.f.f.y.b_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Questions order by questionId ascending. Other fields do not affect the order.
 */
public class QuestionModel implements Comparable {

    // Integer by default and does not allow any decimal point numbers.
    @b_2("question_id")
    private int questionId;

    @b_2("question")
    private String question;

    @b_2("options")
    private ArrayList<OptionModel> options;

    @b_2("type")
    private int typeAnswer;

    @b_2("dict")
    private HashMap<String, String> dictionary;

    /**
     * Plain mutable flag, not part of the ordering or of the annotated fields.
     */
    public boolean isSkip;

    /**
     * Leaves questionId and typeAnswer at 0, and the other fields null.
     */
    public QuestionModel() {

    }

    public HashMap<String, String> getDictionary() {
        return dictionary;
    }

    public ArrayList<OptionModel> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getTypeAnswer() {
        return typeAnswer;
    }

    @Override
    public int compareTo(Object object) {
        // Integer.compare avoids the overflow a subtraction would hit at extreme ids. For example,
        // ids 3 and 1 sort as 1, 3.
        return Integer.compare(questionId, ((QuestionModel) object).questionId);
    }

    @Override
    public String toString() {
        return "QuestionModel{" +
                "questionId=" + questionId +
                ", question='" + question + '\'' +
                ", optionModelList=" + options +
                ", typeAnswer=" + typeAnswer +
                ", dictionaryQuestions=" + dictionary +
                ", isSkip=" + isSkip +
                '}';
    }
}
