package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import org.joda.time.DateTime

/**
 * Holds Infos about the current status of a specific employee.
 * Is used as a part of [Employee].
 *
 * @property eventTime DateTime
 * @property eventType TimeEventState
 * @property projectWo ProjectWo
 * @property projectNo Long
 */
data class EmployeeInfo(val eventTime: DateTime, val eventType: TimeEventState, val projectWo: ProjectWo) {
    /**
     * Derived once at construction, so it always matches the project of the given projectWo and
     * never needs to be passed separately.
     */
    val projectNo = projectWo.project
}
