/*
 * Request body for the feedback api, built once through the constructor.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Json request class for feedback api
 */
public class FeedbackRequest {

  @SerializedName("email")
  private final String email;

  @SerializedName("feedback")
  private final String feedback;

  @SerializedName("latitude")
  private final String latitude;

  @SerializedName("longitude")
  private final String longitude;

  @SerializedName("name")
  private final String name;

  public FeedbackRequest(String email, String feedback, String latitude, String longitude, String name) {
    this.email = email;
    this.feedback = feedback;
    // location is not sent
    this.latitude = null;
    this.longitude = null;
    this.name = name;
  }
}
