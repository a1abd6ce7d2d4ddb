/*
 * Holds the navigation arguments for the About Us screen in a map keyed by name, filled from a
 * Bundle by fromBundle; equality, hashing and the text form all go through the single UserType
 * entry.
 */
package app.account.ui2;

import android.os.Bundle;

import java.util.HashMap;

public class AboutUsFragmentArgs {
    public final HashMap values = new HashMap();

    public static AboutUsFragmentArgs fromBundle(Bundle bundle) {
        AboutUsFragmentArgs androidxNavigationAboutUsFragmentArgs = new AboutUsFragmentArgs();

        // Setting the class loader before reading lets the bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(AboutUsFragmentArgs.class.getClassLoader());
        String str = "UserType";
        if(bundle.containsKey(str)) {
            int userType = bundle.getInt(str);
            androidxNavigationAboutUsFragmentArgs.values.put(str, Integer.valueOf(userType));
        }
        else
        {
            // A missing key defaults to 0, so after fromBundle the entry is always present and
            // getUserType can unbox it.
            androidxNavigationAboutUsFragmentArgs.values.put(str, Integer.valueOf(0));
        }

        return androidxNavigationAboutUsFragmentArgs;
    }

    public int getUserType() {
        return ((Integer)this.values.get("UserType")).intValue();
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object != null && AboutUsFragmentArgs.class == object.getClass()) {
            AboutUsFragmentArgs androidxNavigationAboutUsFragmentArgs = (AboutUsFragmentArgs)object;
            // Instances are equal only when both have or both lack the key and their user types
            // match, e.g. 3 and 3 are equal while 3 and 0 are not.
            return this.values.containsKey("UserType") != androidxNavigationAboutUsFragmentArgs.values.containsKey("UserType")?false:getUserType() == androidxNavigationAboutUsFragmentArgs.getUserType();

        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 31 plus the user type, e.g. UserType 2 gives 33, and it uses the same value
        // that equals compares.
        return 31 + getUserType();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("AboutUsFragmentArgs{UserType=").append(getUserType()).append("}").toString();
    }
}
