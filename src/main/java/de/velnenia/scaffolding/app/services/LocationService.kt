/*
 * Runs a foreground service that records the device's position as vehicle state entries. On
 * creation it shows an ongoing notification and, only if fine location permission is held,
 * connects a Google API client. When the client connects, fused location updates are requested
 * with the interval and displacement below. Each fix reaches the inner listener, which writes one
 * entry inside a Realm transaction and then starts a sync if the network is up. onStartCommand
 * adds the vehicle title to the notification, and onDestroy removes the updates and disconnects
 * the client.
 */
package de.velnenia.scaffolding.app.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.coroutineScope

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry
import de.velnenia.scaffolding.app.database.vehicles.getUidForNewEntry
import de.velnenia.scaffolding.app.network.syncVehicleStates
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.getString
import de.velnenia.scaffolding.app.utilities.extensions.formattedStringFor
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.stringFor

import io.realm.Realm

import org.joda.time.DateTime

import kotlinx.coroutines.launch
import timber.log.Timber

class LocationService : LifecycleService(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    companion object {
        /**
         * Passed to setInterval; 180000 ms is three minutes between requested fixes.
         */
        const val MinTime = 180000L //ms
        /**
         * Passed to setSmallestDisplacement, so moves shorter than 100 m produce no update.
         */
        const val MinDisplacement = 100.0f //m
        /**
         * Intent extra key whose value becomes the notification text in
         * showForegroundNotification.
         */
        const val VehicleTitle = "vehicleTitle"
    }

    /**
     * Inner so that it can reach the service's lifecycle coroutine scope for syncing.
     */
    inner class TravelLocationListener(val ctx: Context) : LocationListener {
        override fun onLocationChanged(location: Location) {
            Timber.tag(this::class.java.simpleName).d("LocationChanged: $location")

            asyn {
                // Launches the sync in the service's lifecycle scope, so a sync still running is
                // cancelled when the service is destroyed.
                fun syncStatesIfInternet() {
                    if (ctx.isNetworkAvailable()) {
                        this@LocationService.lifecycle.coroutineScope.launch {
                            syncVehicleStates()
                        }
                    }
                }

                // This only reports the main-thread case; the write below still runs.
                if (Thread.currentThread() == Looper.getMainLooper().thread) {
                    Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
                }

                // use closes this Realm instance once the block ends, even on an exception.
                Realm.getDefaultInstance().use { realm ->
                    if (!realm.isInTransaction) {
                        // A transaction is opened only when none is open on this instance;
                        // otherwise the fix is dropped and only reported.
                        realm.executeTransaction {
                            realm.copyToRealmOrUpdate(VehicleStateEntry().apply {
                                uid = realm.getUidForNewEntry()
                                // The event time is taken when this runs, in UTC, not from the
                                // Location's own timestamp.
                                eventTime = DateTime.now().toUtc()
                                longitude = location.longitude
                                latitude = location.latitude
                            })
                        }
                    }
                    else {
                        Analytics.reportException(IllegalStateException("Realm is already in write mode"))
                    }
                }

                // Runs after the Realm is closed, and also when the entry was skipped.
                syncStatesIfInternet()
            }
        }
    }


    /**
     * The same listener instance is used to request and to remove updates, so removal matches the
     * registration.
     */
    private val locationListener = TravelLocationListener(this)

    private val permissionsManager = PermissionsManager.getInstance()
    /**
     * Lazy, so the client is built on first use, after the service context is ready, not during
     * construction.
     */
    private val googleApiClientLazy = lazy { GoogleApiClient.Builder(this)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .build()
    }
    private val locationRequestLazy = lazy { LocationRequest.create()
            .setInterval(MinTime)
            .setSmallestDisplacement(MinDisplacement)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }
    private val notificationBuilderLazy = lazy { NotificationCompat.Builder(this, VeroApp.NotificationChannel) }

    private val googleApiClient by googleApiClientLazy
    private val locationRequest by locationRequestLazy
    private val notificationBuilder by notificationBuilderLazy

    private fun LocationService.stopLocationUpdates() {
        // Updates are removed only when the client is connected; a client still connecting is
        // disconnected too, so onConnected does not request updates for a stopped service.
        if (googleApiClient.isConnected) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener)
        }
        googleApiClient.disconnect()
    }

    /**
     * Used in onCreate, before any intent is seen, so it carries only the title.
     */
    private fun LocationService.buildForegroundNotification() = notificationBuilder
            .setContentTitle(R.string.drivingLog.stringFor(this))
            .setSmallIcon(R.drawable.notification_car)
            .setOngoing(true)
            .build()

    /**
     * Builds a new notification with the vehicle title from the intent: a null intent gives an
     * empty text. Calling startForeground again with the same ID replaces the notification shown
     * in onCreate.
     */
    private fun LocationService.showForegroundNotification(intent: Intent?) = NotificationCompat.Builder(this, VeroApp.NotificationChannel)
            .setContentTitle(R.string.drivingLog.stringFor(this))
            .setContentText(R.string.withVehicle.formattedStringFor(this, intent?.getString(VehicleTitle, R.string.notAvailable.stringFor(this)) ?: ""))
            .setSmallIcon(R.drawable.notification_car)
            .setOngoing(true)
            .build()
            .apply { startForeground(VeroApp.NotificationTrackingDriving, this) }

    //region GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
    @SuppressLint("MissingPermission")
    override fun onConnected(connectionHint: Bundle?) {
        // The missing-permission warning is suppressed because onCreate connects only after
        // checking fine location permission.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationListener)
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        // Only a toast is shown; the service keeps running but gets no updates.
        Toast.makeText(this, R.string.noLocationProvider, Toast.LENGTH_SHORT).show()
    }
    //endregion

    //region service life-cycle logic
    override fun onCreate() {
        super.onCreate()
        // Foreground is entered before the permission check, so the service is in the foreground
        // even if it stops at once.
        startForeground(VeroApp.NotificationTrackingDriving, buildForegroundNotification())

        if (permissionsManager.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            googleApiClient.connect()
        }
        else {
            // Without permission the notification is removed and the service stops without
            // connecting.
            stopForeground(true)
            stopSelf()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        showForegroundNotification(intent)
        // If the service is killed, the last intent is delivered again, so the vehicle title comes
        // back after a restart.
        return Service.START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        stopLocationUpdates()
        stopSelf()
    }
    //endregion
}
