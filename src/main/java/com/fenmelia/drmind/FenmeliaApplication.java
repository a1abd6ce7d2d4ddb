/*
 * Holds the process-wide application object, which starts before any activity. It installs
 * multidex, sets up the analytics wrapper and the Audience Network SDK, forces day mode and
 * registers itself for activity lifecycle callbacks. Other code reaches it through the static
 * instance to log Firebase events. Each tracking method fetches the same app-wide
 * FirebaseAnalytics from AnalyticsTracker, turns collection on again, fills a Bundle and logs one
 * event. A tracking call made before onCreate would throw from AnalyticsTracker.getInstance.
 */
package com.fenmelia.drmind;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenmelia.drmind.analytics.AnalyticsTracker;

import app.cache.AppPrefs;

import timber.log.Timber;

public class FenmeliaApplication extends Application implements Application.ActivityLifecycleCallbacks{
    public static FenmeliaApplication instance;
    public long gmsVersionCode;
    /**
     * Fixed when the class loads; it is not read from the installed package info.
     */
    public static String appVersion = String.valueOf(40);
    /**
     * Captured once when the class loads, from the API level of the running platform.
     */
    public static String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    /**
     * Both fields are set in onActivityResumed and are null until the first activity resumes.
     * Nothing clears them on pause or destroy, so they name the last resumed activity even after
     * it has stopped.
     */
    public String currentActivityName;
    public Class currentActivityClass;
    /**
     * Returns null until onCreate has run.
     */
    public static synchronized FenmeliaApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so secondary dex files are loaded before onCreate touches any
        // class stored in them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance is non-null for everything below.
        instance = this;
        // Must run before any getAnalytics call. A second initialize throws IllegalStateException,
        // and onCreate runs once per process, so it is called exactly once.
        AnalyticsTracker.initialize(this);
        AudienceNetworkAds.initialize(this);
        // Needed for onActivityResumed to record the current activity.
        registerActivityLifecycleCallbacks(this);
        // Forces the light theme for every AppCompat activity, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    public synchronized FirebaseAnalytics getAnalytics() {
        // Uses the APP target, which is created on the first request and cached after that.
        FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.getInstance().getAnalytics(AnalyticsTracker.Target.APP);
        return firebaseAnalytics;
    }

    /**
     * Reads the installed Google Play services package and returns its version code as a string.
     * API 28 and later use the long version code, earlier versions the int field. If the package
     * is missing, the exception is printed and the field keeps its earlier value, so the result is
     * "0" if no lookup has ever succeeded.
     */
    public String getGmsVersion() {
        PackageInfo tmp = null;
        try {
            tmp = getPackageManager().getPackageInfo("com.google.android.gms", 0);
            if(Build.VERSION.SDK_INT >= 28){
                gmsVersionCode = tmp.getLongVersionCode();
            }else{
                gmsVersionCode = tmp.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return String.valueOf(gmsVersionCode);
    }

    public void trackScreen(String name, String className) {
        FirebaseAnalytics firebaseAnalytics = getAnalytics();
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Sets the user property before logging, so this screen view carries the current user
        // type.
        String user_type = String.valueOf(AppPrefs.getInstance().getUserType());
        firebaseAnalytics.setUserProperty("UserType",user_type);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,name);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS,className);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle);
    }
    public void trackSymptomTest(int idOfTest, String testName) {
        Timber.i("trackSymptomTest %s", idOfTest+"testName"+testName);
        FirebaseAnalytics firebaseAnalytics = getAnalytics();
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Bundle bundle = new Bundle();
        // The numeric test id is sent as a string because the item id parameter is put as a
        // string.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,String.valueOf(idOfTest));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,testName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"symptomTestResult");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);
    }
    public void trackAds(String s, boolean b, boolean adClicked, String id) {
        Timber.i("trackAds %s", "typeOfAd"+s+"adLoaded"+b+"adClicked"+adClicked);
        // Type codes "2" and "3" become readable platform labels, and any other code passes
        // through unchanged. For example, s "3", b true and adClicked false give ad_platform
        // "Facebook Ad", value "true" and content type "AdLoaded".
        if(s.equals("2")){
            s = "Google Ad";
        }else if(s.equals("3")){
            s = "Facebook Ad";
        }
        FirebaseAnalytics firebaseAnalytics = getAnalytics();
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Set the analytics user id on the measurement executor.
        String userId = AppPrefs.getInstance().getUserId();
        firebaseAnalytics.setUserId(userId);
        Bundle bundle = new Bundle();
        bundle.putString("ad_source",id);
        bundle.putString("ad_platform",s);
        // On a click, b is ignored and value is always "true".
        if(adClicked) {
            bundle.putString(FirebaseAnalytics.Param.VALUE,String.valueOf(true));
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"AdClicked");
        }else {
            bundle.putString(FirebaseAnalytics.Param.VALUE,String.valueOf(b));
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"AdLoaded");
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);
    }

    public void trackEmailVerify(String emailId) {
        FirebaseAnalytics firebaseAnalytics = getAnalytics();
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,emailId);
        // The value is always "false" here; this event does not report the verification outcome.
        bundle.putString(FirebaseAnalytics.Param.VALUE,String.valueOf(false));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"emailIdVerify");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);
    }

    /**
     * Shows a message from a place that holds no activity.
     */
    public void showMessage(String message) {
        // Uses the application context, so the toast is not tied to the lifecycle of any activity.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivityName = activity.getClass().getSimpleName();
        this.currentActivityClass = activity.getClass();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
