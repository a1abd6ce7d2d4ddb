/*
 * Keeps the history screen's state as plain public fields: the LiveData of the history API
 * response, title and subtitle, the list of history rows, and the known symptom tests.
 * findTestById searches symptomTests linearly by id, and SymptomTestMinimalModel is a small holder
 * for a test's title, short title and description.
 */
package com.fenmelia.drmind.history.model;

import androidx.lifecycle.LiveData;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.model.BaseViewModel;

import app.api.model.ScoreHistoryResponse;
import app.home.model.SymptomTestModel;
import history.models.HistoryDetailsModel;

import java.util.ArrayList;

public class HistoryViewModel extends BaseViewModel {
    public int state;

    public LiveData<ApiResponse<ScoreHistoryResponse>> historyResponse;

    public String title;

    public String subtitle;

    public ArrayList<HistoryDetailsModel> historyItems;

    public ArrayList<SymptomTestModel> symptomTests;


    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ArrayList<HistoryDetailsModel> getHistoryItems() {
        return historyItems;
    }

    public int getState() {
        return state;
    }

    /**
     * The test with this id among symptomTests, or null when there is none.
     */
    public SymptomTestModel findTestById(int testId) {
        // Returns null both when symptomTests has not been set and when no test matches.
        if (symptomTests != null) {
            for (SymptomTestModel test : symptomTests) {
                // With duplicate ids, the first match in list order wins.
                if (test.getSymptomTestId() == testId) {
                    return test;
                }
            }
        }
        return null;
    }

    /**
     * Static nested class, so it can be created without a HistoryViewModel instance.
     */
    public static class SymptomTestMinimalModel {

        public String title, shortTitle, description;

        public SymptomTestMinimalModel(String title, String shortTitle, String description) {
            this.title = title;
            this.shortTitle = shortTitle;
            this.description = description;
        }

        @Override
        public String toString() {
            return "SymptomTestMinimalModel{" +
                    "title='" + title + '\'' +
                    ", shortTitle='" + shortTitle + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }



}
