/*
 * Holds one weekday's clinic schedule: a day number, an on/off status and a list of start/end time
 * slots. Gson maps these from the JSON keys "day", "status" and "time". It is Serializable, so a
 * list of them can travel in a Bundle or Intent extra.
 */
package com.fenmelia.drmind.model;

import app.model.StartDateEndDateModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ClinicTimeModel implements Serializable {

    public ClinicTimeModel(int dayOfWeek, boolean dayOfWeekStatus, ArrayList<StartDateEndDateModel> timeSlots) {
        this.timeSlots = timeSlots;
        this.dayOfWeekStatus = dayOfWeekStatus;
        this.dayOfWeek = dayOfWeek;
    }

    @SerializedName("time")
    private ArrayList<StartDateEndDateModel> timeSlots;

    @SerializedName("status")
    private boolean dayOfWeekStatus;

    @SerializedName("day")
    private int dayOfWeek;

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    /**
     * Returns the stored list itself, so edits through it change this model.
     */
    public ArrayList<StartDateEndDateModel> getTimeSlots() {
        return timeSlots;
    }

    public boolean isDayOfWeekStatus() {
        return dayOfWeekStatus;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDayOfWeekStatus(boolean dayOfWeekStatus) {
        this.dayOfWeekStatus = dayOfWeekStatus;
    }

    public void setTimeSlots(ArrayList<StartDateEndDateModel> timeSlots) {
        this.timeSlots = timeSlots;
    }

    /**
     * The slot list is labelled startDateEndDateModels in the output.
     */
    @Override
    public String toString() {
        return "ClinicTimeModel{" +
                "dayOfWeek=" + dayOfWeek +
                ", dayOfWeekStatus=" + dayOfWeekStatus +
                ", startDateEndDateModels=" + timeSlots +
                '}';
    }
}
