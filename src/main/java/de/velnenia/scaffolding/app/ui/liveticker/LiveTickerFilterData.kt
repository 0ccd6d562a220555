/*
 * Holds the live ticker filter: a start date, an optional customer and project, employee ids,
 * event types, and a mode that only the secondary constructor changes from Default. The fields are
 * mutable so a fullscreen dialog can edit one instance, and fromPrefs rebuilds the filter from
 * saved preferences in Default mode.
 */
package de.velnenia.scaffolding.app.ui.liveticker

import de.velnenia.scaffolding.app.database.LiveTickerEventType
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.app.utilities.isToday
import de.velnenia.scaffolding.app.utilities.today
import org.joda.time.DateTime

data class LiveTickerFilterData(
    var startDate: DateTime,
    var customer: Int?,
    var project: Long?,
    var employees: List<Long>,
    var eventTypes: List<LiveTickerEventType>
) : FullscreenDialogData {
    var liveTickerMode: LiveTickerMode = LiveTickerMode.Default

    constructor(mode: LiveTickerMode, eventTypes: List<LiveTickerEventType> = listOf())
    : this(today(), null, null, listOf(), eventTypes) {
        this.liveTickerMode = mode
    }

    /**
     * True only if customer and project are null, startDate is today and both lists are empty;
     * liveTickerMode is ignored, and reset also leaves it unchanged.
     */
    fun hasDefaultValues() =
        listOf(
            customer,
            project
        ).all { it == null }
                && startDate.isToday()
                && employees.isEmpty()
                && eventTypes.isEmpty()

    fun reset() {
        startDate = today()
        customer = null
        project = null
        employees = listOf()
        eventTypes = listOf()
    }

    companion object {
        fun fromPrefs() = LiveTickerFilterData(
            Prefs.liveTickerStartDate,
            Prefs.liveTickerCustomer,
            Prefs.liveTickerProject,
            Prefs.liveTickerEmployees,
            Prefs.liveTickerEventTypes
        )
    }
}
