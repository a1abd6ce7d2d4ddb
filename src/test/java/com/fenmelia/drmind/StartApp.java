/*
 * Runs the app from its manifest's launcher intent and follows up to four screens. It builds each
 * activity from the intent the previous one started. For up to four simulated seconds it then
 * prints the screen's text and saves a screenshot under target/screens, advancing the paused main
 * looper by one second each time. The loop ends early when a screen starts nothing.
 */
package com.fenmelia.drmind;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The program's start, run by the README's start command (not part of the test run): the stand-in server on this
 * machine, then the app from its manifest's launcher activity under Robolectric, following each screen it opens;
 * prints what each screen shows and saves a screenshot of each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

  @Test
  public void start() throws Exception {
    System.out.println("stand-in server: " + server.baseUrl());
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    File dir = new File("target/screens");
    dir.mkdirs();
    // The loop also stops as soon as a screen has started no activity.
    for (int screen = 1; intent != null && screen <= 4; screen++) {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      // Sampling stops once the activity is finishing, since it has handed on.
      for (int second = 0; second < 4 && !activity.isFinishing(); second++) {
        show(activity, new File(dir, screen + "-" + type.getSimpleName() + "-" + second + "s.png"));
        // In paused looper mode, time moves only when the test tells it to: each pass runs one
        // second of delayed work, waits briefly in real time for background threads, then runs
        // what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
      }
      // Takes the first intent this activity started, or null, which ends the loop.
      intent = shadowOf(activity).getNextStartedActivity();
    }
  }

  private static void show(Activity activity, File png) throws Exception {
    View root = activity.getWindow().getDecorView();
    System.out.println("== " + activity.getClass().getSimpleName() + ": " + PatientHomeTest.text(root));
    // A window not yet laid out has zero size, and createBitmap would fail on it, so such a screen
    // is only printed.
    if (root.getWidth() > 0 && root.getHeight() > 0) {
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream(png)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("   screenshot " + png);
    }
  }
}
