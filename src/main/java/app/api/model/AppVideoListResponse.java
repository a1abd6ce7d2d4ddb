/*
 * Wraps the video list reply: Gson turns the "data" array into AppVideoData items, each pairing a
 * url_id with a title, while the status fields come from BasicResponse.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * json model class for video list api
 */
public class AppVideoListResponse extends BasicResponse {

  public ArrayList<AppVideoData> getData() {
    return data;
  }

  /**
   * Null rather than empty when the reply omits "data".
   */
  @SerializedName("data")
  private ArrayList<AppVideoData> data;

  public static class AppVideoData {
    @SerializedName("url_id")
    private String urlId;

    public String getUrlId() {
      return urlId;
    }

    public String getTitle() {
      return title;
    }

    @SerializedName("title")
    private String title;

    @Override
    public String toString() {
      return "AppVideoResponse{" + "videoId='" + urlId + '\'' + ", videoTitle='" + title + '\'' + '}';
    }
  }

}
