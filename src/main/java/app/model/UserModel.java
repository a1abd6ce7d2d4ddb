/*
 * Wraps the parsed "user" and "doctor_details" objects of a response; either getter returns null
 * when its key is absent from the JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class UserModel {

    @SerializedName("user")
    private UserDetailsModel user;

    @SerializedName("doctor_details")
    private DoctorDetailsModel doctorDetails;

    public DoctorDetailsModel getDoctorDetails() {
        return doctorDetails;
    }

    public UserDetailsModel getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "UserModel{" +
                "userDetailsModel=" + user +
                ", doctorDetailsModel=" + doctorDetails +
                '}';
    }
}
