/*
 * Derives a string row key for a time-track Realm object, with a form chosen by its origin field.
 */
package de.velnenia.scaffolding.app.database.migrations

import io.realm.DynamicRealmObject

internal object TimeTrackRowKey: (DynamicRealmObject) -> String {
  override fun invoke(
    timetrack: DynamicRealmObject
  ): String {
    val type = timetrack.getString("origin")
    val uid = timetrack.getInt("uid")
    val date = timetrack.getString("date")
    val project = timetrack.getInt("project")
    val wo = timetrack.getInt("wo")
    val pos = timetrack.getInt("pnr")
    // TimeTrackEvent rows use uid alone; other rows join fields, so project 5, wo 2, pnr 1 and uid
    // 9 give "<date>-5-2-1-9".
    return if (type == "TimeTrackEvent") {
      uid.toString()
    } else {
      "$date-$project-$wo-$pos-$uid"
    }
  }
}
