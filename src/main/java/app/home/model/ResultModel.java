/*
 * Holds result metadata as age, gender type, location, sub-category and mood tag values, and nests
 * AnswerModel for one question's answers.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultModel {

    /**
     * These fields have no SerializedName, so Gson uses the field names as JSON keys.
     */
    public int age;
    public int genderType;
    public String geoLocation;
    public int subCategoryId;
    public int moodTagId;

    /**
     * Each answer pairs question_id with its answer strings, and questionType is written under the
     * key "type".
     */
    public static class AnswerModel {
        @SerializedName("answers")
        public ArrayList<String> answers;
        @SerializedName("question_id")
        public int questionId;
        @SerializedName("type")
        public int questionType;

        /**
         * The answers list is stored as given, so later changes made by the caller show up in this
         * model.
         */
        public AnswerModel(ArrayList<String> answers, int questionId, int questionType) {
            this.answers = answers;
            this.questionId = questionId;
            this.questionType = questionType;
        }

        @Override
        public String toString() {
            return "AnswerModel{" +
                    "answersList=" + answers +
                    ", questionId=" + questionId +
                    ", questionType=" + questionType +
                    '}';
        }
    }


    @Override
    public String toString() {
        return "ResultModel{" +
                "age=" + age +
                ", genderType=" + genderType +
                ", geoLocation='" + geoLocation + '\'' +
                ", subCategoryId=" + subCategoryId +
                ", answerModelArrayList=" + null +
                ", moodTagId=" + moodTagId +
                '}';
    }
}
