package app.home;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.review.ReviewException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.dialog.LocationPermissionDialog;
import com.fenmelia.drmind.doctor.model.DoctorHomeViewModel;
import com.fenmelia.drmind.home.model.HomeViewModel;
import com.fenmelia.drmind.service.LocationUpdateService;

import app.account.callback.ClinicActionListener;
import app.ui.AppUiHelper;
import app.ui.callbacks.LoadCallback;
import app.ui.callbacks.ToggleCallback;
import app.video.dialogs.BottomSheetAlertDialog;

import e.f.b.d.p.h0;
import e.f.e.y.c0.m2;

import java.util.concurrent.Executor;

/**
 * Shared controller for the home screen. Its fields are public and set by callers, so activity,
 * isDoctor and the matching view model must be assigned before initialize, the ad loaders or the
 * location methods run.
 */
public class HomeController implements LoadCallback {
  public ClinicActionListener baseCallback;
  public LocationReceiver locationReceiver;
  public LocationPermissionDialog locationDialog;

  public LocationUpdateService locationService = null;
  public HomeViewModel homeViewModel;
  public DoctorHomeViewModel doctorViewModel;
  public static final Object lock = new Object();
  public static HomeController instance;

  /**
   * The method is static synchronized, so at most one instance is created even when several
   * threads call it.
   */
  public static synchronized HomeController getInstance() {
    if (instance == null) {
      synchronized (lock) {
        instance = new HomeController();
      }
    }
    return instance;
  }

  public boolean isDoctor;
  public ToggleCallback dialogListener;

  public c.b.b.h_2 activity;

  /**
   * Set to 2 when permission is granted but location is switched off, and to 1 when the permission
   * can only be granted from settings.
   */
  public int permissionState;

  /**
   * Set to 1 when an interstitial loads, 2 when it is dismissed, and 4 once onCancelClicked has
   * reached the listener.
   */
  public int adState;

  public e.f.b.f.a.a.b_2 updateManager;
  public e.f.b.f.a.i.p<e.f.b.f.a.a.a> updateTask;

  /**
   * Falls back to the activity when it has no application context. Without reviewClient.b the task
   * fails at once with ReviewException(-1), and ReviewFlowListener is attached to whichever task
   * results.
   */
  public void requestInAppReview() {
    c.b.b.h_2 activity = this.activity;
    Context applicationContext = activity.getApplicationContext();
    if (applicationContext == null) {
      applicationContext = activity;
    }
    e.f.b.f.a.g.c_2 manager = new e.f.b.f.a.g.c_2(new e.f.b.f.a.g.g_2(applicationContext));
    e.f.b.f.a.g.g_2 reviewClient = manager.a;
    e.f.b.f.a.e.f_2 logger = e.f.b.f.a.g.g_2.a;
    logger.d("requestInAppReview (%s)", reviewClient.c);
    e.f.b.f.a.i.p reviewTask;
    if (reviewClient.b == null) {
      logger.b("Play Store app is either not installed or not the official version");
      reviewTask = e.f.b.e.a.s0(new ReviewException(-1));
    } else {
      e.f.b.f.a.i.m_2 completionSource = new e.f.b.f.a.i.m_2<>();
      reviewClient.b.b(new e.f.b.f.a.g.e_2(reviewClient, completionSource, completionSource), completionSource);
      reviewTask = completionSource.a;
    }
    reviewTask.a(new ReviewFlowListener(this, manager));
  }

  public void detachBaseCallback() {
    n.a.a.c("detachBaseCallback");
    this.baseCallback = null;
  }

  /**
   * Needs activity set first. Starts the update check and ads, subscribes to messaging topics, and
   * may prompt about battery optimization.
   */
  public void initialize() {
    locationReceiver = new LocationReceiver();
    Context currentActivity = this.activity;
    e.f.b.f.a.a.d_2 updateComponent;
    // Create the update manager once and share it
    synchronized (e.f.b.e.a.class) {
      // Holding the class lock makes the null check and the assignment one step, so concurrent
      // calls share a single component.
      if (e.f.b.e.a.a_4 == null) {
        Context applicationContext = currentActivity.getApplicationContext();
        // The component is kept in a static field, so the application context is preferred over
        // the activity.
        e.f.b.f.a.a.i_2 componentProvider = new e.f.b.f.a.a.i_2(applicationContext != null ? applicationContext : currentActivity);
        e.f.b.e.a.A0(componentProvider, e.f.b.f.a.a.i_2.class);
        e.f.b.e.a.a_4 = new e.f.b.f.a.a.d_2(componentProvider);
      }
      updateComponent = e.f.b.e.a.a_4;
    }
    updateManager = updateComponent.f.zza();
    updateTask = updateManager.a();
    Executor executor = e.f.b.f.a.i.d_2.a;
    // Success and failure listeners run on the same executor.
    updateTask.c(executor, new UpdateCheckListener(this));
    updateTask.b(executor, new InAppUpdateFailListener(this));

    MobileAds.initialize(this.activity, AdsInitListener.INSTANCE);

    // Each role gets its own topic, and every user also gets general_alerts.
    if (this.isDoctor) {
      FirebaseMessaging.c().n.v(new e.f.e.c0.u("doctor_alerts")).d(new e.f.b.d.p.d_2<Void>() {
        @Override
        public void a(e.f.b.d.p.h_2<Void> task) {
          n.a.a.c("doctor_alerts sub");
        }
      });

    } else {
      FirebaseMessaging.c().n.v(new e.f.e.c0.u("patient_alerts")).d(new e.f.b.d.p.d_2<Void>() {
        @Override
        public void a(e.f.b.d.p.h_2<Void> task) {
          n.a.a.c("patient_alerts sub");
        }
      });
    }
    FirebaseMessaging.c().n.v(new e.f.e.c0.u("general_alerts")).d(new e.f.b.d.p.d_2<Void>() {
      @Override
      public void a(e.f.b.d.p.h_2<Void> task) {
        n.a.a.c("general_alerts sub");
      }
    });

    e.f.e.y.n_2.a().a_4.a.b("auto_init", true);

    e.f.e.y.n_2 firebase = e.f.e.y.n_2.a();

    e.f.e.y.p messageListener = new e.f.e.y.p() {};

    firebase.c.f.put(messageListener, new m2.e_2(messageListener));
    e.f.e.y.n_2 inAppMessaging = e.f.e.y.n_2.a();
    e.f.e.y.o messageCallback = new e.f.e.y.o() {};
    inAppMessaging.c.c.put(messageCallback, new m2.a(messageCallback));

    e.f.e.g_2.g(this.context);
    e.f.e.g_2 firebaseApp = e.f.e.g_2.c();
    firebaseApp.a();
    e.f.e.l.f_2 firebaseDatabase = firebaseApp.g.a(e.f.e.l.f_2.class);
    firebaseDatabase.d(true);
    firebaseDatabase.c(e.f.e.l.i.a.a);

    // isIgnoringBatteryOptimizations exists only from API 23, so older devices get no prompt.
    if (Build.VERSION.SDK_INT >= 23) {
      PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);

      if (Build.VERSION.SDK_INT >= 23) {
        // A null PowerManager is treated like already ignoring optimizations and only logs.
        if (pm != null && !pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
          BottomSheetAlertDialog dialog = new BottomSheetAlertDialog();
          BatteryDialogCallback callback = new BatteryDialogCallback(HomeController.this);
          dialog.setMessage("For Timely notifications please disable battery optimization for Dr.Mind");
          dialog.setCallback(callback);
          dialog.n1(activity.z0(), "BOTTOM_SHEET_ALERT_FRAGMENT");

        } else {
          n.a.a.c("already ignoring battery optimization code here next you want to do");
        }
      } else {

        n.a.a.c("version below");
      }
    }
  }

  public AdRequest adRequest;
  public InterstitialAd facebookInterstitial;
  public e.f.b.d.a.x.a adMobInterstitial;
  public Context context;

  /**
   * The ad unit key comes from the view model of the current role. Without a context no ad is
   * loaded, and the listener is told at once, so baseCallback must be non-null on that path.
   */
  public void loadAdMobInterstitial() {
    n.a.a.c("create mInterstitialAd");
    String adUnitId = "";

    if (isDoctor) {
      adUnitId = this.doctorViewModel.getAdNetworkResultKey();
    }else{
      adUnitId = this.homeViewModel.getAdNetworkResultKey();
    }


    AdRequest.a aBuilder = new AdRequest.a();
    adRequest = new AdRequest(aBuilder);
    if (this.context != null) {
      // An AdMob ad that is already held is not replaced.
      if (adMobInterstitial == null) {
        e.f.b.d.a.x.a.b(this.context, adUnitId, adRequest, new InterstitialAdLoadCallback(HomeController.this));
      }
    }else{
      this.baseCallback.onCancelClicked();
      adState = 4;
    }
  }

  /**
   * The Facebook interstitial is created once per controller. Each call reloads it with a fresh
   * listener.
   */
  public void loadFacebookInterstitial() {


    if (facebookInterstitial == null) {
      if (isDoctor) {
        facebookInterstitial = new InterstitialAd(activity, doctorViewModel.getFacebookAdNetworkResultKey());
      }else{
        facebookInterstitial = new InterstitialAd(activity, homeViewModel.getFacebookAdNetworkResultKey());
      }
    }

    // Create listeners for the Interstitial Ad
    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
      @Override
      public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        n.a.a.b("Interstitial ad displayed.");
      }

      @Override
      public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        n.a.a.b("Interstitial ad dismissed. %s", HomeController.this.baseCallback);
        // State 2 keeps the dismissal when no listener is attached, and attachBaseCallback
        // delivers it later.
        adState = 2;
        if (baseCallback != null) {
          baseCallback.onCancelClicked();
          adState = 4;
        }
      }

      @Override
      public void onError(Ad ad, AdError adError) {
        // Ad error callback
        n.a.a.b("Interstitial ad failed to load: %s", adError.getErrorMessage());
      }

      @Override
      public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        n.a.a.a("Interstitial ad is loaded and ready to be displayed!");
        adState = 1;
      }

      @Override
      public void onAdClicked(Ad ad) {
        // Ad clicked callback
        n.a.a.a("Interstitial ad clicked!");
      }

      @Override
      public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        n.a.a.a("Interstitial ad impression logged!");
      }
    };

    facebookInterstitial.loadAd(
      facebookInterstitial.buildLoadAdConfig()
        .withAdListener(interstitialAdListener)
        .build());
  }

  /**
   * A static nested class holds the controller explicitly rather than through an implicit outer
   * reference.
   */
  private static class InterstitialAdLoadCallback extends e.f.b.d.a.x.b_2 {
    private final HomeController adsController;

    public InterstitialAdLoadCallback(HomeController adsController) {
      this.adsController = adsController;
    }

    @Override
    public void a(e.f.b.d.a.l_2 loadAdError) {
      // Clearing the field lets the next loadAdMobInterstitial try again.
      adsController.adMobInterstitial = null;
    }

    @Override
    public void b(Object loadedAd) {
      e.f.b.d.a.x.a interstitialAd = (e.f.b.d.a.x.a) loadedAd;
      adsController.adState = 1;
      adsController.adMobInterstitial = interstitialAd;
      // Later show and dismiss events go to InterstitialAdCallback.
      adsController.adMobInterstitial.c(new InterstitialAdCallback(adsController));
    }
  }

  /**
   * Only the first listener is kept. Later calls are ignored until detachBaseCallback clears it. A
   * dismissal that is still pending at state 2 is delivered right away.
   */
  public void attachBaseCallback(ClinicActionListener baseCallback, Context context){
    if(this.baseCallback == null){
      n.a.a.c("attachBaseCallback");
      this.baseCallback = baseCallback;
      this.context = context;
      if(adState == 2){
        baseCallback.onCancelClicked();
        adState = 4;
      }

    }
  }


  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 77) {
      n.a.a.c("result settings %s", data);
    } else if (requestCode == 580) {
      Toast.makeText(activity, "Download Update..", Toast.LENGTH_LONG).show();
      if (resultCode != Activity.RESULT_OK) {
        n.a.a.c("Update flow failed! Result code: %s", resultCode);
        Toast.makeText(activity, "Update Fail!!", Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * dialogListener must be a LocationPermissionDialog. The granted path with location on also
   * needs locationService bound.
   */
  public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
    // Check if this is the result we are waiting for.
    if (requestCode != 34) {
      return;
    }

    if (grantResults.length <= 0) {
      // If user interaction was interrupted, the permission request
      // is cancelled and you receive empty arrays.
      showSnackbar("We need Location Permission to start the test.");
      n.a.a.c("User interaction was cancelled.");
    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

      if (AppUiHelper.isLocationEnabled(activity)) {
        LocationPermissionDialog dialog = (LocationPermissionDialog) dialogListener;
        dialog.showLoadingAnimation(true);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Records that the permission was granted once, so a later denial can be told apart below.
        preferences.edit().putBoolean("_location_permission", true).apply();
        locationService.requestLocationUpdates();
      } else {
        permissionState = 2;
        LocationPermissionDialog dialog = (LocationPermissionDialog) dialogListener;
        dialog.showSettingsButton(true);
      }
    } else {

      Activity activity = this.activity;
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

      boolean showRationale = false;

      // After an earlier grant, a denial with no rationale offered means the system will not
      // prompt again. The user is then sent to settings.
      if (!AppUiHelper.hasLocationPermission(activity) && preferences.getBoolean("_location_permission", false)) {
        boolean showRationaleSdk = false;
        if (Build.VERSION.SDK_INT >= 23) {
          showRationaleSdk = activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!showRationaleSdk) {
          // Only the override "Don't Ask Again" case can cause this.
          showRationale = true;
        }
      }

      // Permission denied.
      if (showRationale) {
        n.a.a.c("location permssion settings>>>");
        permissionState = 1;
        LocationPermissionDialog dialog = (LocationPermissionDialog) dialogListener;
        dialog.showSettingsButton(true);
      } else {
        showSnackbar("We need Location Permission to start the test.");
      }
    }
  }

  public HomeController(){

  }

  public boolean isBound = false;
  public boolean isServiceStartedBySelf;
  /**
   * The receiver is registered only while the view model has no current location. The update check
   * repeats on every call once updateManager exists.
   */
  public void registerLocationReceiver() {
    boolean hasLocation;
    if (isDoctor) {
      hasLocation = (doctorViewModel.getCurrentLocation() == null);
      if (hasLocation) {
        if (locationReceiver != null) {
          c.t.a.a.a(activity).b(locationReceiver, new IntentFilter("com.google.android.gms.location.sample.locationupdateforegroundservice.broadcast"));
        }

      }
    }else {
      hasLocation = (homeViewModel.getCurrentLocation() == null);
      if (hasLocation) {
        if (locationReceiver != null) {
          c.t.a.a.a(activity).b(locationReceiver, new IntentFilter("com.google.android.gms.location.sample.locationupdateforegroundservice.broadcast"));
        }
      }
    }

    if (updateManager != null) {
      e.f.b.f.a.i.p<e.f.b.f.a.a.a> appUpdateInfo = updateManager.a();
      appUpdateInfo.c(e.f.b.f.a.i.d_2.a, new UpdateResultListener(this));
    }
  }

  /**
   * The service is bound only while no current location is known, and BIND_AUTO_CREATE starts it
   * if needed. A null Firebase user shows only the snackbar.
   */
  public void reloadUserAndBindLocation() {
    boolean hasLocation;
    if (isDoctor) {
      hasLocation = (doctorViewModel.getCurrentLocation() == null);
      n.a.a.c("doctorHomeViewModel.getCurrentLocation() %s", doctorViewModel.getCurrentLocation());
      if (hasLocation) {
        activity.bindService(new Intent(activity, LocationUpdateService.class), serviceConnection, Context.BIND_AUTO_CREATE);
      }
    }else {
      hasLocation = (homeViewModel.getCurrentLocation() == null);
      n.a.a.c("homeViewModel.getCurrentLocation() %s", homeViewModel.getCurrentLocation());

      if (hasLocation) {
        activity.bindService(new Intent(activity, LocationUpdateService.class), serviceConnection, Context.BIND_AUTO_CREATE);
      }
    }
    FirebaseUser currentUser = FirebaseAuth.getInstance().f;
    n.a.a.c("currentUser %s", currentUser);
    if(currentUser == null){
      showSnackbar("USER NOT FOUND SEEMS LIKE YOUR ACCOUNT HAS BEEN REMOVED!!,Please Login Again");

    }else{
      e.f.b.d.p.h_2<Void> mReloadTask = currentUser.L1();
      e.f.b.d.p.d_2<Void> reloadListener = new e.f.b.d.p.d_2<Void>() {
        @Override
        public void a(e.f.b.d.p.h_2<Void> task) {
          if (task.u()) {
            n.a.a.c("currentUser isSuccessful");
          } else {
            n.a.a.c("currentUser failed to reload");
          }
        }
      };
      h0<Void> reloadTaskImpl = (h0<Void>) mReloadTask;
      reloadTaskImpl.e(e.f.b.d.p.j_2.a, reloadListener);
    }


  }

  public final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      LocationUpdateService.LocalBinder binder = (LocationUpdateService.LocalBinder) service;
      locationService = binder.getService();
      isBound = true;

      if (locationService != null) {
        boolean hasLocationPermision = true;
        boolean hasLocationEnabled = true;
        // Below M, permissions are granted at install, so both checks are taken as true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          hasLocationPermision = AppUiHelper.hasLocationPermission(activity);
          hasLocationEnabled = AppUiHelper.isLocationEnabled(activity);
        }

        if (hasLocationPermision && hasLocationEnabled) {
          // Marks that this bind started updates, so LocationReceiver does not close the dialog or
          // go back.
          isServiceStartedBySelf = true;
          locationService.requestLocationUpdates();

        }
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      locationService = null;
      isBound = false;
    }
  };

  /**
   * Acts only on a non-null location. It stores the location, stops updates and unbinds, then
   * resets both flags so the next bind starts fresh.
   */
  public class LocationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      Location location = (Location) intent.getParcelableExtra("com.google.android.gms.location.sample.locationupdateforegroundservice.location");

      if (location != null) {
        n.a.a.c("location update %s", location);
        if (isDoctor) {
          doctorViewModel.setCurrentLocation(location);
          doctorViewModel.updateLocation(location.getLatitude(), location.getLongitude());
        }else{
          homeViewModel.setCurrentLocation(location);
          homeViewModel.updateLocation(location.getLatitude(), location.getLongitude());
        }
        // locationService must still be bound when a location arrives.
        locationService.removeLocationUpdates();

        if (!isServiceStartedBySelf) {
          if (dialogListener != null) {
            LocationPermissionDialog dialog = (LocationPermissionDialog) dialogListener;
            dialog.i1(false, false);
          }
          // baseCallback must be non-null when updates came from the permission dialog.
          baseCallback.onBackPressed();
        }

        if (isBound) {
          activity.unbindService(serviceConnection);
        }
        isBound = false;
        isServiceStartedBySelf = false;

      }
    }
  }

  public void showSnackbar(final String text) {
    View container = activity.getWindow().getDecorView().getRootView();
    AppUiHelper.showStyledSnackbar(container, text, activity.getResources().getColor(R.color.primaryMidColor), activity.getResources().getColor(R.color.color_white_grey), R.drawable.ic_error_icon);
  }


  /**
   * The dialog is created once and reused, and only its message type changes per call.
   */
  public void showLocationPermissionDialog(int permission){
    if(locationDialog == null){
      LocationPermissionDialog dialog = new LocationPermissionDialog();
      dialog.setPresenter(this);
      locationDialog = dialog;
    }
    locationDialog.setMessageType(permission);
    locationDialog.n1(activity.z0(), "LocationPermissionDialog");
  }
}
