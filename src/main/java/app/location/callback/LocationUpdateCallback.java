package app.location.callback;

import android.location.Location;

import com.fenmelia.drmind.service.LocationUpdateService;

import e.f.b.d.p.d_2;
import e.f.b.d.p.h_2;

import java.util.Objects;

/**
 * callback receiver for location update operations.
 */
public class LocationUpdateCallback implements d_2<Location> {
    public final LocationUpdateService locationService;

    public LocationUpdateCallback(final LocationUpdateService locationService){
        this.locationService = locationService;
    }

    @Override
    public void a(final h_2<Location> task) {
        // An unsuccessful task or a null result logs once and returns, so nothing below runs.
        if (!task.u() || task.q() == null) {
            n.a.a.d("Failed to get location.");
            return;
        }

        LocationUpdateService service = locationService;
        Location location = task.q();
        String tag = LocationUpdateService.TAG;
        // Throws NullPointerException if this callback was built with a null service.
        Objects.requireNonNull(service);
    }
}
