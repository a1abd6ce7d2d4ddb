/*
 * Parses the question api reply, where the question list sits under data.questions and is read
 * into QuestionModel items.
 */
package app.api.model;

import app.model.QuestionModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response call for question api
 */
public class QuestionResponse extends BasicResponse {

  /**
   * Callers reach the questions through getData().getQuestions(), and either step can return null
   * if the reply omits that level.
   */
  public QuestionData getData() {
    return data;
  }

  @SerializedName("data")
  private QuestionData data;

  public static class QuestionData {

    public ArrayList<QuestionModel> getQuestions() {
      return questions;
    }

    @SerializedName("questions")
    private ArrayList<QuestionModel> questions;

    @Override
    public String toString() {
      return "ResponseData{" + "questionModelList=" + questions + '}';
    }
  }

}
