/*
 * Returns the name of SyncStatus.Synced when the Realm object's Boolean synced field is true,
 * otherwise the name of SyncStatus.Unsynced.
 */
package de.velnenia.scaffolding.app.database.migrations

import de.velnenia.scaffolding.app.database.SyncStatus

import io.realm.DynamicRealmObject

internal object SyncStatusName: (DynamicRealmObject) -> String {
  override fun invoke(dos: DynamicRealmObject) =
    (if (dos.getBoolean("synced")) {
      SyncStatus.Synced
    } else {
      SyncStatus.Unsynced
    }).name
}
