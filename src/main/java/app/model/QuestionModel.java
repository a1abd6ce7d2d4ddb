/*
 * Models one questionnaire item as Gson maps it: id, text, option list, answer type code and a
 * string dictionary, plus a public skip flag. Questions sort in ascending order of their id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionModel implements Comparable {

    // Integer by default and does not allow any decimal point numbers.
    @SerializedName("question_id")
    private int questionId;

    @SerializedName("question")
    private String question;

    @SerializedName("options")
    private ArrayList<OptionModel> options;

    @SerializedName("type")
    private int typeAnswer;

    @SerializedName("dict")
    private HashMap<String, String> dictionary;

    /**
     * Not annotated, so Gson maps it under the name "isSkip"; code can also set it directly.
     */
    public boolean isSkip;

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
        // Integer.compare avoids the overflow that subtracting ids could cause; ids 3 and 5 give
        // -1, so 3 comes first. A non-QuestionModel argument throws ClassCastException.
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
