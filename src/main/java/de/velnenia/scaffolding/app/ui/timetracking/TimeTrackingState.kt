/*
 * Models the time-tracking screen as one of three states: booking not found, initial, or loaded
 * booking data.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.network.Team
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity

sealed class TimeTrackingState {

    object BookingNotFound : TimeTrackingState()

    object Initial : TimeTrackingState()

    /**
     * Carries the bookable, its team in two forms, and whether the QR scan menu shows.
     */
    data class BookingData(
        val bookable: BookableEntity,
        val teamEntry: TeamEntry,
        val team: Team,
        val showQrScanMenu: Boolean
    ) : TimeTrackingState()
}
