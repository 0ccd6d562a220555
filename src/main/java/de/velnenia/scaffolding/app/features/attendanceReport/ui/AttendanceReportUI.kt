/*
 * Attendance report screen that shows employee reports in a swipe-to-refresh list with sticky
 * headers and redraws whenever the view model publishes a new view state. When the activity state
 * carries a project number, a contextual action mode lets the user tap employees to select them,
 * then pick a state such as ABSENT or PRESENT from a single-choice dialog. That choice is posted
 * through the view model, and a Success post state closes the activity. createView must run before
 * onViewCreated, because every setup step reads the binding.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.view.ActionMode
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportPayload
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportResolved
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceState
import de.velnenia.scaffolding.app.features.attendanceReport.viewModel.AttendanceReportViewModel
import de.velnenia.scaffolding.app.features.attendanceReport.viewModel.AttendanceReportViewState
import de.velnenia.scaffolding.app.features.attendanceReport.viewModel.PostEmployeesState
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.utilities.addStickyHeaders
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.databinding.ActivityAttendanceReportBinding

import kotlin.properties.Delegates

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class AttendanceReportUI(private val state: ActivityState.AttendanceReportState):UI(){

    /**
     * Reading binding before createView assigns it throws IllegalStateException from the notNull
     * delegate.
     */
    private var binding by Delegates.notNull<ActivityAttendanceReportBinding>()
    private var actionMode: ActionMode? = null
    private val attendanceReportAdapter = AttendanceReportAdapter{onEmployeeClick(it)}

    /**
     * Resolved through Koin on first access, with the activity state passed as the constructor
     * parameter.
     */
    val vm: AttendanceReportViewModel by lazy{
        act.getViewModel<AttendanceReportViewModel>{parametersOf(state)}
    }

    //OBSERVE
    private fun observeViewState(){
        vm.viewState.observe(act, Observer {renderViewState(it)})
    }

    //RENDER STATE
    private fun renderViewState(state:AttendanceReportViewState){
        // The root layout is the swipe-refresh container, so it mirrors the view model's
        // refreshing flag.
        binding.root.isRefreshing = state.isRefreshing
        state.snackMessage?.let{act.showSnackbar(it)}

        // The adapter needs both the data and the grouping; until both arrive the list and title
        // stay unchanged.
        if(state.data != null && state.groupBy != null ) {
            attendanceReportAdapter.updateData(state.data,state.groupBy)
            val list : List<AttendanceReportResolved> = state.data.filter { it.isSelected }
            // The title counts the selected rows, e.g. three selected reports format button_sure
            // with 3; actionMode stays null without a project number.
            actionMode?.setTitle(act.getString(R.string.button_sure,list.size))
        }

        // Success finishes the activity, Error shows its message, and any other post state changes
        // nothing.
        when (state.postState) {
            is PostEmployeesState.Error -> act.showSnackbar(state.postState.message)
            PostEmployeesState.Success -> act.finish()
            else -> { }
        }
    }

    //ON ITEM CLICKED
    private fun onEmployeeClick(item: AttendanceReportResolved) {
        // Selection is ignored without a project number, matching setupActionMode, which offers
        // posting only in that case.
        if (state.projectNo == null) return
        vm.updateSelectedItems(item)
    }

    //SETUP
    override fun createView(ui: AnkoContext<MainActivity>): View {
        binding = ActivityAttendanceReportBinding.inflate(ui.owner.layoutInflater)
        AnkoInternals.addView(ui.owner, binding.root)
        return binding.root
    }

    override fun onViewCreated(act: MainActivity, bundle: Bundle?) {
        with(act){
            setTitle(R.string.attendanceReport)

            // Setup runs before observing, so the first rendered state finds the adapter and
            // refresh listener in place.
            setupActionMode()
            setupRefresh()
            setupRecyclerView()

            observeViewState()
        }
    }


    private fun setupRecyclerView() {
        with(binding.rv) {
            adapter = attendanceReportAdapter
            // The same adapter instance supplies both the rows and their sticky headers.
            addStickyHeaders(this@AttendanceReportUI.attendanceReportAdapter)

        }
    }

    private fun setupRefresh() {
        binding.root.apply {
            setOnRefreshListener {
                vm.refreshDataSet()
            }
        }
    }

    private fun setupActionMode() {
        if (state.projectNo == null) return

        act.startSupportActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // The mode is kept so renderViewState can update its title as the selection
                // changes.
                actionMode = mode

                mode?.menuInflater?.inflate(R.menu.action_mode_attendance_report, menu)

                mode?.setTitle(R.string.tapToSelect)
                // This title replaces the one set just before, so the mode opens showing a count
                // of zero.
                mode?.setTitle(act.getString(R.string.button_sure,0))


                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {

                val project = vm.selectedItems
                // With nothing selected, the click is consumed without opening the dialog.
                if (project.isEmpty()) return true

                // The dialog lists the states' apiValue labels in this order, so the chosen index
                // maps back into states; index 0 (ABSENT) is preselected.
                val states = listOf(AttendanceState.ABSENT , AttendanceState.PRESENT)
                val status = states.map { state -> state.apiValue}

                MaterialDialog.Builder(act)
                        .title(R.string.postAttendanceState)
                        .negativeText(R.string.cancel)
                        .itemsColorRes(R.color.primaryText)
                        .items(status)
                        .positiveText(android.R.string.ok)
                        .itemsCallbackSingleChoice(0) { _, _, index, _ ->
                            val attendanceState = states[index]
                            // The project number is taken from the first selected report only.
                            val projectNo = project.first().report.projectNo
                            val selectedEmployeesNo = project.map { it.report.employeeNo }
                            val selectedReportIds = project.map { it.report.id }
                            val payload = AttendanceReportPayload.fromAttendanceReport(attendanceState, selectedEmployeesNo, projectNo)

                            // The report ids go along with the payload.
                            vm.sendStates(payload, selectedReportIds)
                            true
                        }

                        .show()

                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                // Closing the action mode also finishes the whole activity.
                act.finish()
            }
        })
    }
}
