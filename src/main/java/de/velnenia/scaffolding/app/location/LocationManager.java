/*
 * Wraps Android's system location service to get a location fix, reading cached fixes from the GPS
 * and network providers and keeping listeners, a fallback timer and a listening flag in public
 * fields that callers assign. The inner listeners and the timer task share that state. A network
 * fix is forwarded once, and then that listener unsubscribes. A GPS fix cancels everything and
 * finishes the request. If the timer task runs first, it unsubscribes both listeners and falls
 * back to getLastLocation. The GPS and timer paths end by calling LocationReceiver.done, while
 * stopFetching tears the state down without any callback.
 */
package de.velnenia.scaffolding.app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import de.velnenia.scaffolding.app.prefs.PrefsKt;
import de.velnenia.scaffolding.app.utilities.Optional;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class LocationManager {

    public static final long LOCATION_TIMEOUT = 15000L; // 15 seconds

    public final Context context;

    public android.location.LocationManager locationManager;
    public LocationListener locationListenerGps;
    public LocationListener locationListenerNetwork;
    /**
     * Cancelled and set to null only by clear; GetLastLocation unsubscribes the listeners but
     * leaves this field as it is.
     */
    public Timer timer;
    /**
     * Set to false by stopFetching, by a GPS fix and by the timer task; nothing in this class sets
     * it to true.
     */
    public boolean listening;

    public LocationManager(Context context) {
        this.context = context;

        locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The provider's cached fix may be null, so it is wrapped in an Optional; without location
     * permission the call can throw SecurityException, which getLastLocation catches.
     */
    private Optional<Location> lastKnownLocation(String provider) {
        return Optional.ofNullable(locationManager.getLastKnownLocation(provider));
    }

    /**
     * Timer.cancel drops a scheduled GetLastLocation so it will not run afterwards. The listener
     * fields are not nulled, so a later clear calls removeUpdates on them again, and listening is
     * left unchanged.
     */
    public void clear() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (locationListenerGps != null) {
            locationManager.removeUpdates(locationListenerGps);
        }

        if (locationListenerNetwork != null) {
            locationManager.removeUpdates(locationListenerNetwork);
        }
    }

    /**
     * Returns empty when the app preference turns GPS off or neither provider has a cached fix.
     * With both present, the larger getTime wins and ties go to network: GPS at 1000 ms and
     * network at 2000 ms returns the network fix. A SecurityException is logged and yields empty.
     */
    public Optional<Location> getLastLocation() {
        Optional<Location> location = Optional.empty();

        if (!PrefsKt.isGpsEnabledInPrefs(context)) {
            return location;
        }

        try {
            Optional<Location> gpsLocation = lastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
            Optional<Location> networkLocation = lastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);

            if (gpsLocation.isDefined() && networkLocation.isDefined()) {
                if (gpsLocation.get().getTime() > networkLocation.get().getTime()) {
                    location = Optional.of(gpsLocation.get());
                } else {
                    location = Optional.of(networkLocation.get());
                }
            } else if (gpsLocation.isDefined()) {
                location = Optional.of(gpsLocation.get());
            } else if (networkLocation.isDefined()) {
                location = Optional.of(networkLocation.get());
            }
        } catch (SecurityException e) {
            Timber.e(e);
        }
        return location;
    }

    public boolean hasPermissionsEnabled() {
        boolean fine = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        return fine || coarse;
    }

    public boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    public boolean isNetworkEnabled() {
        return locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Unlike clear, this also resets listening; the receiver gets no callback.
     */
    public void stopFetching() {
        clear();
        listening = false;
    }

    /**
     * Forwards a fix and then unsubscribes itself, without calling done or touching the timer, so
     * the request still ends through a GPS fix or the timer task.
     */
    public final class NetworkLocationListener implements LocationListener {

        private final LocationReceiver receiver;

        public NetworkLocationListener(LocationReceiver receiver) {
            this.receiver = receiver;
        }

        @Override
        public void onLocationChanged(Location location) {
            receiver.receivedLocation(location);
            locationManager.removeUpdates(this);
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

    /**
     * clear runs before the callbacks, so the cancelled timer task cannot send a second done after
     * this listener has finished the request.
     */
    public final class GpsLocationListener implements LocationListener {

        private final LocationReceiver receiver;

        public GpsLocationListener(LocationReceiver receiver) {
            this.receiver = receiver;
        }

        @Override
        public void onLocationChanged(Location location) {
            clear();
            receiver.receivedLocation(location);
            receiver.done();
            listening = false;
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

    /**
     * Runs on the Timer's background thread, where it unsubscribes both listeners and reads the
     * cached location. It then posts the callbacks to the main looper; done is sent even when no
     * location exists.
     */
    public final class GetLastLocation extends TimerTask {

        private final LocationReceiver receiver;

        public GetLastLocation(LocationReceiver receiver) {
            this.receiver = receiver;
        }

        @Override
        public void run() {
            if (locationListenerGps != null) {
                locationManager.removeUpdates(locationListenerGps);
            }
            if (locationListenerNetwork != null) {
                locationManager.removeUpdates(locationListenerNetwork);
            }
            listening = false;

            final Optional<Location> location = getLastLocation();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (location.isDefined()) {
                        receiver.receivedLocation(location.get());
                    }

                    receiver.done();
                }
            });

        }
    }

    /**
     * receivedLocation can fire more than once before done, for example first from the network
     * listener and then from the GPS listener.
     */
    public interface LocationReceiver {

        void done();
        void receivedLocation(Location location);
    }
}
