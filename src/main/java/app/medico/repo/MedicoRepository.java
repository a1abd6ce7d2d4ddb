/*
 * Process-wide singleton that fronts the REST API and the local Room database, and also holds
 * shared screen state such as symptom search selections, location and cached about-us and ads
 * data. Each network method builds a fresh MutableLiveData, sets it to LOADING at once, enqueues a
 * Retrofit call and returns the LiveData; ResponseCallback later replaces the value with SUCCESS,
 * ERROR or FAILURE. Because both steps use setValue, these methods must be called on the main
 * thread. The first getInstance call builds the shared database and API client, and database
 * deletes go through HistoryDao, for example via DeleteResultTask.
 */
package app.medico.repo;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.data.database.MedicoDatabase;
import com.fenmelia.drmind.data.request.TestResultResponse;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.data.retrofit.RestApi;
import com.fenmelia.drmind.data.retrofit.RestClient;
import com.fenmelia.drmind.home.model.SymptomModel;

import app.account.model.RegCouncilModel;
import app.api.model.AboutUsResponse;
import app.api.model.AdsConfigResponse;
import app.api.model.BannerResponse;
import app.api.model.BasicResponse;
import app.api.model.DoctorCreateAccountRequest;
import app.api.model.DocumentResponse;
import app.api.model.ExpertiseResponse;
import app.api.model.FeedbackRequest;
import app.api.model.LocationRequest2;
import app.api.model.LoginResponse;
import app.api.model.QuestionResponse;
import app.api.model.RegCouncilResponse;
import app.api.model.SessionIdRequest;
import app.api.model.StringIdRequest;
import app.api.model.StringResponse;
import app.api.model.SymptomCategoryResponse;
import app.api.model.SymptomTestResponse;
import app.api.model.TestIdRequest;
import app.api.model.TestResultRequest;
import app.api.model.UserRequest;
import app.cache.AppPrefs;
import app.home.model.SymptomTestModel;
import app.medico.repo.local.DatabaseCallback;
import app.medico.repo.local.HistoryDao;
import app.model.BackStackModel;
import app.model.DoctorDetailsModel;
import app.model.ExpertiseModel;
import app.model.SignOutModel;
import app.model.SingleValueModel;
import app.model.UserModel;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class MedicoRepository {


    /**
     * Search state is public and mutable on the singleton, so every caller of getInstance shares
     * these same list objects; clearSearch empties them in place rather than replacing them.
     */
    public ArrayList<SymptomModel> symptoms = new ArrayList<>();
    public SymptomModel selectedSymptom;
    public SymptomTestModel selectedItem;
    public ArrayList<SymptomTestModel> selectedItems = new ArrayList<>();
    public ArrayList<SymptomTestModel> recentItems = new ArrayList<>();
    public final MutableLiveData<BackStackModel> inputState = new MutableLiveData<>();
    public Location lastLocation;
    public final HistoryDao historyDao;
    /**
     * Static monitor taken inside getInstance around construction.
     */
    public static final Object lock = new Object();
    public static MedicoRepository instance;
    /**
     * Boolean LiveData that this class writes only through setForceLogout.
     */
    public final MutableLiveData<Boolean> loading;
    public AboutUsResponse.AboutUsData aboutUsData;
    public AdsConfigResponse.AdsConfigData adsConfig;
    public Double latitude;
    public Double longitude;
    public MutableLiveData<SignOutModel> signOutLiveData = new MutableLiveData<>();
    public ArrayList<ExpertiseModel> answers;
    /**
     * Reset to null by clearSearch.
     */
    public final MutableLiveData<UserModel> userLiveData;
    public ArrayList<RegCouncilModel> results;
    public SingleValueModel draft;
    /**
     * Retrofit service obtained once per repository from RestClient; every network method below
     * issues its calls through it.
     */
    public final RestApi api;
    public final MutableLiveData<Boolean> refreshing;

    /**
     * FenmeliaApplication.getInstance() must return a non-null context when the database is first
     * built, because getApplicationContext is called on it. Passing the application context keeps
     * the database from holding a shorter-lived context.
     */
    public MedicoRepository() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.userLiveData = new MutableLiveData<>();
        this.refreshing = new MutableLiveData<>();

        Context context = FenmeliaApplication.getInstance();

        // Lazily build the shared database instance
        if (MedicoDatabase.instance == null) {
            // The second null check inside the class lock stops two threads that both saw null
            // from building two databases.
            synchronized (MedicoDatabase.class) {
                if (MedicoDatabase.instance == null) {
                    Timber.v("Creating new database instance");
                    // The fixed name means every build opens the same on-disk database.
                    RoomDatabase.Builder<MedicoDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), MedicoDatabase.class, "medico_fenmelia");
                    DatabaseCallback databaseCallback = new DatabaseCallback();
                    builder.addCallback(databaseCallback);
                    // Lets DAO calls such as deleteResult run on the main thread without Room
                    // rejecting them; DeleteResultTask still moves deletes to a background thread.
                    builder.allowMainThreadQueries();
                    MedicoDatabase.instance = builder.build();
                }
            }
        }
        Timber.v("Getting the database instance");

        // Read after the lock from whichever instance was stored, whether it was built here or
        // earlier.
        historyDao = MedicoDatabase.instance.historyDao();

        api = new RestClient().get();
        AppPrefs.getInstance();
    }

    /**
     * The static synchronized modifier serialises callers on the class, so the null check and
     * construction happen once; every later call returns the same repository.
     */
    public static synchronized MedicoRepository getInstance() {
        if (instance == null) {
            synchronized (lock) {
                instance = new MedicoRepository();
            }
        }
        return instance;
    }

    /**
     * Lists are cleared in place, so views holding references to them see them empty. userLiveData
     * uses postValue, so its null reaches observers on a later main-thread pass rather than inside
     * this call.
     */
    public void clearSearch() {
        symptoms.clear();
        selectedSymptom = null;
        selectedItem = null;
        userLiveData.postValue(null);
        selectedItems.clear();
        recentItems.clear();
    }

    /**
     * Pattern shared by every network method here: LOADING is set synchronously, so an observer
     * attached right after return sees it first, and ResponseCallback then delivers exactly one
     * terminal state. Each call creates a new request and LiveData, so repeated calls are never
     * merged or cached.
     */
    public LiveData<ApiResponse<QuestionResponse>> fetchData(TestIdRequest request) {

        MutableLiveData<ApiResponse<QuestionResponse>> liveData = new MutableLiveData<>();
        ApiResponse<QuestionResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<QuestionResponse> call = api.getQuestions(request);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    /**
     * Fetches expertise data; the result is not stored in answers or any other field here.
     */
    public LiveData<ApiResponse<ExpertiseResponse>> getNextStatus() {

        MutableLiveData<ApiResponse<ExpertiseResponse>> liveData = new MutableLiveData<>();
        ApiResponse<ExpertiseResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<ExpertiseResponse> call = api.getExpertiseForApp();
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    /**
     * Fetches registration council data; callers read it from the returned LiveData, since results
     * is not filled here.
     */
    public LiveData<ApiResponse<RegCouncilResponse>> getDoctorStatus() {

        MutableLiveData<ApiResponse<RegCouncilResponse>> liveData = new MutableLiveData<>();
        ApiResponse<RegCouncilResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<RegCouncilResponse> call = api.getCouncilResponse();
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    /**
     * Searches with a session-id request; returned items are not copied into symptoms or
     * recentItems.
     */
    public LiveData<ApiResponse<SymptomTestResponse>> searchItems(SessionIdRequest request) {

        MutableLiveData<ApiResponse<SymptomTestResponse>> liveData = new MutableLiveData<>();
        ApiResponse<SymptomTestResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<SymptomTestResponse> call = api.getSearchItem(request);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    /**
     * Stores b in loading via setValue, so this must be called on the main thread.
     */
    public void setForceLogout(boolean b) {
        loading.setValue(b);
    }

    public LiveData<ApiResponse<SymptomCategoryResponse>> getSymptoms() {

        MutableLiveData<ApiResponse<SymptomCategoryResponse>> liveData = new MutableLiveData<>();
        ApiResponse<SymptomCategoryResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<SymptomCategoryResponse> call = api.getSymptom();
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    public LiveData<ApiResponse<LoginResponse>> createAccount(UserRequest request) {

        MutableLiveData<ApiResponse<LoginResponse>> liveData = new MutableLiveData<>();
        ApiResponse<LoginResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<LoginResponse> call = api.createAccount(request);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    public LiveData<ApiResponse<LoginResponse>> fetchUserAccount() {

        MutableLiveData<ApiResponse<LoginResponse>> liveData = new MutableLiveData<>();
        ApiResponse<LoginResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<LoginResponse> call = api.getAccountDetails();
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }


    /**
     * Wraps the model in a fresh DoctorCreateAccountRequest before sending, so callers pass only
     * the details model.
     */
    public LiveData<ApiResponse<DocumentResponse>> submitDoctorDetails(DoctorDetailsModel model) {

        DoctorCreateAccountRequest request = new DoctorCreateAccountRequest();
        request.setDoctorDetails(model);

        MutableLiveData<ApiResponse<DocumentResponse>> liveData = new MutableLiveData<>();
        ApiResponse<DocumentResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;

        liveData.setValue(response);

        Call<DocumentResponse> call = api.addDocuments(request);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    /**
     * The id goes straight to the API call; no local document list is changed.
     */
    public LiveData<ApiResponse<BasicResponse>> deleteDocument(int id) {

        MutableLiveData<ApiResponse<BasicResponse>> liveData = new MutableLiveData<>();
        ApiResponse<BasicResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<BasicResponse> call = api.removeDocuments(id);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    /**
     * Unlike submitDoctorDetails, takes an already built request and yields only a BasicResponse.
     */
    public LiveData<ApiResponse<BasicResponse>> updateAccount(DoctorCreateAccountRequest request) {

        MutableLiveData<ApiResponse<BasicResponse>> liveData = new MutableLiveData<>();
        ApiResponse<BasicResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<BasicResponse> call = api.updateDocAccount(request);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    public LiveData<ApiResponse<BasicResponse>> sendFeedback(FeedbackRequest feedbackRequest) {

        MutableLiveData<ApiResponse<BasicResponse>> liveData = new MutableLiveData<>();
        ApiResponse<BasicResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<BasicResponse> call = api.sendFeedback(feedbackRequest);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    public LiveData<ApiResponse<StringResponse>> getConsent(int consentId) {

        MutableLiveData<ApiResponse<StringResponse>> liveData = new MutableLiveData<>();
        ApiResponse<StringResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<StringResponse> call = api.getConsent(consentId);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    /**
     * aboutUsData is not set here; the response reaches callers only through the returned
     * LiveData.
     */
    public LiveData<ApiResponse<AboutUsResponse>> getCompanyDetails() {

        MutableLiveData<ApiResponse<AboutUsResponse>> liveData = new MutableLiveData<>();
        ApiResponse<AboutUsResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<AboutUsResponse> call = api.getCompanyDetails();
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    public LiveData<ApiResponse<BasicResponse>> updateFCMToken(StringIdRequest request) {

        MutableLiveData<ApiResponse<BasicResponse>> liveData = new MutableLiveData<>();
        ApiResponse<BasicResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<BasicResponse> call = api.updateFcmToken(request);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    public LiveData<ApiResponse<TestResultResponse>> getSymptomTestResult(TestResultRequest request) {

        MutableLiveData<ApiResponse<TestResultResponse>> liveData = new MutableLiveData<>();
        ApiResponse<TestResultResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<TestResultResponse> call = api.getResult(request);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    /**
     * Yields the raw ResponseBody rather than a parsed model, so the caller reads the report bytes
     * itself.
     */
    public LiveData<ApiResponse<ResponseBody>> getSymptomTestReport(String testReportUrl) {

        MutableLiveData<ApiResponse<ResponseBody>> liveData = new MutableLiveData<>();
        ApiResponse<ResponseBody> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<ResponseBody> call = api.getSymptomTestReport(testReportUrl);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    /**
     * Latitude, longitude and lastLocation are not read here; the caller must fill the location
     * request.
     */
    public LiveData<ApiResponse<BannerResponse>> getBannerAdsServer(LocationRequest2 request) {

        MutableLiveData<ApiResponse<BannerResponse>> liveData = new MutableLiveData<>();
        ApiResponse<BannerResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<BannerResponse> call = api.getBanner(request);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    /**
     * Like createAccount this yields a LoginResponse, but it sends a DoctorCreateAccountRequest to
     * a separate endpoint.
     */
    public LiveData<ApiResponse<LoginResponse>> createDocAccount(DoctorCreateAccountRequest request) {

        MutableLiveData<ApiResponse<LoginResponse>> liveData = new MutableLiveData<>();
        ApiResponse<LoginResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        liveData.setValue(response);

        Call<LoginResponse> call = api.createDocAccount(request);
        call.enqueue(new ResponseCallback<>(liveData));

        return liveData;
    }

    /**
     * Turns one Retrofit outcome into one ApiResponse value on the LiveData it was built with;
     * every network method makes a new instance per call.
     */
    public static class ResponseCallback<T> implements Callback<T> {

        public MutableLiveData<ApiResponse<T>> liveData;

        public ResponseCallback(MutableLiveData<ApiResponse<T>> liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            T data = response.body();

            ApiResponse<T> apiResponse = new ApiResponse<>();

            // HTTP 500 is checked first and gets ERROR with no data. Otherwise isSuccessful (codes
            // 200 to 299) decides: a 201 becomes SUCCESS with the parsed body, while a 404 becomes
            // ERROR. Retrofit leaves body() null for non-2xx responses, so data is null there too.
            if (response.raw().code() == 500) {
                apiResponse.currentState = ApiResponse.State.ERROR;
                liveData.setValue(apiResponse);
            } else if (response.isSuccessful()) {
                apiResponse.data = response.body();
                apiResponse.currentState = ApiResponse.State.SUCCESS;
                liveData.setValue(apiResponse);
            } else {
                apiResponse.data = response.body();
                apiResponse.currentState = ApiResponse.State.ERROR;
                liveData.setValue(apiResponse);
            }
        }

        /**
         * Called when no HTTP response arrived, such as a network error or a body that failed to
         * convert; the throwable is kept for the observer under FAILURE.
         */
        @Override
        public void onFailure(Call<T> call, Throwable throwable) {
            throwable.printStackTrace();

            ApiResponse<T> response = new ApiResponse<>();
            response.throwable = throwable;
            response.currentState = ApiResponse.State.FAILURE;
            liveData.setValue(response);
        }
    }

    /**
     * Runs a history delete off the main thread through AsyncTask.
     */
    public static class DeleteResultTask extends AsyncTask<Integer, Void, Void> {

        public final HistoryDao historyDao;

        public DeleteResultTask(HistoryDao historyDao) {
            this.historyDao = historyDao;
        }

        @Override
        public Void doInBackground(Integer... resultIds) {
            historyDao.deleteResult(resultIds[0]);
            return null;
        }
    }
}
