/*
 * Builds the Retrofit implementation of RestApi and the OkHttp client under it. The constructor
 * stores the result in a static field, so get() on any instance returns the most recently built
 * API. createClient adds the header interceptor and then a status-code interceptor, sets timeouts,
 * and passes the shared builder to configureClient. configureClient installs a TLS context whose
 * trust manager sends server checks to the platform's default trust manager.
 */
package com.fenmelia.drmind.data.retrofit;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.medico.repo.MedicoRepository;
import app.model.SignOutModel;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class RestClient {
    /**
     * Static and replaced by each constructor call, so it stays null until the first RestClient is
     * built.
     */
    private static RestApi restApi;

    public RestClient() {
        RestApi api = setupRestClient();
        restApi = api;
    }

    private RestApi setupRestClient() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // serializeNulls writes null fields as JSON nulls instead of dropping them. Fields without
        // @SerializedName are named by the policy, so deviceId becomes device_id. setLenient lets
        // the parser accept slightly malformed JSON.
        gsonBuilder.serializeNulls()
                .setLenient()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();

        // A drmind.api.baseUrl system property overrides the base URL. Retrofit requires the URL
        // to end with a slash, and paths such as auth/get are appended after its last segment.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("drmind.api.baseUrl", "https://api.example/service/api/v1/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new SelfSigningClientBuilder().createClient())
                .build();
        return retrofit.create(RestApi.class);
    }

    public RestApi get() {
        return restApi;
    }

    /**
     * One builder is shared by every RestClient, and each createClient call adds its interceptors
     * and settings to this same builder before building it.
     */
    private static final OkHttpClient.Builder client = new OkHttpClient.Builder();

    public static class SelfSigningClientBuilder {

        public OkHttpClient createClient() {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

            client.addInterceptor(new HeaderInterceptor());
            // Registered after HeaderInterceptor, so it runs inside it and receives the request
            // with the headers already added.
            client.addInterceptor(this::intercept);
            client.connectTimeout(60, TimeUnit.SECONDS);
            client.readTimeout(60, TimeUnit.SECONDS);

            return configureClient(client);
        }

        private void handleForbiddenResponse(String s) {
            // postValue lets the sign-out event be posted from the OkHttp thread, and observers
            // receive it on the main thread.
            MedicoRepository.getInstance().signOutLiveData.postValue(new SignOutModel(s, true));
        }

        public Response intercept(Interceptor.Chain chain) throws IOException {

            Response response = chain.proceed(chain.request());

            // 403 signs out without a message, 410 passes the server's message on
            switch (response.code()) {
                case 403:
                    handleForbiddenResponse(null);
                    break;
                case 410:
                    // response.message() is the reason phrase from the HTTP status line, not the
                    // body, and in both cases the response still goes back to the caller
                    // unchanged.
                    handleForbiddenResponse(response.message());
                    break;
            }

            return response;
        }

        public OkHttpClient configureClient(final OkHttpClient.Builder httpClient) {
            final TrustManager[] trustManagers = new TrustManager[]{
                    new X509TrustManager() {

                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                                       String authType) {
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                                       String authType) throws CertificateException {
                            // Each server chain goes to the platform trust manager, which throws
                            // CertificateException for a chain it does not accept and so ends the
                            // handshake.
                            systemTrustManager().checkServerTrusted(chain, authType);
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };

            SSLContext sslContext = null;
            try {
                // If creating or initialising the context fails, the error is only printed and
                // sslContext stays null. The block below is then skipped, and the client keeps
                // OkHttp's default TLS setup.
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagers, new SecureRandom());
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }

            try {
                httpClient.hostnameVerifier(OkHostnameVerifier.INSTANCE);

                if (sslContext != null) {
                    final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                    httpClient.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return httpClient.build();
        }

        /** The platform's trust manager: it checks a server's chain against the system's certificate authorities. */
        private static X509TrustManager systemTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                return (X509TrustManager) factory.getTrustManagers()[0];
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
        }
    }

}
