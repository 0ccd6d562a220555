/*
 * Runs as a Bluetooth scanning service that collects discovered beacons and reports them in two
 * ways. Each onDevicesFound call merges the new devices into discoveredBeacons. It then sends a
 * local broadcast carrying the whole list as BleBeacon objects under BLE_DISCOVERY_ACTION and
 * refreshes the foreground notification with the current count. Receivers read the array through
 * EXTRA_BLE_DISCOVERY_DEVICES.
 */
package de.velnenia.scaffolding.app.services

import android.content.Intent

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.BleBeacon
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.update

/**
 * A [BluetoothService] implementation for scanning beacon devices.
 */
class BleDiscoveryService: BluetoothService() {
    
    companion object {
        /**
         * The intent [Action] for broadcasting discovered ble devices.
         */
        const val BLE_DISCOVERY_ACTION = "BLE_DISCOVERY"
        /**
         * The key for accessing discovered ble devices from an [Intent].
         */
        const val EXTRA_BLE_DISCOVERY_DEVICES = "EXTRA_BLE_DISCOVERY_DEVICES"
    }
    
    override val notificationId = VeroApp.NotificationBleDiscoveryService
    
    /**
     * A list of all currently discovered [BeaconWrapper] objects.
     */
    private val discoveredBeacons = mutableListOf<BeaconWrapper>()
    
    private fun sendDevicesBroadcast() {
        val intent = Intent(BLE_DISCOVERY_ACTION)
        // Each broadcast carries the whole merged list, not just the devices found in the latest
        // scan.
        val exportWrapper = discoveredBeacons.map { BleBeacon.fromBeaconWrapper(it) }
        intent.putExtra(EXTRA_BLE_DISCOVERY_DEVICES, exportWrapper.toTypedArray())
        sendLocalBroadcast(intent)
    }
    
    override fun onDevicesFound(devices: List<BeaconWrapper>) {
        // The list is merged first, so the broadcast and the notification both reflect the devices
        // just found.
        discoveredBeacons.update(devices)
        sendDevicesBroadcast()
        updateNotificationContent()
    }
    
    private fun updateNotificationContent() {
        updateNotification(
            string(R.string.bleDiscoveryNotificationTitle), 
            formattedString(R.string.bleDiscoveryNotificationContent, discoveredBeacons.size)
        )
    }
    
    override fun onServiceStarted(intent: Intent?) {
        super.onServiceStarted(intent)
        // Runs after the base setup, so the notification shows the title and the current count as
        // soon as the service starts.
        updateNotificationContent()
    }
}
