/*
 * Parses the symptom test list reply. Each entry in the "data" array becomes a SymptomTestData
 * item with an integer symptom_test_id plus symptom_test and symptom text.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response class for symptom api
 */
public class SymptomTestResponse extends BasicResponse {

  public ArrayList<SymptomTestData> getData() {
    return data;
  }

  @SerializedName("data")
  private ArrayList<SymptomTestData> data;

  public static class SymptomTestData {
    /**
     * A primitive, so an entry without this key reads as 0.
     */
    @SerializedName("symptom_test_id")
    private int symptomTestId;

    public String getSymptom() {
      return symptom;
    }

    public String getSymptomTest() {
      return symptomTest;
    }

    public int getSymptomTestId() {
      return symptomTestId;
    }

    @SerializedName("symptom_test")
    private String symptomTest;

    @SerializedName("symptom")
    private String symptom;

    /**
     * Wraps the integer id in quotes, so it prints like text, for example symptomTestId='4'.
     */
    @Override
    public String toString() {
      return "ResponseData{" + "symptomTestId='" + symptomTestId + '\'' + ", symptomTest='" + symptomTest + '\''
          + ", symptom='" + symptom + '\'' + '}';
    }
  }

}
