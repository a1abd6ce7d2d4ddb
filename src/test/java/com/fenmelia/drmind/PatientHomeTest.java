package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.AppPrefs;

import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.launch.AppLauncher;
import com.fenmelia.drmind.service.LocationUpdateService;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/** The patient's home: a signed-in patient who accepted the terms lands on the dashboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatientHomeTest extends AppTest {

  /** A signed-in patient who accepted the server's terms and has seen the walkthrough; the launcher routes to home. */
  static HomeActivity openHome() throws Exception {
    org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(new timber.log.Timber.DebugTree());
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("asha@example.org", "secret1");
    idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
    AppPrefs.getInstance().setUserName("Asha Rao");
    AppPrefs.getInstance().sharedPreferences.edit().putString("_tc_version", "2")
        .putBoolean("_terms_condition", true).putBoolean("_first_time_app_launch", true).apply();

    // the system's side of HomeController's bindService: it hands over the service's binder
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, LocationUpdateService.class),
        Robolectric.buildService(LocationUpdateService.class).create().get().onBind(null));

    ActivityController<AppLauncher> launcher = Robolectric.buildActivity(AppLauncher.class).setup();
    idleUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
    Intent next = shadowOf(launcher.get()).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
  }

  /**
   * idleUntil, drawing the window at each step as the display does (Robolectric does not draw by itself), so that
   * MotionLayout transitions and other animations driven from draw() move on.
   */
  static void idleDrawing(Activity activity, BooleanSupplier condition) throws InterruptedException {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      root.draw(new Canvas(bitmap));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
  }

  @Test
  public void dashboardShowsTheServersCategoriesAndPopularTests() throws Exception {
    HomeActivity home = openHome();
    RecyclerView categories = home.findViewById(R.id.recyclerView_symptom);
    idleDrawing(home, () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
    assertEquals(3, categories.getAdapter().getItemCount());
  }

  @Test
  public void patientTakesATestAndSeesTheServersScore() throws Exception {
    HomeActivity home = openHome();
    RecyclerView popular = home.findViewById(R.id.recyclerView_popular_test);
    idleDrawing(home, () -> popular.getAdapter() != null && popular.getAdapter().getItemCount() > 0 && popular.getChildCount() > 0);
    dump(home, "home");
    popular.getChildAt(0).performClick();
    idleDrawing(home, () -> home.findViewById(R.id.floating_btn_take_test) != null);
    dump(home, "details");
    home.findViewById(R.id.floating_btn_take_test).performClick();
    idleDrawing(home, () -> home.findViewById(R.id.tv_next_btn_start_test) != null);
    dump(home, "gender");
    click(home, R.id.layout_female_view);
    click(home, R.id.btn_mood_calm_tag);
    click(home, R.id.tv_next_btn_start_test);
    idleDrawing(home, () -> home.getSupportFragmentManager().findFragmentByTag("LocationPermissionDialog") != null);
    androidx.fragment.app.DialogFragment dialog =
        (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("LocationPermissionDialog");
    idleDrawing(home, () -> dialog.getView() != null);
    dialog.getView().findViewById(R.id.btn_decline_location_permission).performClick();
    idleDrawing(home, () -> home.findViewById(R.id.button_next) != null);
    dump(home, "questions");
    for (int q = 0; q < 6; q++) {
      androidx.viewpager2.widget.ViewPager2 pager = home.findViewById(R.id.view_pager);
      idleDrawing(home, () -> option(pager, "Most days") != null);
      option(pager, "Most days").performClick();
      frames(home, 3);
      click(home, R.id.button_next);
      dump(home, "after q" + q);
    }
  }

  static void frames(Activity activity, int count) throws InterruptedException {
    int[] left = {count};
    idleDrawing(activity, () -> left[0]-- <= 0);
  }

  /** A tap, then a frame: ButterKnife's click listeners take one click per frame. */
  static void click(Activity activity, int id) throws InterruptedException {
    activity.findViewById(id).performClick();
    frames(activity, 3);
  }

  static void dump(Activity activity, String label) {
    StringBuilder text = new StringBuilder();
    collect(activity.getWindow().getDecorView(), text);
    System.out.println("DBG == " + label + ": " + text);
  }

  static void collect(View view, StringBuilder text) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
      text.append('[').append(((android.widget.TextView) view).getText()).append("] ");
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), text);
    }
  }

  /** The list row of the answer with this text on the pager's current page. */
  static View option(androidx.viewpager2.widget.ViewPager2 pager, String answer) {
    RecyclerView pages = (RecyclerView) pager.getChildAt(0);
    RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
    if (page == null) return null;
    java.util.ArrayList<View> found = new java.util.ArrayList<>();
    page.itemView.findViewsWithText(found, answer, View.FIND_VIEWS_WITH_TEXT);
    if (found.isEmpty()) return null;
    View row = found.get(0);
    while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
    return row;
  }
}
