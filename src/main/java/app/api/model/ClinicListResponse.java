/*
 * Parses the clinic list reply. Each entry in the "data" array becomes a ClinicData item with
 * name, details, email, website, address and language text, plus a list of PhoneModel entries read
 * from the "phone" key.
 */
package app.api.model;

import helpline.model.PhoneModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Json response class for clinic list
 */
public class ClinicListResponse extends BasicResponse {

  public ArrayList<ClinicData> getData() {
    return data;
  }

  /**
   * Null when the reply omits "data", so callers of getData must check it before iterating.
   */
  @SerializedName("data")
  private ArrayList<ClinicData> data;

  public static class ClinicData {
    @SerializedName("name")
    private String name;

    public String getAddress() {
      return address;
    }

    public String getDetails() {
      return details;
    }

    public String getEmail() {
      return email;
    }

    public String getLanguage() {
      return language;
    }

    public String getName() {
      return name;
    }

    public ArrayList<PhoneModel> getPhones() {
      return phones;
    }

    public String getWebsite() {
      return website;
    }

    @SerializedName("details")
    private String details;

    @SerializedName("email")
    private String email;

    @SerializedName("website")
    private String website;

    @SerializedName("address")
    private String address;

    @SerializedName("language")
    private String language;

    /**
     * The JSON key is the singular "phone" but it holds an array; getPhones returns null when the
     * key is absent.
     */
    @SerializedName("phone")
    private ArrayList<PhoneModel> phones;

    /**
     * Appends the phone list through the list's own toString, so that part of the output depends
     * on PhoneModel.
     */
    @Override
    public String toString() {
      return "ResponseData{" + "name='" + name + '\'' + ", details='" + details + '\'' + ", email='" + email + '\''
          + ", website='" + website + '\'' + ", address='" + address + '\'' + ", language='" + language + '\''
          + ", phoneModel=" + phones + '}';
    }
  }

}
