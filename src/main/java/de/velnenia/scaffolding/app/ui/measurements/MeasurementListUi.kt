/*
 * Lets the user edit a project's measurements and stores them as one head entry holding position
 * entries. When the view is created, the list comes from the preselected head or, after a restore,
 * from the list parcelled in onSaveInstanceState, and goes to the view's adapter. Edits reported
 * by the view, or a successful create-measurement result, set hasUnsavedChanges, which shows the
 * done item and routes back presses to handleBackButton. Done builds the head and positions,
 * writes them in one Realm transaction, then finishes the activity with the row id, head id and
 * position count as result extras.
 */
package de.velnenia.scaffolding.app.ui.measurements

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.DoneToolbarItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.launchWhenCreated
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.today
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.intentOf
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.jetbrains.anko.AnkoContext

class MeasurementListUi(private val rowId: Long,
                        project: Long,
                        val preselected: String?) : UI() {

    /**
     * ROW_ID, HEAD_ID and POSITION_AMOUNT name the extras of the result intent set when done is
     * pressed.
     */
    companion object {
        const val ROW_ID = "RowId"
        const val HEAD_ID = "HeadId"
        const val POSITION_AMOUNT = "PositionAmount"
        const val PRESELECTED_ID = "PreselectedId"
    }

    val project: Long

    /**
     * Null until createdMenu runs, so until then the setter below only changes the field.
     */
    private var doneMenuItem: MenuItem? = null
    internal lateinit var view: MeasurementListViews
    private var headEntry: OversizesHeadEntry? = null
    /**
     * The setter shows or hides the done item to match the new value.
     */
    internal var hasUnsavedChanges: Boolean = false
        set(value) {
            doneMenuItem?.show(value)
            field = value
        }

    init {
        this.project = project
    }

    private fun buildHeadEntry(): OversizesHeadEntry {
        // The head is reused when one was loaded for the preselected id, so saving updates it
        // instead of creating another. evaluationDate is set only for a new head.
        val head = headEntry ?: OversizesHeadEntry(detailDesc = "Head", evaluationDate = today().toUtc())

        head.relKeys = RelKeys.forProject(project)
        head.updatedAt = today().toUtc()
        head.updatedBy = Prefs.pnr

        return head
    }

    /**
     * Each predefined wrapper becomes one position entry, linked to parent when one is given.
     */
    private fun buildPredefinedPositions(values: List<MeasurementWrapper.Predefined>, parent: OversizesPositionEntry? = null) =
            values.map { OversizesPositionEntry.fromMeasurementWrapper(it, parent) }

    /**
     * Each manual wrapper becomes a title head, its values as children of that head, then a sum
     * footer; two manual groups with 3 and 1 values give 5 + 3 = 8 entries in that order.
     */
    private fun buildManualPositions(values: List<MeasurementWrapper.Manual>): List<OversizesPositionEntry> = arrayListOf<OversizesPositionEntry>().apply {
        values.forEach {
            val head = OversizesPositionEntry.titleHead(it.name, it.info)
            val footer = OversizesPositionEntry.titleSum(it.name)

            addAll(listOf(head) + buildPredefinedPositions(it.values, head) + listOf(footer))
        }
    }

    /**
     * All predefined positions come first, then the manual groups, whatever their order in values.
     */
    private fun buildPositions(values: List<MeasurementWrapper>) =
            buildPredefinedPositions(values.filterIsInstance<MeasurementWrapper.Predefined>()) +
            buildManualPositions(values.filterIsInstance<MeasurementWrapper.Manual>())

    internal fun onItemModified() {
        hasUnsavedChanges = true
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        super.createMenu(activity)

        return listOf(
                DoneToolbarItem(!hasUnsavedChanges) {
                    // Built at click time, before the coroutine starts, so the save uses the list
                    // as it was when done was pressed.
                    val head = buildHeadEntry()
                    val positions = buildPositions(view.measurements)

                    activity.launchWhenCreated {
                        // Insert into realm; async transactions need a looper thread
                        withContext(Dispatchers.Main) {
                            // use closes the Realm only after the suspension resumes, so the
                            // instance stays open while the async transaction runs.
                            Realm.getDefaultInstance().use { realm ->
                                suspendCancellableCoroutine<Unit> { cont ->
                                    realm.executeTransactionAsync({
                                        // Old positions of this head are removed inside the
                                        // transaction and the list is replaced, so a save replaces
                                        // positions instead of appending; copyToRealmOrUpdate
                                        // inserts a new head or updates one with the same id.
                                        OversizesHeadEntry.wipePositionsFor(head, it)
                                        head.positions.clear()
                                        head.positions.addAll(positions)

                                        it.copyToRealmOrUpdate(head)
                                    }, {
                                        cont.resume(Unit)
                                    }, {
                                        // The error is thrown from the suspension, so on failure
                                        // the result is not set and the activity is not finished.
                                        cont.resumeWithException(it)
                                    })
                                }
                            }
                        }

                        // Return result
                        act.setResult(Activity.RESULT_OK, intentOf {
                            putExtra(ROW_ID, rowId)
                            putExtra(HEAD_ID, head.id)
                            // The count includes the title head and sum footer of every manual
                            // group.
                            putExtra(POSITION_AMOUNT, positions.size)
                        })
                        act.finish()
                    }
                }
        )
    }

    override fun createView(ui: AnkoContext<MainActivity>): View {
        // Every change the views report goes through onItemModified and marks the screen unsaved.
        view = MeasurementListViews.instantiate(ui, ::onItemModified)
        ui.setToolbarTitle(R.string.measurements)

        return view.root
    }

    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        super.createdMenu(items, activity)

        // createMenu returns only the done item, so it is the first menu item.
        doneMenuItem = items[0]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful create-measurement results count; the screen is marked unsaved even when
        // data is null.
        if (requestCode == RequestCodes.CreateMeasurementFromDOS && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                handleActivityResult(data)
            }

            hasUnsavedChanges = true
        }
    }

    override fun onBack(context: Context): BackAction {
        return when {
            // With unsaved changes, handleBackButton handles back and the default back press is
            // skipped.
            hasUnsavedChanges -> {
                handleBackButton()

                BackAction.Own
            }
            else -> BackAction.SuperOnBackPressed
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Copied into an ArrayList for putParcelableArrayList; onViewCreated reads it back under
        // the same key.
        outState.putParcelableArrayList("Measurements", ArrayList(view.measurements))
    }

    override fun onViewCreated(act: MainActivity, inState: Bundle?) {
        super.onViewCreated(act, inState)

        // With no saved state and no preselected head found, the method returns and the adapter is
        // not filled. After a restore, the parcelled list from onSaveInstanceState is used and
        // headEntry is fetched again for the preselected id.
        val values = if (inState == null) preselected?.let { OversizesHeadEntry.fetchById(it) }?.also {
            headEntry = it
        }?.let { MeasurementWrapper.fromOversizeHead(it)  } ?: return else
            inState.getParcelableArrayList("Measurements") ?: emptyList()

        // The head is fetched again after a restore, so a later save still updates it instead of
        // creating a new one.
        if (inState != null) headEntry = preselected?.let { OversizesHeadEntry.fetchById(it) }

        view.updateAdapter(values)
    }

}
