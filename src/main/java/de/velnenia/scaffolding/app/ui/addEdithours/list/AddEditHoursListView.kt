/*
 * Builds a time entry's GroupByStaffKey from toProjectWo(), the pnr of each staff member and the
 * entry's own pnr.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.list

import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry

internal fun TimeEventEntry.staffKey() = GroupByStaffKey(toProjectWo(), staff.map { it.pnr }, pnr)
