/*
 * Holds clinic, chat and video-call fees as strings read from JSON keys "clinic", "chat" and
 * "video_call". The fields are set only by Gson or by the three-argument constructor, because
 * there are no setters. The empty constructor leaves every fee null.
 */
package com.fenmelia.drmind.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeesModel implements Serializable {

    @SerializedName("clinic")
    private String clinicFees;

    @SerializedName("chat")
    private String chatFees;

    @SerializedName("video_call")
    private String videoCallFees;

    public FeesModel() {
    }

    public String getChatFees() {
        return chatFees;
    }

    public String getClinicFees() {
        return clinicFees;
    }

    public String getVideoCallFees() {
        return videoCallFees;
    }

    /**
     * The video-call fee is labelled VoiceVideoFees in the output.
     */
    @Override
    public String toString() {
        return "FeesModel{" +
                "clinicFees='" + clinicFees + '\'' +
                ", chatFees='" + chatFees + '\'' +
                ", VoiceVideoFees='" + videoCallFees + '\'' +
                '}';
    }

    public FeesModel(String clinicFees, String chatFees, String videoCallFees) {
        this.clinicFees = clinicFees;
        this.chatFees = chatFees;
        this.videoCallFees = videoCallFees;
    }
}
