/*
 * Models what the time-tracking overview screen shows: Initial before anything is known, then
 * Overview for either a travel or a work booking. Each Overview variant passes its own employee
 * list up as team, fixes the activity State and forwards its bookableName as the default. Travel
 * also carries vehicle selections, and Work carries an optional task.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.TaskEntry

sealed class TrackingOverviewState {

    object Initial : TrackingOverviewState()

    sealed class Overview(
        val state : FullSizeTimeTrackingActivity.State,
        val team: List<EmployeeEntry>,
        private val defaultBookableName : String) : TrackingOverviewState() {
        /**
         * Both variants override this with the same value they pass as defaultBookableName, so
         * either path gives the same name.
         */
        open val bookableName : String
            get() = defaultBookableName

        data class Travel(
            val previousSelection : Map<ResourceEntry, TimeTrackingVehicleAdapter.VehicleSelection>,
            val selectedVehicles : List<ResourceEntry>,
            val employeesResolved : List<EmployeeEntry>,
            override val bookableName : String
        ) : Overview(
            state = FullSizeTimeTrackingActivity.State.Travel,
            defaultBookableName = bookableName,
            team = employeesResolved
        )

        data class Work(
            val selectedTask : TaskEntry?,
            val employeesResolved: List<EmployeeEntry>,
            override val bookableName: String
        ) : Overview(
            state = FullSizeTimeTrackingActivity.State.Work,
            defaultBookableName = bookableName,
            team = employeesResolved
        )
    }
}
