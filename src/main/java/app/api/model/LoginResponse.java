/*
 * Parses the login reply, whose "data" object carries an authorization string and the signed-in
 * user's UserModel.
 */
package app.api.model;

import app.model.UserModel;

import com.google.gson.annotations.SerializedName;

/**
 * Json response class for login
 */
public class LoginResponse extends BasicResponse {

  @SerializedName("data")
  private LoginData data;

  public LoginData getData() {
    return data;
  }

  public static class LoginData {

    @SerializedName("authorization")
    private String authorization;
    @SerializedName("user")
    private UserModel user;

    /**
     * getAuthorizationId returns the raw authorization value and getProfile returns the user;
     * either is null when the reply lacks it.
     */
    public String getAuthorizationId() {
      return authorization;
    }

    public UserModel getProfile() {
      return user;
    }

    @Override
    public String toString() {
      return "ResponseData{" + "authorization='" + authorization + '\'' + ", userModel=" + user + '}';
    }
  }

}
