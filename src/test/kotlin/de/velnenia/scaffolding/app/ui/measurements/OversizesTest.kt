/*
 * Covers two flows through the measurement screens, each against a server started by
 * StandInSession. The first opens a documentation form from a seeded schema and goes from its
 * measurement row to the list and on to a service picker. There it downloads the seeded directory
 * and picks two items with quantities, passing each screen's result back by hand. The form's Done
 * then uploads them: the server must hold two positions referenced by the document, which the
 * performance records list as open. The second recreates a list for a stored head, deletes both
 * rows and checks that Done leaves the same head empty.
 */
package de.velnenia.scaffolding.app.ui.measurements

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.getbase.floatingactionbutton.FloatingActionButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.oversizes.repository.OversizesRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.UploadDocumentWorker
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentationUI
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * A documentation form's measurement row → measurement list → two services picked in the directory of services
 * (the list's "predefined" button) come back; the document's Done uploads them as oversizes, which the project's
 * performance records then list.
 */
@RunWith(RobolectricTestRunner::class)
class OversizesTest {

    /**
     * Depth-first search that checks the node before its children and returns the first match, or
     * null if there is none.
     */
    private fun find(v: View, match: (View) -> Boolean): View? = if (match(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /**
     * Waits until some dialog is showing and then casts it; a showing dialog of any other type
     * fails the cast.
     */
    private fun latestDialog(): MaterialDialog {
        StandInSession.idleUntil(what = "dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    @Test
    fun twoPickedServicesAreUploadedWithTheDocumentAndListed() {
        // The seed provides directory 31 with items 1.1 and 1.2, one oversize state OPEN displayed
        // as Open, and schema 21, whose measurement child 211, titled Oversizes, becomes the
        // form's row.
        val seed = File.createTempFile("dos", ".json").apply { writeText("""{
            "dos": [{"id": 31, "DirectoryOfServicesId": 31, "directoryNo": "7", "directoryName": "Scaffold works 2026", "type": "ARTICLES", "pages": 0}],
            "dositems": [{"DirectoryOfServicesId": 31, "serviceItemNo": "1.1", "shortDescription": "Frame scaffold up to 10 m", "measuringUnitKey": "m2", "unitPrice": "4.20"},
                         {"DirectoryOfServicesId": 31, "serviceItemNo": "1.2", "shortDescription": "Console 0.7 m", "measuringUnitKey": "m", "unitPrice": "2.10"}],
            "oversizestates": [{"id": 1, "state": "OPEN", "displayText": "Open", "colorCode": "#ff9800", "actions": []}],
            "schemas": [{"id": 21, "name": "Extra services", "applicableEntities": ["projects"], "children": [{"id": 211, "title": "Oversizes", "type": "measurement", "required": false}]}]}""") }
        val stand = StandInSession.start(seed = seed)
        try {
            val form = StandInSession.open(ActivityState.CreateDocumentationState(
                CreateDocumentationUI.Companion.CreateDocumentationParams(RelKeys.forProject(4711), 21, "Harbour Hall"))).get()
            StandInSession.idleUntil(form, "rows") { "Oversizes" in AppStart.visibleTexts(form) }
            StandInSession.clickRow(form, "Oversizes")
            val toList = shadowOf(form).nextStartedActivityForResult
            val list = Robolectric.buildActivity(MainActivity::class.java, toList.intent).setup().get()
            val predefined = list.getString(R.string.createMeasurementPredefined)
            (find(list.window.decorView) { it is FloatingActionButton && it.title == predefined } as View).performClick()
            val started = shadowOf(list).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(MainActivity::class.java, started.intent).setup().get()
            // the catalogue is downloaded by pulling the picker's list down and confirming
            val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (pull.get(find(picker.window.decorView) { it is SwipeRefreshLayout }!!) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // The positive button confirms the download of the directory.
            latestDialog().getActionButton(DialogAction.POSITIVE).performClick()
            for ((service, amount) in listOf("Frame scaffold" to "12", "Console" to "3")) {
                // Waits for a shown text containing the service name; texts that are not shown are
                // skipped.
                StandInSession.idleUntil(picker, service) { find(picker.window.decorView) { it is TextView && it.isShown && it.text.contains(service) } != null }
                var row = find(picker.window.decorView) { it is TextView && it.isShown && it.text.contains(service) }!!
                // Climbs from the text to its nearest clickable ancestor, which is the row that
                // handles the tap.
                while (!row.isClickable) row = row.parent as View
                row.performClick()
                val dialog = latestDialog()
                // The quantities 12 and 3 go into the quantity field before confirming, so each
                // picked item carries its own amount.
                dialog.customView!!.findViewById<TextView>(R.id.quantity).text = amount
                dialog.getActionButton(DialogAction.POSITIVE).performClick()
            }
            // Menu item 3 is the picker's Done, and its result is read only after the picker is
            // finishing.
            shadowOf(picker).clickMenuItem(3) // Done
            StandInSession.idleUntil(picker, "picker closes") { picker.isFinishing }
            shadowOf(list).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            // the list now holds both services; its Done stores them and hands them back to the form's row
            StandInSession.idleUntil(list, "both services listed") {
                // Waits until menu item 1 of the list is visible and both services are listed, so
                // Done is pressed only once it can act.
                list.menu?.findItem(1)?.isVisible == true && AppStart.visibleTexts(list).count { "Frame scaffold" in it || "Console" in it } == 2
            }
            shadowOf(list).clickMenuItem(1)
            StandInSession.idleUntil(list, "list closes") { list.isFinishing }
            // (receiveResult matches by intent, and every MainActivity intent looks alike, so the code is named)
            shadowOf(form).callOnActivityResult(toList.requestCode, shadowOf(list).resultCode, shadowOf(list).resultIntent)
            // Presses the form's last menu item, whatever its id is.
            shadowOf(form).clickMenuItem(form.menu!!.getItem(form.menu!!.size() - 1).itemId)
            StandInSession.idleUntil(form, "form closes") { form.isFinishing }

            // All work tagged for document upload must have reached a finished state, whether it
            // succeeded or not, before the server's records are read.
            StandInSession.idleUntil(form, "uploads done") { VeroApp.workManager.getWorkInfosByTag(UploadDocumentWorker.DOCUMENT_UPLOAD_WORKER_TAG).get().all { it.state.isFinished } }
            // the document's row holds the two positions' ids as the stand-in stored them
            val positions = Regex("\"uniqueId\":\"(\\d+)\"").findAll(StandInSession.served("oversizes/ALL?filter[projectNo][eq]=4711")).map { it.groupValues[1] }.toList()
            val document = StandInSession.served("documentation/ktr/4711")
            // With ids 17 and 18, the document must contain "reportedValues":["17","18"], the same
            // ids in the same order, and there must be exactly two positions.
            assertTrue(document, positions.size == 2 && "\"reportedValues\":[\"${positions.joinToString("\",\"")}\"]" in document)
            // Syncing the oversize states gives the records screen the seeded display text Open.
            StandInSession.onWorker { runBlocking { GlobalContext.get().get<OversizesRepository>().syncOversizesStates() } }
            val records = StandInSession.open(ActivityState.PerformanceRecordListState("Harbour Hall", RelKeys.forProject(4711))).get()
            StandInSession.idleUntil(records, "two open positions") {
                AppStart.visibleTexts(records).let { it.any { t -> t.equals("Open", ignoreCase = true) } && it.any { t -> "Frame scaffold" in t } && it.any { t -> "Console" in t } }
            }
        } finally {
            stand.stop(0)
        }
    }

    /**
     * A stored list opened again (its head preselected, as the form's row opens it) and rotated: deleting its rows one
     * after the other through their menus removes both, and Done updates the stored head instead of adding another.
     */
    @Test
    fun aRotatedListDeletesRowsInTurnAndKeepsItsHead() {
        val stand = StandInSession.start()
        try {
            // Builds head h1 for project 4711 with two positions, each with quantity 3.0.
            val head = OversizesHeadEntry(id = "h1", detailDesc = "Head").apply {
                relKeys = RelKeys.forProject(4711)
                for ((no, name) in listOf("1.1" to "Frame scaffold", "1.2" to "Console")) positions.add(OversizesPositionEntry().apply {
                    itemType = OversizesItemType.Position.apiValue; serviceItemNo = no; desc = name; quantity = 3.0 })
            }
            // copyToRealmOrUpdate stores the head together with its positions and replaces any
            // stored object that has the same id.
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.copyToRealmOrUpdate(head) } }
            val screen = StandInSession.open(ActivityState.MeasurementListState(4711, 211, "h1"))
            // recreate rebuilds the activity, so the rows have to work in the new instance.
            val list = screen.recreate().get() // the device is rotated
            for (name in listOf("Frame scaffold", "Console")) {
                var row = find(list.window.decorView) { it is TextView && it.text.toString() == name }!!
                // Climbs to the ancestor that holds an overflow button, which is the row of this
                // text.
                while (row.findViewById<View>(R.id.overflow) == null) row = row.parent as View
                row.findViewById<View>(R.id.overflow).performClick()
                // Calls the popup's listener directly with the delete item, just as a tap on that
                // entry would.
                ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.delete)) }
                // Each row has to disappear before the next one is deleted, so the deletions are
                // checked one at a time.
                StandInSession.idleUntil(list, "$name gone") { find(list.window.decorView) { it is TextView && it.isShown && it.text.toString() == name } == null }
            }
            shadowOf(list).clickMenuItem(1) // Done
            StandInSession.idleUntil(list, "list closes") { list.isFinishing }
            val heads = Realm.getDefaultInstance().use { r -> r.where(OversizesHeadEntry::class.java).findAll().map { it.id to it.positions.size } }
            // Exactly one head must remain, still h1, with no positions, which means Done updated
            // the stored head rather than adding a new one.
            assertEquals(listOf("h1" to 0), heads)
        } finally {
            stand.stop(0)
        }
    }
}
