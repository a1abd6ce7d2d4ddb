/*
 * Carries one required argument, a doctor basic-profile model, for the navigation action from the
 * doctor edit-account screen to the edit basic profile screen. The constructor rejects null and
 * stores the model in a map. getArguments writes the model into a Bundle as Parcelable or
 * Serializable, depending on what its class implements. equals, hashCode and toString work from
 * the same map and the action id.
 */
package app.account.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.model.DocBasicProfileModel;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class EditBasicProfileArgs implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public EditBasicProfileArgs(DocBasicProfileModel docBasicProfileModel, NavArgsMarker marker) {
    // Null is refused up front with IllegalArgumentException, so once the object is built the map
    // always holds a non-null model.
    if (docBasicProfileModel == null) {
        throw new IllegalArgumentException("Argument \"docBasicProfileModel\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("docBasicProfileModel", docBasicProfileModel);
  }

  @SuppressWarnings("unchecked")
  public DocBasicProfileModel getDocBasicProfileModel() {
    return (DocBasicProfileModel) this.arguments.get("docBasicProfileModel");
  }

  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    if (this.arguments.containsKey("docBasicProfileModel")) {
      DocBasicProfileModel docBasicProfileModel = (DocBasicProfileModel) this.arguments.get("docBasicProfileModel");
      // The check is made on the class at run time. A Parcelable model goes through putParcelable,
      // otherwise a Serializable one goes through putSerializable. A class implementing neither
      // makes getArguments throw UnsupportedOperationException rather than drop the argument.
      if (Parcelable.class.isAssignableFrom(DocBasicProfileModel.class) || docBasicProfileModel == null) {
        result.putParcelable("docBasicProfileModel", (Parcelable) Parcelable.class.cast(docBasicProfileModel));
      } else if (Serializable.class.isAssignableFrom(DocBasicProfileModel.class)) {
        result.putSerializable("docBasicProfileModel", (Serializable) Serializable.class.cast(docBasicProfileModel));
      } else {
        throw new UnsupportedOperationException(DocBasicProfileModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    EditBasicProfileArgs that = (EditBasicProfileArgs) object;
    if (arguments.containsKey("docBasicProfileModel") != that.arguments.containsKey("docBasicProfileModel")) {
      return false;
    }
    if (getDocBasicProfileModel() != null ? !getDocBasicProfileModel().equals(that.getDocBasicProfileModel()) : that.getDocBasicProfileModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The model's own hashCode is combined with the action id: 31 times (31 plus the model hash),
    // plus the id.
    result = 31 * result + (getDocBasicProfileModel() != null ? getDocBasicProfileModel().hashCode() : 0);
    result = 31 * result + R.id.action_doctor_accountEdtiFragment_to_editBasicProfileFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionDoctorAccountEdtiFragmentToEditBasicProfileFragment(actionId=" + R.id.action_doctor_accountEdtiFragment_to_editBasicProfileFragment + "){"
        + "docBasicProfileModel=" + getDocBasicProfileModel()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_doctor_accountEdtiFragment_to_editBasicProfileFragment;
  }
}
