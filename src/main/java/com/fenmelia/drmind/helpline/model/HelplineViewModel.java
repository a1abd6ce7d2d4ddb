/*
 * Holds two LiveData slots, one for the helpline list response and one for a basic response, which
 * the activity replaces and then observes.
 */
package com.fenmelia.drmind.helpline.model;

import androidx.lifecycle.LiveData;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.model.BaseViewModel;

import app.api.model.BasicResponse;
import app.api.model.ClinicListResponse;

public class HelplineViewModel extends BaseViewModel {
    public LiveData<ApiResponse<ClinicListResponse>> helplineList;
    public LiveData<ApiResponse<BasicResponse>> helplineDetails;
}
