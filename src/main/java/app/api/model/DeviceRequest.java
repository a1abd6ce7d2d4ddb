package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Json request class for device uuid
 */
public class DeviceRequest {

  public DeviceRequest() {

  }

  /**
   * Gson writes this field under the key "uuid".
   */
  @SerializedName("uuid")
  private String uuid;
}
