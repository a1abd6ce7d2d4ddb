/*
 * Holds one clinic's details as a serializable record. Gson maps its fields from snake_case JSON
 * keys such as contact_number and clinic_timing. It can be built empty and filled through setters,
 * or built in one step with the six-argument constructor. The timing field is public and has no
 * accessor, so callers read and write it directly.
 */
package com.fenmelia.drmind.walkthrough.doctor.clinic_module;

import com.google.gson.annotations.SerializedName;

import app.model.ClinicTimingModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ClinicModel implements Serializable {
    @SerializedName("name")
    private String name;
    /**
     * The list passed in by Gson or the setter is stored and returned as the same reference, so
     * changes made through getContactNumbers change this model.
     */
    @SerializedName("contact_number")
    private ArrayList<String> contactNumbers;
    @SerializedName("clinic_timing")
    public ClinicTimingModel clinicTiming;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("city")
    private String city;
    @SerializedName("address")
    private String address;

    /**
     * Leaves every field null, so a model can be created first and filled in field by field.
     */
    public ClinicModel() {
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getContactNumbers() {
        return contactNumbers;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContactNumbers(ArrayList<String> contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public String toString() {
        // The printed labels differ from the field names: name prints as clinicName and
        // clinicTiming as clinicTimeModel.
        return "ClinicModel{" +
                "clinicName='" + name + '\'' +
                ", contactNumbers=" + contactNumbers +
                ", clinicTimeModel=" + clinicTiming +
                ", countryCode='" + countryCode + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                '}';
    }

    /**
     * Stores each argument as given, with no null checks, so a null list or timing stays null.
     */
    public ClinicModel(String name, ArrayList<String> contactNumbers, ClinicTimingModel clinicTiming, String countryCode, String city, String address) {
        this.name = name;
        this.contactNumbers = contactNumbers;
        this.clinicTiming = clinicTiming;
        this.countryCode = countryCode;
        this.city = city;
        this.address = address;
    }
}
