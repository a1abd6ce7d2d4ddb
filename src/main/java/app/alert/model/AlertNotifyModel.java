package app.alert.model;

import e.f.f.y.b_2;

import java.util.List;

public class AlertNotifyModel {

    @b_2("date")
    private String date;
    @b_2("headText")
    private String headText;

    @b_2("bodyText")
    private String bodyText;
    @b_2("message")
    private String message;
    @b_2("video_id")
    private String videoId;
    /**
     * Primitive ints default to 0 when the value is never set.
     */
    @b_2("alert_id")
    private int alertId;
    @b_2("url")
    private String url;
    @b_2("title")
    private String title;
    @b_2("image_url")
    private String imageUrl;
    /**
     * List fields start as null rather than empty, so toString prints them as "null".
     */
    @b_2("action_ids")
    private List<Integer> actionIds = null;

    @b_2("symptom_test_id")
    private int symptomTestId;
    @b_2("banner_url")
    private List<?> bannerUrls = null;

    @Override
    public String toString() {
        // The symptomTestId field is labelled symptom_test_id in this output.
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
