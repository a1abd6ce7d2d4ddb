package app.home;

import android.content.IntentSender;

public final class UpdateCheckListener implements e.f.b.f.a.i.c_2 {

    public final HomeController owner;

    @Override
    public final void a(Object obj) {
        HomeController owner = this.owner;
        e.f.b.f.a.a.a updateInfo = (e.f.b.f.a.a.a) obj;
        // An update is requested only when updateInfo.a is 2 and type 1 gives a non-null result.
        // Any other state is only logged.
        if (!(updateInfo.a != 2 || updateInfo.a(e.f.b.f.a.a.c_2.c(1)) == null)) {
            n.a.a.c("request Update");
            try {
                owner.updateManager.b(updateInfo, 1, owner.activity, 580);
            } catch (IntentSender.SendIntentException e) {
                // A send failure is printed and not retried. The final log line still runs.
                e.printStackTrace();
            }
        } else {
            n.a.a.c("request No Update");
        }
        n.a.a.c("request Update %s", updateInfo.a);
    }

    public UpdateCheckListener(HomeController owner) {
        this.owner = owner;
    }
}
