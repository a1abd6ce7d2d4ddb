/*
 * Holds home-screen state as public LiveData fields and maps a chosen symptom test to the symptom
 * that lists it. selectSymptom records the test on the repository and then searches
 * repository.symptoms for the owning symptom. selectSymptomForTest runs the same search without
 * recording the test. selectSymptomById finds a test by id in repository.recentItems and hands it
 * to selectSymptom.
 */
package com.fenmelia.drmind.home.model;


import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.model.BaseViewModel;

import app.api.model.BannerResponse;
import app.api.model.QuestionResponse;
import app.api.model.SymptomCategoryResponse;
import app.api.model.SymptomTestResponse;
import app.model.NetworkRetryModel;
import app.home.model.SymptomTestModel;

public class HomeViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isError = new MutableLiveData<>();
    public final MutableLiveData<NetworkRetryModel> selectedSymptom = new MutableLiveData<>();
    public SymptomTestModel selectedTest;
    public LiveData<ApiResponse<SymptomCategoryResponse>> symptomListResponse;
    public LiveData<ApiResponse<SymptomTestResponse>> searchResponse;
    public LiveData<ApiResponse<BannerResponse>> symptomTestResponse;
    public LiveData<ApiResponse<QuestionResponse>> symptomResultResponse;
    public String selectedTitle;

    /**
     * Stores the selected test and marks the symptom that contains it as current.
     */
    @Override
    public void selectSymptom(SymptomTestModel selectedSymptomModel) {
        // Recorded before the search, so the test is stored even when no symptom lists it;
        // repository.selectedSymptom then keeps its previous value.
        this.repository.selectedItem = selectedSymptomModel;
        boolean itemSelected = false;
        for (SymptomModel symptomModel : this.repository.symptoms) {
            // The flag stops the outer loop after the inner break, so the first symptom that lists
            // the id wins: if test 7 appears under symptoms A and B, A is chosen.
            if (itemSelected)
                break;
            for (SymptomTestModel symptomTestModel : symptomModel.getSymptomTests())
                if (symptomTestModel.getSymptomTestId() == selectedSymptomModel.getSymptomTestId()) {
                this.repository.selectedSymptom = symptomModel;
                itemSelected = true;
                break;
            }
        }
    }

    /**
     * Same search as selectSymptom, but repository.selectedItem is left unchanged.
     */
    public void selectSymptomForTest(SymptomTestModel symptomTestModel) {
        boolean itemSelected = false;
        for (SymptomModel symptomModel : this.repository.symptoms) {
            if (itemSelected)
                break;
            for (SymptomTestModel symptomTestItem : symptomModel.getSymptomTests()) {
                if (symptomTestItem.getSymptomTestId() == symptomTestModel.getSymptomTestId()) {
                    this.repository.selectedSymptom = symptomModel;
                    itemSelected = true;
                    break;
                }
            }
        }
    }

    /**
     * Only recentItems is searched; the first test with a matching id is used, and an unmatched id
     * changes nothing.
     */
    public void selectSymptomById(int itemId) {
        for (SymptomTestModel symptomTestModel : this.repository.recentItems) {
            if (itemId == symptomTestModel.getSymptomTestId()) {
                selectSymptom(symptomTestModel);
                break;
            }
        }
    }



    /**
     * Nothing here assigns selectedTitle, so this returns null until a caller sets the public
     * field.
     */
    public String getSelectedTitle() {
        return selectedTitle;
    }
}
