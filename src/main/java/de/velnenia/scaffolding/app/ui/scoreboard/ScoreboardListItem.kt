/*
 * Pairs an employee's display name with one scoreboard entry for a list row.
 */
package de.velnenia.scaffolding.app.ui.scoreboard

import de.velnenia.scaffolding.app.database.ScoreboardListEntry

/**
 * Equality and copying cover both the name and the entry.
 */
data class ScoreboardListItem(val name: String, val entry: ScoreboardListEntry)
