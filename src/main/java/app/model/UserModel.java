package app.model;

import e.f.f.y.b_2;

/**
 * Pairs a user with doctor details. Either getter returns null when that part is absent.
 */
public class UserModel {

    @b_2("user")
    private UserDetailsModel user;

    @b_2("doctor_details")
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
