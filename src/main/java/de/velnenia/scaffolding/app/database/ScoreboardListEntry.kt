package de.velnenia.scaffolding.app.database

import io.realm.Realm
import io.realm.RealmObject
import jb.c_2

open class ScoreboardListEntry : RealmObject() {

    /**
     * -1 marks an entry whose pnr has not been set from JSON.
     */
    var pnr: Long = -1L
    var date: String = ""
    var timeTrackEvents: Double = 0.0
    var media: Double = 0.0
    var incomingInvoices: Double = 0.0
    var documentation: Double = 0.0

    /**
     * Deletes every stored entry that matches this pnr and date, including duplicates.
     */
    fun deleteFromRealm(realm: Realm) {
        realm.where(ScoreboardListEntry::class.java)
            .equalTo("pnr", pnr)
            .equalTo("date", date)
            .findAll()
            .deleteAllFromRealm()
    }

    companion object {

        fun fromJson(json: c_2): ScoreboardListEntry {
            return ScoreboardListEntry().apply {
                // Each KPI is a single Double per category, the summary form of
                // ScoreboardDetailEntry's indicator list.
                val indicators = json.i("KPIs")

                pnr = json.k("employeeNo")
                date = json.l("date")

                timeTrackEvents = indicators.f("timeTrackEvents")
                media = indicators.f("media")
                incomingInvoices = indicators.f("incomingInvoices")
                documentation = indicators.f("documentation")
            }
        }
    }
}
