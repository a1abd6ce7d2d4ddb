package app.doctor.callbacks;

import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;

public class FcmTokenListener implements e.f.b.d.p.d_2<String> {
    public final DoctorHomeActivity activity;

    public FcmTokenListener(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.f.b.d.p.h_2<String> task) {
        // A failed fetch is only logged. updateFcmToken is called only on success.
        if (!task.u()) {
            n.a.a.e(task.p(), "Fetching FCM registration token failed");
            return;
        }
        String token = task.q();
        n.a.a.c("FCM TOKEN received");
        activity.updateFcmToken(token);
    }
}
