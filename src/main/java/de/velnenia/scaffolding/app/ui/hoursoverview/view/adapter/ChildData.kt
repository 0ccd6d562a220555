/*
 * Groups time events under a name and two integer keys, ordered by ktr.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.view.adapter

import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry

data class ChildData(val ktr: Int, val wo: Int, val name: String, val events: List<TimeEventEntry>) :
        Comparable<ChildData> {
    /**
     * Only ktr decides order.
     */
    override fun compareTo(other: ChildData): Int {
        return ktr.compareTo(other.ktr)
    }
}
