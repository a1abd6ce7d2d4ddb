/*
 * Gets location fixes from the platform LocationManager and hands each one to local broadcast
 * receivers. A client binds through LocalBinder and calls requestLocationUpdates. That call sends
 * the freshest cached fix at once and registers this service as listener on each enabled provider.
 * Later the client calls removeLocationUpdates, and onDestroy also unregisters. Every fix, cached
 * or from onLocationChanged, goes through onNewLocation. It stores the fix in the shared location
 * field, which later requestLocationUpdates calls compare cached fixes against, and broadcasts it.
 */
package com.fenmelia.drmind.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import timber.log.Timber;

/**
 * Bound service that asks the platform for location updates and broadcasts each new location
 * locally under ACTION_BROADCAST with the location in EXTRA_LOCATION. HomeController binds it,
 * starts updates and stops them once a location has arrived.
 */
public class LocationUpdateService extends Service implements LocationListener {
    public static final String TAG = LocationUpdateService.class.getSimpleName();
    public static final String PACKAGE_NAME = "com.google.android.gms.location.sample.locationupdateforegroundservice";
    /**
     * Receivers must match on these exact constants. Both are built from PACKAGE_NAME, so changing
     * it changes the action and the extra key together.
     */
    public static final String ACTION_BROADCAST = PACKAGE_NAME + ".broadcast";
    public static final String EXTRA_LOCATION = PACKAGE_NAME + ".location";
    /**
     * Minimum time between updates for each provider: 10000 ms, that is 10 s. The distance
     * argument passed with it is 0, so movement alone never holds an update back.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * One binder is returned for every bind, so all clients reach the same service instance
     * through getService.
     */
    public final IBinder binder = new LocalBinder();
    public LocationManager locationManager;
    public Location location;

    public class LocalBinder extends Binder {
        public LocationUpdateService getService() {
            return LocationUpdateService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here. The null checks in requestLocationUpdates and removeLocationUpdates cover
        // getSystemService returning null.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true asks the system to call onRebind when clients bind again after all of
        // them had unbound.
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener before the service goes away, so the LocationManager keeps no
        // reference to it.
        removeLocationUpdates();
        super.onDestroy();
    }

    /**
     * Sends the last known location at once when there is one, then keeps listening on every
     * enabled provider until removeLocationUpdates is called.
     */
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        Timber.i("Requesting location updates");
        if (locationManager == null) {
            return;
        }
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                // Keeps the newest cached fix across providers by timestamp. For example, a GPS
                // fix at time 1000 and a network fix at 2000 leave the network one. A cached fix
                // not newer than the current field is ignored.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
                // Registering on the main looper makes onLocationChanged run on the main thread.
                locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_IN_MILLISECONDS, 0, this, Looper.getMainLooper());
            }
            // Sends the cached fix at once so a receiver need not wait for the first live update.
            // With no cached fix and no earlier one, nothing is sent here.
            if (location != null) {
                onNewLocation(location);
            }
        } catch (SecurityException e) {
            Timber.e(e, "Lost location permission. Could not request updates.");
        }
    }

    public void removeLocationUpdates() {
        Timber.i("Removing location updates");
        if (locationManager != null) {
            // Removes this listener from every provider it was registered on, in one call.
            locationManager.removeUpdates(this);
        }
    }

    public void onNewLocation(Location location) {
        Timber.i("New location: %s", location);
        // Overwrites the shared field, so the next requestLocationUpdates compares cached fixes
        // against this one.
        this.location = location;
        Intent intent = new Intent(ACTION_BROADCAST);
        intent.putExtra(EXTRA_LOCATION, location);
        // Local broadcasts stay inside the app process.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void onLocationChanged(Location location) {
        onNewLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
