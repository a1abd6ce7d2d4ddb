/*
 * Receives the outcome of an asynchronous location Task. A failed task or a null Location is only
 * logged as a warning; otherwise it checks that the held service is present.
 */
package app.location.callback;

import timber.log.Timber;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.location.Location;

import com.fenmelia.drmind.service.LocationUpdateService;


import java.util.Objects;

/**
 * callback receiver for location update operations.
 */
public class LocationUpdateCallback implements OnCompleteListener<Location> {
    public final LocationUpdateService locationService;

    public LocationUpdateCallback(final LocationUpdateService locationService){
        this.locationService = locationService;
    }

    @Override
    public void onComplete(final Task<Location> task) {
        // Checking success first keeps getResult from being read on a failed task, where it would
        // throw.
        if (!task.isSuccessful() || task.getResult() == null) {
            Timber.w("Failed to get location.");
            return;
        }

        LocationUpdateService service = locationService;
        Location location = task.getResult();
        String tag = LocationUpdateService.TAG;
        // Throws NullPointerException if this callback was constructed with a null service.
        Objects.requireNonNull(service);
    }
}
