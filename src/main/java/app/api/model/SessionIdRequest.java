/*
 * Request body serialized as a single string "id"; the field is public and stays writable after
 * construction.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Json request class
 */
public class SessionIdRequest {

  @SerializedName("id")
  public String id;

  public SessionIdRequest(String id) {
    this.id = id;
  }

}
