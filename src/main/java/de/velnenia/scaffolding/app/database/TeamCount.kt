/*
 * Immutable pair of team counts, active and preplanned, compared by value.
 */
package de.velnenia.scaffolding.app.database

data class TeamCount(val active: Int, val preplanned: Int)
