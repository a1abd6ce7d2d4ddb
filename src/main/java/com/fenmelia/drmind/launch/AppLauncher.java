/*
 * Launch screen that, on creation, asks Firebase Dynamic Links for any link carried by the
 * starting intent. It shows the app version, builds a repeating dots animation for the loading
 * text, observes the view model's terms state and schedules a login check three seconds later.
 * When a deeplink extra is present, its test query parameter is saved to AppPrefs before that
 * check runs. The Handler and Runnable fields are shared with onDestroy, which removes pending
 * callbacks, puts the version text back and unbinds the views.
 */
package com.fenmelia.drmind.launch;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;

import app.cache.AppPrefs;
import app.home.LaunchActivity;
import app.launch.listeners.AppLauncherLoadingObserver;
import app.launch.listeners.DynamicLinkFailureListener;
import app.launch.listeners.DynamicLinkSuccessListener;
import app.launch.listeners.LoginCheckRunnable;
import timber.log.Timber;

public class AppLauncher extends LaunchActivity {
  @BindView(R.id.txt_app_version) public AppCompatTextView appVersionTv;

  public Bundle mExtras;
  public String appVersion;

  public Handler mHandler;
  public Runnable loadingDotsRunnable;
  public Unbinder unbinder;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_launcher);
    // Binding has to follow setContentView so that appVersionTv exists when the version text is
    // set below.
    unbinder = ButterKnife.bind(this, getWindow().getDecorView());
    Timber.i("Link getDynamicLink");
    // Both listeners are registered with this activity as their scope, so the Task API drops them
    // when the activity stops.
    FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
        .addOnSuccessListener(this, new DynamicLinkSuccessListener(this))
        .addOnFailureListener(this, new DynamicLinkFailureListener(this));

    ContextCompat.getColor(this, R.color.color_white);
    FenmeliaApplication.getInstance().trackScreen("AppLauncher", getClass().getSimpleName());
    getWindow().getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    // The label joins the fixed text with FenmeliaApplication.appVersion in brackets, so an
    // appVersion of 42 gives "v 1.0.9 (42)".
    appVersion = "v 1.0.9" + " (" + FenmeliaApplication.appVersion + ")";
    appVersionTv.setText(appVersion);
    mExtras = getIntent().getExtras();
    if (mHandler == null) mHandler = new Handler();
    if (loadingDotsRunnable == null) {
      // cycles one to three trailing dots on the loading text
      loadingDotsRunnable = new Runnable() {
        // dotCount belongs to this one runnable. Run 1 shows ".", run 2 shows "..", and run 3
        // shows "..." and resets the count to 0, so run 4 shows "." again.
        int dotCount = 0;

        @Override public void run() {
          dotCount++;
          if (dotCount == 1) {
            setLoadingText(AppLauncher.this, ".");
          } else if (dotCount == 2) {
            setLoadingText(AppLauncher.this, "..");
          } else if (dotCount == 3) {
            setLoadingText(AppLauncher.this, "...");
          }
          if (dotCount == 3) {
            dotCount = 0;
          }
          // The runnable reposts itself every 200 ms, so the loop runs until onDestroy removes it.
          mHandler.postDelayed(this, 200);
        }
      };
    }
    viewModel.termsState.observe(this, new AppLauncherLoadingObserver(this));
    Timber.i("Current FCM %s", viewModel.preferences.getCurrentFcmTokenId());
    Timber.i("New FCM %s", viewModel.preferences.getNewFcmTokenId());

    // Both branches schedule the same LoginCheckRunnable after 3000 ms. Only the branch with
    // extras stores the deep-link test id first.
    if (null != mExtras && mExtras.size() > 0) {
      if (mExtras.containsKey("deeplink")) {
        String deepLink = mExtras.getString("deeplink");
        if (deepLink != null) {
          Uri uri = Uri.parse(deepLink);
          // A deep link whose query is test=ABC yields "ABC". Without that parameter
          // getQueryParameter returns null, and null is what gets stored.
          String symptomCode = uri.getQueryParameter("test");
          Timber.i("symptomCode %s", symptomCode);
          AppPrefs.getInstance().setDeepLinkTakeTestId(symptomCode);
        }
      }
      // This is posted on a fresh Handler rather than mHandler, so the removeCallbacks in
      // onDestroy does not cancel it.
      new Handler().postDelayed(new LoginCheckRunnable(this), 3000L);
    } else {
      new Handler().postDelayed(new LoginCheckRunnable(this), 3000L);
    }

  }

  /**
   * Static and given the launcher explicitly so the anonymous runnable can call it. It overwrites
   * the version label with the loading string plus the given dots.
   */
  public static void setLoadingText(AppLauncher launcher, String s) {
    String defText = launcher.getString(R.string.txt_loading) + s;
    launcher.appVersionTv.setText(defText);
  }

  /**
   * Called once the ID token refresh succeeded: loads the config, which then routes on.
   */
  public void onSignInComplete() {
    fetchConfig();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Removing the callback first stops the self-reposting loop; nulling the fields alone would
    // leave it queued.
    if (mHandler != null && loadingDotsRunnable != null) {
      mHandler.removeCallbacks(loadingDotsRunnable);
    }
    // Puts the version label back in place of any loading-dots text.
    appVersionTv.setText(appVersion);
    mHandler = null;
    loadingDotsRunnable = null;
    // Unbinding comes last because the binding's unbind nulls appVersionTv, which the line above
    // still uses.
    if (unbinder != null) unbinder.unbind();
  }

}
