/*
 * Runs a foreground Android service that ranges nearby Bluetooth beacons through the AltBeacon
 * library and hands subclasses the beacons seen so far. A start intent puts the service in the
 * foreground, checks fine-location permission and observes the Bluetooth state LiveData. When
 * Bluetooth is ON, the service binds to the BeaconManager; the connect callback registers the
 * range notifier and starts ranging. Each ranging result is merged into an address-keyed map, and
 * the whole map goes to onDevicesFound. All notifications are built from one shared builder, so
 * settings made by updateNotification carry over into later builds.
 */
package de.velnenia.scaffolding.app.services

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer

import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.utilities.BluetoothManager
import de.velnenia.scaffolding.app.utilities.extensions.setStyleIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.valueList

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region

import org.joda.time.DateTime

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

import timber.log.Timber

abstract class BluetoothService : LifecycleService(), BeaconConsumer {

    enum class State { IN_RANGE, OUT_OF_RANGE }

    sealed class StateEvent(val macAddress: String, val state: State) {
        data class InRange(val address: String, val rssi: Int) : StateEvent(address, State.IN_RANGE)
        data class OutOfRange(val address: String) : StateEvent(address, State.OUT_OF_RANGE)
    }

    private val permissionManager by lazy { PermissionsManager.getInstance() }
    private val notificationManager by lazy { NotificationManagerCompat.from(this) }
    /**
     * One builder instance is reused by createServiceNotification and updateNotification, so any
     * field not set again keeps its earlier value.
     */
    private val notificationBuilder by lazy { createNotificationBuilder() }

    private val beaconManager: BeaconManager by inject()

    private val beaconRegion: Region by lazy {
        // Every identifier is null, so the region matches any beacon that the configured parsers
        // can decode.
        Region("de.scaffolding.app", null, null, null)
    }

    private val rangeNotifier: RangeNotifier by lazy {
        RangeNotifier { foundBeacons, _ ->
            handleBeacons(foundBeacons)
        }
    }

    private val bluetoothManager: BluetoothManager by inject()

    /**
     * Entries are keyed by Bluetooth address and are only ever added or overwritten; stopService
     * is the only place that empties the map.
     */
    private val beacons = mutableMapOf<String, BeaconWrapper>()

    open fun onServiceStarted(intent: Intent?) {
        Timber.tag(BluetoothService::class.java.simpleName).d("BluetoothService::onStarted with intent: $intent")
    }

    abstract fun onDevicesFound(devices: List<BeaconWrapper>)

    open fun onServiceCreated() {
        Timber.tag(BluetoothService::class.java.simpleName).d("BluetoothService::onCreated")
    }

    open fun onServiceStopped() {
        Timber.tag(BluetoothService::class.java.simpleName).d("BluetoothService::onStopped")
    }

    abstract val notificationId: Int

    // region Setup

    private fun createServiceNotification() = notificationBuilder
        .setContentTitle(string(R.string.serviceIsBeingStarted))
        .setSmallIcon(R.drawable.notification)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .build()

    private fun createNotificationBuilder() = NotificationCompat.Builder(this, VeroApp.NotificationChannel)

    private fun observeBluetoothState() {
        bluetoothManager.getState().observe(this, Observer(::handleBluetoothState))
    }

    /**
     * A null state, or any state other than ON or OFF, stops the whole service.
     */
    private fun handleBluetoothState(state: BluetoothManager.State?) {
        when (state) {
            BluetoothManager.State.ON -> startMonitoring()

            BluetoothManager.State.OFF -> handleBluetoothOff()

            else -> stopService()
        }
    }

    /**
     * Merges instead of replacing: if the map holds A seen at t0 and a scan returns only B at t1,
     * subclasses get both A(t0) and B(t1). If A shows up again at t2, its entry is overwritten
     * with t2.
     */
    private fun handleBeacons(foundBeacons: Collection<Beacon>) {
        Timber.tag(BluetoothService::class.java.simpleName).d("Found beacons: ${foundBeacons.map { it.bluetoothAddress }}")
        val now = DateTime.now()
        for (beacon in foundBeacons) {
            beacons[beacon.bluetoothAddress] = BeaconWrapper(beacon, now)
        }
        onDevicesFound(beacons.valueList())
    }

    /**
     * START_REDELIVER_INTENT asks the system to restart the service with this same intent if the
     * process is killed.
     */
    private fun handleStartCommand(intent: Intent?): Int {
        startForeground(notificationId, createServiceNotification())
        if (permissionManager.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            onServiceStarted(intent)
            observeBluetoothState()
        } else {
            stopService()
        }
        return START_REDELIVER_INTENT
    }

    private fun startMonitoring() {
        // Binding is asynchronous; ranging only begins once onBeaconServiceConnect runs.
        beaconManager.bind(this)
    }

    private fun handleStopCommand(): Int {
        stopService()
        return Service.START_NOT_STICKY
    }

    /**
     * Scanning stops, but the service stays in the foreground and shows a prompt to re-enable
     * Bluetooth. A later ON state binds again through startMonitoring.
     */
    private fun handleBluetoothOff() {
        beaconManager.unbind(this)
        updateNotification(
            string(R.string.bleBeaconServiceBluetoothDisabled),
            string(R.string.bleBeaconServiceReenableBluetoothRequest)
        )
    }

    // endregion Setup

    // region BeaconConsumer

    override fun onBeaconServiceConnect() {
        Timber.tag(BluetoothService::class.java.simpleName).d("Adding range notifier: $rangeNotifier")
        // The notifier is registered before ranging starts, so the first scan results are not
        // missed.
        beaconManager.addRangeNotifier(rangeNotifier)
        beaconManager.startRangingBeaconsInRegion(beaconRegion)
    }

    // endregion BeaconConsumer

    // region LifecycleService

    override fun onCreate() {
        super.onCreate()
        startForeground(notificationId, createServiceNotification())
        onServiceCreated()
    }

    /**
     * Intents with any other action, or a null intent, return the superclass result unchanged.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.i("OnStartCommand: $intent")

        var result = super.onStartCommand(intent, flags, startId)

        when (intent?.action) {
            ACTION_SERVICE_START -> result = handleStartCommand(intent)
            ACTION_SERVICE_STOP -> result = handleStopCommand()
        }

        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the notifier so that handleBeacons is not called after the service is destroyed.
        beaconManager.removeRangeNotifier(rangeNotifier)
        beaconManager.unbind(this)
    }

    // endregion LifecycleService

    // region Helper

    internal fun stopService() {
        // Order of teardown: stop scanning, drop the collected beacons, let the subclass react,
        // remove the foreground notification, then stop the service.
        beaconManager.unbind(this)
        beacons.clear()
        onServiceStopped()
        stopForeground(true)
        stopSelf()
    }

    fun updateNotification(
        title: String,
        text: String? = null,
        style: NotificationCompat.Style? = null
    ) {
        // A null text becomes an empty string, which clears text left on the shared builder.
        // Posting under notificationId replaces the foreground notification instead of adding a
        // new one.
        notificationBuilder
            .setContentTitle(title)
            .setContentText(text ?: "")
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.notification)
            .setOngoing(true)
            .setShowWhen(true)
            .setWhen(System.currentTimeMillis())
            .setStyleIfNotNull(style)
            .build()
            .let { notificationManager.notify(notificationId, it) }
    }

    // endregion Helper

    // region Statics

    companion object {

        const val ACTION_SERVICE_START = "StartService"
        const val ACTION_SERVICE_STOP = "StopService"

        /**
         * With a 5000 ms scan period, range callbacks arrive about every five seconds while
         * scanning in the foreground.
         */
        const val FOREGROUND_SCAN_PERIOD_MS = 5000L

        /**
         * getInstanceForApplication returns the application-wide manager, so every call would add
         * both parsers again; the Koin single below makes this run once.
         */
        private fun createBeaconManager(context: Context) = BeaconManager.getInstanceForApplication(context).apply {
            foregroundScanPeriod = FOREGROUND_SCAN_PERIOD_MS
            beaconParsers.add(BeaconParser().setBeaconLayout("m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25"))
            // For iBeacons
            beaconParsers.add(BeaconParser().setBeaconLayout("m:0-3=4c000215,i:4-19,i:20-21,i:22-23,p:24-24"))
            BeaconManager.setDebug(BuildConfig.DEBUG)
        }

        /**
         * Registers one shared BeaconManager for the whole app; the inject delegate in the service
         * resolves it from here.
         */
        val module: Module = module {
            single { createBeaconManager(androidContext()) }
        }
    }

    // endregion Statics
}
