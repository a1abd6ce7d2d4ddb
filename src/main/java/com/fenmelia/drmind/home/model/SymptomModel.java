/*
 * Describes one symptom read from JSON. Gson fills each field from the key named in its
 * @SerializedName, and the array under "symptom_tests" becomes SymptomTestModel items. Java
 * serialization of an instance also writes that list, so every item must be serializable too.
 */
package com.fenmelia.drmind.home.model;

import app.home.model.SymptomTestModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Symptom with its display data and the tests that belong to it.
 */
public class SymptomModel implements Serializable {
    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("banner_image")
    private String bannerImage;

    @SerializedName("color")
    private String color;

    /**
     * Public and without a getter, so it is read directly as a field.
     */
    @SerializedName("id")
    public int symptomId;

    @SerializedName("symptom_tests")
    private ArrayList<SymptomTestModel> symptomTests;

    public String getBannerImage() {
        return bannerImage;
    }

    public String getColor() {
        return color;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this model; it is null when the
     * JSON has no "symptom_tests" key.
     */
    public ArrayList<SymptomTestModel> getSymptomTests() {
        return symptomTests;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // The labels differ from the JSON keys, and the tests print through each item's own
        // toString.
        return "SymptomModel{" +
                "symptomTitle='" + title + '\'' +
                ", symptomDescription='" + description + '\'' +
                ", symptomImage='" + image + '\'' +
                ", symptomBannerImage='" + bannerImage + '\'' +
                ", symptomColor='" + color + '\'' +
                ", symptomId=" + symptomId +
                ", symptomTestList=" + symptomTests +
                '}';
    }
}
