/*
 * Parses the score history reply into ScoreHistoryData records, one per past test result. Each
 * record holds ids, mood, gender, age, severity, score, maximum score and creation date. The
 * scores are not exposed raw: getScoreModel wraps test_score and max_score into a ScoreModel on
 * each call.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.fenmelia.drmind.history.model.ScoreModel;

import java.util.ArrayList;
import java.util.Date;

/**
 * json model class for history api
 */
public class ScoreHistoryResponse extends BasicResponse {

  public ArrayList<ScoreHistoryData> getData() {
    return data;
  }

  @SerializedName("data")
  private ArrayList<ScoreHistoryData> data;

  public static class ScoreHistoryData {
    /**
     * Gson converts cr_date into a Date using the date handling of whichever Gson instance parses
     * the reply, so the server's format must match it.
     */
    @SerializedName("cr_date")
    private Date createdDate;

    @SerializedName("result_id")
    private int resultId;

    public int getResultId() {
      return resultId;
    }

    public int getMood() {
      return mood;
    }

    @SerializedName("mood")
    private int mood;

    public int getGender() {
      return gender;
    }

    public int getAge() {
      return age;
    }

    @SerializedName("gender")
    private int gender;

    @SerializedName("age")
    private int age;

    public String getSeverity() {
      return severity;
    }

    @SerializedName("severity")
    private String severity;

    /**
     * Kept as a double while max_score is an int; both are passed to ScoreModel together.
     */
    @SerializedName("test_score")
    private double testScore;

    public int getSymptomTestId() {
      return symptomTestId;
    }

    public int getSymptomId() {
      return symptomId;
    }

    @SerializedName("symptom_id")
    private int symptomId;

    @SerializedName("symptom_test_id")
    private int symptomTestId;

    public Date getCreatedDate() {
      return createdDate;
    }

    /**
     * Builds a fresh ScoreModel from the two primitive fields on every call, so edits to a
     * returned model do not affect this record.
     */
    public ScoreModel getScoreModel() {
      return new ScoreModel(testScore, maxScore);
    }

    @SerializedName("max_score")
    private int maxScore;

    @Override
    public String toString() {
      return "ResponseData{" + "resultId=" + resultId + ", symptomId=" + symptomId + ", symptomTestId="
          + symptomTestId + ", moodId=" + mood + ", severity='" + severity + '\'' + ", genderId=" + gender
          + ", ageSelected=" + age + ", testScore=" + testScore + ", maxScore=" + maxScore + ", createdDate='"
          + createdDate + '\'' + ", scoreModel=" + null + '}';
    }
  }

}
