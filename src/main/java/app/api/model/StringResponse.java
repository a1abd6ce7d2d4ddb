/*
 * Reply whose "data" is a plain string rather than an object.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class StringResponse extends BasicResponse {

  @SerializedName("data")
  private String data;

  public String getData() {
    return data;
  }
}
