package app.model;

import app.document.upload.DocumentModel;

import com.fenmelia.drmind.model.FeesModel;
import com.fenmelia.drmind.walkthrough.doctor.clinic_module.ClinicModel;

import e.f.f.y.b_2;

import java.util.ArrayList;

/**
 * Expertise, specialization and council hold integer ids, not names. Boxed fields may be null when
 * absent.
 */
public class DoctorDetailsModel {

    @b_2("auth_id")
    public String authId;

    @b_2("experience")
     public Integer experience;

    @b_2("expertise")
    public ArrayList<Integer> expertise;

    @b_2("biography")
    public String biography;

    @b_2("fees")
    public FeesModel fees;

    @b_2("clinic")
    public ClinicModel clinic;

    @b_2("registration_year")
    public Integer registrationYear;

    @b_2("registration_number")
    public String registrationNumber;

    @b_2("council")
    public Integer council;

    @b_2("specialization")
    public ArrayList<Integer> specialization;

    @b_2("uploaded_docs")
    public ArrayList<DocumentModel> uploadedDocs;

    /**
     * Leaves every field null.
     */
    public DoctorDetailsModel() { }

    /**
     * Biography comes before expertise here, unlike the field order.
     */
    public DoctorDetailsModel(String authId, Integer experience, String biography, ArrayList<Integer> expertise, FeesModel fees, ClinicModel clinic, Integer registrationYear, String registrationNumber, Integer council, ArrayList<Integer> specialization, ArrayList<DocumentModel> uploadedDocs) {
        // authId is always null after this constructor, whatever is passed.
        this.authId = null;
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
