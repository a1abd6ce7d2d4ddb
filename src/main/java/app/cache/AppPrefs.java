/*
 * Wraps one SharedPreferences file, opened in private mode, and exposes typed getters and setters
 * keyed by fixed strings. Access goes through the lazily created shared instance from getInstance.
 * Its constructor needs FenmeliaApplication.getInstance() to already return the running
 * application. Writes use apply, so readers see the new value at once while the disk write happens
 * in the background.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenmelia.drmind.FenmeliaApplication;
import com.google.gson.Gson;

import app.model.DoctorDetailsModel;

/**
 * setter and getter
 */
public class AppPrefs {

  public static AppPrefs instance;

  public static final Object lock = new Object();

  public final SharedPreferences sharedPreferences;

  public AppPrefs() {
    sharedPreferences = FenmeliaApplication.getInstance().getSharedPreferences("com.fenmelia.drmind_preferences",
        Context.MODE_PRIVATE);
  }

  /**
   * The method is synchronized on the class, so two threads cannot both see null and create
   * separate instances.
   */
  public static synchronized AppPrefs getInstance() {
    if (instance == null) {
      synchronized (lock) {
        instance = new AppPrefs();
      }
    }
    return instance;
  }

  public String getAppId() {
    return sharedPreferences.getString("_app_id", null);
  }

  public String getNewFcmTokenId() {
    return sharedPreferences.getString("_new_fcm_token_id", null);
  }

  public String getCurrentFcmTokenId() {
    return sharedPreferences.getString("_current_fcm_token_id", null);
  }

  /**
   * Returns an empty string rather than null when no name was saved, unlike the id getters, which
   * return null.
   */
  public String getUserName() {
    return sharedPreferences.getString("_user_name", "");
  }

  /**
   * Reads 0 when nothing has been stored yet; getSymptomTestCount below behaves the same way.
   */
  public int getUserType() {
    return sharedPreferences.getInt("_user_type", 0);
  }

  public int getSymptomTestCount() {
    return sharedPreferences.getInt("_symptom_test_count", 0);
  }

//Setter......

  public void setAuthorizationId(String authorizationId) {
    sharedPreferences.edit().putString("_authorization_id", authorizationId).apply();
  }

  public void setUserName(String userName) {
    sharedPreferences.edit().putString("_user_name", userName).apply();
  }

  public void setDeepLinkTakeTestId(String deepLinkTakeTestId) {
    sharedPreferences.edit().putString("deep_link_take_test_id", deepLinkTakeTestId).apply();
  }

  public String getUserId() {
    return sharedPreferences.getString("_user_id", null);
  }

  public void saveUserId(String userId) {
    sharedPreferences.edit().putString("_user_id", userId).apply();
  }

  /**
   * Stores the model as JSON text using a new Gson each time, so reading it back means parsing
   * that string.
   */
  public void saveDoctorDetails(DoctorDetailsModel doctorDetails) {
    sharedPreferences.edit().putString("_doctor_details", new Gson().toJson(doctorDetails)).apply();
  }

}
