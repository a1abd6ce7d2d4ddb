/*
 * Applies a fetched ads-config response and then picks the next launch screen. If the body reports
 * success, it puts the config on the repository and writes each field to shared preferences. It
 * then queues a ClearGlideWorkManager job when the stored new photo version is above the old one.
 * Finally it compares the remote terms version with the local one to open the walkthrough, home or
 * terms screen. If the body does not report success, it only calls routeToNextScreen.
 */
package app.home;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.utils.ClearGlideWorkManager;

import app.cache.AppPrefs;
import app.api.model.AdsConfigResponse;
import timber.log.Timber;

public final class ConfigUpdateRunnable implements Runnable {
    public final LaunchActivity activity;
    /**
     * Raw type: run() reads it as ApiResponse<AdsConfigResponse>, and only the caller's argument
     * makes that hold.
     */
    public final ApiResponse response;

    @Override
    public final void run() {
        LaunchActivity activity = this.activity;
        ApiResponse<AdsConfigResponse> response = this.response;

        // Resets the flag that ApiResponseObserver set true while loading, whatever the body says.
        activity.viewModel.setTermsAccepted(false);
        if (response.data.isSuccess()) {

            // Stored on the repository first and then read back. A null config skips every
            // preference write but still reaches the version checks below.
            activity.viewModel.repository.adsConfig = response.data.getData();
            AdsConfigResponse.AdsConfigData fetchedConfig = activity.viewModel.repository.adsConfig;
            if (fetchedConfig != null) {
                String id = fetchedConfig.adMobHomeKey;
                AppPrefs appPrefs = activity.viewModel.preferences;
                // Each apply() queues its own asynchronous write. Strings are stored as given, and
                // a null value makes putString remove the key.
                appPrefs.sharedPreferences.edit().putString("_ad_mob_home_key", id).apply();
                String id1 = fetchedConfig.adMobVideoKey;
                AppPrefs appPrefs1 = activity.viewModel.preferences;
                appPrefs1.sharedPreferences.edit().putString("_ad_mob_video_key", id1).apply();
                String id2 = fetchedConfig.adMobResultKey;
                AppPrefs appPrefs2 = activity.viewModel.preferences;
                appPrefs2.sharedPreferences.edit().putString("_ad_mob_result_key", id2).apply();
                String youtubeKey = fetchedConfig.youtubeApiKey;
                AppPrefs appPrefs5 = activity.viewModel.preferences;
                appPrefs5.sharedPreferences.edit().putString("_youtube_key", youtubeKey).apply();
                String status = fetchedConfig.adsHome;
                AppPrefs appPrefs6 = activity.viewModel.preferences;
                appPrefs6.sharedPreferences.edit().putString("_ads_home_status", status).apply();
                String status1 = fetchedConfig.adsResult;
                AppPrefs appPrefs7 = activity.viewModel.preferences;
                appPrefs7.sharedPreferences.edit().putString("_ads_result_status", status1).apply();
                String status2 = fetchedConfig.adsVideo;
                AppPrefs appPrefs8 = activity.viewModel.preferences;
                appPrefs8.sharedPreferences.edit().putString("_ads_video_status", status2).apply();
                String status3 = fetchedConfig.adsHistory;
                AppPrefs appPrefs9 = activity.viewModel.preferences;
                appPrefs9.sharedPreferences.edit().putString("_ads_history_status", status3).apply();
                // Only this key keeps its previous value when the config has none; the other
                // String keys are overwritten, or removed by a null.
                if (fetchedConfig.weFeelUrl != null) {
                    String url = fetchedConfig.weFeelUrl;
                    AppPrefs appPrefs14 = activity.viewModel.preferences;
                    appPrefs14.sharedPreferences.edit().putString("_wefeel_dashboard", url).apply();
                }
                String adFbHomeKey = fetchedConfig.adFbHomeKey;
                activity.viewModel.preferences.sharedPreferences.edit().putString("_ad_fb_home_key", adFbHomeKey).apply();
                String adFbResultKey = fetchedConfig.adFbResultKey;
                activity.viewModel.preferences.sharedPreferences.edit().putString("_ad_fb_result_key", adFbResultKey).apply();
                String adFbVideoKey = fetchedConfig.adFbVideoKey;
                activity.viewModel.preferences.sharedPreferences.edit().putString("_ad_fb_video_key", adFbVideoKey).apply();
                String screen = fetchedConfig.screenshot;
                activity.viewModel.preferences.sharedPreferences.edit().putString("_screenshot_lock", screen).apply();
                // Integer.parseInt throws NumberFormatException on a null or non-numeric value.
                // That ends run() before the remaining writes and the screen routing.
                int fresh = Integer.parseInt(fetchedConfig.imageVersion);
                activity.viewModel.preferences.sharedPreferences.edit().putInt("_new_photo_version", fresh).apply();
                int count = Integer.parseInt(fetchedConfig.reviewTestCount);
                activity.viewModel.preferences.sharedPreferences.edit().putInt("_config_test_count_review", count).apply();
            }
            // a newer photo version than the stored one clears the Glide cache
            if (AppPrefs.getInstance().sharedPreferences.getInt("_new_photo_version", 0) > AppPrefs.getInstance().sharedPreferences.getInt("_old_photo_version", 0)) {

                // Example: a stored new version of 3 and old version of 2 queues one request. With
                // neither key set, both reads give 0 and nothing is queued.
                OneTimeWorkRequest build = new OneTimeWorkRequest.Builder(ClearGlideWorkManager.class).build();

                WorkManager.getInstance(activity.getApplicationContext()).enqueue(build);
            }

            // Read again from the response body rather than from fetchedConfig, and kept on the
            // activity as termsServiceId.
            String policyUpdate = response.data.getData().tcVersion;
            activity.termsServiceId = policyUpdate;
            Timber.i("policy update %s", policyUpdate);
            String policyUpdateLocal = activity.viewModel.getTcVersion();
            Timber.i("policy local update %s", policyUpdateLocal);

            // String comparison, so "02" and "2" count as different here even though they parse to
            // the same integer below.
            if (activity.termsServiceId.equals(activity.viewModel.getTcVersion())) {
                Timber.i("getTermsConditionStates IF CASE >>");
                if (activity.viewModel.preferences.sharedPreferences.getBoolean("_terms_condition", false)) {
                    if (activity.viewModel.isFirstTimeAppLaunch()) {
                        activity.openWalkThrough();
                    } else {
                        activity.openHome();
                    }
                } else {
                    // Example: a local version of "1" gives termsRequired false, and "2" gives
                    // true. The other two arguments are always false on this path.
                    boolean termsRequired = !activity.viewModel.getTcVersion().equals("1");
                    boolean tcAccepted = false;
                    activity.openTerms(termsRequired, false, tcAccepted);
                }
            } else {
                // policy update
                Timber.i("policy update>>");
                // The versions differ, so both are parsed as integers, with the local one
                // defaulting to "1". Example: remote "3" and local "2" call openTerms(true, true,
                // accepted); remote "1" and local "2" call openTerms(true, false, accepted).
                int remoteTcVersion = Integer.parseInt(response.data.getData().tcVersion);
                int localTcVersion = Integer.parseInt(AppPrefs.getInstance().sharedPreferences.getString("_tc_version", "1"));
                boolean localTcAccepted = AppPrefs.getInstance().sharedPreferences.getBoolean("_terms_condition", false);
                Timber.i("localTc update>> %s", localTcVersion);
                activity.openTerms(true, remoteTcVersion > localTcVersion, localTcAccepted);
            }

        } else {
            Timber.i("checkLoginConditions update>>");
            activity.routeToNextScreen();
        }
    }

    public ConfigUpdateRunnable(LaunchActivity activity, ApiResponse response) {
        this.activity = activity;
        this.response = response;
    }
}
