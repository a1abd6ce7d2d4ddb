/*
 * Holds the arguments of the basic-profile edit screen in a map and reads back the entry under
 * docBasicProfileModel, with equality, hashing and text built from that one entry.
 */
package app.account.ui;

import com.fenmelia.drmind.doctor.model.DocBasicProfileModel;

import java.util.HashMap;

public class EditBasicProfileFragmentArgs {
    public final HashMap arguments = new HashMap();

    public DocBasicProfileModel getDocBasicProfileModel() {
        // Returns null when the key is absent, so callers must allow for a missing profile model.
        return (DocBasicProfileModel) this.arguments.get("docBasicProfileModel");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EditBasicProfileFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EditBasicProfileFragmentArgs other = (EditBasicProfileFragmentArgs) obj;
        if (this.arguments.containsKey("docBasicProfileModel") != other.arguments.containsKey("docBasicProfileModel")) {
            return false;
        }
        return getDocBasicProfileModel() == null ? other.getDocBasicProfileModel() == null : getDocBasicProfileModel().equals(other.getDocBasicProfileModel());
    }

    public int hashCode() {
        // An absent or null model hashes to 31.
        return 31 + (getDocBasicProfileModel() != null ? getDocBasicProfileModel().hashCode() : 0);
    }

    public String toString() {
        return "EditBasicProfileFragmentArgs{docBasicProfileModel=" + getDocBasicProfileModel() + "}";
    }
}
