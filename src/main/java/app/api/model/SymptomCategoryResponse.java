/*
 * Parses the symptom category reply, whose symptom list sits under data.symptoms and is read into
 * SymptomModel items.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.fenmelia.drmind.home.model.SymptomModel;

import java.util.ArrayList;

/**
 * Response class for symptom category api
 */
public class SymptomCategoryResponse extends BasicResponse {

  /**
   * Returns null when the reply has no "data" object, so check it before calling getSymptoms.
   */
  public SymptomCategoryData getData() {
    return data;
  }

  @SerializedName("data")
  private SymptomCategoryData data;

  public static class SymptomCategoryData {

    public ArrayList<SymptomModel> getSymptoms() {
      return symptoms;
    }

    @SerializedName("symptoms")
    private ArrayList<SymptomModel> symptoms;

    /**
     * Labels the symptoms as categoryList, which differs from their JSON key.
     */
    @Override
    public String toString() {
      return "ResponseData{" + "categoryList=" + symptoms + '}';
    }
  }

}
