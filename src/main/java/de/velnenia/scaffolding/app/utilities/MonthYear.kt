package de.velnenia.scaffolding.app.utilities

/**
 * This data class holds the objects month and year and a pre-formatted string
 * of this data for simplified use in database queries.
 */
data class MonthYear(val month: Int, val year: Int) {

  /**
   * Year padded to width 4 and month to two digits, e.g. month 3, year 2021 gives "2021-03", so
   * values sort correctly as text.
   */
  val formatted: String = String.format("%4d-%02d", year, month)
}
