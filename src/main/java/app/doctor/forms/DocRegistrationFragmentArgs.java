/*
 * Holds the navigation arguments of the doctor registration screen, which fromBundle reads from a
 * Bundle into a map. Three arguments fall back to defaults when they are absent, while regNumber
 * must be present or parsing fails. Typed getters unbox the map entries. equals, hashCode and
 * toString are built from the same four values, so two instances compare equal when every argument
 * matches.
 */
package app.doctor.forms;

import android.os.Bundle;

import java.util.HashMap;

public class DocRegistrationFragmentArgs {
  /**
   * Keyed by argument name; after fromBundle returns, all four keys are present, so the getters
   * have an entry to unbox.
   */
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static DocRegistrationFragmentArgs fromBundle(Bundle bundle) {
    DocRegistrationFragmentArgs __result = new DocRegistrationFragmentArgs();
    // Sets the class loader so values in the bundle can be unparcelled with this app's classes.
    bundle.setClassLoader(DocRegistrationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navigateFromDocHome")) {
      boolean navigateFromDocHome;
      navigateFromDocHome = bundle.getBoolean("navigateFromDocHome");
      __result.values.put("navigateFromDocHome", navigateFromDocHome);
    } else {
      // An absent key defaults to true; the int arguments below default to 0.
      __result.values.put("navigateFromDocHome", true);
    }
    if (bundle.containsKey("regYear")) {
      int regYear;
      regYear = bundle.getInt("regYear");
      __result.values.put("regYear", regYear);
    } else {
      __result.values.put("regYear", 0);
    }
    if (bundle.containsKey("regCouncil")) {
      int regCouncil;
      regCouncil = bundle.getInt("regCouncil");
      __result.values.put("regCouncil", regCouncil);
    } else {
      __result.values.put("regCouncil", 0);
    }
    if (bundle.containsKey("regNumber")) {
      String regNumber;
      // A key that is present but holds null is stored as null; equals and hashCode handle that
      // case.
      regNumber = bundle.getString("regNumber");
      __result.values.put("regNumber", regNumber);
    } else {
      // regNumber has no default, so a bundle without it is rejected outright.
      throw new IllegalArgumentException("Required argument \"regNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getNavigateFromDocHome() {
    return (boolean) values.get("navigateFromDocHome");
  }

  public int getRegYear() {
    return (int) values.get("regYear");
  }

  public int getRegCouncil() {
    return (int) values.get("regCouncil");
  }

  public String getRegNumber() {
    return (String) values.get("regNumber");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || DocRegistrationFragmentArgs.class != object.getClass()) {
        return false;
    }
    DocRegistrationFragmentArgs that = (DocRegistrationFragmentArgs) object;
    // Key presence is compared before each value, so a key missing on one side returns false.
    if (values.containsKey("navigateFromDocHome") != that.values.containsKey("navigateFromDocHome")) {
      return false;
    }
    if (getNavigateFromDocHome() != that.getNavigateFromDocHome()) {
      return false;
    }
    if (values.containsKey("regYear") != that.values.containsKey("regYear")) {
      return false;
    }
    if (getRegYear() != that.getRegYear()) {
      return false;
    }
    if (values.containsKey("regCouncil") != that.values.containsKey("regCouncil")) {
      return false;
    }
    if (getRegCouncil() != that.getRegCouncil()) {
      return false;
    }
    if (values.containsKey("regNumber") != that.values.containsKey("regNumber")) {
      return false;
    }
    if (getRegNumber() != null ? !getRegNumber().equals(that.getRegNumber()) : that.getRegNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: navigateFromDocHome true, regYear 3, regCouncil 5 and regNumber null give 1, then
    // 32, 995, 30850 and finally 956350.
    int result = 1;
    result = 31 * result + (getNavigateFromDocHome() ? 1 : 0);
    result = 31 * result + getRegYear();
    result = 31 * result + getRegCouncil();
    result = 31 * result + (getRegNumber() != null ? getRegNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DocRegistrationFragmentArgs{"
        + "navigateFromDocHome=" + getNavigateFromDocHome()
        + ", regYear=" + getRegYear()
        + ", regCouncil=" + getRegCouncil()
        + ", regNumber=" + getRegNumber()
        + "}";
  }
}
