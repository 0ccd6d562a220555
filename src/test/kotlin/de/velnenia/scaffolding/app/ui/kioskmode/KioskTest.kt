/*
 * Follows a kiosk session. Two employees and their NFC badge codes are posted to the server and
 * synced into the device, and a project is stored locally. The kiosk row of that project's detail
 * screen opens MainActivity, and tags are delivered to it as new intents. An unknown tag has to
 * bring up a refusal. Each known tag opens a dialog whose Work button books an event, after which
 * the sync adapter is run by hand to upload it and close the dialog. Finally the server's hours
 * list for the project must hold one WORK entry per badge, in tapping order.
 */
package de.velnenia.scaffolding.app.ui.kioskmode

import android.content.ContentResolver
import android.content.Intent
import android.content.SyncResult
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.velbezo.android.nfc.Tag
import com.github.velbezo.nfc.NfcTag
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.TimeTrackEvent
import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.downloadAndPersistCodes
import de.velnenia.scaffolding.app.network.syncEmployees
import de.velnenia.scaffolding.app.sync.AccountCreator
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.sync.SyncService
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.utilities.Intents
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The kiosk (a project detail's row) books work for each employee who taps an NFC badge; the events reach the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class KioskTest {

    /**
     * Posts JSON to the server on a worker thread; third.get() throws if the request fails, so a
     * refused setup call fails the test at once.
     */
    private fun office(path: String, body: String) = StandInSession.onWorker {
        Fuel.post(path).header("Content-Type", "application/json").body(body).responseString().third.get()
    }

    /**
     * Searches depth first for the first Button whose text equals the label exactly, and returns
     * null when none matches.
     */
    private fun button(v: View, text: String): Button? = (v as? Button)?.takeIf { it.text.toString() == text }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it), text) } }

    @Test
    fun badgesBookWork() {
        val stand = StandInSession.start(permissions = "hours_add_kiosk")
        try {
            val badges = mapOf(2001L to byteArrayOf(0x04, 0x11), 2002L to byteArrayOf(0x04, 0x22))
            for ((pnr, name) in listOf(2001 to "Anna", 2002 to "Ben")) {
                office("v3/employees", """{"employeeNo":$pnr,"firstName":"$name","lastName":"Roth","displayName":"$name Roth"}""")
                // The badge bytes become a lowercase hex string with two digits per byte. The map
                // keys are Long, so the Int number is converted first; otherwise the lookup would
                // return null and the !! would throw.
                office("codes", """{"codeType":"nfcId","codeValue":"${"%02x%02x".format(*badges[pnr.toLong()]!!.toTypedArray())}","targetType":"employees","targetValue":$pnr}""")
            }
            // Employees and codes have to be in the local database before any tap, so that a badge
            // can be resolved to an employee.
            StandInSession.onWorker { runBlocking { syncEmployees(); downloadAndPersistCodes() } }
            val project = ProjectEntry().apply { id = 4711; name = "Harbour Hall" }
            // The project is stored locally so that its detail screen can be opened for it.
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(project) } }

            val detail = Robolectric.buildActivity(DetailActivity::class.java, Intents.detailActivity(RuntimeEnvironment.getApplication(), ProjectBookable(project))).setup().get()
            StandInSession.idleUntil(detail, "kiosk row") { AppStart.visibleTexts(detail).contains(detail.getString(R.string.kioskModeEventUpload)) }
            StandInSession.clickRow(detail, detail.getString(R.string.kioskModeEventUpload))
            // The controller is kept because each tag is delivered to the running screen through
            // its newIntent.
            val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
            val kiosk = controller.get()

            // the external reader hands each tag to the screen as the reader's service does; an unknown badge is refused
            fun tap(id: ByteArray) = controller.newIntent(Intent(NfcTag.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, Tag(id)))
            tap(byteArrayOf(0x04, 0x33))
            StandInSession.idleUntil(kiosk, "refusal") { kiosk.getString(R.string.unknownMemberScanned) in AppStart.visibleTexts(kiosk) }
            // Creating the service sets the static adapter that is read right after; the !! fails
            // the test if creation did not set it.
            val sync = Robolectric.buildService(SyncService::class.java).create().let { SyncService.sSyncAdapter!! }
            // Marks the sync as manual and passes the TimeEntries ordinal under key "4".
            val extras = Bundle().apply { putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true); putInt("4", SyncAdapter.SyncType.TimeEntries.ordinal) }
            // The index counts the events already stored, 0 for the first badge and 1 for the
            // second, so the wait below asks for one more than that.
            for ((booked, id) in badges.values.withIndex()) {
                tap(id)
                StandInSession.idleUntil(kiosk, "employee dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
                val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
                // The dialog is searched for the button labelled with the Work state's text, and
                // the tap books that state.
                button(dialog.customView!!, kiosk.getString(TimeTrackEventState.Work.toPrettyStringRes()))!!.performClick()
                // the booking asks for a time-entries sync; the sync framework runs the adapter, whose end closes the dialog
                val client = kiosk.contentResolver.acquireContentProviderClient(AccountCreator.AUTHORITY)!!
                StandInSession.idleUntil(kiosk, "event") { Realm.getDefaultInstance().use { it.where(TimeTrackEvent::class.java).count() } > booked }
                // onPerformSync is called directly on a worker thread instead of waiting for the
                // sync framework; the dialog closes only after this call ends.
                StandInSession.onWorker { sync.onPerformSync(AccountCreator.getSyncAccount(kiosk)!!, extras, AccountCreator.AUTHORITY, client, SyncResult()) }
                StandInSession.idleUntil(kiosk, "dialog closed") { !dialog.isShowing }
            }
            val hours = JSONArray(StandInSession.served("v2/hours?ktr=4711"))
            // mapOf keeps insertion order, so the expected list follows the taps: 2001 first, then
            // 2002, both WORK.
            assertEquals(listOf(2001L to "WORK", 2002L to "WORK"), (0 until hours.length()).map { hours.getJSONObject(it).let { h -> h.getLong("pnr") to h.getString("status") } })
        } finally {
            stand.stop(0)
        }
    }
}
