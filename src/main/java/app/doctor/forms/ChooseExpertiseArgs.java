/*
 * Holds one navigation argument, navigateFromDocHome, in a raw map that callers fill directly.
 * Equality, hashing and text are all based on its value.
 */
package app.doctor.forms;

import java.util.HashMap;

public class ChooseExpertiseArgs {
    public final HashMap arguments = new HashMap();

    public boolean getNavigateFromDocHome() {
        // The key must hold a Boolean. An absent key unboxes null and throws NullPointerException,
        // and that also happens in hashCode() and toString().
        return (boolean)arguments.get("navigateFromDocHome");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ChooseExpertiseArgs that = (ChooseExpertiseArgs) object;
        if (arguments.containsKey("navigateFromDocHome") != that.arguments.containsKey("navigateFromDocHome")) {
            return false;
        }
        if (getNavigateFromDocHome() != that.getNavigateFromDocHome()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the flag feeds the hash: true gives 31 * 1 + 1 = 32, and false gives 31.
        result = 31 * result + (getNavigateFromDocHome() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChooseExpertiseFragmentArgs{"
            + "navigateFromDocHome=" + getNavigateFromDocHome()
            + "}";
   }
}
