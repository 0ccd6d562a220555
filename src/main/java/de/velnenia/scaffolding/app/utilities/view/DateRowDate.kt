/*
 * Holds a calendar date as separate year, month and day integers.
 */
package de.velnenia.scaffolding.app.utilities.view

data class DateRowDate(
    val year: Int,
    val month: Int,
    val day: Int
)
