/*
 * Pairs a scanned Beacon with the time it was last seen, and ties equality to the Bluetooth
 * address alone.
 */
package de.velnenia.scaffolding.app.services

import org.joda.time.DateTime

import org.altbeacon.beacon.Beacon

/**
 * A wrapper class for holding information about a beacon instance.
 */
data class BeaconWrapper(
    /**
     * The [Beacon] instance.
     */
    val beacon: Beacon,
    /**
     * The [DateTime] at which the beacon was last seen.
     */
    val lastSeen: DateTime
) {
    
    companion object {}
    
    override fun equals(other: Any?): Boolean {
        // Two wrappers for the same address count as equal even when their lastSeen times differ;
        // hashCode uses that same address.
        val otherBeacon = (other as? BeaconWrapper)?.beacon ?: return false
        return otherBeacon.bluetoothAddress == beacon.bluetoothAddress
    }
    
    override fun hashCode(): Int {
        return beacon.bluetoothAddress.hashCode()
    }
    
    /**
     * @return true if this instance was last discovered within the last **15s**.
     */
    val isActive: Boolean
        get() = lastSeen.plusMillis(15000).isAfterNow
    
}
