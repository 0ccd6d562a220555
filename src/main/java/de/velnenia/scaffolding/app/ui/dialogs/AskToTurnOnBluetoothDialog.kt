/*
 * Shows a dialog that asks the user to turn Bluetooth on, and the user must choose an answer.
 * Agreeing starts the system enable request. Refusing sends a stop action to the two Bluetooth
 * services.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.services.BleSmartPSEService
import de.velnenia.scaffolding.app.services.BleTimeTrackingService
import de.velnenia.scaffolding.app.services.BluetoothService
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.showSafe

object AskToTurnOnBluetoothDialog {

    /**
     * cancelable(false) stops back presses and outside taps from closing the dialog, so the user
     * must pick one of the two buttons.
     */
    fun show(activity: Activity) {
        val dialog = MaterialDialog.Builder(activity).title(R.string.enableBluetoothDialogTitle)
                .content(R.string.enableBluetoothDialogContent).cancelable(false)
                .onPositive_(android.R.string.ok, {
                    // The system's answer comes back to this activity's onActivityResult under
                    // RequestCodes.RequestEnableBluetooth, so that activity must handle that code.
                    val serviceIntentBle = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    // 135 is the request code of the enable-Bluetooth result
                    activity.startActivityForResult(serviceIntentBle, RequestCodes.RequestEnableBluetooth)
                })
                .onNegative_(R.string.refuse, {
                    // startService delivers the stop intent to the service's onStartCommand, and
                    // creates the service first if it is not running, so each service has to act
                    // on ACTION_SERVICE_STOP.
                    val stopIntent = Intent(activity, BleSmartPSEService::class.java)
                    stopIntent.action = BluetoothService.ACTION_SERVICE_STOP
                    activity.startService(stopIntent)

                    // The time-tracking service gets its own stop intent because each Intent
                    // targets exactly one service class.
                    val timeTrackingStopIntent = Intent(activity, BleTimeTrackingService::class.java)
                    timeTrackingStopIntent.action = BluetoothService.ACTION_SERVICE_STOP
                    activity.startService(timeTrackingStopIntent)
                }).build()

        dialog.showSafe(activity)
    }
}
