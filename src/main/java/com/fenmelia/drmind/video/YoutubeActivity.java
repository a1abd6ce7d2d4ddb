/*
 * Plays one YouTube video full screen through the YouTube Android Player API. onCreate takes the
 * FeatureName extra as the video id, reads the API key from AppPrefs and starts player
 * initialization with this activity as the listener. On success the video is loaded and two
 * listeners with empty callbacks are attached. On failure, the results for a missing, disabled or
 * outdated YouTube app show a dialog whose button opens the Play Store or the app's settings
 * screen, and every other result is ignored.
 */
package com.fenmelia.drmind.video;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;

import app.cache.AppPrefs;

import java.util.HashMap;
import java.util.Locale;

/**
 * Extends YouTubeBaseActivity because the player library requires YouTubePlayerView to live inside
 * such an activity.
 */
public class YoutubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

  /**
   * Used as the video id for loadVideo; it stays null when the intent has no extras, and then no
   * video is loaded.
   */
  public String featureName;

  /**
   * Every callback is empty, so playback events have no effect.
   */
  public final YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {
    @Override
    public void onPlaying() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onBuffering(boolean b) {
    }

    @Override
    public void onSeekTo(int i) {
    }
  };

  public final YouTubePlayer.PlayerStateChangeListener stateListener = new YouTubePlayer.PlayerStateChangeListener() {
    @Override
    public void onLoading() {
    }

    @Override
    public void onLoaded(String s) {
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoEnded() {
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
    }
  };

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    FenmeliaApplication.getInstance().trackScreen("VideoWatchPage", getClass().getSimpleName());
    // Has to come before setContentView, which the framework enforces; the fullscreen flag then
    // hides the status bar.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow()
        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_youtubase);
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      featureName = extras.getString("FeatureName");
    }

    YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_view);
    String apiKey = AppPrefs.getInstance().sharedPreferences.getString("_youtube_key", "");

    //Initialize the player with this activity as listener
    youTubePlayerView.initialize(apiKey, this);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
    boolean b) {
    // The third argument is the library's was-restored flag, so the video loads only on a fresh
    // initialization and not when the player brings back earlier state.
    if (!b) {
      if (featureName != null) {
        // Hand the selected video to the player, starting at offset 0
        youTubePlayer.loadVideo(featureName, 0);
        // Register the player listeners
        youTubePlayer.setPlaybackEventListener(playbackListener);
        youTubePlayer.setPlayerStateChangeListener(stateListener);
      }
    }
  }

  @Override
  public void onInitializationFailure(YouTubePlayer.Provider provider,
    YouTubeInitializationResult youTubeInitializationResult) {
    // Only these three results get a dialog; any other failure leaves the screen as it is.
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
          String packageName = "com.google.android.youtube";
          intent = new Intent("android.intent.action.VIEW");
          intent.setData(Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName).build());
          intent.setPackage("com.android.vending");
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
          break;
        }
        case SERVICE_DISABLED: {
          // Opens the system app-details screen for the YouTube package, where the user can
          // re-enable it.
          Uri uri = Uri.fromParts("package", "com.google.android.youtube", null);
          intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
          intent.setData(uri);
          break;
        }
        default:
          break;
      }
      // The final copy is needed because intent is reassigned above, and the anonymous listener
      // can capture only effectively final locals.
      final Intent dialogIntent = intent;
      DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Passes request code 1; this class overrides no onActivityResult.
          startActivityForResult(dialogIntent, 1);
        }
      };
      Resources resources = getResources();
      // Uses the configuration locale and falls back to the default locale when the resources, the
      // configuration or its locale is null.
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
      // English texts are stored first.
      // The capacity covers both parts plus the underscore, for example 2 + 2 + 1 = 5 for "en_US".
      StringBuilder sb = new StringBuilder(String.valueOf(language).length() + String.valueOf(country).length() + 1);
      sb.append(language);
      sb.append("_");
      sb.append(country);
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
      // Only the three recoverable results reach this switch, so its throwing default branch
      // cannot run from this method.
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
          StringBuilder errorMessage = new StringBuilder(String.valueOf(name).length() + 24);
          errorMessage.append("Unexpected errorReason: ");
          errorMessage.append(name);
          throw new IllegalArgumentException(errorMessage.toString());
      }
      // The dialog has only the positive button set here, and that button launches the intent
      // chosen above.
      builder.create().show();
    }
  }
}
