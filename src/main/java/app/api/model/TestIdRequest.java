/*
 * Request body that Gson serializes as one integer "id", fixed at construction.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Json request class
 */
public class TestIdRequest {

  @SerializedName("id")
  private final int id;

  public TestIdRequest(int id) {
    this.id = id;
  }
}
