package com.fenmelia.drmind;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Robolectric lays views out but draws no frames; views that animate while they draw (MotionLayout) need the frames a
 * device's display would draw. This runs the main looper and draws the activity's window every 50 ms of its clock.
 */
final class Frames {
  private Frames() {}

  static void drawUntil(Activity activity, BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      View root = activity.getWindow().getDecorView();
      if (root.getWidth() > 0 && root.getHeight() > 0) {
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
      }
      Thread.sleep(20);
    }
    Screens.save();
  }
}
