/*
 * Navigation directions that pair a FeesModel with the action from the doctor's account screen to
 * the consultation screen. Unlike the clinic directions, the constructor refuses a null model, and
 * getArguments stores the model as Parcelable or Serializable according to what FeesModel
 * implements. Equality compares the stored models, and the hash mixes in the fixed action id.
 */
package app.account.ui;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.model.FeesModel;

import java.io.Serializable;
import java.util.HashMap;

public class DocConsultationFragmentArgs2 implements NavDirections {
    public final HashMap arguments = new HashMap();

    public DocConsultationFragmentArgs2(FeesModel feesModel, NavDirectionsMarker marker) {
        // Rejecting null here makes a missing fee model fail when the directions are created,
        // before any navigation starts.
        if (feesModel == null) {
            throw new IllegalArgumentException("Argument \"FeesModel\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("FeesModel", feesModel);
    }

    public FeesModel getFeesModel() {
        return (FeesModel) this.arguments.get("FeesModel");
    }

    @Override // NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("FeesModel")) {
            FeesModel feesModel = (FeesModel) this.arguments.get("FeesModel");
            // This test depends only on the FeesModel type; when it implements both interfaces,
            // Parcelable is used.
            if (!Parcelable.class.isAssignableFrom(FeesModel.class) && feesModel != null) {
                if (Serializable.class.isAssignableFrom(FeesModel.class)) {
                    bundle.putSerializable("FeesModel", (Serializable) Serializable.class.cast(feesModel));
                } else {
                    throw new UnsupportedOperationException(FeesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("FeesModel", (Parcelable) Parcelable.class.cast(feesModel));
            }
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DocConsultationFragmentArgs2.class != obj.getClass()) {
            return false;
        }
        DocConsultationFragmentArgs2 other = (DocConsultationFragmentArgs2) obj;
        if (this.arguments.containsKey("FeesModel") != other.arguments.containsKey("FeesModel")) {
            return false;
        }
        return getFeesModel() == null ? other.getFeesModel() == null : getFeesModel().equals(other.getFeesModel());
    }

    @Override // NavDirections
    public int getActionId() {
        return R.id.action_doctorMyAccountFragment_to_docConsultationFragment;
    }

    public int hashCode() {
        // For a model whose hashCode is 5 the result is (5 + 31) * 31 + action id, that is 1116
        // plus the id.
        return (((getFeesModel() != null ? getFeesModel().hashCode() : 0) + 31) * 31) + R.id.action_doctorMyAccountFragment_to_docConsultationFragment;
    }

    public String toString() {
        return "ActionDoctorMyAccountFragmentToDocConsultationFragment(actionId=" + ((int) R.id.action_doctorMyAccountFragment_to_docConsultationFragment) + "){FeesModel=" + getFeesModel() + "}";
    }
}
