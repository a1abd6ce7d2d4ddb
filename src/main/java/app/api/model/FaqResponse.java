/*
 * Parses the FAQ reply into a list of FaqData question and answer pairs taken from the "data"
 * array, alongside the status fields from BasicResponse.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response class for Faq data
 */
public class FaqResponse extends BasicResponse {

  public ArrayList<FaqData> getData() {
    return data;
  }

  @SerializedName("data")
  private ArrayList<FaqData> data;

  public static class FaqData {

    public String getAnswer() {
      return answer;
    }

    public String getQuestion() {
      return question;
    }

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    /**
     * Labels the answer as answers, which differs from its JSON key.
     */
    @Override
    public String toString() {
      return "ResponseData{" + "question='" + question + '\'' + ", answers='" + answer + '\'' + '}';
    }
  }

}
