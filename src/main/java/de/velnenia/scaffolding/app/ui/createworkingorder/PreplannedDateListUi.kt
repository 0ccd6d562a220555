/*
 * Builds a full-screen dialog screen for choosing preplanned dates. It holds a date list with
 * sticky month headers, a clickable placeholder for the empty case and a floating button that
 * opens a date-range picker. createView builds the layout, then updateUi attaches an adapter
 * seeded from state.dates, and the picker opens straight away. Each picked range is split into
 * days and added to the adapter, which skips days already listed. The toolbar's done action
 * returns the adapter's current list as PreplannedDatesData, or shows a snackbar when no date is
 * left.
 */
package de.velnenia.scaffolding.app.ui.createworkingorder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.DateDialog
import de.velnenia.scaffolding.app.utilities.addStickyHeaders
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.today
import de.velnenia.scaffolding.app.utilities.extensions.clickable
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onScrolled
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.toDateTimes
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionButton
import de.velnenia.scaffolding.app.utilities.view.createPlaceholder
import de.velnenia.scaffolding.app.utilities.view.createRecyclerView
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.views.FakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.createFakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.linkFakeScrollBarWithByScrolled

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.joda.time.Interval

class PreplannedDateListUi(
        state: DialogState.PreplannedDateList
) : UI() {
    val subtitle: String = state.subtitle

    /**
     * Assigned in createView. Both the done click and the date picker read it, so they rely on
     * createView having run first.
     */
    private lateinit var fullAct: FullscreenDialogActivity
    private lateinit var fakeScrollBar: FakeScrollBar
    private lateinit var fab: FloatingActionButton
    private lateinit var placeholder: View
    private lateinit var dateList: RecyclerView
    private lateinit var dateAdapter: PreplannedDateAdapter

    /**
     * Only seeds the adapter. The adapter copies it, so later edits never show up in this list.
     */
    private val dates = state.dates

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> = listOf(RegularToolbarItem(
            R.string.done,
            R.drawable.check,
            click = {
                val displayedItems = dateAdapter.displayedItems
                if (displayedItems.isEmpty()) {
                    // With no dates left the dialog refuses to finish and only shows an error
                    // snackbar.
                    act.showSnackbar(R.string.preplannedDatesError)
                } else {
                    fullAct.done(PreplannedDatesData(displayedItems))
                }
            }
    ))

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        fullAct = ui.owner

        ui.setToolbarTitle(R.string.preplannedDates)
        ui.setToolbarSubtitle(subtitle)

        /**
        Layout
         */

        val view = ui.relativeLayout {
            backgroundResource = R.color.white

            verticalLayout {
                dateList = createRecyclerView(ui.ctx)

                fakeScrollBar = createFakeScrollBar()
            }.lparams(width = matchParent, height = matchParent)

            // Tapping the placeholder text opens the same range picker as the floating button.
            placeholder = createPlaceholder(text = clickable(R.string.preplannedDatesPlaceholder, arrayOf()) { displayDatePicker() })

            fab = createFloatingActionButton(call = { displayDatePicker() })
        }

        /**
        Setup
         */

        updateUi()
        // The picker opens right after the layout is built, so the user starts on range selection.
        displayDatePicker()

        return view
    }

    private fun updateUi() {
        // When the last date is removed, the list is hidden and the placeholder takes its place.
        dateAdapter = PreplannedDateAdapter(dates) {
            dateList.hide()
            placeholder.show()
        }
        dateList.adapter = dateAdapter
        dateList.addStickyHeaders(dateAdapter)

        dateList.linkFakeScrollBarWithByScrolled(fakeScrollBar)

        // A downward scroll (dy > 0) hides the button. Any other scroll event shows it again.
        dateList.onScrolled { dx, dy -> if (dy > 0) fab.hide() else fab.show() }

        dateList.show()
    }

    private fun displayDatePicker() {
        // The picker starts at today. Its result is destructured into the range's start and end.
        DateDialog.showDateRangePicker(fullAct.supportFragmentManager, today()) { (from, to) ->
            placeholder.hide()
            dateList.show()

            // Both ends are cut to midnight, so the range covers whole days. Each resulting date
            // goes through addDate, which drops duplicates and re-sorts.
            for (date in Interval(from.withTimeAtStartOfDay(), to.withTimeAtStartOfDay()).toDateTimes()) {
                dateAdapter.addDate(date)
            }
        }
    }
}
