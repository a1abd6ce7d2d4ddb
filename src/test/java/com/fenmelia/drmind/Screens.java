package com.fenmelia.drmind;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Screenshots of what the tests show, for looking at the layouts (README): run the tests with
 * -Ddrmind.screens=target/screens -Drobolectric.graphicsMode=NATIVE. Each window that changed since the last look is
 * saved when a test waits (AppTest.idleUntil) and when it ends; a scrolling view's whole content is saved beside it.
 */
final class Screens {
  private Screens() {}

  static String test = "";
  private static final Map<String, Integer> last = new HashMap<>();
  private static int count;

  static void save() {
    String dir = System.getProperty("drmind.screens");
    if (dir == null) return;
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    for (String name : windows.getViewRootNames()) {
      View root = windows.getRootView(name);
      if (root.getVisibility() != View.VISIBLE) continue;
      Bitmap bitmap = draw(root);
      if (bitmap == null) continue;
      int hash = hash(bitmap);
      if (Integer.valueOf(hash).equals(last.put(test + name, hash))) continue;
      String title = String.valueOf(((android.view.WindowManager.LayoutParams) root.getLayoutParams()).getTitle());
      String file = dir + "/" + test + "/" + String.format("%02d", ++count) + "-"
          + title.substring(title.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "_");
      write(bitmap, file + ".png");
      scrolls(root, file, new int[1]);
    }
  }

  static void startTest(String name) {
    test = name;
    count = 0;
  }

  /** The whole content of each view that scrolls, as far as a user can scroll it. */
  private static void scrolls(View view, String file, int[] n) {
    if (!(view instanceof ViewGroup) || view.getVisibility() != View.VISIBLE) return;
    ViewGroup group = (ViewGroup) view;
    if (view instanceof FrameLayout && group.getChildCount() == 1
        && (view.canScrollVertically(1) || view.canScrollVertically(-1))) {
      write(draw(group.getChildAt(0)), file + "-scroll" + (++n[0]) + ".png");
    }
    for (int i = 0; i < group.getChildCount(); i++) scrolls(group.getChildAt(i), file, n);
  }

  private static Bitmap draw(View view) {
    if (view == null || view.getWidth() == 0 || view.getHeight() == 0) return null;
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  private static int hash(Bitmap bitmap) {
    IntBuffer pixels = IntBuffer.allocate(bitmap.getWidth() * bitmap.getHeight());
    bitmap.copyPixelsToBuffer(pixels);
    return Arrays.hashCode(pixels.array()) * 31 + bitmap.getHeight();
  }

  private static void write(Bitmap bitmap, String file) {
    if (bitmap == null) return;
    new File(file).getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }
}
