/*
 * Builds a string key for a Realm relation object by joining relType, relKey and id with hyphens,
 * so "A", "B" and 3 give "A-B-3".
 */
package de.velnenia.scaffolding.app.database.migrations

import io.realm.DynamicRealmObject

internal object RelationKey: (DynamicRealmObject) -> String {
  override fun invoke(
    relation: DynamicRealmObject
  ): String {
    val id = relation.getInt("id")
    val relType = relation.getString("relType")
    val relKey = relation.getString("relKey")
    return "$relType-$relKey-$id"
  }
}
