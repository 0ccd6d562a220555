/*
 * Builds a screen where the user picks employees to filter the preplanning board, and returns the
 * choice to the calling activity as a long array of personnel numbers. createView lays out one
 * employee row and a reset button, then fills the row from the preselected ids. Tapping the row
 * opens the employee filter dialog, whose result is stored in filteredEmployees and shown in the
 * row text. The toolbar filter item reads that state and the row text to decide what to send back,
 * while reset clears both id lists.
 */
package de.velnenia.scaffolding.app.ui.preplannigboard

import android.app.Activity
import android.content.Intent
import android.view.View

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.EmployeeFilterData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.primaryColorButton
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.singleLineEndEllipsize
import de.velnenia.scaffolding.app.views.rowIconText

import io.realm.Realm

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class PreplanningBoardFilterUI(val preselected: LongArray) : UI() {

    private lateinit var employeesRow: RowIconText
    /**
     * Mutable copy of the preselection that is handed to the dialog; resetFilter empties it, so
     * the dialog then opens with nothing preselected.
     */
    private var preselectedList = preselected.toList()

    // Employees picked in the employee filter dialog
    internal var filteredEmployees = listOf<Long>()

    /**
     * Each click sets RESULT_OK with the chosen ids and finishes the activity.
     */
    private fun createFilterItem(ui: PreplanningBoardFilterUI) = RegularToolbarItem(
            textResId = R.string.doFilter,
            click = {
                val result = Intent()

                // Without a new selection, keep the preselection unless the filter was reset
                if (ui.filteredEmployees.isEmpty() && employeesRow.text() != string(R.string.all)) {
                    result.putExtra(selectedEmployeesExtraKey, ui.preselected)
                } else {
                    // After a reset the row shows the all text, so an empty filteredEmployees
                    // sends an empty array; picking ids 4 and 7 in the dialog sends [4, 7].
                    result.putExtra(selectedEmployeesExtraKey, ui.filteredEmployees.toLongArray())
                }
                act.setResult(Activity.RESULT_OK, result)
                act.finish()
            }
    )

    private fun createEmployeesRow(layout: _LinearLayout, ui: PreplanningBoardFilterUI) {
        employeesRow = layout.rowIconText(
                images = intArrayOf(), subjectResId = R.string.employees,
                bodyResId = R.string.all
        ) {
            // The dialog opens with preselectedList, and its callback replaces filteredEmployees
            // and redraws the row text.
            ui.act.launchFullscreenDialog(
                    DialogState.EmployeeFilter(preselected = ui.preselectedList)
            ) { data ->
                val employeeData = (data as EmployeeFilterData)
                ui.filteredEmployees = employeeData.filteredEmployees
                ui.updateEmployeesText(ui.filteredEmployees)
            }
        }
    }

    private fun createResetButton(layout: _RelativeLayout, ui: PreplanningBoardFilterUI) {
        with(layout) {
            primaryColorButton(R.string.reset) {
                setOnClickListener {
                    ui.resetFilter()
                }
            }.lparams(matchParent, wrapContent) {
                alignParentBottom()
            }
        }
    }

    /**
     * Leaves the preselected array untouched, but the filter item then sends an empty array
     * because the row text equals the all string.
     */
    internal fun resetFilter() {
        this.filteredEmployees = listOf<Long>()
        this.preselectedList = listOf<Long>()

        this.employeesRow.setText(R.string.all)
    }

    /**
     * Lists only ids that resolve to stored employees: two found entries give "2 - X, Y" from
     * their last names, and none found gives the all text.
     */
    internal fun updateEmployeesText(filteredEmployees: List<Long>) {
        val employees = fetchEmployees(filteredEmployees)
        employeesRow.body.singleLineEndEllipsize()
        employeesRow.setText(
                if (employees.count() == 0) string(R.string.all)
                else employees.count().toString() + " - " + employees.map { it.lastName }.joinToString(", ")
        )
    }

    /**
     * Personnel numbers with no stored entry are skipped, and use closes the Realm instance after
     * the lookups.
     */
    private fun fetchEmployees(selectedEmployees: List<Long>): List<EmployeeEntry> {
        return Realm.getDefaultInstance().use { realm ->
            val employeesList = mutableListOf<EmployeeEntry>()
            selectedEmployees.forEach { pnr: Long ->
                val employee = EmployeeEntry.fetchByPnr(pnr, realm)
                employee?.let { employeesList.add(it) }
            }
            return@use employeesList
        }
    }

    /**
     * Runs once after the layout is built, showing the preselected names and enabling clicks on
     * the row.
     */
    private fun refreshEmployeesRow() {
        this.updateEmployeesText(preselectedList)
        employeesRow.enableClick()
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(createFilterItem(this))

    override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
        relativeLayout {
            ui.setToolbarTitle(R.string.liveTicker)
            backgroundResource = R.color.white
            lparams(width = matchParent, height = wrapContent)

            verticalLayout {
                createEmployeesRow(this, this@PreplanningBoardFilterUI)
            }
            createResetButton(this, this@PreplanningBoardFilterUI)
        }.also {
            // Must run after relativeLayout returns, because employeesRow is only assigned inside
            // createEmployeesRow and reading it earlier would throw.
            refreshEmployeesRow()
        }
    }


    companion object {
        /**
         * Extra key under which the long array of chosen ids goes into the result intent.
         */
        const val selectedEmployeesExtraKey = "selectedEmployeesExtra"
    }
}
