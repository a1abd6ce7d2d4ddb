/*
 * Models one answer option of a question as mapped by Gson: its text, id, score string, a list of
 * condition ids and a list of custom score ranges.
 */
package app.model;

import app.api.model.SituationRange;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionModel {
    @SerializedName("val")
    private String ansOption;

    public boolean isSelected;

    @SerializedName("id")
    private int optionId;

    @SerializedName("score")
    private String score;

    @SerializedName("condition")
    private List<Integer> condition;

    @SerializedName("custom")
    private List<SituationRange> customScore;

    public String getAnsOption() {
        return ansOption;
    }

    public List<SituationRange> getCustomScore() {
        return customScore;
    }

    public int getOptionId() {
        return optionId;
    }

    public String getScore() {
        return score;
    }

    public List<Integer> getCondition() {
        return condition;
    }

    @Override
    public String toString() {
        return "OptionModel{" +
                "ansOption='" + ansOption + '\'' +
                ", optionId=" + optionId +
                ", score='" + score + '\'' +
                ", skipQuestion=" + condition +
                 ", customScore=" + customScore +
                ", isSelected=" + isSelected +
                '}';
    }
}
