/*
 * Holds one score band of a scale, with its color, range text and severity label, all kept as
 * strings exactly as Gson reads them from JSON.
 */
package com.fenmelia.drmind.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScaleScoreModel implements Serializable {

    @SerializedName("color")
    public String color;

    @SerializedName("range")
    public String range;

    @SerializedName("severity")
    public String severity;

    @Override
    public String toString() {
        return "ScaleScoreModel{" +
                "colorScale=" + color +
                ", scaleRange='" + range + '\'' +
                ", scaleDetails='" + severity + '\'' +
                '}';
    }

}
