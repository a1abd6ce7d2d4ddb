/*
 * Runs the home screen's startup and location flow for either a doctor or a patient, switching on
 * isDoctor between DoctorHomeViewModel and HomeViewModel. getInstance lazily creates one shared
 * instance, and activity, isDoctor and the matching view model must be set before initialize runs;
 * initialize starts the update check, the ads SDK, topic subscriptions, Firebase setup and the
 * battery-optimization prompt. Location is fetched by binding LocationUpdateService, receiving its
 * broadcast in LocationReceiver, storing the fix in the view model and then unbinding.
 * Interstitial ads load through AdMob or Facebook and record their progress in adState, so a
 * dismissal that happens before a ClinicActionListener is attached is replayed by
 * attachBaseCallback.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Logger;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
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

import java.util.concurrent.Executor;
import timber.log.Timber;

public class HomeController implements LoadCallback {
  /**
   * Screen listener told when a dismissed ad or a finished location fetch should move the screen
   * on; it is null while detached, and attachBaseCallback only sets it when it is null.
   */
  public ClinicActionListener baseCallback;
  /**
   * Created in initialize; registerLocationReceiver skips registration while this is still null.
   */
  public LocationReceiver locationReceiver;
  public LocationPermissionDialog locationDialog;

  /**
   * Set by serviceConnection on bind and cleared on disconnect; onRequestPermissionsResult and
   * LocationReceiver call it without a null check, so they rely on the service being bound.
   */
  public LocationUpdateService locationService = null;
  public HomeViewModel homeViewModel;
  public DoctorHomeViewModel doctorViewModel;
  public static final Object lock = new Object();
  /**
   * Filled lazily by getInstance; the public constructor can still create separate instances that
   * do not share this one's fields.
   */
  public static HomeController instance;

  public static synchronized HomeController getInstance() {
    if (instance == null) {
      synchronized (lock) {
        instance = new HomeController();
      }
    }
    return instance;
  }

  public boolean isDoctor;
  /**
   * Holds the open permission dialog; the code casts it to LocationPermissionDialog, so any other
   * ToggleCallback stored here makes those casts throw ClassCastException.
   */
  public ToggleCallback dialogListener;

  public AppCompatActivity activity;

  /**
   * Set to 1 when a permanently denied permission sends the user to settings, and to 2 when
   * permission is granted but location services are off.
   */
  public int permissionState;

  /**
   * Ad progress: 1 when an interstitial has loaded, 2 when it was dismissed, and 4 once that
   * dismissal has been passed to baseCallback.onCancelClicked.
   */
  public int adState;

  public AppUpdateManager updateManager;
  /**
   * The first update-info request, made in initialize; registerLocationReceiver asks the manager
   * again instead of reusing this task.
   */
  public Task<AppUpdateInfo> updateTask;

  /**
   * Falls back to the activity when it has no application context. ReviewFlowListener is attached
   * to the review-info request.
   */
  public void requestInAppReview() {
    AppCompatActivity activity = this.activity;
    Context applicationContext = activity.getApplicationContext();
    if (applicationContext == null) {
      applicationContext = activity;
    }
    ReviewManager manager = ReviewManagerFactory.create(applicationContext);
    Task<ReviewInfo> reviewTask = manager.requestReviewFlow();
    reviewTask.addOnCompleteListener(new ReviewFlowListener(this, manager));
  }

  public void detachBaseCallback() {
    Timber.i("detachBaseCallback");
    this.baseCallback = null;
  }

  public void initialize() {
    // Must exist before registerLocationReceiver is called, which otherwise registers nothing.
    locationReceiver = new LocationReceiver();
    Context currentActivity = this.activity;
    updateManager = AppUpdateManagerFactory.create(currentActivity);
    updateTask = updateManager.getAppUpdateInfo();
    Executor executor = TaskExecutors.MAIN_THREAD;
    updateTask.addOnSuccessListener(executor, new UpdateCheckListener(this));
    updateTask.addOnFailureListener(executor, new InAppUpdateFailListener(this));

    MobileAds.initialize(this.activity, AdsInitListener.instance);

    // Each user joins exactly one role topic here, doctor or patient, and every user joins
    // general_alerts below; the completion callbacks only log, whether or not the subscription
    // succeeded.
    if (this.isDoctor) {
      FirebaseMessaging.getInstance().subscribeToTopic("doctor_alerts").addOnCompleteListener(new OnCompleteListener<Void>() {
        @Override
        public void onComplete(Task<Void> task) {
          Timber.i("doctor_alerts sub");
        }
      });

    } else {
      FirebaseMessaging.getInstance().subscribeToTopic("patient_alerts").addOnCompleteListener(new OnCompleteListener<Void>() {
        @Override
        public void onComplete(Task<Void> task) {
          Timber.i("patient_alerts sub");
        }
      });
    }
    FirebaseMessaging.getInstance().subscribeToTopic("general_alerts").addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        Timber.i("general_alerts sub");
      }
    });

    FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(true);

    FirebaseInAppMessaging firebase = FirebaseInAppMessaging.getInstance();

    FirebaseInAppMessagingImpressionListener messageListener = new FirebaseInAppMessagingImpressionListener() {
      @Override
      public void impressionDetected(InAppMessage inAppMessage) {
      }
    };

    firebase.addImpressionListener(messageListener);
    FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
    FirebaseInAppMessagingClickListener messageCallback = new FirebaseInAppMessagingClickListener() {
      @Override
      public void messageClicked(InAppMessage inAppMessage, Action action) {
      }
    };
    inAppMessaging.addClickListener(messageCallback);

    // The default Firebase app is initialized before the database instance is taken from it.
    FirebaseApp.initializeApp(this.activity);
    FirebaseApp firebaseApp = FirebaseApp.getInstance();
    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance(firebaseApp);
    // Disk persistence must be turned on before this database instance is used for anything else,
    // or Firebase throws, which is why it is set during startup.
    firebaseDatabase.setPersistenceEnabled(true);
    firebaseDatabase.setLogLevel(Logger.Level.DEBUG);

    // isIgnoringBatteryOptimizations exists only from API 23, so older devices never see the
    // prompt.
    if (Build.VERSION.SDK_INT >= 23) {
      PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);

      if (Build.VERSION.SDK_INT >= 23) {
        // The alert appears only while the app is not yet exempt; a null PowerManager falls
        // through to the log branch.
        if (pm != null && !pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
          BottomSheetAlertDialog dialog = new BottomSheetAlertDialog();
          // BatteryDialogCallback only carries a reference to this controller for the dialog.
          BatteryDialogCallback callback = new BatteryDialogCallback(HomeController.this);
          dialog.message = "For Timely notifications please disable battery optimization for Dr.Mind";
          dialog.callback = callback;
          dialog.show(activity.getSupportFragmentManager(), "BOTTOM_SHEET_ALERT_FRAGMENT");

        } else {
          Timber.i("already ignoring battery optimization code here next you want to do");
        }
      } else {

        Timber.i("version below");
      }
    }
  }

  /**
   * Rebuilt on every loadAdMobInterstitial call.
   */
  public AdRequest adRequest;
  public InterstitialAd facebookInterstitial;
  public com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
  /**
   * Set by attachBaseCallback; loadAdMobInterstitial starts a load only while this is non-null.
   */
  public Context context;

  public void loadAdMobInterstitial() {
    Timber.i("create mInterstitialAd");
    // The ad unit id is taken from whichever view model matches the role.
    String adUnitId = "";

    if (isDoctor) {
      adUnitId = this.doctorViewModel.getAdNetworkResultKey();
    }else{
      adUnitId = this.homeViewModel.getAdNetworkResultKey();
    }


    adRequest = new AdRequest.Builder().build();
    // A load starts only while no ad is held, so repeated calls while an ad is loaded do nothing.
    if (this.context != null) {
      if (adMobInterstitial == null) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this.context, adUnitId, adRequest, new InterstitialAdLoadCallback(HomeController.this));
      }
    }else{
      this.baseCallback.onCancelClicked();
      adState = 4;
    }
  }

  public void loadFacebookInterstitial() {


    // The Facebook ad object is built once with the role's placement key and reused on later
    // calls, while a new listener is attached on each load.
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
        Timber.e("Interstitial ad displayed.");
      }

      @Override
      public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Timber.e("Interstitial ad dismissed. %s", HomeController.this.baseCallback);
        // Records the dismissal first so attachBaseCallback can replay it if no listener is
        // attached now; with a listener present, the state moves straight on to 4.
        adState = 2;
        if (baseCallback != null) {
          baseCallback.onCancelClicked();
          adState = 4;
        }
      }

      @Override
      public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Timber.e("Interstitial ad failed to load: %s", adError.getErrorMessage());
      }

      @Override
      public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Timber.d("Interstitial ad is loaded and ready to be displayed!");
        adState = 1;
      }

      @Override
      public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Timber.d("Interstitial ad clicked!");
      }

      @Override
      public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Timber.d("Interstitial ad impression logged!");
      }
    };

    facebookInterstitial.loadAd(
      facebookInterstitial.buildLoadAdConfig()
        .withAdListener(interstitialAdListener)
        .build());
  }

  /**
   * AdMob load-result handler; it keeps the loaded ad on the controller, not inside the callback.
   */
  private static class InterstitialAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    private final HomeController adsController;

    public InterstitialAdLoadCallback(HomeController adsController) {
      this.adsController = adsController;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
      // Clearing the field lets the next loadAdMobInterstitial call request a new ad.
      adsController.adMobInterstitial = null;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
      com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = loadedAd;
      adsController.adState = 1;
      adsController.adMobInterstitial = interstitialAd;
      // Show, dismiss and show-failure events then go to InterstitialAdCallback, which clears this
      // field again.
      adsController.adMobInterstitial.setFullScreenContentCallback(new InterstitialAdCallback(adsController));
    }
  }

  /**
   * Only the first listener is kept, and later attaches are ignored until detachBaseCallback
   * clears it; the context is updated only on a successful attach. Example: an ad dismissed while
   * detached leaves adState at 2, so attaching later calls onCancelClicked at once and sets
   * adState to 4.
   */
  public void attachBaseCallback(ClinicActionListener baseCallback, Context context){
    if(this.baseCallback == null){
      Timber.i("attachBaseCallback");
      this.baseCallback = baseCallback;
      this.context = context;
      if(adState == 2){
        baseCallback.onCancelClicked();
        adState = 4;
      }

    }
  }


  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Code 77 only logs; 580 always shows the download toast and adds a failure toast when
    // resultCode is anything other than RESULT_OK.
    if (requestCode == 77) {
      Timber.i("result settings %s", data);
    } else if (requestCode == 580) {
      Toast.makeText(activity, "Download Update..", Toast.LENGTH_LONG).show();
      if (resultCode != Activity.RESULT_OK) {
        Timber.i("Update flow failed! Result code: %s", resultCode);
        Toast.makeText(activity, "Update Fail!!", Toast.LENGTH_LONG).show();
      }
    }
  }

  public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
    // Check if this is the result we are waiting for.
    if (requestCode != 34) {
      return;
    }

    if (grantResults.length <= 0) {
      // If user interaction was interrupted, the permission request
      // is cancelled and you receive empty arrays.
      showSnackbar("We need Location Permission to start the test.");
      Timber.i("User interaction was cancelled.");
    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

      // When permission is granted and location services are on, the grant is saved and updates
      // start on the bound service; when services are off, permissionState becomes 2 and the
      // dialog offers settings instead.
      if (AppUiHelper.isLocationEnabled(activity)) {
        LocationPermissionDialog dialog = (LocationPermissionDialog) dialogListener;
        dialog.showLoadingAnimation(true);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // This stored flag is what later lets a denial be treated as permanent.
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

      // A denial counts as permanent only when permission is missing, the flag shows it was
      // granted before, and the system no longer offers a rationale; below API 23 the rationale
      // stays false. Example: flag true and rationale false give showRationale true,
      // permissionState 1 and a settings button, while flag false gives only the snackbar.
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
        Timber.i("location permssion settings>>>");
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

  /**
   * True from onServiceConnected until a disconnect or until LocationReceiver unbinds the service.
   */
  public boolean isBound = false;
  /**
   * True when serviceConnection started the updates itself, which makes LocationReceiver skip
   * closing the dialog and calling onSaveClicked.
   */
  public boolean isServiceStartedBySelf;
  /**
   * Registers for location broadcasts only while the role's view model has no location
   * (hasLocation is true when getCurrentLocation is null), then rechecks for app updates through
   * UpdateResultListener once initialize has created the update manager.
   */
  public void registerLocationReceiver() {
    boolean hasLocation;
    if (isDoctor) {
      hasLocation = (doctorViewModel.getCurrentLocation() == null);
      if (hasLocation) {
        if (locationReceiver != null) {
          LocalBroadcastManager.getInstance(activity).registerReceiver(locationReceiver, new IntentFilter("com.google.android.gms.location.sample.locationupdateforegroundservice.broadcast"));
        }

      }
    }else {
      hasLocation = (homeViewModel.getCurrentLocation() == null);
      if (hasLocation) {
        if (locationReceiver != null) {
          LocalBroadcastManager.getInstance(activity).registerReceiver(locationReceiver, new IntentFilter("com.google.android.gms.location.sample.locationupdateforegroundservice.broadcast"));
        }
      }
    }

    if (updateManager != null) {
      Task<AppUpdateInfo> appUpdateInfo = updateManager.getAppUpdateInfo();
      appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateResultListener(this));
    }
  }

  /**
   * Binds LocationUpdateService only while the role's view model has no location, so
   * serviceConnection can start updates; it also reloads the signed-in Firebase user, or shows a
   * snackbar when none is signed in.
   */
  public void reloadUserAndBindLocation() {
    boolean hasLocation;
    if (isDoctor) {
      hasLocation = (doctorViewModel.getCurrentLocation() == null);
      Timber.i("doctorHomeViewModel.getCurrentLocation() %s", doctorViewModel.getCurrentLocation());
      if (hasLocation) {
        activity.bindService(new Intent(activity, LocationUpdateService.class), serviceConnection, Context.BIND_AUTO_CREATE);
      }
    }else {
      hasLocation = (homeViewModel.getCurrentLocation() == null);
      Timber.i("homeViewModel.getCurrentLocation() %s", homeViewModel.getCurrentLocation());

      if (hasLocation) {
        activity.bindService(new Intent(activity, LocationUpdateService.class), serviceConnection, Context.BIND_AUTO_CREATE);
      }
    }
    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
    Timber.i("currentUser %s", currentUser);
    if(currentUser == null){
      showSnackbar("USER NOT FOUND SEEMS LIKE YOUR ACCOUNT HAS BEEN REMOVED!!,Please Login Again");

    }else{
      // Success or failure of the reload is only logged.
      Task<Void> mReloadTask = currentUser.reload();
      OnCompleteListener<Void> reloadListener = new OnCompleteListener<Void>() {
        @Override
        public void onComplete(Task<Void> task) {
          if (task.isSuccessful()) {
            Timber.i("currentUser isSuccessful");
          } else {
            Timber.i("currentUser failed to reload");
          }
        }
      };
      mReloadTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, reloadListener);
    }


  }

  /**
   * On connect it starts updates only when permission is held and location is on, and below API 23
   * both count as true; otherwise updates wait for onRequestPermissionsResult to start them.
   */
  public final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      LocationUpdateService.LocalBinder binder = (LocationUpdateService.LocalBinder) service;
      locationService = binder.getService();
      isBound = true;

      if (locationService != null) {
        boolean hasLocationPermision = true;
        boolean hasLocationEnabled = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          hasLocationPermision = AppUiHelper.hasLocationPermission(activity);
          hasLocationEnabled = AppUiHelper.isLocationEnabled(activity);
        }

        if (hasLocationPermision && hasLocationEnabled) {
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
   * Handles each location broadcast from the service by storing the fix in the role's view model,
   * passing its latitude and longitude to updateLocation, and stopping further updates.
   */
  public class LocationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Broadcasts without a location extra are ignored.
      Location location = (Location) intent.getParcelableExtra("com.google.android.gms.location.sample.locationupdateforegroundservice.location");

      if (location != null) {
        Timber.i("location update %s", location);
        if (isDoctor) {
          doctorViewModel.setCurrentLocation(location);
          doctorViewModel.updateLocation(location.getLatitude(), location.getLongitude());
        }else{
          homeViewModel.setCurrentLocation(location);
          homeViewModel.updateLocation(location.getLatitude(), location.getLongitude());
        }
        locationService.removeLocationUpdates();

        // Updates started by the permission flow rather than by the connection close the
        // permission dialog and tell the screen to continue through onSaveClicked.
        if (!isServiceStartedBySelf) {
          if (dialogListener != null) {
            LocationPermissionDialog dialog = (LocationPermissionDialog) dialogListener;
            dialog.dismiss();
          }
          baseCallback.onSaveClicked();
        }

        // Unbinds only while still bound, then resets both flags to false for the next bind.
        if (isBound) {
          activity.unbindService(serviceConnection);
        }
        isBound = false;
        isServiceStartedBySelf = false;

      }
    }
  }

  public void showSnackbar(final String text) {
    // The snackbar is attached to the window's root view rather than to a layout view.
    View container = activity.getWindow().getDecorView().getRootView();
    AppUiHelper.showStyledSnackbar(container, text, activity.getResources().getColor(R.color.primaryMidColor), activity.getResources().getColor(R.color.color_white_grey), R.drawable.ic_error_icon);
  }


  /**
   * Builds the dialog once with this controller as its presenter and reuses it, updating only its
   * message type before each show.
   */
  public void showLocationPermissionDialog(int permission){
    if(locationDialog == null){
      LocationPermissionDialog dialog = new LocationPermissionDialog();
      dialog.setPresenter(this);
      locationDialog = dialog;
    }
    locationDialog.setMessageType(permission);
    locationDialog.show(activity.getSupportFragmentManager(), "LocationPermissionDialog");
  }
}
