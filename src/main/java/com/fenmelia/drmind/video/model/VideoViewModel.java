package com.fenmelia.drmind.video.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.model.BaseViewModel;

import app.api.model.AppVideoListResponse;
import app.medico.repo.MedicoRepository;

public class VideoViewModel extends BaseViewModel {

    /**
     * No initializer, so it stays null until assigned. Observers must check it first.
     */
    public LiveData<ApiResponse<AppVideoListResponse>> videoResponse;

    /**
     * Starts the video-list request. videoResponse is replaced by a new LiveData that holds
     * LOADING until the API answers.
     */
    public void getVideos() {
        MutableLiveData<ApiResponse<AppVideoListResponse>> data = new MutableLiveData<>();
        ApiResponse<AppVideoListResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        data.setValue(response);
        repository.api.getVideos().enqueue(new MedicoRepository.ResponseCallback<>(data));
        videoResponse = data;
    }
}
