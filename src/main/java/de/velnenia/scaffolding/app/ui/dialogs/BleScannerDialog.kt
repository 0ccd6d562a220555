/*
 * Shows a multi-select list of BLE beacons that a discovery service finds while the dialog is
 * open. Showing the dialog starts discovery, and any dismissal, whether Add, Cancel or back, sends
 * the stop action. The caller pushes each scan result into updateAdapter and switches between the
 * loading layout and the list with showCodes and showPreload. Tapping a row toggles that beacon in
 * the selection, and the selection decides whether Add is enabled. Add hands the addresses of the
 * selected beacons to onSelected.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.services.BleDiscoveryService
import de.velnenia.scaffolding.app.services.BluetoothService
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTwoTextAdapter
import de.velnenia.scaffolding.app.utilities.BleBeacon
import de.velnenia.scaffolding.app.utilities.extensions.getPositiveButton
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.startBeaconDiscoveryService
import de.velnenia.scaffolding.app.utilities.extensions.toDecimal
import de.velnenia.scaffolding.app.utilities.extensions.toggle
import de.velnenia.scaffolding.app.utilities.extensions.update

import kotlin.properties.Delegates

class BleScannerDialog(act: Activity, @StringRes titleRes: Int, onSelected: (List<String>) -> Unit) {

    private var devices: MutableList<BleBeacon> = mutableListOf()
    private var selected: MutableList<BleBeacon> = mutableListOf()

    private fun startDiscovery(act: Activity, di: DialogInterface) {
        act.startBeaconDiscoveryService()
    }

    private fun stopDiscovery(act: Activity, di: DialogInterface) {
        val intent = Intent(act, BleDiscoveryService::class.java)
        intent.action = BluetoothService.ACTION_SERVICE_STOP
        act.startService(intent)
    }
    /**
     * The inactive marker is appended only when isActive is false, and the distance is formatted
     * by toDecimal.
     */
    private fun describeBeacon(beacon: BleBeacon): String = "${beacon.address} • ${beacon.distance.toDecimal()}m" +
            if (!beacon.isActive) " • (${R.string.inactiveBeacon.s()})" else ""

    /**
     * These views are assigned in setupViews, which init calls before show. Reading one before it
     * is assigned throws IllegalStateException.
     */
    private var preload: RelativeLayout by Delegates.notNull()
    private var members: RecyclerView by Delegates.notNull()
    private var dialogButton: MDButton by Delegates.notNull()

    /**
     * Each tap changes the selection, so the button state is recomputed right after the toggle.
     */
    private val adapter = FilterableTwoTextAdapter<BleBeacon>(multiSelect = true) {
        selected.toggle(it.item)
        updateButtonState()
    }

    init {
        val dialog =
                MaterialDialog.Builder(act).title(titleRes)
                        .customView(R.layout.dialog_recyclerview_with_preload, false)
                        .canceledOnTouchOutside(false)
                        .onPositive_(R.string.add, {
                            // Dismissing the dialog also fires the dismiss listener, which stops
                            // discovery.
                            it.dismiss()
                            onSelected(selected.map { it.address })
                        })
                        .negativeText(android.R.string.cancel)
                        .showListener { di -> startDiscovery(act, di) }
                        .dismissListener { di -> stopDiscovery(act, di) }
                        .build()

        setupViews(dialog)

        dialog.show()
    }

    private fun setupViews(dialog: MaterialDialog) {
        // Without a custom view the method returns before assigning any view.
        val v = dialog.customView ?: return

        dialogButton = dialog.getPositiveButton()

        preload = v.findViewById(R.id.preload)
        members = v.findViewById(R.id.members)
        v.findViewById<TextView>(R.id.preloadText).text = R.string.bleScannerDialogPreloadText.s()
        showPreload()

        members.layoutManager = LinearLayoutManager(dialog.context)
        members.adapter = adapter

        updateButtonState()
    }

    /**
     * Sorting by address keeps the row order stable across updates; for example, beacons B then A
     * are always shown as A, B. The checked flag comes from selected.contains, so selections
     * survive a refresh as long as BleBeacon equality matches.
     */
    private fun mapToFilterableContent(list: List<BleBeacon>) = list.sortedBy { it.address }.map {
        FilterableTextAdapter.Content("${it.name} (${it.type.formatted})", describeBeacon(it), it, selected.contains(it))
    }

    /**
     * The whole stored list, not only newDevices, is mapped again, so the adapter always receives
     * the complete sorted set.
     */
    fun updateAdapter(newDevices: List<BleBeacon>) {
        devices.update(newDevices)
        adapter.update(mapToFilterableContent(devices))
        updateButtonState()
    }

    /**
     * Add is enabled only while at least one beacon is selected; with an empty selection the
     * button stays disabled.
     */
    private fun updateButtonState() {
        dialogButton.isEnabled = selected.isNotEmpty()
    }

    /**
     * The loading layout and the list are never visible together; each method shows one and hides
     * the other.
     */
    fun showCodes() {
        preload.hide()
        members.show()
    }

    fun showPreload() {
        preload.show()
        members.hide()
    }

}
