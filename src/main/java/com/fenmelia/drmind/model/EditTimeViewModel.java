/*
 * Adds two observable lists to BaseViewModel for a clinic-time editing screen: the weekday copy
 * choices and the per-day clinic schedules.
 */
package com.fenmelia.drmind.model;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class EditTimeViewModel extends BaseViewModel {
    public MutableLiveData<ArrayList<CopyToWeekDaysModel>> copyToWeekDaysLiveData;
    public MutableLiveData<ArrayList<ClinicTimeModel>> clinicTimesLiveData;

    public EditTimeViewModel() {
        copyToWeekDaysLiveData = new MutableLiveData<>();
        clinicTimesLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
