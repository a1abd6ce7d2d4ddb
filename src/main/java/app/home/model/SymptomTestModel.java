/*
 * Gson model for one symptom test as the server sends it: titles, description, image, duration,
 * tag, status, color, about text, facts, disorders, videos and a string dictionary. Fields are
 * private and have no setters. The getters return the stored collections themselves, so changes
 * made through them alter the model. Keys missing from the JSON leave objects null and ints 0.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SymptomTestModel {

    @SerializedName("symptom_test_id")
    private int symptomTestId;
    @SerializedName("title")
    private String title;
    @SerializedName("short_title")
    private String shortTitle;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("examination_duration")
    private String examinationDuration;
    @SerializedName("tag")
    private int tag;
    @SerializedName("status")
    private int status;
    @SerializedName("color")
    private String color;
    @SerializedName("about")
    private String about;
    /**
     * Gson fills List fields with an ArrayList, the same type declared for disorders.
     */
    @SerializedName("facts")
    private List<String> facts;
    @SerializedName("disorders")
    private ArrayList<String> disorders;

    @SerializedName("videos")
    private List<String> videos;

    /**
     * Filled from a JSON object under "dict" whose values Gson reads as strings.
     */
    @SerializedName("dict")
    private HashMap<String, String> dict;

    public int getStatus() {
        return status;
    }

    /**
     * Returns null when the JSON had no "dict" key.
     */
    public HashMap<String, String> getDict() {
        return dict;
    }

    public String getAbout() {
        return about;
    }

    /**
     * Returned as the raw string from JSON; it is not parsed here.
     */
    public String getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getFacts() {
        return facts;
    }

    public int getSymptomTestId() {
        return symptomTestId;
    }

    public String getImage() {
        return image;
    }

    public String getExaminationDuration() {
        return examinationDuration;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public ArrayList<String> getDisorders() {
        return disorders;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getVideos() {
        return videos;
    }

    /**
     * The labels printed here differ from the field names; for example, disorders appears as
     * symptomTestSymptoms and tag as symptomTestTag.
     */
    @Override
    public String toString() {
        return "SymptomTestModel{" +
                "symptomTestId=" + symptomTestId +
                ", symptomTestTitle='" + title + '\'' +
                ", symptomTestShortTitle='" + shortTitle + '\'' +
                ", symptomTestDescription='" + description + '\'' +
                ", symptomTestImage='" + image + '\'' +
                ", symptomTestQuestionnaireDuration='" + examinationDuration + '\'' +
                ", symptomTestTag=" + tag +
                ", status=" + status +
                ", symptomTestColor='" + color + '\'' +
                ", symptomTestAbout='" + about + '\'' +
                ", symptomTestFacts=" + facts +
                ", symptomTestSymptoms=" + disorders +
                ", symptomTestVideos=" + videos +
                ", symptomTesDictionary=" + dict +
                '}';
    }
}
