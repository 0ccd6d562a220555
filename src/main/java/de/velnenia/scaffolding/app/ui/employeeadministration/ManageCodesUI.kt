/*
 * Shows the codes (QR, NFC IDs, BLE beacons) attached to one employee or resource, and lets users
 * with the create permission add more. createView sets the toolbar, builds the layout and calls
 * loadCodes. loadCodes fetches the codes in the background, groups them under header rows by
 * origin and binds them on the UI thread. All three scan paths lead into uploadCodes: the QR
 * dialog, the NFC dialog gated by awaitingNfc, and the BLE dialog fed by the local broadcast
 * receiver. uploadCodes skips codes an employee already owns, uploads the rest and reloads the
 * list on success.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.QrCodeEntry
import de.velnenia.scaffolding.app.database.QrCodeEntry.OriginType
import de.velnenia.scaffolding.app.database.QrCodeEntry.Type
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.uploadCode
import de.velnenia.scaffolding.app.services.BleDiscoveryService
import de.velnenia.scaffolding.app.ui.dialogs.BleScannerDialog
import de.velnenia.scaffolding.app.ui.dialogs.QrCodeScannerDialog
import de.velnenia.scaffolding.app.utilities.BleBeacon
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.formattedStringFor
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.registerLocalReceiver
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.unregisterLocalReceiver
import de.velnenia.scaffolding.app.utilities.view.FloatingMenuItem
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionMenu
import de.velnenia.scaffolding.app.utilities.view.createPlaceholder
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import io.realm.Realm

import kotlinx.coroutines.runBlocking

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread

/**
 * Defines the view that is used to show and create QR codes, NFC IDs or BLE beacons for an
 * employee or a resource.
 *
 * @param entityNumber Unique PNR or resource id of the entity.
 * @param entityTypeString String representation of the entity type.
 */
@Suppress("ViewConstructor")
class ManageCodesUI(
    private val entityNumber: Long,
    entityTypeString: String
) : UI() {

    /**
     * Only Employees and Resources are handled; for any other type, updateToolbar and loadCodes
     * throw UnsupportedOperationException.
     */
    private val entityType = Type.from(entityTypeString)

    private val discoveryFilter = IntentFilter(BleDiscoveryService.BLE_DISCOVERY_ACTION)

    /** Callback handler for BLE discovery broadcasts; passes all discovered beacons to the scanner dialog. */
    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                // A missing extra becomes an empty list, so the dialog shows its preload state
                // rather than failing.
                val devices = (intent.getParcelableArrayExtra(BleDiscoveryService.EXTRA_BLE_DISCOVERY_DEVICES)?.
                    filterIsInstance<BleBeacon>() ?: emptyList())
                // bleDialog stays null until the BLE menu item is tapped, so broadcasts arriving
                // before then are ignored through the safe calls.
                when (devices.isEmpty()) {
                    true -> bleDialog?.showPreload()
                    else -> bleDialog?.showCodes()
                }
                bleDialog?.updateAdapter(devices)
            }
        }
    }

    companion object {
        const val EntityId = "entityId"
        const val EntityType = "entityType"
    }

    private fun updateToolbar(context: AnkoContext<MainActivity>) {
        val title: String
        val subtitle: String?
        when (entityType) {
            Type.Employees -> {
                // use closes the Realm instance once the lookup returns; only the title text and
                // profession are kept afterwards.
                val employee = Realm.getDefaultInstance().use { EmployeeEntry.fetchByPnr(entityNumber, it) }
                // For an employee with PNR 42 and display name A the title reads "42 - A".
                title = "${employee?.pnr} - ${employee?.displayName}"
                subtitle = employee?.profession
            }
            Type.Resources -> {
                val resource = Realm.getDefaultInstance().use { ResourceEntry.fetchById(entityNumber, it) }
                title = "${resource?.id} - ${resource?.kurzname}"
                subtitle = resource?.gruppe
            }
            else -> throw UnsupportedOperationException(
                "Codes for entity type ${entityType.string} are not supported."
            )
        }
        context.setToolbarTitle(title)
        context.setToolbarSubtitle(subtitle.toString())
    }

    private fun setupFAM(layout: _RelativeLayout) {
        layout.createFloatingActionMenu(arrayOf(
            FloatingMenuItem(R.drawable.qrcode, R.string.scanQrCode) {
                // The scanner hands back the scanned text together with its own dialog so the
                // dialog can be closed before uploading.
                QrCodeScannerDialog(act) { data, dialog ->
                    dismissAndUploadQr(data, dialog)
                }
            },
            FloatingMenuItem(R.drawable.nfc, R.string.scanNfcid) {
                // A new dialog is built on every tap, and awaitingNfc is true only between its
                // show and dismiss listeners, so tags read at other times are dropped by
                // onNfcTagDiscovered.
                nfcDialog = MaterialDialog.Builder(act)
                    .title(R.string.readNfcid)
                    .content(R.string.nfcidBeingRead)
                    .showListener { _ ->
                        awaitingNfc = true
                    }
                    .negativeText(R.string.cancel)
                    .dismissListener { _ ->
                        awaitingNfc = false
                    }
                    .build()
                nfcDialog.show()
            },
            FloatingMenuItem(R.drawable.bluetooth_beacon, R.string.scanBleBeacon) {
                // The dialog is kept in bleDialog so the receiver can feed it; each selected MAC
                // address is uploaded separately, with its own progress dialog and toast.
                bleDialog = BleScannerDialog(act, R.string.scanBleBeacon) { macAddresses ->
                    macAddresses.forEach { macAddress ->
                        uploadCodes(OriginType.BLE, macAddress)
                    }
                }
            }
        ))
    }

    private fun dismissAndUploadQr(
        data: String,
        dialog: MaterialDialog
    ) {
        dialog.dismiss()
        uploadCodes(OriginType.QR, data)
    }

    private fun showEmptyState() {
        emptyTextCodes.show()
        rvCodes.hide()
    }

    /** Loads and populates the codes RecyclerView. */
    @Suppress("FunctionMaxLength")
    private fun loadCodes() {
        // The fetch and grouping run off the UI thread; only the view updates inside uiThread
        // touch rvCodes and emptyTextCodes.
        asyn {
            val codes = when (entityType) {
                // The employee lookup is wrapped in runBlocking, while the resource lookup is
                // called directly.
                Type.Employees -> runBlocking {
                    QrCodeEntry.fetchCodesForPnr(entityNumber)
                }
                Type.Resources -> QrCodeEntry.fetchCodesForRnr(entityNumber)
                else -> throw UnsupportedOperationException(
                    "Codes for entity type ${entityType.string} " + "are not supported."
                )
            }

            val items = ArrayList<FilterableCodeItem>()
            // groupBy keeps the order in which origins first appear: codes with origins QR, NFC,
            // QR produce a QR header, both QR codes, an NFC header and then the NFC code.
            codes.groupBy { it.idParts.origin }.forEach { (origin, entries) ->
                items.add(FilterableCodeItem(header = origin.string.uppercase()))
                entries.forEach { items.add(FilterableCodeItem(it)) }
            }

            uiThread {
                when {
                    items.isEmpty() -> showEmptyState()
                    else -> with(rvCodes) {
                        layoutManager = LinearLayoutManager(act)
                        // The adapter and layout manager are rebuilt on every load, and the
                        // adapter is given a callback that switches the screen to the empty
                        // placeholder.
                        codeAdapter = CodeAdapter(items, act) {
                            showEmptyState()
                        }
                        adapter = codeAdapter
                        show()
                    }
                }
            }
        }
    }

    /** Clears the view's state and then starts re-populating it. */
    private fun showCodes() {
        // Both views are hidden first so neither the old list nor the placeholder stays visible
        // while the new load runs.
        rvCodes.hide()
        emptyTextCodes.hide()
        loadCodes()
    }

    /**
     * Uploads a scanned code for the entity unless the code already belongs to an employee.
     *
     * @param type Origin type of the scanned code.
     * @param idPart The unique portion of the scanned code.
     */
    private fun uploadCodes(
        type: OriginType,
        idPart: String
    ) {
        // The dialog is created via runOnUiThread and dismissed the same way, so its creation is
        // posted to the UI thread before the dismissal.
        var progressDialog: MaterialDialog? = null
        act.runOnUiThread {
            progressDialog = createProgressDialog(R.string.codeIsBeingSaved.string(), act)
        }

        asyn {
            var uploaded = false
            val employeeId = runBlocking {
                QrCodeEntry.fetchEmployeeForCode(type, idPart)
            }
            // Any employee already owning this code blocks the upload, even when the current
            // entity is a resource.
            val exists = employeeId != null
            // uploaded stays false when the code exists or when uploadCode reports failure, which
            // selects the cannotSaveCode message.
            if (!exists) uploaded = uploadCode(type, entityType, idPart, entityNumber)

            act.runOnUiThread {
                progressDialog?.dismiss()

                val message = when {
                    uploaded -> {
                        // A successful upload reloads the whole list from the local store before
                        // the toast is shown.
                        showCodes()
                        R.string.scannedCode.formattedString(idPart)
                    }
                    exists -> {
                        // Reached only when employeeId is non-null; the assertion assumes the
                        // owning employee is also stored locally in Realm.
                        val employee = Realm.getDefaultInstance().use {
                            EmployeeEntry.fetchByPnr(employeeId, it)!!
                        }
                        R.string.codeExists.formattedStringFor(act, employee.firstName,
                            employee.lastName)
                    }
                    else -> R.string.cannotSaveCode.string()
                }
                act.toast(message)
            }
        }
    }

    /** True while the NFC dialog is shown and a scanned tag should be uploaded. */
    private var awaitingNfc = false

    /**
     * Initialised only when the NFC menu item is tapped; onNfcTagDiscovered reads it only while
     * awaitingNfc is true, which that dialog's show listener alone sets.
     */
    private lateinit var nfcDialog: MaterialDialog

    /**
     * Assigned in createView; loadCodes, showCodes and showEmptyState all depend on it being set
     * first.
     */
    lateinit var rvCodes: RecyclerView

    /**
     * Assigned only when a load finds at least one code.
     */
    lateinit var codeAdapter: CodeAdapter

    private lateinit var emptyTextCodes: LinearLayout

    private var bleDialog: BleScannerDialog? = null

    override fun createView(ui: AnkoContext<MainActivity>): View {
        // Runs before the layout is built, so an unsupported entity type throws before any view
        // exists.
        updateToolbar(ui)
        return ui.relativeLayout {
            backgroundResource = R.color.white
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

            emptyTextCodes = createPlaceholder(textRes = R.string.noCodesAvailable)
            rvCodes = recyclerView {
                layoutParams = RecyclerView.LayoutParams(matchParent, matchParent)
                hide()
            }
            // Called after rvCodes and emptyTextCodes are assigned, since its UI-thread part shows
            // or hides them.
            loadCodes()

            // Without the create permission no menu is added, so no scan path and no upload can be
            // reached from this screen.
            if (can(Permission.adm_qr_codes_create)) setupFAM(this)
        }
    }

    override fun onCreateBroadcastReceivers() {
        // Paired with onStopBroadcastReceivers; while registered, BLE discovery results reach the
        // scanner dialog.
        act.registerLocalReceiver(receiver, discoveryFilter)
    }

    override fun onNfcTagDiscovered(id: String) {
        // Tags discovered when no NFC dialog is open are ignored.
        if (awaitingNfc) {
            nfcDialog.dismiss()
            uploadCodes(OriginType.NFC, id)
        }
    }

    override fun onStopBroadcastReceivers() {
        act.unregisterLocalReceiver(receiver)
    }
}
