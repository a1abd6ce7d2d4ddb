/*
 * Holds one banner entry, built either from server JSON through its Gson keys or around a Google
 * or Facebook native ad. Each constructor fills only its own fields, so an ad banner has id 0 and
 * null text fields, and a server banner has both ad fields null.
 */
package app.home.model;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.annotations.SerializedName;

public class BannerModel {

    @SerializedName("banner_id")
    private int id;

    @SerializedName("banner_image_url")
    private String imageUrl;

    @SerializedName("hyperlink")
    private String hyperlink;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Each constructor shown sets at most one of these two.
     */
    public NativeAd unifiedNativeAd;
    public Ad adFacebook;

    public BannerModel(int id, String imageUrl, String hyperlink, String title, String description) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.hyperlink = hyperlink;
        this.title = title;
        this.description = description;
    }

    public BannerModel(NativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }

    public BannerModel(Ad adFacebook) {
        this.adFacebook = adFacebook;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Prints every field, including both ad objects through their own toString.
     */
    @Override
    public String toString() {
        return "BannerModel{" +
                "id=" + id +
                ", imageUrl='" + imageUrl + '\'' +
                ", hyperlink='" + hyperlink + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", unifiedNativeAd=" + unifiedNativeAd +
                ", adFacebook=" + adFacebook +
                '}';
    }
}
