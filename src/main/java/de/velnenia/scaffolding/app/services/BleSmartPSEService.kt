/*
 * Tracks BLE beacons that belong to the current owner's PSE resources. While a beacon is in range
 * it reports usage every minute, and when a beacon leaves it raises a delayed alert.
 * onDevicesFound keeps only active, known beacons, and updateBeacons compares them with the
 * previous scan to emit in-range or out-of-range events. The handlers start or cancel per-address
 * timers in timers and record each address's state in states, which refreshNotification then
 * reads. The project and working order ids come from the start intent and are sent with every
 * report.
 */
package de.velnenia.scaffolding.app.services

import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.lifecycle.coroutineScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.QrCodeEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.services.BluetoothService.State
import de.velnenia.scaffolding.app.services.BluetoothService.StateEvent
import de.velnenia.scaffolding.app.utilities.beep
import de.velnenia.scaffolding.app.utilities.extensions.associateByNotNull
import de.velnenia.scaffolding.app.utilities.extensions.getLong
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.extensions.valueList
import de.velnenia.scaffolding.app.utilities.extensions.vibrate
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timer

class BleSmartPSEService : BluetoothService() {
  /**
   * Keyed by beacon address. Timers are cancelled when their address changes state, and all of
   * them are cancelled in onServiceStopped.
   */
  private val timers = mutableMapOf<String, Timer>()
  /**
   * Last known state per address, used to count in-range beacons and to ignore out-of-range events
   * for addresses that were never in range.
   */
  private val states = mutableMapOf<String, State>()
  private val beaconsInRange = mutableListOf<BeaconWrapper>()

  /**
   * Lazy, so resources and codes are fetched once on first use and not refreshed. Each key is the
   * resource's first QR code with BLE origin.
   */
  private val codeToResource by lazy {
    ResourceEntry.fetchForOwner(Prefs.pnr)
        .filter { it.bleGroup == ResourceEntry.BleGroup.PSE }
        .associateByNotNull { rnr ->
          QrCodeEntry.fetchCodesForRnr(rnr.id).firstOrNull {
            it.idParts.origin == QrCodeEntry.OriginType.BLE
          }
        }
  }

  /**
   * The codes' mappedTo values are compared directly with beacon Bluetooth addresses.
   */
  private val knownDevices by lazy { codeToResource.keys.map { it.mappedTo } }

  /**
   * Stays 0 until onServiceStarted reads the intent extras.
   */
  private var projectId: Long = 0L
  private var workingOrderId: Long = 0L

  override val notificationId = VeroApp.NotificationBleSmartPseService

  override fun onDevicesFound(devices: List<BeaconWrapper>) {
    val macAddresses = devices
        .filter { it.isActive }
        .filter { knownDevices.contains(it.beacon.bluetoothAddress) }

    updateBeacons(macAddresses)
  }

  override fun onServiceStarted(intent: Intent?) {
    super.onServiceStarted(intent)
    // A null intent makes requireNotNull throw IllegalArgumentException.
    requireNotNull(intent)

    projectId = intent.getLong("ProjectId")
    workingOrderId = intent.getLong("WorkingOrderId")

    // There are no known devices, so nothing to do here
    if (knownDevices.isEmpty()) {
      stopService()
    }
  }

  override fun onServiceStopped() {
    super.onServiceStopped()

    timers.forEach { (_, timer) -> timer.cancel() }
  }

  private fun handleInRange(service: BleSmartPSEService, range: StateEvent.InRange) {
    service.timers[range.macAddress]?.cancel()
    // kotlin.concurrent.timer with the default zero initial delay reports at once, then every 60 s
    // on a background thread.
    val timer = timer(period = 60000L) { service.reportUsage(range) }
    service.timers[range.macAddress] = timer
    service.states[range.macAddress] = range.state
  }

  private fun handleOutOfRange(service: BleSmartPSEService, range: StateEvent.OutOfRange) {
    // Without this check, a repeated out-of-range event would schedule a second beep.
    if (service.states[range.macAddress] == State.IN_RANGE) {
      service.timers[range.macAddress]?.cancel()

      // Only for "non-vehicles"
      if (service.isNonVehicle(range.macAddress)) {
        service.scheduleBeep(range.macAddress)
      }

      service.states[range.macAddress] = range.state
    }
  }

  private fun updateBeacons(list: List<BeaconWrapper>) {
    // The lists are subtracted by element equality. For example, previous [A, B] and new [B, C]
    // give outOfRange [A] and inRange [C], while B keeps its running timer.
    val outOfRange = beaconsInRange - list
    val inRange = list - beaconsInRange

    // The list is replaced before the events fire, so the next scan is compared against this one.
    beaconsInRange.update(list)

    outOfRange.forEach { onDeviceStateChanged(StateEvent.OutOfRange(it.beacon.bluetoothAddress)) }
    inRange.forEach { onDeviceStateChanged(StateEvent.InRange(it.beacon.bluetoothAddress, it.beacon.rssi)) }
    refreshNotification()
  }

  private fun scheduleBeep(address: String) {
    Timber.tag(BleSmartPSEService::class.java.simpleName).d("$address - Beep in 60000 ms")

    val timer = Timer()
    // Fires once after 60 s. Because the timer is stored under the address, a return into range
    // within that minute cancels the beep in handleInRange.
    timer.schedule(object : TimerTask() {
      override fun run() = alertBeep()
    }, 60000L)

    timers[address] = timer
  }

  private fun isNonVehicle(address: String): Boolean {
    val matchingEntry = codeToResource.filter { it.key.mappedTo == address }.valueList().firstOrNull()
    val isVehicle = matchingEntry?.bleGroup == ResourceEntry.BleGroup.VEHICLE
    return !isVehicle
  }

  private fun refreshNotification() {
    val inRange = states.filterValues { it == State.IN_RANGE }.keys
    // The title is formatted with the number of in-range beacons and the total number of known
    // resources.
    val title = R.string.notificationSmartPSETitle.s(inRange.size, codeToResource.size)
    val subtitle = R.string.notificationSmartPSEContent.s()
    val content = buildContentText(this, inRange)
    val bigStyle = NotificationCompat.BigTextStyle().bigText(content)

    updateNotification(title, subtitle, bigStyle)
  }

  private fun buildContentText(service: BleSmartPSEService, set: Set<String>): String {
    return service.codeToResource
        .filter { set.contains(it.key.mappedTo) }
        .flatMap { listOf("${it.value.id} • ${it.value.kurzname}", it.value.gruppe) }
        .joinToString("\n").orNullIfBlank() ?: ""
  }

  private fun reportUsage(range: StateEvent.InRange) {
    val entry = codeToResource.filter { it.key.mappedTo == range.macAddress }.valueList().firstOrNull() ?: return
    // The report is called from the timer thread, and the coroutine waits until the service
    // lifecycle is at least CREATED.
    lifecycle.coroutineScope.launchWhenCreated {
      BleTimeTrackingService.postUseState(projectId, workingOrderId, entry, range.rssi)
    }
  }

  private fun onDeviceStateChanged(event: StateEvent) {
    Timber.tag(BleSmartPSEService::class.java.simpleName).i("OnDeviceStateChanged: $event")

    when (event) {
      is StateEvent.InRange -> handleInRange(this, event)
      is StateEvent.OutOfRange -> handleOutOfRange(this, event)
    }
  }

  private fun alertBeep() {
    vibrate(500L)
    beep(250L)
  }
}
