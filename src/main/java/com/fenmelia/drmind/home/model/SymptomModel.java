package com.fenmelia.drmind.home.model;

import app.home.model.SymptomTestModel;
import e.f.f.y.b_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Symptom with its display data and the tests that belong to it.
 */
public class SymptomModel implements Serializable {
    @b_2("title")
    private String title;

    @b_2("description")
    private String description;

    @b_2("image")
    private String image;

    @b_2("banner_image")
    private String bannerImage;

    @b_2("color")
    private String color;

    /**
     * Public with no getter. The selection code matches on test ids, not on this id.
     */
    @b_2("id")
    public int symptomId;

    @b_2("symptom_tests")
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
     * Returns the stored list itself, so changes made by callers show up in this model.
     */
    public ArrayList<SymptomTestModel> getSymptomTests() {
        return symptomTests;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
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
