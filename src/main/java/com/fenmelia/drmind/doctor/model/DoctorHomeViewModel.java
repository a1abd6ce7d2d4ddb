/*
 * Exposes the doctor home screen's results, navigation target and message as LiveData, turns the
 * stored user title into a greeting prefix and selects a recent symptom test by id through the
 * base view model's repository and selectSymptom.
 */
package com.fenmelia.drmind.doctor.model;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.navigation.NavDirections;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.model.BaseViewModel;

import app.cache.AppPrefs;
import app.api.model.LoginResponse;
import app.api.model.QuestionResponse;
import app.api.model.SymptomCategoryResponse;
import app.api.model.SymptomTestResponse;
import app.home.model.SymptomTestModel;

import java.util.ArrayList;

public class DoctorHomeViewModel extends BaseViewModel {

    public LiveData<ApiResponse<QuestionResponse>> detailResult;
    public LiveData<ApiResponse<SymptomTestResponse>> listResult;

    public LiveData<ApiResponse<SymptomCategoryResponse>> profileResult;

    public LiveData<ApiResponse<LoginResponse>> statusResult;

    public MutableLiveData<NavDirections> homeState = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();

    public DoctorHomeViewModel() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new MutableLiveData<>();
    }

    public String getHonorific(Context context) {
        // The title code is read from AppPrefs under _user_title: 1 gives txt_dr, 2 txt_mr, 3
        // txt_mrs, and the 0 returned for a missing key, or any other value, falls back to txt_mx.
        int honorific = Integer.valueOf(AppPrefs.getInstance().sharedPreferences.getInt("_user_title", 0));
        if (honorific == 1) {
            return context.getString(R.string.txt_dr);
        } else if (honorific == 2) {
            return context.getString(R.string.txt_mr);
        } else if (honorific == 3) {
            return context.getString(R.string.txt_mrs);
        } else {
            return context.getString(R.string.txt_mx);
        }
    }

    public void selectById(int id) {
        // Scans repository.recentItems in order and hands only the first model whose symptom test
        // id equals id to selectSymptom; with no match nothing is selected.
        for (SymptomTestModel model : repository.recentItems) {
            if (id == model.getSymptomTestId()) {
                selectSymptom(model);
                break;
            }
        }
    }

}
