/*
 * Maps a permission group from JSON into a Realm object keyed by id, with its permissions kept as
 * a RealmList of strings.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.toStringList

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.json.JSONObject

open class PermissionGroup : RealmObject() {

    @PrimaryKey
    var id = 0L
    var name = ""
    var definition = ""
    var permissions = RealmList<String>()

    companion object {
        fun fromJson(json: JSONObject): PermissionGroup {
            val entry = PermissionGroup()

            // id is required and getLong throws JSONException when it is missing. name and
            // definition fall back to empty strings, and a missing permissions array passes null
            // on to asRealmList.
            entry.id = json.getLong("id")
            entry.name = json.optString("name")
            entry.definition = json.optString("definition")
            entry.permissions = json.optJSONArray("permissions")?.toStringList().asRealmList()

            return entry
        }
    }
}
