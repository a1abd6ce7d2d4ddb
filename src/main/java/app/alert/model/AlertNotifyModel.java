/*
 * Holds the fields of an alert notification, each bound by a Gson @SerializedName annotation to a
 * JSON key, and renders all of them as one string for logging.
 */
package app.alert.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertNotifyModel {

    @SerializedName("date")
    private String date;
    @SerializedName("headText")
    private String headText;

    @SerializedName("bodyText")
    private String bodyText;
    @SerializedName("message")
    private String message;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("alert_id")
    private int alertId;
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private String title;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * Left null when no action_ids value is read, so toString prints null rather than an empty
     * list.
     */
    @SerializedName("action_ids")
    private List<Integer> actionIds = null;

    @SerializedName("symptom_test_id")
    private int symptomTestId;
    /**
     * The banner_url key maps to a list of unspecified element type, and each element prints
     * through its own toString.
     */
    @SerializedName("banner_url")
    private List<?> bannerUrls = null;

    @Override
    public String toString() {
        // The symptom test entry is labelled with its JSON key name rather than its field name,
        // unlike the other entries.
        return "AlertNotifyModel{" +
                "date='" + date + '\'' +
                ", headText='" + headText + '\'' +
                ", bodyText='" + bodyText + '\'' +
                ", message='" + message + '\'' +
                ", videoId='" + videoId + '\'' +
                ", alertId=" + alertId +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", actionIds=" + actionIds +
                ", symptom_test_id=" + symptomTestId +
                ", bannerUrls=" + bannerUrls +
                '}';
    }
}
