package app.home;

import android.content.IntentSender;

import java.util.Objects;

/**
 * Acts only when result.a equals 3, and any other value does nothing. A send failure is printed
 * and not retried.
 */
public final class UpdateResultListener implements e.f.b.f.a.i.c_2 {
    public final HomeController activity;


    @Override
    public final void a(Object updateInfo) {
        final HomeController activity = UpdateResultListener.this.activity;
        e.f.b.f.a.a.a result = (e.f.b.f.a.a.a) updateInfo;
        Objects.requireNonNull(activity);
        if (result.a == 3) {
            try {
                activity.updateManager.b(result, 1, activity.activity, 580);
            } catch (IntentSender.SendIntentException e2) {
                e2.printStackTrace();
            }
        }

    }

    public UpdateResultListener(HomeController activity) {
        this.activity = activity;
    }
}
