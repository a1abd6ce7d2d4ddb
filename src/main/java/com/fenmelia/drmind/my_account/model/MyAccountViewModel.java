package com.fenmelia.drmind.my_account.model;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.model.DocBasicProfileModel;
import com.fenmelia.drmind.model.BaseViewModel;
import com.fenmelia.drmind.model.DoctorRegistrationModel;
import com.fenmelia.drmind.model.FeesModel;

import java.util.ArrayList;

import app.api.model.BasicResponse;
import app.api.model.DocumentResponse;
import app.api.model.ExpertiseResponse;
import app.api.model.RegCouncilResponse;
import app.document.upload.DocumentModel;
import app.model.UserModel;

/**
 * State of the account screens (patient account and the doctor account graph). The editors hand
 * their results back to the account screens through the LiveData fields below.
 */
public class MyAccountViewModel extends BaseViewModel {

    public final MutableLiveData<DocBasicProfileModel> basicProfileData = new MutableLiveData<>();
    public final MutableLiveData<String> updateEmailAddressLiveData = new MutableLiveData<>();
    public final MutableLiveData<Uri> profileImageUri = new MutableLiveData<>();
    public final MutableLiveData<String> biographyData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Integer>> expertiseData = new MutableLiveData<>();
    public final MutableLiveData<DoctorRegistrationModel> registrationData = new MutableLiveData<>();
    public final MutableLiveData<FeesModel> feesLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<DocumentModel>> uploads = new MutableLiveData<>();
    public final MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();

    /** The last account update call of an editor screen. */
    public LiveData<ApiResponse<BasicResponse>> photoResult;
    public LiveData<ApiResponse<BasicResponse>> updateAccountData;
    public LiveData<ApiResponse<BasicResponse>> feedbackResponse;
    public LiveData<ApiResponse<BasicResponse>> deleteResult;
    public LiveData<ApiResponse<DocumentResponse>> uploadResult;
    public LiveData<ApiResponse<ExpertiseResponse>> answersData;
    public LiveData<ApiResponse<RegCouncilResponse>> resultsData;

    /** E-mail and password kept for linking the e-mail again after a re-authentication. */
    public String userEmailCache;
    public String fcmTokenCache;
    public String deviceIdCache;

    /**
     * Also writes the saved fields into the stored account, which the account screens (scoped to
     * the activity or to a back stack entry) all read from the repository.
     */
    public void setBasicProfile(DocBasicProfileModel basicProfile) {
        basicProfileData.setValue(basicProfile);
        UserModel account = repository.userLiveData.getValue();
        if (account != null && account.getUser() != null) {
            account.getUser().setUserName(basicProfile.userName);
            account.getUser().setTitle(basicProfile.title);
            account.getUser().setGender(basicProfile.gender);
            if (account.getDoctorDetails() != null) {
                account.getDoctorDetails().experience = basicProfile.experience;
                ArrayList<Integer> specialization = new ArrayList<>();
                specialization.add(basicProfile.specialization);
                account.getDoctorDetails().specialization = specialization;
            }
            repository.userLiveData.setValue(account);
        }
    }

    /** Like setBasicProfile, also writes the e-mail into the stored account. */
    public void setEmail(String email) {
        updateEmailAddressLiveData.setValue(email);
        UserModel account = repository.userLiveData.getValue();
        if (account != null && account.getUser() != null) {
            account.getUser().setUserEmail(email);
            repository.userLiveData.setValue(account);
        }
    }

    /** Like setBasicProfile, also writes the saved registration into the stored account. */
    public void updateRegistration(DoctorRegistrationModel registration) {
        registrationData.setValue(registration);
        UserModel account = repository.userLiveData.getValue();
        if (account != null && account.getDoctorDetails() != null && registration != null) {
            account.getDoctorDetails().registrationNumber = registration.registrationNumber;
            account.getDoctorDetails().registrationYear = registration.registrationYear;
            account.getDoctorDetails().council = registration.council;
            repository.userLiveData.setValue(account);
        }
    }

    public String getUserName() {
        return preferences.getUserName();
    }

    public String getUserToken() {
        return preferences.sharedPreferences.getString("_token", "");
    }

    /** The documents of the signed-in doctor, or null before the account is loaded. */
    public ArrayList<DocumentModel> getSpecialities() {
        if (uploads.getValue() != null) {
            return uploads.getValue();
        }
        UserModel userModel = repository.userLiveData.getValue();
        if (userModel == null || userModel.getDoctorDetails() == null) {
            return null;
        }
        return userModel.getDoctorDetails().uploadedDocs;
    }
}
