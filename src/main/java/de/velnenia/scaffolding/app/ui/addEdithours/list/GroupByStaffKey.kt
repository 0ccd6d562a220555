/*
 * Equality over all three fields lets this serve as a grouping key.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.list

import de.velnenia.scaffolding.app.prefs.ProjectWo

data class GroupByStaffKey(
    val projectWo: ProjectWo,
    val staffMember: List<Long>,
    val leader: Int
)
