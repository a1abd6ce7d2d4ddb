/*
 * Maps a weekly clinic schedule whose JSON object uses three-letter day keys, "mon" through "sun",
 * each to a ClinicTimeModel. Values come in through the constructor or through Gson, and are read
 * only through the day getters, since there are no setters.
 */
package app.model;

import com.fenmelia.drmind.model.ClinicTimeModel;

import com.google.gson.annotations.SerializedName;

public class ClinicTimingModel {

    /**
     * When Gson fills this object, a day whose key is absent from the JSON leaves its field null,
     * so any of the seven getters can return null and callers must handle it.
     */
    @SerializedName("mon")
    private ClinicTimeModel monday;

    @SerializedName("tue")
    private ClinicTimeModel tuesday;

    @SerializedName("wed")
    private ClinicTimeModel wednesday;

    @SerializedName("thu")
    private ClinicTimeModel thursday;

    @SerializedName("fri")
    private ClinicTimeModel friday;

    @SerializedName("sat")
    private ClinicTimeModel saturday;

    @SerializedName("sun")
    private ClinicTimeModel sunday;

    /**
     * Parameters run Monday to Sunday in calendar order; since all seven share one type, swapping
     * two arguments compiles silently and shifts those days' timings.
     */
    public ClinicTimingModel(ClinicTimeModel monday, ClinicTimeModel tuesday, ClinicTimeModel wednesday,
                             ClinicTimeModel thursday, ClinicTimeModel friday, ClinicTimeModel saturday, ClinicTimeModel sunday) {
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
    }

    public ClinicTimeModel getFriday() {
        return friday;
    }

    public ClinicTimeModel getMonday() {
        return monday;
    }

    public ClinicTimeModel getSaturday() {
        return saturday;
    }

    public ClinicTimeModel getSunday() {
        return sunday;
    }

    public ClinicTimeModel getThursday() {
        return thursday;
    }

    public ClinicTimeModel getTuesday() {
        return tuesday;
    }

    public ClinicTimeModel getWednesday() {
        return wednesday;
    }

    @Override
    public String toString() {
        return "ClinicTimingModel{" +
                "clinicTimeModelMonday=" + monday +
                ", clinicTimeModelTuesday=" + tuesday +
                ", clinicTimeModelWednesday=" + wednesday +
                ", clinicTimeModelThursday=" + thursday +
                ", clinicTimeModelFriday=" + friday +
                ", clinicTimeModelSaturday=" + saturday +
                ", clinicTimeModelSunday=" + sunday +
                '}';
    }
}
