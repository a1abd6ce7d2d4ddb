/*
 * Gathers stateless helpers that screens call for system-bar colouring, keyboard and message
 * display, alerts, text and date formatting, location checks and image files. The bar setters
 * share isLightColor to choose dark or light system icons for the colour being set. The status-bar
 * variants all end in setStatusBarColor with the app's mid primary colour. The three alert entry
 * points all build the same two-button dialog, and the bitmap helpers go from a file to a
 * size-limited bitmap to a Base64 JPEG string. Null activities, contexts and views are ignored in
 * most methods, though several methods expect a non-null argument.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.fenmelia.drmind.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.home.model.BannerModel;
import app.ui.callbacks.ActionCallback;

/**
 * The app's shared UI helper: status and navigation bar colours, keyboard, snackbars, toasts and
 * alerts, bitmap encode/decode, date/time formatting and location checks.
 */
public final class AppUiHelper {

    /** Banners shown before (and ahead of) the server's banners. */
    public static final List<BannerModel> bannerItems = new ArrayList<>();

    static {
        // the id of a built-in banner is its drawable (BannerAdapter draws it when there is no image URL)
        bannerItems.add(new BannerModel(R.drawable.banner_self_check, null, null, null, null));
        // Both built-in banners pass null for every other field, so they carry only a drawable.
        bannerItems.add(new BannerModel(R.drawable.banner_helpline, null, null, null, null));
    }

    /**
     * One shared generator for randomColor, so repeated calls draw from a single sequence.
     */
    private static final Random random = new Random();

    private AppUiHelper() {
    }

    public static void setStatusBarColor(int color, Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Translucency is cleared and bar backgrounds enabled first, because without them the
        // window does not paint the colour set next.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The light-status-bar flag exists only from Android M; on older versions the flags are
        // written back unchanged and icons keep their default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = isLightColor(color) ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setDefaultStatusBarColor(Activity activity) {
        if (activity == null) {
            return;
        }
        // The two methods below only forward here, so all three apply the same default colour.
        setStatusBarColor(ContextCompat.getColor(activity, R.color.primaryMidColor), activity);
    }

    public static void setDefaultStatusBar(Activity activity) {
        setDefaultStatusBarColor(activity);
    }

    public static void resetStatusBarColor(Activity activity) {
        setDefaultStatusBarColor(activity);
    }

    public static void setNavigationBarColor(int color, Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setNavigationBarColor(color);
    }

    /** Sets the navigation bar colour and picks dark or light navigation icons to match it. */
    public static void setNavigationBarColor2(int color, Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.setNavigationBarColor(color);
        // Light navigation icons exist only from Android O; before that only the bar colour
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = isLightColor(color) ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** True when the colour is light enough to need dark text and icons on it. */
    public static boolean isLightColor(int color) {
        // Weights the channels by perceived brightness. Mid grey (128,128,128) gives darkness of
        // about 0.498 and counts as light, while pure red (255,0,0) gives 0.701 and counts as
        // dark.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255;
        return darkness < 0.5;
    }

    public static int randomColor() {
        // Alpha is fixed at 255, so the colour is always opaque; each channel ranges over 0 to
        // 255.
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With nothing focused, a fresh view stands in, so the call below always has a view to
        // take a window token from.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showToast(Context context, String message, int duration) {
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }

    public static void showSnackbar(String message, View view) {
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void showInfoSnackbar(View view, String message) {
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    /** A snackbar on the given background colour, with its text in textColor and an icon before it. */
    public static void showStyledSnackbar(View view, String message, int backgroundColor, int textColor, int iconRes) {
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(backgroundColor);
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) {
            textView.setTextColor(textColor);
            textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            // The padding is in pixels, not dp, so the gap between icon and text depends on screen
            // density.
            textView.setCompoundDrawablePadding(16);
        }
        snackbar.show();
    }

    /** An alert whose positive button runs the callback (e.g. opens the app settings). */
    public static void showSettingsAlert(Activity activity, String title, String message, int colorRes, ActionCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Settings", (d, which) -> {
                    d.dismiss();
                    if (callback != null) {
                        callback.onAction();
                    }
                })
                .setNegativeButton("Cancel", (d, which) -> d.dismiss())
                .create();
        dialog.show();
        // The button colour is set after show(), because the dialog's buttons are created only
        // once it is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * This method and showAlert build exactly the same dialog as showSettingsAlert.
     */
    public static void showPermissionDialog(Activity activity, String title, String message, int colorRes, ActionCallback callback) {
        showSettingsAlert(activity, title, message, colorRes, callback);
    }

    public static void showAlert(Activity activity, String title, String message, int colorRes, ActionCallback callback) {
        showSettingsAlert(activity, title, message, colorRes, callback);
    }

    /** "hh:mm AM/PM" from a 24-hour hour and a minute. */
    public static String formatTime(int hours, int minutes) {
        // Hour 0 becomes 12 AM, 12 becomes 12 PM and 13 becomes 01 PM. The minute is padded but
        // not range-checked.
        String amPm = hours < 12 ? "AM" : "PM";
        int hour12 = hours % 12 == 0 ? 12 : hours % 12;
        return String.format(Locale.getDefault(), "%02d:%02d %s", hour12, minutes, amPm);
    }

    public static String formatDateTime(Date date) {
        if (date == null) {
            return "";
        }
        // A new formatter is built on each call, and a null date gives an empty string instead of
        // an exception.
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date);
    }

    public static String capitalizeWords(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : text.toCharArray()) {
            // Only the first letter after whitespace is raised, and other letters keep their case.
            // For example, "hello wORLD" becomes "Hello WORLD", and because a leading digit does
            // not use up the flag, "2nd" becomes "2Nd".
            if (capitalizeNext && Character.isLetter(c)) {
                sb.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Gender code 1 = male, 2 = female, anything else = other. */
    public static String getGenderLabel(int gender, Context context) {
        // context must be non-null here, unlike the null-tolerant helpers above.
        if (gender == 1) {
            return context.getString(R.string.txt_male);
        } else if (gender == 2) {
            return context.getString(R.string.txt_female);
        }
        return context.getString(R.string.txt_other);
    }

    public static List<BannerModel> getBannerItems() {
        // Returns a copy, so callers can add server banners without changing the shared list.
        return new ArrayList<>(bannerItems);
    }

    /** Keeps the user's font scale from growing the layouts past 1.0. */
    public static void applyFontScale(Activity activity, Configuration configuration) {
        // Only scales above 1.0 are lowered, so a 1.3 scale becomes 1.0 while a 0.85 scale is left
        // alone.
        if (configuration.fontScale > 1.0f) {
            configuration.fontScale = 1.0f;
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // scaledDensity is reset to density, so sp units then measure the same as dp units.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            activity.getResources().updateConfiguration(configuration, metrics);
        }
    }

    public static boolean hasLocationPermission(Context context) {
        // Either permission is enough, so coarse location alone counts as granted.
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS or network location counts as enabled, and a missing location service counts as off.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static Bitmap decodeBitmapFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** Decodes the file sub-sampled so that it is no larger than maxWidth x maxHeight. */
    public static Bitmap decodeScaledBitmap(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image's dimensions, so the full-size image is never
        // decoded into memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // The sample size doubles while halving again would still cover both limits. A 4000x3000
        // image with 1000x1000 limits stops at 2, because a sample of 4 would give a height of
        // 750.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Sub-sampling can still leave the image too large, so it is scaled by the tighter ratio.
        // The 2000x1500 result above has ratios of 0.5 and 0.67, takes 0.5, and becomes 1000x750.
        // If the file cannot be decoded, the bitmap is null and is returned as null.
        if (bitmap != null && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
            float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                    Math.round(bitmap.getHeight() * ratio), true);
        }
        return bitmap;
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the encoded JPEG (quality 80) on a single line with no inserted line
        // breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Creates an empty JPEG file in the app's pictures folder and returns its path. */
    public static String createTempImageFile(Context context) {
        // Locale.US keeps the timestamp digits in ASCII whatever the device language;
        // createTempFile then adds its own characters after the trailing underscore.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // When external storage is unavailable, the app's cache folder is used instead.
            dir = context.getCacheDir();
        }
        try {
            return File.createTempFile(name, ".jpg", dir).getAbsolutePath();
        } catch (IOException e) {
            // If creation fails, a path is still returned, but no file exists at it.
            return new File(dir, name + ".jpg").getAbsolutePath();
        }
    }

    public static void setWindowBackground(int color, Window window) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /** (end - start) * fraction + offset: with offset = start, the value fraction of the way from start to end. */
    public static float interpolate(float end, float start, float fraction, float offset) {
        // With end 10, start 2, fraction 0.25 and offset 2, the result is 8 x 0.25 + 2 = 4.
        return (end - start) * fraction + offset;
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The context comes from parent, while the layout is attached to root, which can be a
        // different group.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
