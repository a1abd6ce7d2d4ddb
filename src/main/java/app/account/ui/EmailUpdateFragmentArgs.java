/*
 * Holds the arguments of the e-mail update screen in a map and exposes the entry under
 * userEmailId, with equality, hashing and text built from it.
 */
package app.account.ui;

import java.util.HashMap;

public class EmailUpdateFragmentArgs {
    public final HashMap arguments = new HashMap();

    public String getUserEmailId() {
        // Yields null when nothing is stored, yet equals tells an absent key apart from a key
        // holding null.
        return (String) this.arguments.get("userEmailId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EmailUpdateFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EmailUpdateFragmentArgs other = (EmailUpdateFragmentArgs) obj;
        if (this.arguments.containsKey("userEmailId") != other.arguments.containsKey("userEmailId")) {
            return false;
        }
        return getUserEmailId() == null ? other.getUserEmailId() == null : getUserEmailId().equals(other.getUserEmailId());
    }

    public int hashCode() {
        return 31 + (getUserEmailId() != null ? getUserEmailId().hashCode() : 0);
    }

    public String toString() {
        return "EmailUpdateFragmentArgs{userEmailId=" + getUserEmailId() + "}";
    }
}
