/*
 * Carries a doctor's professional profile as Gson maps it from JSON: experience, expertise and
 * specialization ids, biography, fees, clinic, registration and council data, and uploaded
 * documents. All fields are public and mutable, and the empty constructor lets an object be built
 * and filled field by field.
 */
package app.model;

import app.document.upload.DocumentModel;

import com.fenmelia.drmind.model.FeesModel;
import com.fenmelia.drmind.walkthrough.doctor.clinic_module.ClinicModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DoctorDetailsModel {

    @SerializedName("auth_id")
    public String authId;

    /**
     * Boxed Integer fields here and below stay null, not zero, when their key is missing, so
     * unboxing them without a null check throws NullPointerException.
     */
    @SerializedName("experience")
     public Integer experience;

    /**
     * Holds integer ids, not display names; the same holds for specialization below.
     */
    @SerializedName("expertise")
    public ArrayList<Integer> expertise;

    @SerializedName("biography")
    public String biography;

    @SerializedName("fees")
    public FeesModel fees;

    @SerializedName("clinic")
    public ClinicModel clinic;

    @SerializedName("registration_year")
    public Integer registrationYear;

    @SerializedName("registration_number")
    public String registrationNumber;

    @SerializedName("council")
    public Integer council;

    @SerializedName("specialization")
    public ArrayList<Integer> specialization;

    @SerializedName("uploaded_docs")
    public ArrayList<DocumentModel> uploadedDocs;

    public DoctorDetailsModel() { }

    /**
     * Parameter order puts biography before expertise, unlike the field order, so a positional
     * call must follow this signature; the lists are stored by reference, not copied.
     */
    public DoctorDetailsModel(String authId, Integer experience, String biography, ArrayList<Integer> expertise, FeesModel fees, ClinicModel clinic, Integer registrationYear, String registrationNumber, Integer council, ArrayList<Integer> specialization, ArrayList<DocumentModel> uploadedDocs) {
        this.authId = authId;
        this.experience = experience;
        this.expertise = expertise;
        this.biography = biography;
        this.fees = fees;
        this.clinic = clinic;
        this.registrationYear = registrationYear;
        this.registrationNumber = registrationNumber;
        this.council = council;
        this.specialization = specialization;
        this.uploadedDocs = uploadedDocs;
    }

    @Override
    public String toString() {
        return "DoctorDetailsModel{" +
                "AuthId='" + authId + '\'' +
                ", experience=" + experience +
                ", expertiseList=" + expertise +
                ", specialization=" + specialization +
                ", biography='" + biography + '\'' +
                ", feesModel=" + fees +
                ", clinicModel=" + clinic +
                ", regYear=" + registrationYear +
                ", regNum='" + registrationNumber + '\'' +
                ", council=" + council +
                ", documentModels=" + uploadedDocs +
                '}';
    }


}
