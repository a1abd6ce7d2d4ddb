/*
 * Holds the about-us payload that Gson builds from a server reply. The status fields are inherited
 * from BasicResponse, and the nested AboutUsData carries the contact and link strings under the
 * "data" key. Callers read everything through getters, because no setters exist and values arrive
 * only by deserialization.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response class for about us api
 */
public class AboutUsResponse extends BasicResponse {
  
  public AboutUsData getData() {
    return data;
  }

  /**
   * Stays null when the reply has no "data" key, so callers of getData must check it before use.
   */
  @SerializedName("data")
  private AboutUsData data;

  public static class AboutUsData {
    @SerializedName("facebook_id")
    private String facebookId;

    @SerializedName("general")
    private String general;

    public String getFacebookId() {
      return facebookId;
    }

    public String getInstagramId() {
      return instagramId;
    }

    public String getMailId() {
      return mailId;
    }

    public String getContact() {
      return contact;
    }

    public String getGeneral() {
      return general;
    }

    public String getWebLink() {
      return webLink;
    }

    public String getTerms() {
      return terms;
    }

    @SerializedName("instagram_id")
    private String instagramId;

    @SerializedName("mail_id")
    private String mailId;

    @SerializedName("contact")
    private String contact;

    @SerializedName("web_link")
    private String webLink;

    @SerializedName("terms_and_condition")
    private String terms;

    /**
     * The labels here differ from the JSON keys: terms prints as termsCondition and general as
     * companyAboutUs, so log output will not match the wire names.
     */
    @Override
    public String toString() {
      return "ResponseData{" + "termsCondition='" + terms + '\'' + ", mailId='" + mailId + '\'' + ", instagramId='"
          + instagramId + '\'' + ", fbId='" + facebookId + '\'' + ", webLink='" + webLink + '\'' + ", contactNumber='"
          + contact + '\'' + ", companyAboutUs='" + general + '\'' + '}';
    }
  }

}
