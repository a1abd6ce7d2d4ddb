/*
 * Carries the navigation arguments for the action from the doctor edit-account screen to the
 * add-certificate screen. The constructor stores only the registration number in the map. The
 * getters read the other keys, getArguments turns them into a Bundle with defaults, and equals and
 * hashCode compare them key by key. All of them are tied to one action id.
 */
package app.account.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelia.drmind.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class DocAddCertificateArgs implements NavDirections {
  /**
   * Raw map from argument name to boxed value; whether a key is present, not just its value,
   * matters to equals and getArguments.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public DocAddCertificateArgs(String regNumber, NavArgsMarker marker) {
    // Only regNumber is put here, and it may be null; the marker argument is not kept.
    this.arguments.put("regNumber", regNumber);
  }

  public boolean getNavigateFromDocHome() {
    // The cast unboxes the stored Boolean, so the key must be present with a non-null value.
    return (boolean) this.arguments.get("navigateFromDocHome");
  }

  @SuppressWarnings("unchecked")
  public int getRegYear() {
    return (int) this.arguments.get("regYear");
  }

  @SuppressWarnings("unchecked")
  public int getRegCouncil() {
    return (int) this.arguments.get("regCouncil");
  }

  @SuppressWarnings("unchecked")
  public String getRegNumber() {
    return (String) this.arguments.get("regNumber");
  }

  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // regNumber is copied only when its key exists, but each of the other three keys always gets a
    // value. When absent, navigateFromDocHome is true and regYear and regCouncil are 0. A fresh
    // instance with number "A12" yields regNumber "A12", true, 0 and 0.
    if (this.arguments.containsKey("regNumber")) {
      String regNumber = (String) this.arguments.get("regNumber");
      result.putString("regNumber", regNumber);
    }
    if (this.arguments.containsKey("navigateFromDocHome")) {
      boolean navigateFromDocHome = (boolean) this.arguments.get("navigateFromDocHome");
      result.putBoolean("navigateFromDocHome", navigateFromDocHome);
    } else {
      result.putBoolean("navigateFromDocHome", true);
    }
    if (this.arguments.containsKey("regYear")) {
      int regYear = (int) this.arguments.get("regYear");
      result.putInt("regYear", regYear);
    } else {
      result.putInt("regYear", 0);
    }
    if (this.arguments.containsKey("regCouncil")) {
      int regCouncil = (int) this.arguments.get("regCouncil");
      result.putInt("regCouncil", regCouncil);
    } else {
      result.putInt("regCouncil", 0);
    }
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DocAddCertificateArgs that = (DocAddCertificateArgs) object;
    // Each key is checked for presence before its value, so an instance lacking a key never equals
    // one that has it.
    if (arguments.containsKey("navigateFromDocHome") != that.arguments.containsKey("navigateFromDocHome")) {
      return false;
    }
    if (getNavigateFromDocHome() != that.getNavigateFromDocHome()) {
      return false;
    }
    if (arguments.containsKey("regYear") != that.arguments.containsKey("regYear")) {
      return false;
    }
    if (getRegYear() != that.getRegYear()) {
      return false;
    }
    if (arguments.containsKey("regCouncil") != that.arguments.containsKey("regCouncil")) {
      return false;
    }
    if (getRegCouncil() != that.getRegCouncil()) {
      return false;
    }
    if (arguments.containsKey("regNumber") != that.arguments.containsKey("regNumber")) {
      return false;
    }
    if (getRegNumber() != null ? !getRegNumber().equals(that.getRegNumber()) : that.getRegNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // An absent navigateFromDocHome counts the same as true, giving 1. Starting from 1 that makes
    // 32, and absent year and council then give 992 and 30752 before the number's hash and the
    // action id are folded in.
    result = 31 * result + (!arguments.containsKey("navigateFromDocHome") || getNavigateFromDocHome() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("regYear") ? getRegYear() : 0);
    result = 31 * result + (arguments.containsKey("regCouncil") ? getRegCouncil() : 0);
    result = 31 * result + (getRegNumber() != null ? getRegNumber().hashCode() : 0);
    result = 31 * result + R.id.action_doctor_accountEdtiFragment_to_docAddCertificateFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionDoctorAccountEdtiFragmentToDocAddCertificateFragment(actionId=" + R.id.action_doctor_accountEdtiFragment_to_docAddCertificateFragment + "){"
        + "navigateFromDocHome=" + getNavigateFromDocHome()
        + ", regYear=" + getRegYear()
        + ", regCouncil=" + getRegCouncil()
        + ", regNumber=" + getRegNumber()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_doctor_accountEdtiFragment_to_docAddCertificateFragment;
  }
}
