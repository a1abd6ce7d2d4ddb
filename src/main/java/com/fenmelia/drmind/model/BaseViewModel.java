/*
 * Screen-level state and actions shared by the app's view models: it pairs the repository object
 * from MedicoRepository.getInstance() with AppPrefs storage and exposes typed getters and setters
 * over fixed preference keys. Network calls go through the repository and come back as LiveData
 * that is either returned directly or stored in a public field such as testResult. A symptom-test
 * flow runs in order: selectSymptom records the chosen test and its group, updateLocation and the
 * public fields gather answers, then submitTestResult builds the request from that state. Symptom
 * selection and the last location live on the repository, not on this view model.
 */
package com.fenmelia.drmind.model;

import android.location.Location;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelia.drmind.data.request.TestResultResponse;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.home.model.SymptomModel;

import app.medico.repo.MedicoRepository;
import app.api.model.AboutUsResponse;
import app.api.model.BasicResponse;
import app.api.model.StringIdRequest;
import app.api.model.StringResponse;
import app.api.model.TestResultRequest;
import app.cache.AppPrefs;
import app.home.model.ResultModel;
import app.home.model.SymptomTestModel;
import app.model.BackStackModel;
import app.model.SignOutModel;

import okhttp3.ResponseBody;
import timber.log.Timber;

import java.util.ArrayList;

public class BaseViewModel extends ViewModel {

    /**
     * Selections and location are written to this shared repository object, so any holder of the
     * same instance sees them.
     */
    public final MedicoRepository repository = MedicoRepository.getInstance();
    public final AppPrefs preferences = AppPrefs.getInstance();
    public final MutableLiveData<Boolean> termsState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loginRequested = new MutableLiveData<>();
    /**
     * Each call to submitTestResult, updateFcmToken or fetchCompanyDetails replaces the matching
     * field with a new LiveData, so observers must subscribe again after the call.
     */
    public LiveData<ApiResponse<TestResultResponse>> testResult;
    public LiveData<ApiResponse<BasicResponse>> fcmTokenResult;
    public int selectedGender, selectedAge;
    public float rating;
    public ResultModel locationModel;
    public boolean termsAccepted;
    public ArrayList<ResultModel.AnswerModel> selectedSymptoms = new ArrayList<>();
    public int selectedIndex = 0;
    public LiveData<ApiResponse<AboutUsResponse>> companyDetailsResult;

    /**
     * Observe companyDetailsResult only after calling this, because the field stays null until the
     * first call.
     */
    public void fetchCompanyDetails() {
        companyDetailsResult = repository.getCompanyDetails();
    }

    public final void resetLocationModel() {
        locationModel = null;
        locationModel = new ResultModel();
    }

    public void updateFcmToken(String fcmToken) {
        StringIdRequest fcmTokenRequest = new StringIdRequest(fcmToken);
        fcmTokenResult = repository.updateFCMToken(fcmTokenRequest);
    }

    /**
     * Publishes to termsState only; it neither persists the choice nor sets termsAccepted, which
     * is the value submitTestResult sends.
     */
    public void setTermsAccepted(boolean accepted) {
        termsState.setValue(accepted);
    }

    /**
     * A missing key counts as 0, so the first call stores 1 and each later call adds one.
     */
    public void incrementInfoScaleAge() {
        int scaleAgeCount = preferences.sharedPreferences.getInt("_info_scale_age", 0) + 1;
        preferences.sharedPreferences.edit().putInt("_info_scale_age", scaleAgeCount).apply();
    }

    public void saveTermsCondition(boolean accepted) {
        preferences.sharedPreferences.edit().putBoolean("_terms_condition", accepted).apply();
    }

    /**
     * Removes each user, token, launch, terms and deep-link key one by one; keys not listed here,
     * such as the ads, tc-version and counter keys, are kept.
     */
    public void clearUserPreferences() {
        preferences.sharedPreferences.edit().remove("_user_contact").apply();
        preferences.sharedPreferences.edit().remove("_user_country").apply();
        preferences.sharedPreferences.edit().remove("_user_email").apply();
        preferences.sharedPreferences.edit().remove("_user_name").apply();
        preferences.sharedPreferences.edit().remove("_new_fcm_token_id").apply();
        preferences.sharedPreferences.edit().remove("_current_fcm_token_id").apply();
        preferences.sharedPreferences.edit().remove("_first_time_app_launch").apply();
        preferences.sharedPreferences.edit().remove("_mood_type").apply();
        preferences.sharedPreferences.edit().remove("_age").apply();
        preferences.sharedPreferences.edit().remove("_gender").apply();
        preferences.sharedPreferences.edit().remove("_app_id").apply();
        preferences.sharedPreferences.edit().remove("_authorization_id").apply();
        preferences.sharedPreferences.edit().remove("_terms_condition").apply();
        preferences.sharedPreferences.edit().remove("_account_created").apply();
        preferences.sharedPreferences.edit().remove("_user_type").apply();
        preferences.sharedPreferences.edit().remove("_user_title").apply();
        preferences.sharedPreferences.edit().remove("_user_gender").apply();
        preferences.sharedPreferences.edit().remove("_token").apply();
        preferences.sharedPreferences.edit().remove("deep_link_invite_org").apply();
        preferences.sharedPreferences.edit().remove("deep_link_invite_ref").apply();
        preferences.sharedPreferences.edit().remove("deep_link_take_test_id").apply();
    }

    public LiveData<ApiResponse<ResponseBody>> getSymptomTestReport(String symptomTestId) {
        return repository.getSymptomTestReport(symptomTestId);
    }

    /**
     * Stores the chosen test, then scans the repository's symptom groups in order and records the
     * first group whose tests contain one with the same id. The flag stops the outer loop after a
     * match; if no group matches, selectedSymptom keeps its old value.
     */
    public void selectSymptom(SymptomTestModel symptomTestModel) {
        repository.selectedItem = symptomTestModel;
        boolean isSelected = false;
        for (SymptomModel symptomModel : repository.symptoms) {
            if (!isSelected) {
                for (SymptomTestModel testModel : symptomModel.getSymptomTests()) {
                    if (testModel.getSymptomTestId() == symptomTestModel.getSymptomTestId()) {
                        repository.selectedSymptom = symptomModel;
                        isSelected = true;
                        break;
                    }
                }
            } else {
                break;
            }
        }
    }

    /**
     * Creates the shared LiveData on first use and keeps it on the repository, so later calls from
     * any view model using that repository return the same instance.
     */
    public LiveData<SignOutModel> getAdsResultLiveData() {
        if (repository.signOutLiveData == null) {
            repository.signOutLiveData = new MutableLiveData<>();
        }
        return repository.signOutLiveData;
    }

    /**
     * Wraps the four arguments in a BackStackModel and posts it through repository.inputState;
     * setValue requires the main thread.
     */
    public void setAdsResult(String currentFragmentName, String previousFragmentName, String currentActivityName, boolean isBackStackProgress) {
        repository.inputState.setValue(new BackStackModel(currentFragmentName, previousFragmentName, currentActivityName, isBackStackProgress));
    }

    /**
     * Returns "0" when nothing has been stored.
     */
    public String getAdsResultStatus() {
        return preferences.sharedPreferences.getString("_ads_result_status", "0");
    }

    /**
     * Reads the current count through AppPrefs and writes the incremented value back under
     * "_symptom_test_count".
     */
    public void incrementSymptomTestCount() {
        int symptomTestCount = preferences.getSymptomTestCount() + 1;
        preferences.sharedPreferences.edit().putInt("_symptom_test_count", symptomTestCount).apply();
    }

    public int getPreferencesVersion() {
        return preferences.getUserType();
    }

    /**
     * Returns null when no authorization id has been stored.
     */
    public String getAuthorizationId() {
        return preferences.sharedPreferences.getString("_authorization_id", null);
    }

    public String getTcVersion() {
        // Falls back to "1" when no terms version is stored.
        return preferences.sharedPreferences.getString("_tc_version", "1");
    }

    /**
     * Returns true until the walkthrough has stored the flag.
     */
    public boolean isFirstTimeAppLaunch() {
        return !preferences.sharedPreferences.getBoolean("_first_time_app_launch", false);
    }

    /**
     * The stored user name; empty when no signed-in user's data is stored.
     */
    public String getUserData() {
        return preferences.getUserName();
    }

    public int getAge() {
        // Defaults to age 30 and gender 0 when the user has not stored values.
        return preferences.sharedPreferences.getInt("_age", 30);
    }

    public int getGender() {
        return preferences.sharedPreferences.getInt("_gender", 0);
    }

    /**
     * Builds "lat,long" from the two doubles, for example 12.5 and 77.25 give "12.5,77.25",
     * creating locationModel first if it is null. The repository's latitude and longitude fields
     * are updated too, but submitTestResult reads lastLocation instead.
     */
    public void updateLocation(double latitude, double longitude) {
        if (locationModel == null) {
            resetLocationModel();
        }
        String geoPoints = latitude + "," + longitude;
        locationModel.geoLocation = geoPoints;
        repository.latitude = latitude;
        repository.longitude = longitude;
    }

    /**
     * Requires repository.selectedItem (set by selectSymptom) and locationModel to be non-null,
     * since both are dereferenced. Coordinates come from lastLocation and are sent as 0,0 when it
     * is unset. Age and gender come from preferences, with their defaults of 30 and 0. The answers
     * come from this object's public fields.
     */
    public void submitTestResult() {
        double latitude = 0, longitude = 0;
        if (repository.lastLocation != null) {
            latitude = repository.lastLocation.getLatitude();
            longitude = repository.lastLocation.getLongitude();
        }
        int age = getAge();
        int gender = getGender();
        TestResultRequest testResultRequest = new TestResultRequest(age,
                gender,
                latitude,
                longitude,
                repository.selectedItem.getSymptomTestId(),
                selectedSymptoms,
                selectedIndex,
                termsAccepted,
                rating,
                locationModel.moodTagId);
        Timber.i("testResultRequest %s", testResultRequest.toString());
        Timber.i("getSelectedSymptomTestModel %s", repository.selectedItem.toString());
        testResult = repository.getSymptomTestResult(testResultRequest);
    }

    public LiveData<ApiResponse<StringResponse>> getConsent(int consentId) {
        return repository.getConsent(consentId);
    }

    /**
     * Hands the id to the repository's delete task and starts it rather than deleting here.
     */
    public void deleteSymptom(int symptomResultId) {
        new MedicoRepository.DeleteResultTask(repository.historyDao).execute(symptomResultId);
    }

    /**
     * Returns an empty string rather than null when no symptom group has been matched yet.
     */
    public String getSelectedSymptomName() {
        if (repository.selectedSymptom == null) {
            return "";
        }
        return repository.selectedSymptom.getTitle();
    }

    public Location getCurrentLocation() {
        return repository.lastLocation;
    }

    public void setCurrentLocation(Location location) {
        repository.lastLocation = location;
    }

    /**
     * Both ad key getters return an empty string when the key is absent.
     */
    public String getAdNetworkResultKey() {
        return preferences.sharedPreferences.getString("_ad_mob_result_key", "");
    }

    public String getFacebookAdNetworkResultKey() {
        return preferences.sharedPreferences.getString("_ad_fb_result_key", "");
    }
}
