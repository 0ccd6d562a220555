/*
 * Checks that a label picked for a document is stored on the server. The seed holds two
 * documentation labels, a MODIFY_LABELS action and one document related to project 4711. After
 * both repositories sync, the test opens the document list, clicks the row and builds the detail
 * from the intent the list started for a result. The Labels menu item opens a MaterialDialog
 * picker whose two rows must be stacked vertically. Picking Approved and confirming must put
 * labelIds [42] into what the session serves for documentation/ktr/4711.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.availableActions.AvailableActionsRepository
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A document's labels item offers both documentation labels; the one picked is stored on the server. */
@RunWith(RobolectricTestRunner::class)
class DocumentLabelsTest {

    /**
     * Collects shown TextViews depth-first in child order, so the result follows the layout's
     * order. A hidden TextView is skipped, but the children of every ViewGroup are still visited.
     */
    private fun texts(v: View): List<TextView> = listOfNotNull((v as? TextView)?.takeIf { it.isShown }) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aPickedLabelReachesTheServer() {
        val seed = File.createTempFile("labels", ".json").apply { writeText("""{
            "labels": [{"id": 41, "enum": "defect", "displayText": "Defect", "baseEntity": "documentation", "relatableEntity": "projects"},
                       {"id": 42, "enum": "approved", "displayText": "Approved", "baseEntity": "documentation", "relatableEntity": "projects"}],
            "availableactions": [{"id": "a1", "enum": "MODIFY_LABELS", "displayText": "Labels"}],
            "documents": [{"documentId": "501", "localId": 501, "documentSchemaId": 11, "title": "Handover protocol", "author": 1001, "documentRelType": "ktr",
                           "documentRelKey1": "4711", "labelIds": [], "availableActions": ["MODIFY_LABELS"],
                           "children": [{"id": 111, "title": "Inspector", "type": "string", "required": true, "reportedValues": ["Jan Berg"]}]}]}""") }
        val stand = StandInSession.start(permissions = "documentation_view_edit", seed = seed)
        try {
            // labels and document actions come with the sync
            StandInSession.onWorker { runBlocking { GlobalContext.get().get<LabelRepository>().sync(); GlobalContext.get().get<AvailableActionsRepository>().sync() } }
            val list = StandInSession.open(ActivityState.ViewDocumentationListState(
                DocumentListFragment.Companion.Params.ForProjectWoDetail(RelKeys.forProject(4711), null, "Harbour Hall"))).get()
            StandInSession.idleUntil(list, "document row") { "Handover protocol" in AppStart.visibleTexts(list) }
            StandInSession.clickRow(list, "Handover protocol")
            // The row click starts the detail for a result, so the test follows the navigation by
            // building a MainActivity from that intent.
            val detail = Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
            StandInSession.idleUntil(detail, "labels item") { "[menu] Labels" in AppStart.visibleTexts(detail) }
            shadowOf(detail).clickMenuItem((0 until detail.menu!!.size()).map { detail.menu!!.getItem(it) }.first { it.title == "Labels" }.itemId)

            StandInSession.idleUntil(detail, "label picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val picker = ShadowDialog.getLatestDialog() as MaterialDialog
            val rows = texts(picker.customView!!).filter { it.text.toString() in listOf("Defect", "Approved") }
            // both shown, one below the other
            val y = rows.map { IntArray(2).also { xy -> it.getLocationInWindow(xy) }[1] }
            // Example: rows at y 100 and 148, the first 48 high, pass. A second row starting at
            // 120 would overlap and fail, as would finding anything but exactly two rows.
            assertTrue("$y", rows.size == 2 && y[1] >= y[0] + rows[0].height)
            var row: View = rows.first { it.text.toString() == "Approved" }
            // The label's TextView is not itself clickable, so the loop climbs parents until it
            // reaches the clickable row.
            while (!row.isClickable) row = row.parent as View
            row.performClick()
            picker.getActionButton(DialogAction.POSITIVE).performClick()
            // 42 is Approved's id in the seed, so the served document must carry exactly that one
            // label id.
            StandInSession.idleUntil(detail, "label stored") { "\"labelIds\":[42]" in StandInSession.served("documentation/ktr/4711") }
        } finally {
            stand.stop(0)
        }
    }
}
