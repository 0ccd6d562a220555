package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry

/**
 * One working order row: the order, its leader and the currently booked entity (if any).
 */
data class WoViewState(
    val wo: WorkingOrderEntry,
    val teamLeader: EmployeeEntry? = null,
    val bookedWrapper: BookedWrapper? = null
)
