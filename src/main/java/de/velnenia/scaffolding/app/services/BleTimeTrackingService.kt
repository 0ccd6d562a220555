/*
 * Runs as a Bluetooth scanning service while hours are tracked on a working order, and knows the
 * vehicles that have a BLE code. Each scan result is reduced to the active beacons of those
 * vehicles. A vehicle is reported once per stay in range: a state entry is stored for it, then the
 * unsynced vehicle states are uploaded. The project and working order come from the start intent,
 * and the service stops at once if no vehicle has a BLE code.
 */
package de.velnenia.scaffolding.app.services

import android.content.Intent
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.QrCodeEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry
import de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry
import de.velnenia.scaffolding.app.database.vehicles.getUidForNewEntry
import de.velnenia.scaffolding.app.network.syncVehicleStates
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.associateByNotNull
import de.velnenia.scaffolding.app.utilities.extensions.getLong
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.toUtc
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.coroutineScope
import org.joda.time.DateTime

/**
 * A [BluetoothService] that, while hours are tracked on a working order, reports the use of a
 * vehicle once its BLE beacon comes into range.
 */
class BleTimeTrackingService : BluetoothService() {

  companion object {
    /**
     * Stores an acquire state of [resource] for the given project and working order, with the
     * measured [signalStrength], then uploads all unsynced vehicle states.
     */
    suspend fun postUseState(projectId: Long, workingOrderId: Long, resource: ResourceEntry, signalStrength: Int) {
      // The realm is opened on the main thread, and use closes it once the entry is stored.
      withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
          VehicleStateEntry().apply {
            // The new entry's uid is taken from the open realm.
            uid = realm.getUidForNewEntry()
            // The ids are narrowed to Int; a value above Int.MAX_VALUE would not keep its number.
            project = projectId.toInt()
            workingOrder = workingOrderId.toInt()
            eventTime = DateTime.now().toUtc()
            isParentState = true
            isAcquireState = true
            this.signalStrength = signalStrength
            // The entry names a single vehicle, used by the current user's personnel number.
            vehicles = RealmList(VehicleInfoEntry().apply {
              employeeNo = Prefs.pnr
              resourceId = resource.id
            })
          }.insertOrUpdateAwait(realm)
        }
      }
      // Runs after the realm block has closed, so it uploads every unsynced state, this one
      // included.
      syncVehicleStates()
    }
  }

  /**
   * Maps the BLE code of each vehicle to that vehicle; vehicles without a BLE code are dropped.
   */
  private val codeToVehicle by lazy {
    // Computed once on first use, at service start, so vehicles added later are not seen while
    // this instance lives.
    ResourceEntry.fetchByBleGroup(ResourceEntry.BleGroup.VEHICLE)
        .associateByNotNull { resource ->
          QrCodeEntry.fetchCodesForRnr(resource.id).firstOrNull {
            it.idParts.origin == QrCodeEntry.OriginType.BLE
          }
        }
  }

  /**
   * Bluetooth addresses of the known vehicles, taken from mappedTo of each code.
   */
  private val knownDevices by lazy { codeToVehicle.keys.map { it.mappedTo } }

  /** Addresses of the vehicles in range whose use has been reported. */
  private val reported = mutableSetOf<String>()

  /**
   * Both ids stay 0 until onServiceStarted reads them from the intent.
   */
  private var projectId: Long = 0L
  private var workingOrderId: Long = 0L

  override val notificationId = VeroApp.NotificationBleTimeTrackingService

  override fun onServiceStarted(intent: Intent?) {
    super.onServiceStarted(intent)
    // A start without an intent throws IllegalArgumentException.
    requireNotNull(intent)

    projectId = intent.getLong("ProjectId")
    workingOrderId = intent.getLong("WorkingOrderId")

    // No vehicle has a BLE code, so there is nothing to detect.
    if (knownDevices.isEmpty()) {
      stopService()
    }
  }

  override fun onServiceStopped() {
    super.onServiceStopped()
    // Cleared, so after a restart every vehicle in range is reported again.
    reported.clear()
  }

  override fun onDevicesFound(devices: List<BeaconWrapper>) {
    // Only active beacons whose address belongs to a known vehicle count.
    val inRange = devices
        .filter { it.isActive }
        .filter { knownDevices.contains(it.beacon.bluetoothAddress) }

    // A vehicle that left the range is reported again when it comes back.
    reported.retainAll(inRange.map { it.beacon.bluetoothAddress }.toSet())

    // add is true only for an address not yet reported. For example, with A reported and A and B
    // in range, only B is posted.
    inRange.filter { reported.add(it.beacon.bluetoothAddress) }.forEach { device ->
      val vehicle = codeToVehicle.entries.firstOrNull { it.key.mappedTo == device.beacon.bluetoothAddress }?.value
          ?: return@forEach
      // Launched in the service's lifecycle scope, which is cancelled when the service is
      // destroyed.
      lifecycle.coroutineScope.launch {
        // The beacon's rssi is stored as the signal strength.
        postUseState(projectId, workingOrderId, vehicle, device.beacon.rssi)
      }
    }
  }
}
