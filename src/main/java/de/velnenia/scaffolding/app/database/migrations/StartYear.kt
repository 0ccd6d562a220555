/*
 * Reads the year from the first four characters of startDate, falling back to currentYear when
 * those characters are not a number.
 */
package de.velnenia.scaffolding.app.database.migrations

import de.velnenia.scaffolding.app.utilities.currentYear

import io.realm.DynamicRealmObject

internal object StartYear: (DynamicRealmObject) -> Int {
  override fun invoke(
    it: DynamicRealmObject
  ): Int {
    val startDate = it.getString("startDate")
    return startDate.take(4).toIntOrNull()
      ?: currentYear
  }
}
