/*
 * Stores one employee's scoreboard summary for one date in Realm, with one number per indicator.
 * fromJson fills it from employeeNo, date and a KPIs object holding four numbers, and throws a
 * JSONException when any of these keys is missing. deleteFromRealm removes every stored row that
 * shares pnr and date.
 */
package de.velnenia.scaffolding.app.database

import io.realm.Realm
import io.realm.RealmObject
import org.json.JSONObject

open class ScoreboardListEntry : RealmObject() {

    var pnr: Long = -1L
    var date: String = ""
    var timeTrackEvents: Double = 0.0
    var media: Double = 0.0
    var incomingInvoices: Double = 0.0
    var documentation: Double = 0.0

    /**
     * Must run inside a Realm write transaction, and it also removes this object if it is a
     * managed row.
     */
    fun deleteFromRealm(realm: Realm) {
        realm.where(ScoreboardListEntry::class.java)
            .equalTo("pnr", pnr)
            .equalTo("date", date)
            .findAll()
            .deleteAllFromRealm()
    }

    companion object {

        fun fromJson(json: JSONObject): ScoreboardListEntry {
            return ScoreboardListEntry().apply {
                val indicators = json.getJSONObject("KPIs")

                // pnr takes its value from the JSON employeeNo field.
                pnr = json.getLong("employeeNo")
                date = json.getString("date")

                timeTrackEvents = indicators.getDouble("timeTrackEvents")
                media = indicators.getDouble("media")
                incomingInvoices = indicators.getDouble("incomingInvoices")
                documentation = indicators.getDouble("documentation")
            }
        }
    }
}
