/*
 * Holds the payload of a test-result reply, which Gson fills from the JSON keys named in each
 * @SerializedName and nests under the outer "data" key next to whatever BasicResponse carries.
 * ResponseData has getters only, so this code reads the parsed values and never sets them.
 */
package com.fenmelia.drmind.data.request;

import com.fenmelia.drmind.model.ScaleScoreModel;

import com.google.gson.annotations.SerializedName;

import app.api.model.BasicResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestResultResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private ResponseData data;

    public ResponseData getData() {
        return data;
    }

    /**
     * Gson leaves any key missing from the JSON at the Java default: testScore 0.0, resultId and
     * maxScore 0, and the strings and lists null, so callers need to check for null before using
     * them.
     */
    public static class ResponseData implements Serializable {

        @SerializedName("test_score")
        private double testScore;

        @SerializedName("severity")
        private String severity;

        @SerializedName("details")
        private String details;

        @SerializedName("pdf_url")
        private String pdfUrl;

        /**
         * Both classes are Serializable, so Java serialization of them also needs ScaleScoreModel
         * to be Serializable; otherwise it throws NotSerializableException.
         */
        @SerializedName("scale")
        private ArrayList<ScaleScoreModel> scale;

        @SerializedName("references")
        private List<String> references;

        @SerializedName("result_id")
        private int resultId;

        @SerializedName("suggestions")
        private ArrayList<Integer> suggestions;

        @SerializedName("suggestions_title")
        private String suggestionsTitle;
        @SerializedName("max_score")
        private int maxScore;

        public int getMaxScore() {
            return maxScore;
        }

        /**
         * The getters hand back the parsed list itself, so a caller that changes it changes this
         * object's data.
         */
        public ArrayList<Integer> getSuggestions() {
            return suggestions;
        }

        public List<String> getReferences() {
            return references;
        }

        public int getResultId() {
            return resultId;
        }

        public double getTestScore() {
            return testScore;
        }

        public ArrayList<ScaleScoreModel> getScale() {
            return scale;
        }

        public String getSeverity() {
            return severity;
        }

        public String getSuggestionsTitle() {
            return suggestionsTitle;
        }

        public String getDetails() {
            return details;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        @Override
        public String toString() {
            // The labels here differ from the JSON keys: test_score prints as resultScore and
            // details as testDetail, so a log search for the wire names will not find them.
            return "ResponseData{" +
                    "resultId=" + resultId +
                    ", severity='" + severity + '\'' +
                    ", resultScore=" + testScore +
                    ", maxScore=" + maxScore +
                    ", testDetail='" + details + '\'' +
                    ", testPdf='" + pdfUrl + '\'' +
                    ", references=" + references +
                    ", scaleScoreList=" + scale +
                    ", otherSuggestionsIdList=" + suggestions +
                    ", suggestionTitle='" + suggestionsTitle + '\'' +
                    '}';
        }
    }

}
