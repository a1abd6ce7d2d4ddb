/*
 * Base for every response class here, holding the status fields that the server returns with each
 * reply.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * common json response class
 */
public class BasicResponse {

  /**
   * Primitive fields, so a reply without is_success reads as false and one without response_code
   * reads as 0.
   */
  @SerializedName("is_success")
  private boolean isSuccess;

  @SerializedName("response_message")
  private String responseMessage;

  @SerializedName("response_code")
  private int responseCode;

  public int getResponseCode() {
    return responseCode;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  /**
   * Returns the same response_message field as getResponseMessage, so the two getters are
   * interchangeable.
   */
  public String getMessage() {
    return responseMessage;
  }

  public boolean isSuccess() {
    return isSuccess;
  }

  @Override
  public String toString() {
    return "BasicResponse{" +
        "isSuccess=" + isSuccess +
        ", responseMessage='" + responseMessage + '\'' +
        ", responseCode=" + responseCode +
        '}';
  }
}
