/*
 * Request body holding a coordinate pair and a general flag, all set once in the constructor and
 * serialized by Gson as latitude, longitude and general.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Json request class for location request api
 */
public class LocationRequest2 {

  @SerializedName("latitude")
  private double latitude;

  @SerializedName("longitude")
  private double longitude;

  @SerializedName("general")
  private final boolean general;

  public LocationRequest2(double latitude, double longitude, boolean general) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.general = general;
  }
}
