/*
 * Request body for doctor account creation that nests a DoctorDetailsModel under "doctor_details"
 * and a UserDetailsModel under "user". Both start null and are filled through the setters before
 * Gson serializes the object.
 */
package app.api.model;

import app.model.DoctorDetailsModel;
import app.model.UserDetailsModel;

import com.google.gson.annotations.SerializedName;

/**
 * Json request class for doctor account creation
 */
public class DoctorCreateAccountRequest {

  @SerializedName("doctor_details")
  private DoctorDetailsModel doctorDetails;

  public DoctorDetailsModel getDoctorDetails() {
    return doctorDetails;
  }

  public UserDetailsModel getUser() {
    return user;
  }

  @SerializedName("user")
  private UserDetailsModel user;

  /**
   * Stores the reference itself, so later changes to the model show up in the serialized request.
   */
  public void setDoctorDetails(DoctorDetailsModel doctorDetailsModel) {
    this.doctorDetails = doctorDetailsModel;
  }

  public void setUser(UserDetailsModel username) {
    this.user = username;
  }

  @Override
  public String toString() {
    return "DoctorCreateAccountRequest{" + "doctorDetailsModel=" + doctorDetails + ", userDetailsModel=" + user + '}';
  }

}
