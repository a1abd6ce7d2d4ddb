/*
 * Holds the two string arguments of an OTP verification screen, a mobile number and a verification
 * id, in a map keyed by argument name. fromBundle fills the map from a Bundle, and the getters,
 * equals, hashCode and toString read it back.
 */
package app.login.listeners;

import android.os.Bundle;

import java.util.HashMap;

public class OtpVerifyFragmentArgs {
  /**
   * Raw map from argument name to value; a missing key makes the matching getter return null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static OtpVerifyFragmentArgs fromBundle(Bundle bundle) {
    OtpVerifyFragmentArgs __result = new OtpVerifyFragmentArgs();
    // Sets this class's loader on the bundle before reading, so any parcelled values in it unpack
    // with the app's classes.
    bundle.setClassLoader(OtpVerifyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mobileNumber")) {
      String mobileNumber;
      mobileNumber = bundle.getString("mobileNumber");
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mobileNumber", mobileNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("VerificationId")) {
      String VerificationId;
      VerificationId = bundle.getString("VerificationId");
      if (VerificationId == null) {
        throw new IllegalArgumentException("Argument \"VerificationId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("VerificationId", VerificationId);
    } else {
      throw new IllegalArgumentException("Required argument \"VerificationId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getMobileNumber() {
    return (String) arguments.get("mobileNumber");
  }

  @SuppressWarnings("unchecked")
  public String getVerificationId() {
    return (String) arguments.get("VerificationId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || OtpVerifyFragmentArgs.class != object.getClass()) {
        return false;
    }
    OtpVerifyFragmentArgs that = (OtpVerifyFragmentArgs) object;
    // Key presence is compared before the values, so a missing argument and one stored as null are
    // not equal.
    if (arguments.containsKey("mobileNumber") != that.arguments.containsKey("mobileNumber")) {
      return false;
    }
    if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber()) : that.getMobileNumber() != null) {
      return false;
    }
    if (arguments.containsKey("VerificationId") != that.arguments.containsKey("VerificationId")) {
      return false;
    }
    if (getVerificationId() != null ? !getVerificationId().equals(that.getVerificationId()) : that.getVerificationId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A 31-based combination with null counting as 0: two null arguments give 31 * (31 * 1 + 0) +
    // 0 = 961, and equal objects always hash alike.
    int result = 1;
    result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
    result = 31 * result + (getVerificationId() != null ? getVerificationId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OtpVerifyFragmentArgs{"
        + "mobileNumber=" + getMobileNumber()
        + ", VerificationId=" + getVerificationId()
        + "}";
  }
}
