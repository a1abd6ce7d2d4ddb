// Stand-in for Alerter (JitPack only): Alerter, builds and shows an Alert at the top of an activity.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class Alerter {

    private static WeakReference<Alert> current;

    private final WeakReference<Activity> activity;
    private final Alert alert;

    private Alerter(Activity activity) {
        this.activity = new WeakReference<>(activity);
        this.alert = new Alert(activity);
    }

    public static Alerter create(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null!");
        }
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        alert.title.setText(title);
        alert.title.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setText(CharSequence text) {
        alert.text.setText(text);
        alert.text.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        alert.body.setBackgroundColor(alert.getContext().getResources().getColor(colorResId));
        return this;
    }

    public Alerter setIcon(int iconId) {
        alert.icon.setImageResource(iconId);
        alert.icon.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setIconColorFilter(int color) {
        alert.icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return this;
    }

    public Alerter enableVibration(boolean vibrationEnabled) {
        alert.vibrationEnabled = vibrationEnabled;
        return this;
    }

    public Alerter setDismissable(boolean dismissable) {
        alert.dismissable = dismissable;
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        alert.swipeToDismiss = true;
        return this;
    }

    /** Milliseconds the alert stays on screen. */
    public Alerter setDuration(long milliseconds) {
        alert.duration = milliseconds;
        return this;
    }

    /** Replaces any alert already showing with this one, on top of the activity's window. */
    public Alert show() {
        final Activity host = activity.get();
        if (host == null) {
            return null;
        }
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Alert previous = current == null ? null : current.get();
                if (previous != null) {
                    previous.hide();
                }
                alert.showIn((ViewGroup) host.getWindow().getDecorView());
                current = new WeakReference<>(alert);
            }
        });
        return alert;
    }
}
