/*
 * Groups a team's type, member ids and optional driver ids for a detail view.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.string

data class DetailViewTeam(
		val type: TeamType,
		val team: List<Long>,
		val driverIds: List<Long> = emptyList()
) {
	/**
	 * Yields the localized team label with the type's label in parentheses.
	 */
	val prettyTypeString
		get() = string(
				when (type) {
					TeamType.Active -> R.string.activeTeam
					TeamType.Preplanned -> R.string.preplannedTeam
				}
		).let {
			"${string(R.string.team)} (${it})"
		}
}
