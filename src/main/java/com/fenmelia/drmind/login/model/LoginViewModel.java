/*
 * Holds the state of the login and sign-up flow, shared by the fragments of one activity. The
 * onboarding fragments fetch it through an activity-scoped ViewModelProvider, so values one screen
 * writes (country code, ISO code, phone-login flag, prefilled name and email) are read by the
 * next. It also carries the LiveData handles for server calls made through the repository
 * inherited from BaseViewModel. saveUserData copies a logged-in user's profile into AppPrefs'
 * shared preferences.
 */
package com.fenmelia.drmind.login.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.PhoneAuthProvider;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.model.BaseViewModel;

import app.api.model.BasicResponse;
import app.api.model.DoctorCreateAccountRequest;
import app.api.model.DocumentResponse;
import app.api.model.ExpertiseResponse;
import app.api.model.LoginResponse;
import app.api.model.RegCouncilResponse;
import app.cache.AppPrefs;
import app.model.UserModel;

import timber.log.Timber;

public class LoginViewModel extends BaseViewModel {

    /**
     * Writable holder; nothing in this class posts to it, so any value comes from code that holds
     * this view model.
     */
    public final MutableLiveData<Boolean> phoneLoginResult = new MutableLiveData<>();
       public final MutableLiveData<PhoneAuthProvider.ForceResendingToken> resendToken =
               new MutableLiveData<>();
     /**
      * These response handles stay null until something assigns them; createAccountResponse is
      * filled by createDocAccount or by AccountCreateFragment.
      */
     public LiveData<ApiResponse<RegCouncilResponse>> doctorStatus;
        public LiveData<ApiResponse<ExpertiseResponse>> nextStatus;
        public LiveData<ApiResponse<BasicResponse>> accountLookupResponse;
         public LiveData<ApiResponse<LoginResponse>> updateAccountResponse;
         public LiveData<ApiResponse<LoginResponse>> createAccountResponse;
         public LiveData<ApiResponse<DocumentResponse>> uploadResult;

         /**
          * PatientLoginFragment sets this to 0 when the user starts a phone-number login.
          */
         public int loginType;
         /**
          * AccountCreateFragment branches on this: when true it prefills and locks the email and
          * requires a phone number, otherwise it hides the phone inputs.
          */
         public boolean phoneLogin;
         public String phoneNumber;
         public String countryCode;
         public String countryIso;
         public String countryCodeName;
         public String userName;
         public String userEmail;
         public MutableLiveData<Integer> otpAttempts = new MutableLiveData<>();

     public DoctorCreateAccountRequest registrationRequest;

     public LoginViewModel() {
         // Created but never stored.
         new MutableLiveData<>();
         new MutableLiveData<>();
         new MutableLiveData<>();
     }

     /**
      * Requires userModel.getUser() to be non-null. Each value is written with its own
      * edit().apply() call, so the writes are queued one by one rather than committed together.
      */
     public void saveUserData(UserModel userModel) {
         Timber.i("saveUserData %s", userModel.toString());
         AppPrefs.getInstance().setUserName(userModel.getUser().getUserName());
         AppPrefs.getInstance().sharedPreferences.edit().putString("_user_contact", userModel.getUser().getMobileNumber()).apply();
         AppPrefs.getInstance().sharedPreferences.edit().putString("_user_email", userModel.getUser().getUserEmail()).apply();
         AppPrefs.getInstance().sharedPreferences.edit().putInt("_user_type", userModel.getUser().getUserType()).apply();
         AppPrefs.getInstance().sharedPreferences.edit().putString("_user_country", userModel.getUser().getCountryCode()).apply();
         // Gender and title are boxed Integers that may be null; they are skipped in that case so
         // putInt never unboxes a null, and any stored value is left unchanged.
         if(userModel.getUser().getGender()!=null){
         AppPrefs.getInstance().sharedPreferences.edit().putInt("_gender", userModel.getUser().getGender()).apply();}
         if(userModel.getUser().getTitle()!=null){
         AppPrefs.getInstance().sharedPreferences.edit().putInt("_user_title", userModel.getUser().getTitle()).apply();}
         AppPrefs.getInstance().sharedPreferences.edit().putString("_auth_id", userModel.getUser().getUserUuid()).apply();
     }

    /**
     * Created on first call and then reused, so values set by earlier screens stay on the same
     * request object.
     */
    public DoctorCreateAccountRequest getRegistrationRequest() {
        if (registrationRequest == null) {
            registrationRequest = new DoctorCreateAccountRequest();
        }
        return registrationRequest;
    }
    public DoctorCreateAccountRequest loginRequest;
    /**
     * Lazily created like getRegistrationRequest, but as a separate instance: data put on one
     * request is not seen on the other.
     */
    public DoctorCreateAccountRequest getLoginRequest() {
        if (loginRequest == null) {
            loginRequest = new DoctorCreateAccountRequest();
        }
        return loginRequest;
    }

    /**
     * Sends the doctor sign-up request filled through getLoginRequest (POST user/create).
     */
    public void createDocAccount() {
        // Replaces the LiveData handle, so observers attached to an earlier handle get no result
        // from this call; observe only after calling this.
        createAccountResponse = repository.createDocAccount(getLoginRequest());
    }

    /**
     * Returns null if neither createDocAccount nor AccountCreateFragment has set the handle yet.
     */
    public LiveData<ApiResponse<LoginResponse>> getCreateAccountResponse() {
        return createAccountResponse;
    }
}
