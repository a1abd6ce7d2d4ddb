/*
 * Holds a doctor's registration year, number and council id as parsed from JSON by Gson. The
 * Integer fields stay null when their keys are absent.
 */
package com.fenmelia.drmind.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoctorRegistrationModel implements Serializable {

    @SerializedName("registration_year")
    public Integer registrationYear;

    @SerializedName("registration_number")
    public String registrationNumber;

    @SerializedName("council")
    public Integer council;

    /**
     * The council value is printed inside quotes even though it is an Integer.
     */
    @Override
    public String toString() {
        return "DoctorRegistrationModel{" +
                "regYear=" + registrationYear +
                ", regNum='" + registrationNumber + '\'' +
                ", council='" + council + '\'' +
                '}';
    }
}
