/*
 * Exercises the working order list screen under Robolectric, with Realm content and prefs set by
 * hand or downloaded from a StandInSession seeded with JSON. The tests read the screen through
 * AppStart.visibleTexts and the two local view walks, rowTexts and row. They wait with shows or
 * StandInSession.idleUntil wherever binding, layout or network work lags behind a click. Covered
 * are the tabs and their sorts, a saved filter that survives a new list activity, the detail and
 * chat reached from a row, the multi-select action mode, and a long press on rows rebound by
 * sorting. Prefs.permissions decides which tabs exist and whether the sort item opens a dialog at
 * once or a popup first.
 */
package de.velnenia.scaffolding.app.activity.workingorderlist

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ActionBarContextView
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.database.PartnerRelationEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocument
import de.velnenia.scaffolding.app.database.workflowautomation.WorkflowAutomation
import de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.downloadSingleWorkingOrderAwait
import de.velnenia.scaffolding.app.network.syncEmployees
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatRoomDetailUI
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.measurements.OversizesHeadEntry
import de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.TabPermissions
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The main screen of a logged-in user lists the stored working orders, projects and quotation requests per tab. */
@RunWith(RobolectricTestRunner::class)
class WorkingOrderListActivityTest {

    /**
     * Polls for up to 20 seconds for any visible text that contains text as a substring, idling
     * the main looper 50 ms at a time so layout passes and posted work run. It returns false
     * rather than throwing, so the caller's assert can print the visible texts.
     */
    private fun shows(activity: Activity, text: String): Boolean {
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // lets the frames (layout) run
            if (AppStart.visibleTexts(activity).any { text in it }) return true
            // The short sleep gives background threads time between looper passes.
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Sets up a verified login and four entries straight in Realm; the permission set decides
     * which tabs exist and so which page each toPositionByPermissions call returns.
     */
    private fun store() {
        Prefs.principal = "test"
        Prefs.loginVerified = true
        Prefs.permissions = setOf(Permission.wo_show_all, Permission.tab_quotation_requests, Permission.tab_projects, Permission.wo_sort_position)
        Prefs.lastWorkingOrderFilter = TabPermissions.all
        Realm.getDefaultInstance().use { r -> r.executeTransaction {
            it.insertOrUpdate(WorkingOrderEntry().apply { id = "4711-1"; apiState = WorkingOrderEntryApiState.planned.constant; projectName = "Harbour Hall"; shortDesc = "Scaffold east side"
                constructionSiteName = "Quay 1"; constructionSiteZip = "24103"; constructionSiteCity = "Kiel"
                date = convert(DateTime.now().withTimeAtStartOfDay(), DisplayOption.ServerDay) })
            // Marked as an external project, so it is listed on the external projects tab checked
            // later.
            it.insertOrUpdate(ProjectEntry().apply { id = 4712; name = "Bridge Works"; _projectType = ProjectEntry.Type.EXTERNAL.apiOrdinal })
            // Two requests whose ids give opposite orders under ascending and descending id sorts,
            // so a sort change shows in the row order.
            it.insertOrUpdate(QuotationRequestEntry().apply { id = 88; objectDescription = "Church tower" })
            it.insertOrUpdate(QuotationRequestEntry().apply { id = 89; objectDescription = "Town hall" })
        } }
    }

    @Test
    fun storedEntriesAreListedInTheirTabs() {
        store()
        val activity = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
        assertTrue(AppStart.visibleTexts(activity).toString(), shows(activity, "Scaffold east side"))

        activity.pager.currentItem = TabPermissions.quotation_request.toPositionByPermissions()
        assertTrue(AppStart.visibleTexts(activity).toString(), shows(activity, "88 Church tower"))
        // the tab's sort: request id, descending
        shadowOf(activity).clickMenuItem(R.id.sortType)
        val sort = ShadowDialog.getLatestDialog() as MaterialDialog
        // The dialog binds its items only after it shows, so the click waits for the recycler's
        // children; an item's index in items is used as its child index, which holds while every
        // item is bound.
        StandInSession.idleUntil { sort.recyclerView.childCount > 0 }
        sort.recyclerView.getChildAt(sort.items!!.indexOf(activity.getString(R.string.sortTypeQuotationIdDesc))).performClick()
        sort.getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(shows(activity, "89 Town hall"))
        // The descending sort must put 89 before 88 in the order visibleTexts returns them.
        AppStart.visibleTexts(activity).let { assertTrue(it.toString(), it.indexOf("89 Town hall") < it.indexOf("88 Church tower")) }
        activity.pager.currentItem = TabPermissions.externalProjects.toPositionByPermissions()
        assertTrue(AppStart.visibleTexts(activity).toString(), shows(activity, "Bridge Works"))

        // the office's saved filter "Title": picking "Pillar" in the filter dialog narrows the list, also when opened again; Reset clears it
        Realm.getDefaultInstance().use { r -> r.executeTransaction {
            // The logic's \${WO_NAME} is escaped, so Kotlin keeps it as text for the filter rather
            // than interpolating it.
            it.insertOrUpdate(WorkingOrderFilterEntry().apply { id = "title"; type = "MULTI_SELECT"; _nameEN = "Title"; _valuesEN = RealmList("Pillar", "Facade"); logic = RealmList("\${WO_NAME} startsWith []") })
            // workingOrderTitle is assigned inside apply after shortDesc, so it takes the value
            // just set and starts with Pillar.
            it.insertOrUpdate(WorkingOrderEntry().apply { id = "4711-2"; apiState = WorkingOrderEntryApiState.planned.constant; shortDesc = "Pillar west"; workingOrderTitle = shortDesc; date = convert(DateTime.now().withTimeAtStartOfDay(), DisplayOption.ServerDay) })
        } }
        // Granted only now, after the list exists; from here on the sort item opens a popup with
        // filter and sort instead of the sort dialog.
        Prefs.permissions += Permission.wo_filter
        activity.pager.currentItem = TabPermissions.all.toPositionByPermissions()
        assertTrue(AppStart.visibleTexts(activity).toString(), shows(activity, "Pillar west"))
        fun filterDialog(list: Activity): FullscreenDialogActivity {
            shadowOf(list).clickMenuItem(R.id.sortType)
            // The popup's listener is called directly with the filter item, and the fullscreen
            // dialog is then built from the intent the list started.
            ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.filter)) }
            return Robolectric.buildActivity(FullscreenDialogActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        }
        val dialog = filterDialog(activity)
        StandInSession.idleUntil { rowTexts(dialog.window.decorView, "Pillar").isNotEmpty() }
        // single() fails unless exactly one shown text in the dialog contains Pillar.
        rowTexts(dialog.window.decorView, "Pillar").single().performClick()
        shadowOf(dialog).clickMenuItem(2) // Done
        StandInSession.idleUntil { "Scaffold east side" !in AppStart.visibleTexts(activity) }
        // A second list activity shows that the filter is kept after the dialog closes, not only
        // held by the first activity.
        val again = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
        assertTrue(shows(again, "Pillar west") && "Scaffold east side" !in AppStart.visibleTexts(again))
        filterDialog(again).let { shadowOf(it).clickMenuItem(1); shadowOf(it).clickMenuItem(2) } // Reset, Done
        assertTrue(shows(again, "Scaffold east side"))

        // with both rights, the popup's sort on the quotation tab offers the request options too
        again.pager.currentItem = TabPermissions.quotation_request.toPositionByPermissions()
        assertTrue(shows(again, "88 Church tower"))
        shadowOf(again).clickMenuItem(R.id.sortType)
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.sort)) }
        val popupSort = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(popupSort.items.toString(), again.getString(R.string.sortTypeQuotationIdDesc) in popupSort.items!!)
    }

    /**
     * A tap on a listed working order opens its detail screen with its rows, its team of ten in full (on the start's
     * phone screen); its chat row shows the last message of the project's room and opens the room from the stand-in.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xhdpi")
    fun tappingAWorkingOrderOpensItsDetail() {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        // Fields shared by both seeded orders, spliced into each object below; plannedDate is
        // today, so both are current.
        val wo = """"status": 3, "plannedDate": "${LocalDate.now()}", "projectName": "Harbour Hall""""
        // Ten employee numbers, used both as employees and as 4711-1's preplanned staff, so every
        // name must appear on the detail.
        val team = 2001..2010
        seed.writeText("""{"projects": [{"projectNo": 4711, "projectName": "Harbour Hall"}],
            "employees": [${team.joinToString { """{"employeeNo": $it, "displayName": "Member $it"}""" }}],
            "workingorders": [{"uniqueKey": "4711-1", "projectNo": 4711, "workingOrderNo": 1, $wo, "shortDescription": "Scaffold east side", "projectSiteAddress1": "Quay 1",
              "projectSiteZipcode": "24103", "projectSiteCity": "Kiel", "resourcesNonHr": [7, 8], "scaffoldListNo": 3, "associatedWorkingOrders": ["4711-2"], "staffPreplanned": [${team.joinToString()}]},
              {"uniqueKey": "4711-2", "projectNo": 4711, "workingOrderNo": 2, $wo, "shortDescription": "Facade north side"}],
            "comments": [{"targetType": "project", "targetId": "4711", "commentText": "Crane comes at nine", "createdBy": 1001, "createdOn": "2026-01-05 08:00:00"}]}""")
        // The session serves the seed and grants the two chat room rights; it is stopped in
        // finally.
        val stand = StandInSession.start("chatroom_read,chatroom_write", seed)
        try {
            store()
            // 4711-1 and 4711-2 as the stand-in sends them; the project of 4711-1 with a contact person; 4711-1's resources, scaffold, document and oversize
            val orders = (1L..2L).map { aanr -> StandInSession.onWorker { runBlocking { downloadSingleWorkingOrderAwait(4711, aanr) } }!! }
            StandInSession.onWorker { runBlocking { syncEmployees() } } // the team's names
            Realm.getDefaultInstance().use { r -> r.executeTransaction {
                it.insertOrUpdate(orders)
                it.insertOrUpdate(ContactPersonEntry(id = "5-1", firstName = "Eva", lastName = "Stein"))
                // The partner relation points at contact 5-1 with a role, which the detail shows
                // as the name followed by the role in brackets.
                it.insertOrUpdate(ProjectEntry().apply { id = 4711; name = "Harbour Hall"; phone = "0431 123"; partners.add(PartnerRelationEntry("5-1", "Site manager")) })
                it.insertOrUpdate(listOf(ResourceEntry().apply { id = 7; kurzname = "Lift truck" }, ResourceEntry().apply { id = 8; kurzname = "Trailer 2" }))
                // ktr and intnr match the seeded project number and scaffoldListNo, linking this
                // scaffold to 4711-1.
                it.insertOrUpdate(ScaffoldEntry().apply { ktr = 4711; intnr = 3; orderNumber = "G-3" })
                // The document and the oversize head below are keyed to order 1 of project 4711
                // through their rel fields.
                it.insertOrUpdate(DocumentEntry().apply { templateTitle = "Freitext"; relType = "ktr-aanr"; relKey1 = "4711"; relKey2 = "1" })
                it.insertOrUpdate(OversizesHeadEntry(positions = RealmList(OversizesPositionEntry())).apply { relType = "ktr-aanr"; relKey = "4711-1" })
            } }
            val list = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
            assertTrue(shows(list, "Scaffold east side"))
            row(list, "Scaffold east side").performClick()

            val intent = shadowOf(list).nextStartedActivity
            assertEquals(DetailActivity::class.java.name, intent.component?.className)
            val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
            assertTrue(AppStart.visibleTexts(detail).toString(), shows(detail, "Scaffold east side"))
            // the contact person, the address row's actions and the chat row's room
            assertTrue(AppStart.visibleTexts(detail).toString(), shows(detail, "Eva Stein (Site manager)"))
            // its resources, scaffold, associated order, document and oversize, and the room's last message on the chat row
            for (row in listOf("Lift truck", "Trailer 2", "G-3", "Harbour Hall - (4711-002)", "- Freitext", "Crane comes at nine")) {
                assertTrue(row + AppStart.visibleTexts(detail), shows(detail, row))
            }
            assertTrue(detail.detailFragment.detailViews.oversizes!!.binding.root.isShown)
            for (member in team) assertTrue("Member $member" + AppStart.visibleTexts(detail), shows(detail, "Member $member"))
            // A click on the address row opens a dialog whose rows must offer both navigation to
            // the site and a call to the project's phone.
            StandInSession.clickRow(detail, detail.getString(R.string.address))
            val actions = ShadowDialog.getLatestDialog().window!!.decorView
            assertTrue(rowTexts(actions, "Navigate to Quay 1, 24103 Kiel").isNotEmpty() && rowTexts(actions, "Call number: 0431 123").isNotEmpty())
            StandInSession.clickRow(detail, detail.detailFragment.detailViews.chatRow!!.subject.text.toString()) // "Chat (its time)"
            // the room, not stored yet, is fetched first; the screen shows its message and sends one under the project
            StandInSession.idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
            val chat = shadowOf(detail).nextStartedActivity
            // Class and room id are compared as one pair; the id is the project number with a
            // minus sign, and getLongExtra yields 0 when the extra is missing.
            assertEquals(ChatRoomDetailUI::class.java.name to -4711L, chat.component?.className to chat.getLongExtra("CHATROOM_ID", 0))
            val room = Robolectric.buildActivity(ChatRoomDetailUI::class.java, chat).setup().get()
            StandInSession.idleUntil(room, "the room's message") { "Crane comes at nine" in AppStart.visibleTexts(room) }
            assertTrue(AppStart.visibleTexts(room).toString(), "08:00" in AppStart.visibleTexts(room)) // the time it was written
            // A finishing room means it was closed at once; the latest toast becomes the failure
            // message.
            assertFalse(ShadowToast.getTextOfLatestToast(), room.isFinishing)
            room.findViewById<EditText>(R.id.input).setText("Scaffold east is ready")
            room.findViewById<View>(R.id.send).performClick()
            // Success is read back from what the session serves for the room's id, not from the
            // screen.
            StandInSession.idleUntil(room, "message on the stand-in") { "Scaffold east is ready" in StandInSession.served("v1/chatrooms?type=all&id=-4711") }
        } finally {
            stand.stop(0)
        }
    }

    /** The action mode, entered by a row's long press, finishes two orders, then with "All" selects the two left and deletes them on the server. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xhdpi")
    fun theActionModeFinishesAndDeletesOrders() {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        // Four orders, Side 1 to 4, with positions 1 to 4; only Side 1 carries the two automation
        // ids.
        seed.writeText((1..4).joinToString(",", """{"workingorders": [""", "]}") {
            """{"uniqueKey": "4711-$it", "projectNo": 4711, "workingOrderNo": $it, "status": 3, "plannedDate": "${LocalDate.now()}", "shortDescription": "Side $it", "position": $it${if (it == 1) """, "workflowAutomations": ["a0", "a1"]""" else ""}}"""
        })
        // Rights for multi-select, select all, finishing, deleting, and both filter and position
        // sort, so the sort item opens a popup.
        val stand = StandInSession.start("wo_show_all,adm_multi_select,adm_multi_select_all,adm_wo_finish,adm_wo_del,wo_filter,wo_sort_position", seed)
        try {
            // Fetches an order fresh from the session; a null result later shows that the order
            // was deleted there.
            fun download(aanr: Long) = StandInSession.onWorker { runBlocking { downloadSingleWorkingOrderAwait(4711, aanr) } }
            val orders = (1L..4L).map { download(it)!! }
            // Side 1's automations: one of another trigger, then the one that adds a default document on finishing
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(orders)
                // Linked to Side 1 by the ids it lists under workflowAutomations.
                it.insertOrUpdate(listOf(WorkflowAutomation("a0", "onCreate"), WorkflowAutomation("a1", "onFinish", createDefaultDocuments = RealmList("d1"))))
                it.insertOrUpdate(DefaultDocument("d1", schemaId = 77, title = "Handover"))
            } }
            Prefs.lastWorkingOrderFilter = TabPermissions.all
            val list = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
            // the filter/sort item's popup (both rights): Sort by position ascending, then Filter
            fun popup(item: Int) = list.findViewById<View>(R.id.sortType).performClick().also { ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(item)) } }
            fun top() = AppStart.visibleTexts(list).first { it.startsWith("Side") }
            // Before any sort choice Side 4 is at the top; after the ascending position sort it
            // must be Side 1.
            assertTrue(AppStart.visibleTexts(list).toString(), shows(list, "Side 4") && top() == "Side 4")
            popup(R.id.sort)
            val sort = ShadowDialog.getLatestDialog() as MaterialDialog
            StandInSession.idleUntil { sort.recyclerView.childCount > 0 }
            sort.recyclerView.getChildAt(sort.items!!.indexOf(list.getString(R.string.sortTypePositionAsc))).performClick()
            sort.getActionButton(DialogAction.POSITIVE).performClick()
            StandInSession.idleUntil { top() == "Side 1" }
            popup(R.id.filter)
            // Only the start of the filter screen is checked; the screen itself is not built here.
            assertEquals(FullscreenDialogActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
            // Long-presses first, waits for the row dialog and turns on multi-select, then either
            // taps second as well or uses All. action is the mode's button to press, and its
            // confirmation dialog is accepted.
            fun select(first: String, second: String?, action: Int) {
                assertTrue(AppStart.visibleTexts(list).toString(), shows(list, second ?: first))
                row(list, first).performLongClick()
                StandInSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.enableMultiSelectionBookableAction).performClick()
                if (second != null) row(list, second).performClick() else {
                    // "All" keeps the mode: every row of the tab (the long-pressed one among them) marked, their count the title
                    list.findViewById<View>(R.id.selectAll).performClick()
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: the rows are bound again
                    val tab = rowTexts(list.window.decorView, "Side").map { (it as TextView).text.toString() }.sorted()
                    // Finished orders are no longer on the tab, so only Side 3 and Side 4 remain
                    // to be selected.
                    assertEquals(listOf("Side 3", "Side 4"), tab)
                    // A selected row is recognised by its neutral_pressed background colour.
                    assertTrue(tab.all { (row(list, it).background as? ColorDrawable)?.color == list.getColor(R.color.neutral_pressed) })
                    assertEquals("2", list.findViewById<ActionBarContextView>(androidx.appcompat.R.id.action_mode_bar)?.title)
                }
                list.findViewById<View>(action).performClick()
                (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            }
            select("Side 1", "Side 2", R.id.finish)
            // Polls by downloading both orders until the session reports them finished.
            StandInSession.idleUntil { (1L..2L).all { download(it)?.apiState == WorkingOrderEntryApiState.finished.constant } }
            // Finishing Side 1 must post a document with schema 77 under its order key, from
            // automation a1.
            StandInSession.idleUntil(what = "Side 1's default document") { "\"documentSchemaId\":77" in StandInSession.served("documentation/ktr-aanr/4711?rel_key2=1") }
            select("Side 3", null, R.id.delete)
            // Deleted orders download as null; Side 4 is polled, then Side 3 is checked once.
            StandInSession.idleUntil { download(4) == null }
            assertNull(download(3))
        } finally {
            stand.stop(0)
        }
    }

    /** A long press on a row whose order offers no action opens nothing, also where sorting put it in the row of one that does. */
    @Test
    fun aRowWithoutActionsOpensNoDialogAfterSorting() {
        Prefs.principal = "test"
        Prefs.loginVerified = true
        // No wo_filter here, so the sort item opens the sort dialog directly.
        Prefs.permissions = setOf(Permission.wo_show_all, Permission.wo_sort_position, Permission.adm_wo_quick_schemas)
        Prefs.lastWorkingOrderFilter = TabPermissions.all
        // 4711-2 offers its quick schemas on a long press, 4711-1 nothing
        Realm.getDefaultInstance().use { r -> r.executeTransaction { realm ->
            (1..2).forEach { n -> realm.insertOrUpdate(WorkingOrderEntry().apply { id = "4711-$n"; apiState = WorkingOrderEntryApiState.planned.constant; shortDesc = "Side $n"
                position = n; if (n == 2) schemaIds = RealmList(5L); date = convert(DateTime.now().withTimeAtStartOfDay(), DisplayOption.ServerDay) }) }
        } }
        val list = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
        fun top() = AppStart.visibleTexts(list).first { it.startsWith("Side") }
        // Before any sort choice Side 2 is listed first.
        assertTrue(AppStart.visibleTexts(list).toString(), shows(list, "Side 1") && top() == "Side 2")
        fun sortBy(type: Int): MaterialDialog {
            shadowOf(list).clickMenuItem(R.id.sortType)
            val sort = ShadowDialog.getLatestDialog() as MaterialDialog
            StandInSession.idleUntil { sort.recyclerView.childCount > 0 }
            sort.recyclerView.getChildAt(sort.items!!.indexOf(list.getString(type))).performClick()
            sort.getActionButton(DialogAction.POSITIVE).performClick()
            return sort
        }
        // sorted one way and back: Side 1 is shown in the row that showed Side 2
        sortBy(R.string.sortTypePositionAsc)
        StandInSession.idleUntil { top() == "Side 1" }
        // The last sort dialog is kept: if the long press opens nothing, it stays the latest
        // dialog.
        val sort = sortBy(R.string.sortTypePositionDesc)
        StandInSession.idleUntil { top() == "Side 2" }
        // A long press that went by the row's earlier order would open Side 2's quick schemas
        // here.
        row(list, "Side 1").performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val shown = ShadowDialog.getLatestDialog()
        // The message prints the title of whatever dialog opened instead.
        assertTrue("opened: " + shown.findViewById<TextView>(R.id.topTextView)?.text, shown === sort)
    }

    /**
     * Walks up from the first shown text containing text to the view directly inside a
     * RecyclerView, the whole row; first() throws when nothing matches.
     */
    private fun row(activity: Activity, text: String): View {
        var row: View = rowTexts(activity.window.decorView, text).first()
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /**
     * Depth-first search of the view tree for shown TextViews whose text contains text, in child
     * order; hidden text views are skipped.
     */
    private fun rowTexts(view: View, text: String): List<View> = when {
        view is TextView && view.isShown && text in view.text.toString() -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { rowTexts(view.getChildAt(it), text) }
        else -> emptyList()
    }
}
