/*
 * Navigation arguments kept in a raw map that callers fill directly; the only key read is
 * docClinicDetails, returned as a ClinicModel or null when absent. equals, hashCode and toString
 * all depend on that one entry.
 */
package app.account.ui;

import com.fenmelia.drmind.walkthrough.doctor.clinic_module.ClinicModel;

import java.util.HashMap;

public class ClinicFragmentArgs {

    public final HashMap arguments = new HashMap();

    public ClinicModel getDocClinicDetails() {
        return (ClinicModel) arguments.get("docClinicDetails");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ClinicFragmentArgs that = (ClinicFragmentArgs) o;

        // Presence is checked apart from value, so a key mapped to null differs from no key,
        // although both hash to 31 (31 * 1 + 0).
        return arguments.containsKey("docClinicDetails") == that.arguments.containsKey("docClinicDetails")
                && (getDocClinicDetails() == null ? that.getDocClinicDetails() == null : getDocClinicDetails().equals(that.getDocClinicDetails()));
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getDocClinicDetails() != null ? getDocClinicDetails().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClinicFragmentArgs{" +
                "docClinicDetails=" + getDocClinicDetails() +
                "}";
    }
}
