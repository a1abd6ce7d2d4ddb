/*
 * Request body that Gson serializes as a single integer "id" field.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Json request class
 */
public class CategoryIdRequest {

  @SerializedName("id")
  private final int id;

  public CategoryIdRequest(int id) {
    this.id = id;
  }
}
