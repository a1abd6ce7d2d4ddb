/*
 * Carries a doctor's basic profile as public, mutable fields, filled either by the nine-argument
 * constructor or one field at a time after the empty one. Implementing Serializable lets an
 * instance go through Java serialization, for example into a Bundle.
 */
package com.fenmelia.drmind.doctor.model;

import java.io.Serializable;

public class DocBasicProfileModel implements Serializable {

    /**
     * title, gender, specialization and experience are boxed and may be null, while userType is a
     * primitive that defaults to 0 when the empty constructor is used.
     */
    public Integer title;
    public String userName;
    public String userEmail;
    public String mobileNumber;
    public Integer gender;
    public String countryCode;
    public int userType;
    public Integer specialization;
    public Integer experience;

    public DocBasicProfileModel(Integer title, String userName, String userEmail, String mobileNumber, Integer gender, String countryCode, int userType, Integer specialization, Integer experience) {
        this.title = title;
        this.userName = userName;
        this.userEmail = userEmail;
        this.mobileNumber = mobileNumber;
        this.gender = gender;
        this.countryCode = countryCode;
        this.userType = userType;
        this.specialization = specialization;
        this.experience = experience;
    }

    public DocBasicProfileModel() {
        super();
    }

    @Override
    public String toString() {
        return "DocBasicProfileModel{" +
                "title=" + title +
                ", userName='" + userName + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", gender=" + gender +
                ", countryCode='" + countryCode + '\'' +
                ", userType=" + userType +
                ", specialization=" + specialization +
                ", experience=" + experience +
                '}';
    }

}
