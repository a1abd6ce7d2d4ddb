/*
 * Request body whose single field is sent as "id"; the no-argument constructor leaves it at its
 * default of 0.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request class for symptom test details api
 */
public class SymptomTestDetailsRequest {

  public SymptomTestDetailsRequest() {
  }

  @SerializedName("id")
  private int subCategoryId;

  @Override
  public String toString() {
    return "SymptomTestDetailsRequest{" + "subCategoryId=" + subCategoryId + '}';
  }

}
