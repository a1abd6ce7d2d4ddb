/*
 * Request body that Gson serializes as one string "id" field, fixed at construction.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Json request class
 */
public class StringIdRequest {

  @SerializedName("id")
  private final String id;

  public StringIdRequest(String id) {
    this.id = id;
  }

}
