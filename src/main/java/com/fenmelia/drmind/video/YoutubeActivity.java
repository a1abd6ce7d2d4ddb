package com.fenmelia.drmind.video;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.internal.q;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;

import app.cache.AppPrefs;

import e.f.b.g.a.b_2;
import e.f.b.g.a.e.m_2;
import e.f.b.g.a.e.n_2;
import e.f.b.g.a.e.o;
import e.f.b.g.a.e.s;

import java.util.HashMap;
import java.util.Locale;

/**
 * Full-screen player for the video named by the "FeatureName" extra. The activity is its own
 * player-initialization listener.
 */
public class YoutubeActivity extends b_2 implements YouTubePlayer.a {

  public String featureName;

  /**
   * Both listeners are empty. They are registered with the player once a video is handed over.
   */
  public final YouTubePlayer.b_2 playbackListener = new YouTubePlayer.b_2() {
  };

  public final YouTubePlayer.c_2 stateListener = new YouTubePlayer.c_2() {
  };

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    FenmeliaApplication.getInstance2().trackScreen("VideoWatchPage", getClass().getSimpleName());
    // Must come before setContentView; Android rejects window features requested after content is
    // set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow()
        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_youtubase);
    Bundle extras = getIntent().getExtras();
    // With no extras, featureName stays null. The player still initializes, but nothing is handed
    // to it.
    if (extras != null) {
      featureName = extras.getString("FeatureName");
    }

    YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_view);
    String apiKey = AppPrefs.getInstance().preferences.getString("_youtube_key", "");

    //Initialize the player with this activity as listener
    e.f.b.e.a.b(apiKey, "Developer key cannot be null or empty");
    youTubePlayerView.s.b(youTubePlayerView, apiKey, this);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void a(YouTubePlayer.d_2 provider, YouTubePlayer youTubePlayer,
    boolean b) {
    // Acts only when b is false and a feature name was passed; otherwise the player is left
    // untouched.
    if (!b) {
      if (featureName != null) {
        o player = (o) youTubePlayer;
        // Hand the selected video to the player, starting at offset 0
        try {
          player.b.H3(featureName, 0);
        } catch (RemoteException exception) {
          // Each RemoteException is rethrown wrapped, so a failure stops the calls after it.
          throw new q(exception);
        }
        // Register the player listeners
        try {
          player.b.W4(new n_2(player, playbackListener));
        } catch (RemoteException exception) {
          throw new q(exception);
        }
        try {
          player.b.k3(new m_2(player, stateListener));
        } catch (RemoteException exception) {
          throw new q(exception);
        }
      }
    }
  }

  @Override
  public void b(YouTubePlayer.d_2 provider,
    YouTubeInitializationResult youTubeInitializationResult) {
    // Only these three results show a dialog; every other result returns without any UI. The
    // throwing default in the last switch stays unreachable only while this list matches that
    // switch's cases.
    boolean recoverable;
    switch (youTubeInitializationResult) {
      case SERVICE_MISSING:
      case SERVICE_DISABLED:
      case SERVICE_VERSION_UPDATE_REQUIRED:
        recoverable = true;
        break;
      default:
        recoverable = false;
        break;
    }
    if (recoverable) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      Intent intent = null;
      // Missing or outdated app goes to the store, a disabled one to its settings
      switch (youTubeInitializationResult) {
        case SERVICE_MISSING:
        case SERVICE_VERSION_UPDATE_REQUIRED: {
          String packageName = s.a(this);
          intent = new Intent("android.intent.action.VIEW");
          intent.setData(s.a.buildUpon().appendQueryParameter("id", packageName).build());
          intent.setPackage("com.android.vending");
          intent.addFlags(524288);
          break;
        }
        case SERVICE_DISABLED: {
          Uri uri = Uri.fromParts("package", s.a(this), null);
          intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
          intent.setData(uri);
          break;
        }
        default:
          break;
      }
      // intent is null only for the default case, which cannot reach this point.
      YouTubeInitializationResult.b_2 clickListener = new YouTubeInitializationResult.b_2(this, intent, 1);
      Resources resources = getResources();
      // Falls back to the device default locale when resources, configuration or its locale is
      // missing.
      Locale locale =
        (resources != null && resources.getConfiguration() != null && resources.getConfiguration().locale != null)
          ? resources.getConfiguration().locale
          : Locale.getDefault();
      String language = locale.getLanguage();
      String country = locale.getCountry();
      HashMap hashMap = new HashMap();
      hashMap.put("error_initializing_player", "An error occurred while initializing the YouTube player.");
      hashMap.put("get_youtube_app_title", "Get YouTube App");
      hashMap.put("get_youtube_app_text",
        "This app won't run without the YouTube App, which is missing from your device");
      hashMap.put("get_youtube_app_action", "Get YouTube App");
      hashMap.put("enable_youtube_app_title", "Enable YouTube App");
      hashMap.put("enable_youtube_app_text", "This app won't work unless you enable the YouTube App.");
      hashMap.put("enable_youtube_app_action", "Enable YouTube App");
      hashMap.put("update_youtube_app_title", "Update YouTube App");
      hashMap.put("update_youtube_app_text", "This app won't work unless you update the YouTube App.");
      hashMap.put("update_youtube_app_action", "Update YouTube App");
      // English texts are stored first. The helper then runs with the bare language and again with
      // language_country, for example "en" and then "en_US".
      e.f.b.e.a.c(hashMap, language);
      // The capacity covers both parts plus the underscore, for example 2 + 2 + 1 = 5 for "en_US".
      StringBuilder sb = new StringBuilder(String.valueOf(language).length() + String.valueOf(country).length() + 1);
      sb.append(language);
      sb.append("_");
      sb.append(country);
      e.f.b.e.a.c(hashMap, sb.toString());
      String errorText = (String) hashMap.get("error_initializing_player");
      String getAppTitle = (String) hashMap.get("get_youtube_app_title");
      String getAppText = (String) hashMap.get("get_youtube_app_text");
      String getAppAction = (String) hashMap.get("get_youtube_app_action");
      String enableAppTitle = (String) hashMap.get("enable_youtube_app_title");
      String enableAppText = (String) hashMap.get("enable_youtube_app_text");
      String enableAppAction = (String) hashMap.get("enable_youtube_app_action");
      String updateAppTitle = (String) hashMap.get("update_youtube_app_title");
      String updateAppText = (String) hashMap.get("update_youtube_app_text");
      String updateAppAction = (String) hashMap.get("update_youtube_app_action");
      switch (youTubeInitializationResult) {
        case SERVICE_MISSING:
          builder.setTitle(getAppTitle).setMessage(getAppText).setPositiveButton(getAppAction, clickListener);
          break;
        case SERVICE_DISABLED:
          builder.setTitle(enableAppTitle).setMessage(enableAppText).setPositiveButton(enableAppAction, clickListener);
          break;
        case SERVICE_VERSION_UPDATE_REQUIRED:
          builder.setTitle(updateAppTitle).setMessage(updateAppText).setPositiveButton(updateAppAction, clickListener);
          break;
        default:
          String name = youTubeInitializationResult.name();
          // The 24 extra characters are the length of "Unexpected errorReason: ".
          StringBuilder errorMessage = new StringBuilder(String.valueOf(name).length() + 24);
          errorMessage.append("Unexpected errorReason: ");
          errorMessage.append(name);
          throw new IllegalArgumentException(errorMessage.toString());
      }
      builder.create().show();
    }
  }
}
