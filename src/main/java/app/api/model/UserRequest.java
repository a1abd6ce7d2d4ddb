/*
 * Request body that wraps a UserDetailsModel under the "user" key.
 */
package app.api.model;

import app.model.UserDetailsModel;

import com.google.gson.annotations.SerializedName;

public class UserRequest {

  @SerializedName("user")
  private UserDetailsModel user;

  public UserRequest(UserDetailsModel userDetailsModel) {
    user = userDetailsModel;
  }

}
