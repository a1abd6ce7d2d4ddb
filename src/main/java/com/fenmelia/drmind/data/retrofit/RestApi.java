/*
 * Declares the server's endpoints for Retrofit, and RestClient turns them into a working
 * implementation. Each method only builds a Call, and nothing is sent until the caller executes or
 * enqueues it. Relative paths resolve against RestClient's base URL and bodies are written as JSON
 * by its Gson. Its interceptors add the shared headers and sign the user out on a 403 or 410
 * reply. Methods that return ResponseBody leave the raw reply unparsed for the caller to read.
 */
package com.fenmelia.drmind.data.retrofit;

import com.fenmelia.drmind.data.request.TestResultResponse;

import app.api.model.AboutUsResponse;
import app.api.model.AdsConfigResponse;
import app.api.model.AppVideoListResponse;
import app.api.model.BannerResponse;
import app.api.model.BasicResponse;
import app.api.model.CategoryIdRequest;
import app.api.model.ClinicListResponse;
import app.api.model.DeviceIdRequest;
import app.api.model.DeviceRequest;
import app.api.model.DoctorCreateAccountRequest;
import app.api.model.DocumentResponse;
import app.api.model.ExpertiseResponse;
import app.api.model.FaqResponse;
import app.api.model.FeedbackRequest;
import app.api.model.IdListRequest;
import app.api.model.LocationRequest2;
import app.api.model.LoginResponse;
import app.api.model.QuestionResponse;
import app.api.model.RegCouncilResponse;
import app.api.model.ScoreHistoryResponse;
import app.api.model.SessionIdRequest;
import app.api.model.StringIdRequest;
import app.api.model.StringResponse;
import app.api.model.SymptomCategoryResponse;
import app.api.model.SymptomIdRequest;
import app.api.model.SymptomTestDetailsRequest;
import app.api.model.SymptomTestResponse;
import app.api.model.TestIdRequest;
import app.api.model.TestResultRequest;
import app.api.model.UserRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface RestApi {

    /**
     * Returns the raw body, which the caller must read and close, because OkHttp holds the
     * connection until the body is closed.
     */
    @POST("auth/get")
    Call<ResponseBody> getAuthorization(@Body DeviceRequest deviceRequest);

    /**
     * createAccount and createDocAccount post to the same path and differ only in the body type
     * Gson writes.
     */
    @POST("user/create")
    Call<LoginResponse> createAccount(@Body UserRequest userRequest);

    @POST("user/create")
    Call<LoginResponse> createDocAccount(@Body DoctorCreateAccountRequest accountRequest);

    @POST("user/get")
    Call<LoginResponse> getAccountDetails();

    /**
     * The file id fills the {id} segment, so 42 gives user/delete/doc/42.
     */
    @DELETE("user/delete/doc/{id}")
    Call<BasicResponse> removeDocuments(@Path(value = "id") int fileId);

    /**
     * addDocuments and updateDocAccount share one path and one body type but parse the reply into
     * different classes.
     */
    @POST("user/update")
    Call<DocumentResponse> addDocuments(@Body DoctorCreateAccountRequest request);

    @POST("user/update")
    Call<BasicResponse> updateDocAccount(@Body DoctorCreateAccountRequest accountRequest);

    @POST("update_fcm_token")
    Call<BasicResponse> updateFcmToken(@Body StringIdRequest request);

    @POST("result")
    Call<TestResultResponse> getResult(@Body TestResultRequest testResultRequest);

    @POST("banner")
    Call<BannerResponse> getBanner(@Body LocationRequest2 locationRequest2);

    /**
     * Uses the same TestResultResponse as getResult, so a history reply is read with the same
     * field names.
     */
    @POST("history")
    Call<TestResultResponse> getHistory(@Body SymptomIdRequest symptomIdRequest);

    @POST("history/all")
    Call<ScoreHistoryResponse> getHistoryAll();

    @POST("history/delete")
    Call<BasicResponse> deleteHistory(@Body IdListRequest idListRequest);

    @POST("helpline")
    Call<ClinicListResponse> getHelplineList(@Body DeviceIdRequest deviceIdRequest);

    @POST("search")
    Call<SymptomTestResponse> getSearchItem(@Body SessionIdRequest deviceRequest);

    @POST("questions")
    Call<QuestionResponse> getQuestions(@Body TestIdRequest testIdRequest);

    @POST("symptom")
    Call<SymptomCategoryResponse> getSymptom();

    @POST("wefeel_web")
    Call<ResponseBody> getWeFeelDashBoardWeb();

    @POST("symptom_test")
    Call<ResponseBody> getSymptomTestDetails(@Body SymptomTestDetailsRequest symptomTestDetailsRequest);

    @GET
    Call<ResponseBody> getSymptomTestReport(@Url String testReportUrl);

    @POST("videos")
    Call<AppVideoListResponse> getVideos();

    @POST("feedback")
    Call<BasicResponse> sendFeedback(@Body FeedbackRequest feedbackRequest);

    /**
     * The int is sent as the {id} path segment, not as a body, even though it is named
     * testIdRequest.
     */
    @GET("consent/{id}")
    Call<StringResponse> getConsent(@Path(value = "id") int testIdRequest);

    @POST("consent")
    Call<BasicResponse> sendConsent(@Body CategoryIdRequest testIdRequest);

    @GET("council")
    Call<RegCouncilResponse> getCouncilResponse();

    @GET("expertise")
    Call<ExpertiseResponse> getExpertiseForApp();

    @GET("config")
    Call<AdsConfigResponse> getConfigApp();

    @GET("company_details")
    Call<AboutUsResponse> getCompanyDetails();

    @GET("faq")
    Call<FaqResponse> getFaqs();

}
