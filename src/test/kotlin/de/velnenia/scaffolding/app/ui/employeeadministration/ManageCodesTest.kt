package de.velnenia.scaffolding.app.ui.employeeadministration

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.getbase.floatingactionbutton.FloatingActionButton
import com.github.velbezo.android.nfc.Tag
import com.github.velbezo.nfc.NfcTag
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.QrCodeEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.services.BleDiscoveryService
import de.velnenia.scaffolding.app.utilities.BleBeacon
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * An NFC tag read while an employee's codes screen waits for one is sent and stored as that employee's code.
 * Every beacon tapped in the beacon scan stays marked, as each one is added.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ManageCodesTest {

    /**
     * Searches the view tree depth first, in child order, and returns the first
     * FloatingActionButton with this title. It returns null when none matches, so the `!!` at the
     * call sites fails the test.
     */
    private fun button(v: View, title: String): FloatingActionButton? = (v as? FloatingActionButton)?.takeIf { it.title == title }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it), title) } }

    @Test
    fun aReadNfcTagBecomesTheEmployeesCode() {
        val stand = StandInSession.start(permissions = "adm_qr_codes_create") // the user may create codes
        try {
            val controller = StandInSession.open(ActivityState.ManageCodesState(1001, QrCodeEntry.Type.Employees.string))
            val screen = controller.get()
            button(screen.window.decorView, screen.getString(R.string.scanNfcid))!!.performClick()
            shadowOf(Looper.getMainLooper()).idle() // the reading dialog shows and waits for a tag
            // The toast count is taken before the intent, so the wait below ends only on a toast
            // shown after the tag arrives, not on an earlier one.
            val toasts = ShadowToast.shownToastCount()
            // An external reader delivers the tag to the screen as the reader's service does.
            controller.newIntent(Intent(NfcTag.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, Tag(byteArrayOf(0x04, 0x7A, 0x11))))
            StandInSession.idleUntil { ShadowToast.shownToastCount() > toasts }

            // The tag bytes 0x04, 0x7A, 0x11 are expected to appear as two-digit lowercase hex,
            // "047a11".
            assertEquals(screen.getString(R.string.scannedCode, "047a11"), ShadowToast.getTextOfLatestToast())
            val stored = Realm.getDefaultInstance().use { r -> r.where(QrCodeEntry::class.java).findAll().map { it.id to it.mappedTo } }
            // The stored id joins the employee number, "nfcid" and the type string with "|". A
            // second stored entry would also fail this check.
            assertEquals(listOf("1001|nfcid|employees" to "047a11"), stored)
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun everyTappedBeaconStaysMarked() {
        val stand = StandInSession.start(permissions = "adm_qr_codes_create")
        try {
            val screen = StandInSession.open(ActivityState.ManageCodesState(1001, QrCodeEntry.Type.Employees.string)).get()
            button(screen.window.decorView, screen.getString(R.string.scanBleBeacon))!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // the discovery service reports two beacons
            val beacons = listOf("C4:7C:8D:00:00:01", "C4:7C:8D:00:00:02").map { BleBeacon("Gate", it, 1.5, BleBeacon.Type.IBEACON, true) }
            LocalBroadcastManager.getInstance(screen).sendBroadcast(Intent(BleDiscoveryService.BLE_DISCOVERY_ACTION)
                .putExtra(BleDiscoveryService.EXTRA_BLE_DISCOVERY_DEVICES, beacons.toTypedArray()))
            shadowOf(Looper.getMainLooper()).idle()
            // The latest dialog is the beacon dialog opened by the button above, and its rows sit
            // in the R.id.members list.
            val rows = (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!.findViewById<RecyclerView>(R.id.members)
            // Each tap is idled before the next, so the check below proves the first row stays
            // marked after the second is tapped.
            for (i in 0..1) {
                rows.getChildAt(i).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            val marked = screen.getColor(R.color.row_selected)
            // The cast requires each row's background to be a plain ColorDrawable, or the test
            // throws.
            assertEquals(listOf(marked, marked), (0..1).map { (rows.getChildAt(it).background as ColorDrawable).color })
        } finally {
            stand.stop(0)
        }
    }
}
