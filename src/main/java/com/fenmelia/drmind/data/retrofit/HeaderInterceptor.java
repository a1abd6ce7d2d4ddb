/*
 * Adds identifying headers to every outgoing request and then passes it on down the chain. Values
 * are read from AppPrefs and the application object on each call, so a newly stored token takes
 * effect on the next request.
 */
package com.fenmelia.drmind.data.retrofit;

import android.os.Build;

import com.fenmelia.drmind.FenmeliaApplication;

import app.cache.AppPrefs;
import app.ui.AppUiHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String appId = AppPrefs.getInstance().getAppId();
        String appAuthorizationId =
                AppPrefs.getInstance().sharedPreferences.getString("_authorization_id", null);
        String appToken =
                AppPrefs.getInstance().sharedPreferences.getString("_token", null);

        // A header with no stored value is left off rather than sent empty.
        if (appAuthorizationId != null) builder.addHeader("authorization", appAuthorizationId);

        if (appId != null) builder.addHeader("app_id", appId);

        if (appToken != null) builder.addHeader("token", appToken);

        // These five are added unconditionally, so their values must be non-null, because OkHttp
        // rejects a null header value.
        builder.addHeader("version_code", FenmeliaApplication.appVersion);
        builder.addHeader("os_version", FenmeliaApplication.sdkVersion);
        builder.addHeader("os_type", "1");
        builder.addHeader("model_name", getModelName());
        builder.addHeader("play_service", FenmeliaApplication.getInstance().getGmsVersion());
        return chain.proceed(builder.build());
    }

    private String getModelName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String modelName;
        // The startsWith check is case-sensitive: manufacturer "acme" with model "acme X1" uses
        // the model alone, but with model "Acme X1" it falls through to the last branch and
        // repeats the brand.
        if (model.startsWith(manufacturer)) {
            modelName = AppUiHelper.capitalizeWords(model);
        } else if (manufacturer.equalsIgnoreCase("HTC")) {
            modelName = "HTC " + model;
        } else {
            modelName = AppUiHelper.capitalizeWords(manufacturer) + " " + model;
        }
        return modelName;
    }
}
