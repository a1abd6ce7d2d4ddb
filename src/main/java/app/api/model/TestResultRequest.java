/*
 * Request body sent with a finished test. The constructor takes all ten values at once, including
 * the list of ResultModel.AnswerModel answers, and Gson writes them under snake_case keys. Only
 * age and gender stay public and writable after construction; the rest are final.
 */
package app.api.model;

import app.home.model.ResultModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Json request class for test result api
 */
public class TestResultRequest {

  @SerializedName("age")
  public int age;

  @SerializedName("gender")
  public int gender;

  @SerializedName("latitude")
  private final double latitude;

  @SerializedName("longitude")
  private final double longitude;

  @SerializedName("symptom_test_id")
  private final int symptomTestId;

  @SerializedName("previous_result_id")
  private final int previousResultId;

  @SerializedName("retest")
  private final boolean retest;

  @SerializedName("test_score")
  private final float testScore;

  @SerializedName("response")
  private final ArrayList<ResultModel.AnswerModel> response;

  @SerializedName("mood")
  private final int mood;

  /**
   * The parameter order differs from the field order: response comes before previousResultId,
   * retest, testScore and mood. Positional callers must follow this signature rather than the
   * declaration order.
   */
  public TestResultRequest(int age, int gender, double latitude, double longitude, int symptomTestId,
      ArrayList<ResultModel.AnswerModel> response, int previousResultId, boolean retest, float testScore, int mood) {
    this.age = age;
    this.gender = gender;
    this.latitude = latitude;
    this.longitude = longitude;
    this.symptomTestId = symptomTestId;
    // Keeps the caller's list reference, so changes made to that list before serialization appear
    // in the body.
    this.response = response;
    this.previousResultId = previousResultId;
    this.retest = retest;
    this.testScore = testScore;
    this.mood = mood;

  }

  @Override
  public String toString() {
    return "TestResultRequest{" + "age=" + age + ", genderType=" + gender + ", lat=" + latitude + ", lng=" + longitude
        + ", symptomTestId=" + symptomTestId + ", answerModelArrayList=" + response + ", previousResultId="
        + previousResultId + ", retest=" + retest + ", symptomTestScore=" + testScore + '}';
  }

}
