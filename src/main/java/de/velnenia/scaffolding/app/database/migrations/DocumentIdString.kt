/*
 * Converts a Realm object's Long documentId field to its decimal string, so 42 gives "42".
 */
package de.velnenia.scaffolding.app.database.migrations

import io.realm.DynamicRealmObject

internal object DocumentIdString: (DynamicRealmObject) -> String {
  override fun invoke(
    document: DynamicRealmObject
  ): String {
    return document.getLong("documentId").toString()
  }
}
