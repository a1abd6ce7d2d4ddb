/*
 * Carries banners under data.banners, so the list sits one level deeper than "data" itself. Gson
 * parses the items straight into BannerModel.
 */
package app.api.model;

import app.home.model.BannerModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Json Response class for Banner
 */
public class BannerResponse extends BasicResponse {

  @SerializedName("data")
  private BannerData data;

  public BannerData getData() {
    return data;
  }

  public static class BannerData {
    @SerializedName("banners")
    public ArrayList<BannerModel> banners;

    @Override
    public String toString() {
      return "ResponseData{" + "bannerList=" + banners + '}';
    }
  }
}
