/*
 * Holds the terms-of-service text for the terms screen as a map entry, with value-based equality,
 * hashing and text form over that single entry.
 */
package app.account.ui2;

import java.util.HashMap;

public class TermsConditionsFragmentArgs {
    public final HashMap values = new HashMap();

    public String getTermsOfService() {
        // Returns null both when the key is absent and when it maps to null; the cast throws
        // ClassCastException if some other type was stored.
        return (String)values.get("TermsOfService");
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj != null && TermsConditionsFragmentArgs.class == obj.getClass()) {
                TermsConditionsFragmentArgs termsConditionsFragmentArgs = (TermsConditionsFragmentArgs)obj;

                boolean result;
                // If only one side has the key, the instances are unequal even though both would
                // read as null.
                if(values.containsKey("TermsOfService") != termsConditionsFragmentArgs.values.containsKey("TermsOfService")) {
                    result = false;
                }
                else {
                    // A null-safe comparison: two null texts are equal, and a null against a
                    // non-null is not.
                    if(getTermsOfService() != null) {
                        result = getTermsOfService().equals(termsConditionsFragmentArgs.getTermsOfService());
                    }
                    else {

                        if(termsConditionsFragmentArgs.getTermsOfService() != null) {
                            result = false;
                        }else {
                            result = true;
                        }
                    }
                }
               return result;
            }
            else {
                return false;
            }
        }
        else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        if(getTermsOfService() != null)
        {
            result = getTermsOfService().hashCode();
        }
        // A null text adds 0, so a null text and an empty string both hash to 31; equal objects
        // still hash alike because equals compares the same text.
        return 31+result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("TermsConditionsFragmentArgs{TermsOfService=").append(getTermsOfService()).append("}").toString();
    }
}
