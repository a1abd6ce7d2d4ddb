package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Json request class for device ID
 */
public class DeviceIdRequest {

  /**
   * Device id sent as a string under the key "id".
   */
  @SerializedName("id")
  private final String id;

  public DeviceIdRequest(String id) {
    this.id = id;
  }
}
