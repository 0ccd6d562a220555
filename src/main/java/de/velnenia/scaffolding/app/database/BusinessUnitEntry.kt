/*
 * Represents a business unit as a Realm object keyed by its business unit key, built from JSON and
 * looked up by key in the default Realm.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.json.JSONObject

open class BusinessUnitEntry : RealmObject() {
    var description: String = ""

    @PrimaryKey
    var key: String = ""

    companion object {
        fun fromJson(json: JSONObject): BusinessUnitEntry = BusinessUnitEntry().apply {
            // getString throws when businessUnitKey is missing.
            key = json.getString("businessUnitKey")
            // An absent description falls back to the key, so {"businessUnitKey":"A1"} gives the
            // description "A1".
            description = if (json.has("description")) json.getStringOrEmpty("description") else key
        }

        fun fetchByKey(key: String): BusinessUnitEntry? {
            return Realm.getDefaultInstance().use { realm ->
                realm.where(BusinessUnitEntry::class.java)
                    .equalTo("key", key)
                    .firstOrNull(realm)
            }
        }
    }
}
