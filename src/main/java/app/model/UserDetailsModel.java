/*
 * Maps a user account record from JSON: phone, auth id, photo, name, email, title, gender, country
 * code, user type, account status and its message, plus orgCode and refCode. The editable profile
 * fields gender, photo, title, email and name have setters, while the others are read-only after
 * construction or Gson parsing. userPwd is the one public field and the one field with no JSON key
 * annotation.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class UserDetailsModel {

    /**
     * Gson reads the key in each annotation, not the Java name, so a field can be renamed freely
     * while the annotation string must match the server JSON.
     */
    @SerializedName("phone")
    private String mobileNumber;

    @SerializedName("auth_id")
    private String userUuid;

    @SerializedName("photo")
    private String profilePicUri;

    @SerializedName("name")
    private String userName;

    @SerializedName("email")
    private String userEmail;

    /**
     * title, gender, userType and accountStatus are boxed Integer codes, so each stays null when
     * its key is missing and must be null-checked before unboxing.
     */
    @SerializedName("title")
    private Integer title;

    @SerializedName("gender")
    private Integer gender;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("user_type")
    private Integer userType;

    @SerializedName("acc_status")
    private Integer accountStatus;

    @SerializedName("org")
    private String orgCode;

    @SerializedName("ref")
    private String refCode;

    @SerializedName("acc_msg")
    private String accountStatusMessage;

    public String userPwd;

    public UserDetailsModel(String mobileNumber, String userUuid, String userName, String userEmail,
                            Integer title, Integer gender, String countryCode, Integer userType,
                            Integer accountStatus, String accountStatusMessage, String userPwd, String profilePicUri, String orgCode, String refCode) {
        this.mobileNumber = mobileNumber;
        this.userUuid = null;
        this.userName = userName;
        this.userEmail = userEmail;
        this.title = title;
        this.gender = gender;
        this.countryCode = countryCode;
        this.userType = userType;
        this.accountStatus = null;
        this.accountStatusMessage = null;
        this.profilePicUri = profilePicUri;
        this.userPwd = null;
        this.orgCode = orgCode;
        this.refCode = refCode;
    }

    /**
     * Returns the value read from the "acc_status" key, exposed here as a verification status;
     * getStatusMessage returns the matching "acc_msg" text.
     */
    public Integer getVerificationStatus() {
        return accountStatus;
    }

    public String getStatusMessage() {
        return accountStatusMessage;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getGender() {
        return gender;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getProfilePicUri() {
        return profilePicUri;
    }

    public Integer getTitle() {
        return title;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getUserType() {
        return userType;
    }

    public String getUserUuid() {
        return userUuid;
    }

    /**
     * Each setter replaces one field in place and leaves the rest unchanged, so a parsed profile
     * can be edited field by field.
     */
    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setProfilePicUri(String profilePicUri) {
        this.profilePicUri = profilePicUri;
    }

    public void setTitle(Integer title) {
        this.title = title;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    @Override
    public String toString() {
        return "UserDetailsModel{" +
                "mobileNumber='" + mobileNumber + '\'' +
                ", userUuid='" + userUuid + '\'' +
                ", profilePicUri='" + profilePicUri + '\'' +
                ", userName='" + userName + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", title=" + title +
                ", gender=" + gender +
                ", countryCode='" + countryCode + '\'' +
                ", userType=" + userType +
                ", accountStatus=" + accountStatus +
                ", orgCode='" + orgCode + '\'' +
                ", refCode='" + refCode + '\'' +
                ", accountStatusMessage='" + accountStatusMessage + '\'' +
                ", userPwd='" + userPwd + '\'' +
                '}';
    }
}
