/*
 * Request body that Gson serializes as one integer "id", set once in the constructor.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Json request class
 */
public class SymptomIdRequest {

  @SerializedName("id")
  private final int id;

  public SymptomIdRequest(int id) {
    this.id = id;
  }
}
