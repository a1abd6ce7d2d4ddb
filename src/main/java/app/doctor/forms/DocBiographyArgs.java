/*
 * Reads the biography screen's two navigation arguments out of a Bundle into a raw map and fills a
 * default for any that is missing. The arguments are compared, hashed and printed by value. A
 * result returned by fromBundle always holds both keys.
 */
package app.doctor.forms;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class DocBiographyArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static DocBiographyArgs fromBundle(@NonNull Bundle bundle) {
        DocBiographyArgs __result = new DocBiographyArgs();
        // The class loader is set on the bundle before any reads, so its values unparcel with this
        // class's loader.
        bundle.setClassLoader(DocBiographyArgs.class.getClassLoader());
        if (bundle.containsKey("navigateFromDocHome")) {
            boolean navigateFromDocHome = bundle.getBoolean("navigateFromDocHome");
            __result.arguments.put("navigateFromDocHome", navigateFromDocHome);
        } else {
            // A missing flag defaults to true, so a bundle holding only a biography still yields
            // navigateFromDocHome true.
            __result.arguments.put("navigateFromDocHome", true);
        }
        if (bundle.containsKey("biography")) {
            String biography;
            biography = bundle.getString("biography");
            // A key that is present with a null value is rejected. A missing key falls back to the
            // empty string below instead.
            if (biography == null) {
                throw new IllegalArgumentException("Argument \"biography\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("biography", biography);
        } else {
            __result.arguments.put("biography", "");
        }
        return __result;
    }

    public boolean getNavigateFromDocHome() {
        return (boolean)arguments.get("navigateFromDocHome");
    }

    @NonNull
    public String getBiography() {
        return (String)arguments.get("biography");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DocBiographyArgs that = (DocBiographyArgs) object;
        if (arguments.containsKey("navigateFromDocHome") != that.arguments.containsKey("navigateFromDocHome")) {
            return false;
        }
        if (getNavigateFromDocHome() != that.getNavigateFromDocHome()) {
            return false;
        }
        if (arguments.containsKey("biography") != that.arguments.containsKey("biography")) {
            return false;
        }
        if (getBiography() != null ? !getBiography().equals(that.getBiography()) : that.getBiography() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getNavigateFromDocHome() ? 1 : 0);
        // For the defaults, true and "", the result is 31 * (31 * 1 + 1) + 0 = 992, because
        // "".hashCode() is 0.
        result = 31 * result + (getBiography() != null ? getBiography().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DocBiographyFragmentArgs{"
            + "navigateFromDocHome=" + getNavigateFromDocHome()
            + ", biography=" + getBiography()
            + "}";
    }
}
