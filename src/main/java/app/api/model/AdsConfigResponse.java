/*
 * Maps the ads configuration reply from the server into AdsConfigData, which Gson fills from the
 * "data" object alongside the status fields inherited from BasicResponse. Unlike most response
 * classes here, the nested fields are public and have no getters, so callers read them and can
 * overwrite them directly.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response class for ads config data
 */
public class AdsConfigResponse extends BasicResponse {

  public AdsConfigData getData() {
    return data;
  }

  @SerializedName("data")
  private AdsConfigData data;

  public static class AdsConfigData {

    @SerializedName("ad_fb_video_key")
    public String adFbVideoKey;
    @SerializedName("image_version")
    public String imageVersion;
    @SerializedName("tc_version")
    public String tcVersion;
    @SerializedName("ad_type_home")
    public String adTypeHome;
    /**
     * Every field, this one included, is typed as String even where the value looks numeric. A
     * caller that needs a number must parse it and handle null or malformed text; a key absent
     * from the reply leaves its field null.
     */
    @SerializedName("review_test_count")
    public String reviewTestCount;
    @SerializedName("wefeel_url")
    public String weFeelUrl;

    @SerializedName("ads_video")
    public String adsVideo;
    @SerializedName("ads_home")
    public String adsHome;
    @SerializedName("ads_result")
    public String adsResult;
    @SerializedName("ads_history")
    public String adsHistory;
    @SerializedName("ad_mob_video_key")
    public String adMobVideoKey;
    @SerializedName("ad_mob_home_key")
    public String adMobHomeKey;
    @SerializedName("ad_mob_result_key")
    public String adMobResultKey;
    @SerializedName("ad_fb_home_key")
    public String adFbHomeKey;
    @SerializedName("ad_fb_result_key")
    public String adFbResultKey;
    @SerializedName("youtube_api_key")
    public String youtubeApiKey;
    @SerializedName("screenshot")
    public String screenshot;

    /**
     * Prints fields in a different order from their declaration and under renamed labels, such as
     * adMobKeyVideo for ad_mob_video_key and screenshotLock for screenshot, so log lines cannot be
     * matched to JSON keys by name.
     */
    @Override
    public String toString() {
      return "ResponseData{" + "adsVideo='" + adsVideo + '\'' + ", adsHome='" + adsHome + '\'' + ", adsResult='"
          + adsResult + '\'' + ", adsHistory='" + adsHistory + '\'' + ", adMobKeyVideo='" + adMobVideoKey + '\''
          + ", adMobKeyHome='" + adMobHomeKey + '\'' + ", adMobKeyResult='" + adMobResultKey + '\''
          + ", adFbKeyHome='" + adFbHomeKey + '\'' + ", adFbKeyResult='" + adFbResultKey + '\'' + ", adFbKeyVideo='"
          + adFbVideoKey + '\'' + ", youtubeApiKey='" + youtubeApiKey + '\'' + ", screenshotLock='" + screenshot + '\''

          + ", imageVersion='" + imageVersion + '\'' + ", tcVersion='" + tcVersion + '\'' + ", adTypeHome='" + adTypeHome
          + '\'' + ", reviewTestCount='" + reviewTestCount + '\'' + ", weFeelUrl='" + weFeelUrl + '\'' + '}';
    }
  }

}
