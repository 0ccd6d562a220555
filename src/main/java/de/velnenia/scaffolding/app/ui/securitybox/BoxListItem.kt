/*
 * Wraps a box with its precomputed creator, match and state employees; the colour, name, search
 * text and last-change line are recomputed on every access.
 */
package de.velnenia.scaffolding.app.ui.securitybox

import android.content.Context
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.SecurityBoxEntry
import de.velnenia.scaffolding.app.database.SecurityBoxStateEntry
import de.velnenia.scaffolding.app.database.TrafficLightColor
import de.velnenia.scaffolding.app.utilities.getTrafficLightColor
import de.velnenia.scaffolding.app.utilities.toShortForm
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * One row of the box list: the box with its creator's name, its match (null when unmatched) and
 * the employees behind its active states.
 */
data class BoxListItem(
	val box: SecurityBoxEntry,
	val creator: String,
	val match: BoxMatch?,
	val humans: Map<SecurityBoxStateEntry, EmployeeEntry>
) {
	/** Stable adapter id: the box id. */
	val identifier: Long get() = box.id.toLong()

	val boxColor: TrafficLightColor get() = getTrafficLightColor(box)

	/** The matched project or scaffold, or the box's own name when it has no match. */
	val entityName: String get() = match?.name ?: box.name

	/**
	 * Box 12 matched to a project named Hall gives "12 Hall".
	 */
	val searchString: String get() = "${box.id} $entityName"

	/** The time of the box's newest active state and the employee who set it; empty without states. */
	fun getLastChangedText(ctx: Context): String {
		val last = box.activeStates.maxByOrNull { it.timestamp } ?: return ""
		// Parsed by Joda as an ISO timestamp and moved to the device's time zone before
		// formatting.
		val time = DateTime.parse(last.timestamp).withZone(DateTimeZone.getDefault()).toShortForm(ctx, true)
		// "time, name" when the setting employee is known, the time alone otherwise.
		return humans[last]?.displayName?.let { "$time, $it" } ?: time
	}
}
