package com.fenmelia.drmind;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.cache.AppPrefs;
import app.home.HomeController;
import app.medico.repo.MedicoRepository;

import com.fenmelia.drmind.analytics.AnalyticsTracker;
import com.fenmelia.drmind.data.database.MedicoDatabase;
import com.fenmelia.drmind.login.LoginActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/**
 * Base of the app's tests: one stand-in server for the test JVM, which the app reaches through the base-URL setting,
 * and the app's singletons dropped after each test, since Robolectric makes a new Application for every test.
 */
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
  static StubServer server;
  @Rule public final TestName name = new TestName();

  @BeforeClass
  public static void startServer() throws IOException {
    // Retrofit and OkHttp take the VM's name to tell Android, where Retrofit answers on the main thread, as the app
    // expects.
    System.setProperty("java.vm.name", "Dalvik");
    if (server == null) server = StubServer.start(0);
    System.setProperty("drmind.api.baseUrl", server.baseUrl());
  }

  /** The manifest's startup provider does this on a device; Robolectric does not run it. */
  @Before
  public void initWorkManager() {
    Screens.startTest(getClass().getSimpleName() + "." + name.getMethodName());
    WorkManagerImpl.setDelegate(null);
    WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
  }

  @After
  public void dropSingletons() {
    Screens.save();
    AnalyticsTracker.instance = null;
    AppPrefs.instance = null;
    MedicoRepository.instance = null;
    MedicoDatabase.instance = null;
    // the home's controller outlives an activity that a test leaves open
    HomeController.instance = null;
    // FileProvider keeps each authority's roots, read from this test's data folder, in a static map; a new process
    // on a device starts without them, as the next test's new application should
    // so does Material's snackbar queue: a message a test leaves on screen would hold the next test's first message
    // in its queue, where only a weak reference keeps it
    try {
      java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
      roots.setAccessible(true);
      ((java.util.Map<?, ?>) roots.get(null)).clear();
      java.lang.reflect.Field bars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
          .getDeclaredField("snackbarManager");
      bars.setAccessible(true);
      bars.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The system's side of HomeController's bindService: it hands over the location service's binder. */
  static void bindLocationService() {
    android.app.Application app = RuntimeEnvironment.getApplication();
    org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
        new android.content.ComponentName(app, com.fenmelia.drmind.service.LocationUpdateService.class),
        org.robolectric.Robolectric.buildService(com.fenmelia.drmind.service.LocationUpdateService.class).create().get().onBind(null));
  }

  /** Runs the main looper, clock included, until the condition holds or ten seconds of waiting pass. */
  static void idleUntil(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(50);
    }
    Screens.save();
  }

  /** This user's results on the server, oldest first. */
  static com.google.gson.JsonArray myResults() {
    com.google.gson.JsonArray mine = new com.google.gson.JsonArray();
    String uid = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid();
    for (com.google.gson.JsonElement r : server.snapshot().getAsJsonArray("results")) {
      if (r.getAsJsonObject().get("uid").getAsString().equals(uid)) mine.add(r);
    }
    return mine;
  }

  /** The fragment the login graph shows. */
  static Fragment shown(LoginActivity login) {
    Fragment host = login.getSupportFragmentManager().findFragmentById(R.id.nav_host_login_fragment);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The Robolectric controller that built this activity, which moves it through its lifecycle as the system does. */
  static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> controller(T activity) {
    return org.robolectric.util.ReflectionHelpers.getField(shadowOf(activity), "controller");
  }

  /** The activity that the system builds again with its saved state, as after a rotation. */
  static <T extends android.app.Activity> T recreate(T activity) {
    return controller(activity).recreate().get();
  }

  /** The fragment shown under this tag, or of this class name, anywhere in the activity. */
  static Fragment fragment(androidx.fragment.app.FragmentActivity activity, String tagOrClass) {
    return find(activity.getSupportFragmentManager(), tagOrClass);
  }

  private static Fragment find(FragmentManager manager, String tagOrClass) {
    for (Fragment f : manager.getFragments()) {
      if (tagOrClass.equals(f.getTag()) || f.getClass().getSimpleName().equals(tagOrClass)) return f;
      Fragment inner = find(f.getChildFragmentManager(), tagOrClass);
      if (inner != null) return inner;
    }
    return null;
  }
}
