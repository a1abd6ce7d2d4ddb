/*
 * Gson maps the JSON key "number" to mobileNumber and "timing" to timing; toString prints both
 * values, each wrapped in single quotes.
 */
package helpline.model;

import com.google.gson.annotations.SerializedName;

public class PhoneModel {
    @SerializedName("number")
    public String mobileNumber;

    @SerializedName("timing")
    public String timing;

    @Override
    public String toString() {
        return "PhoneModel{" +
                "mobileNumber='" + mobileNumber + '\'' +
                ", timing='" + timing + '\'' +
                '}';
    }

}
