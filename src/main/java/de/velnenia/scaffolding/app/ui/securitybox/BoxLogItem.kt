/*
 * Wraps one security-box state log entry and its optional employee, and derives the strings and
 * drawable ids that BoxLogAdapter puts in a row.
 */
package de.velnenia.scaffolding.app.ui.securitybox

import android.content.Context
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.SecurityBoxStateEntry
import de.velnenia.scaffolding.app.database.StateType
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.toShortForm
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class BoxLogItem(
	val log: SecurityBoxStateEntry,
	val human: EmployeeEntry?
) {
	fun getTimestamp(ctx: Context): String {
		// The stored timestamp is parsed and moved to the device's zone, then rendered in short
		// local form and in server-time form, joined by a comma and a line break.
		val timestamp = DateTime.parse(log.timestamp).withZone(DateTimeZone.getDefault())
		return timestamp.toShortForm(ctx, true) + ",\n" + timestamp.convert(DisplayOption.ServerTime)
	}

	val originDrawable: Int
		get() {
			return when (log.origin) {
				"Portal" -> R.drawable.desktop
				"App" -> R.drawable.cellphone
				"Box" -> R.drawable.cube
				else -> R.drawable.help
			}
		}

	val executedDrawable: Pair<Int, Int>
		get() {
			return if (log.executed) {
				R.color.traffic_green to R.drawable.check
			} else {
				R.color.secondaryText to R.drawable.clock
			}
		}

	val actionAsPrettyString: String
		get() {
			val account = human?.displayName ?: log.employeePnr
			// log.type indexes StateType.values() directly, so a value outside the enum's range
			// throws here. The employee number is used when no employee is attached.
			return "$account\n${StateType.values()[log.type].name}"
		}

	val isAutoExpanding: Boolean
		get() {
			val filter = listOf(StateType.TEXT, StateType.LIGHT, StateType.EDIT)
			// An unknown type gives null, which is not in the filter, so it never auto-expands.
			val type = StateType.values().firstOrNull { log.type == it.ordinal }
			return type in filter
		}
}
