/*
 * Navigation directions that pair a ClinicModel with the action from the doctor's account screen
 * to the clinic screen. The model is kept in a map under the key docClinicDetails and turned into
 * a Bundle only when the navigation component asks for the arguments. Equality and hashing follow
 * the stored model and the fixed action id.
 */
package app.account.ui;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.walkthrough.doctor.clinic_module.ClinicModel;

import java.io.Serializable;
import java.util.HashMap;

public class DocClinicFragmentArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The marker parameter is not read, and a null clinicModel is accepted and stored.
     */
    public DocClinicFragmentArgs(ClinicModel clinicModel, NavDirectionsMarker marker) {
        this.arguments.put("docClinicDetails", clinicModel);
    }

    public ClinicModel getDocClinicDetails() {
        return (ClinicModel) this.arguments.get("docClinicDetails");
    }

    @Override // NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("docClinicDetails")) {
            ClinicModel clinicModel = (ClinicModel) this.arguments.get("docClinicDetails");
            // The type checks test ClinicModel itself, so every instance takes the same branch; a
            // null model takes the Parcelable branch and is stored as a null entry under the key.
            if (!Parcelable.class.isAssignableFrom(ClinicModel.class) && clinicModel != null) {
                if (Serializable.class.isAssignableFrom(ClinicModel.class)) {
                    bundle.putSerializable("docClinicDetails", (Serializable) Serializable.class.cast(clinicModel));
                } else {
                    // A model type that is neither Parcelable nor Serializable fails here, when
                    // the arguments are requested, not when the directions are built.
                    throw new UnsupportedOperationException(ClinicModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("docClinicDetails", (Parcelable) Parcelable.class.cast(clinicModel));
            }
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DocClinicFragmentArgs.class != obj.getClass()) {
            return false;
        }
        DocClinicFragmentArgs other = (DocClinicFragmentArgs) obj;
        if (this.arguments.containsKey("docClinicDetails") != other.arguments.containsKey("docClinicDetails")) {
            return false;
        }
        return getDocClinicDetails() == null ? other.getDocClinicDetails() == null : getDocClinicDetails().equals(other.getDocClinicDetails());
    }

    @Override // NavDirections
    public int getActionId() {
        return R.id.action_doctorMyAccountFragment_to_docClinicFragment;
    }

    public int hashCode() {
        // With no model the hash is (0 + 31) * 31 + action id, that is 961 plus the id.
        return (((getDocClinicDetails() != null ? getDocClinicDetails().hashCode() : 0) + 31) * 31) + R.id.action_doctorMyAccountFragment_to_docClinicFragment;
    }

    public String toString() {
        return "ActionDoctorMyAccountFragmentToDocClinicFragment(actionId=" + ((int) R.id.action_doctorMyAccountFragment_to_docClinicFragment) + "){docClinicDetails=" + getDocClinicDetails() + "}";
    }
}
