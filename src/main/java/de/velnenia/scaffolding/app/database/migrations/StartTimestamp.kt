/*
 * Joins a time-track object's date and start strings into one timestamp of the form
 * dateTstart:00Z, so start is expected without seconds.
 */
package de.velnenia.scaffolding.app.database.migrations

import io.realm.DynamicRealmObject

internal object StartTimestamp: (DynamicRealmObject) -> String {
  override fun invoke(
    timetrack: DynamicRealmObject
  ): String {
    val date = timetrack.getString("date")
    val start = timetrack.getString("start")
    return "${date}T${start}:00Z"
  }
}
