package com.fenmelia.drmind.video.model;

import androidx.lifecycle.LiveData;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.model.BaseViewModel;

import app.api.model.AppVideoListResponse;

public class VideoViewModel extends BaseViewModel {

    /**
     * No initializer, so it stays null until assigned. Observers must check it first.
     */
    public LiveData<ApiResponse<AppVideoListResponse>> videoResponse;
}
