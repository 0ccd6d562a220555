/*
 * Pairs an hour count with a minute count; no range is checked, so 90 minutes stays 90.
 */
package de.velnenia.scaffolding.app.utilities.extensions

data class HourMinutes(
    val hours: Int,
    val minutes: Int
)
