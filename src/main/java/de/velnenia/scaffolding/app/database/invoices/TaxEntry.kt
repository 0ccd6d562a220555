/*
 * Stores tax entries as Realm objects identified by key. fromJson builds an unmanaged instance
 * from a JSON object. fetchAll reads every stored entry, sorted by ascending percentage. It opens
 * and closes the default Realm itself, so callers never hold a Realm handle.
 */
package de.velnenia.scaffolding.app.database.invoices

import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.json.JSONObject

@Suppress("PropertyName")
open class TaxEntry: RealmObject() {

    companion object {

        fun fromJson(json: JSONObject): TaxEntry {
            return TaxEntry().apply {
                // The org.json getters getLong, getDouble and getBoolean throw JSONException when
                // a key is missing or cannot be converted, so these three fields are required in
                // the input.
                key = json.getLong("key")
                description = json.getStringOrEmpty("description")
                percentage = json.getDouble("percentage")
                foreignKey = json.getStringOrEmpty("foreignKey")
                preTax = json.getBoolean("preTax")

            }
        }

        fun fetchAll(): List<TaxEntry> {
            // use closes the Realm when the block ends, so the results go through copyFromRealm
            // inside the block, before the instance closes.
            return Realm.getDefaultInstance().use {
                val query = it.where(TaxEntry::class.java)
                query.sort("percentage").findAll().copyFromRealm()
            }
        }

    }

    @PrimaryKey
    var key: Long = -1

    var description: String = ""
    var percentage: Double = 0.0
    var foreignKey: String = ""
    var preTax: Boolean = false

}
