/*
 * Holds one employee's scoreboard detail for one date as a Realm object that owns a list of
 * performance indicator entries. fromJson builds an unmanaged instance from the JSON KPIs section,
 * which yields six indicators in a fixed order: three time-track indicators, then media, incoming
 * invoices and documentation. deleteFromRealm removes every stored entry for the same employee and
 * date together with their indicators. getIndicatorByType reads one indicator back by its enum
 * type.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import org.json.JSONObject

open class ScoreboardDetailEntry : RealmObject() {

    var employeeNo: Int = -1
    var date: String = ""

    var performanceIndicators = RealmList<PerformanceIndicatorEntry>()

    /**
     * Must be called inside a Realm write transaction. Indicators are deleted first because they
     * are separate Realm objects, and deleting the owning entries would leave them behind.
     */
    fun deleteFromRealm(realm: Realm) {
        val entries = realm.where(ScoreboardDetailEntry::class.java)
                .equalTo("employeeNo", employeeNo)
                .equalTo("date", date)
                .findAll()

        entries.forEach { it.performanceIndicators.deleteAllFromRealm() }
        entries.deleteAllFromRealm()
    }

    fun getIndicatorByType(type: IndicatorType): PerformanceIndicatorEntry {
        // Throws NoSuchElementException when no indicator matches, and IllegalArgumentException
        // when a stored type string is not an IndicatorType name.
        return performanceIndicators.first { IndicatorType.valueOf(it.type) == type }
    }

    companion object {

        private fun buildIndicators(json: JSONObject): List<PerformanceIndicatorEntry> {
            return timeTrackIndicators(json) +
                    listOf(
                        mediaIndicator(json),
                        incomingInvoicesIndicator(json),
                        documentationIndicator(json))
        }

        private fun documentationIndicator(json: JSONObject): PerformanceIndicatorEntry {
            val jsonDoc = json.getJSONObject("documentation")
            return PerformanceIndicatorEntry.fromJson(jsonDoc, IndicatorType.Documentation)
        }

        private fun incomingInvoicesIndicator(json: JSONObject): PerformanceIndicatorEntry {
            val jsonInvoices = json.getJSONObject("incomingInvoices")
            return PerformanceIndicatorEntry.fromJson(jsonInvoices, IndicatorType.IncomingInvoices)
        }

        private fun mediaIndicator(json: JSONObject): PerformanceIndicatorEntry {
            val jsonMedia = json.getJSONObject("media")
            return PerformanceIndicatorEntry.fromJson(jsonMedia, IndicatorType.Media)
        }

        private fun timeTrackIndicators(json: JSONObject): List<PerformanceIndicatorEntry> {
            val timeTrackEvents = json.getJSONObject("timeTrackEvents")

            // mapOf keeps insertion order, so the list is always TRAVEL, WORK, PAUSE. A missing
            // key raises a JSONException.
            return mapOf(
                IndicatorType.TTETravel to "TRAVEL",
                IndicatorType.TTEWork to "WORK",
                IndicatorType.TTEPause to "PAUSE")
                .map { PerformanceIndicatorEntry.fromJson(timeTrackEvents.getJSONObject(it.value), it.key) }
        }

        fun fromJson(json: JSONObject, employeeNo: Long): ScoreboardDetailEntry {
            return ScoreboardDetailEntry().apply {
                val indicators = json.getJSONObject("KPIs")

                // toInt keeps only the low 32 bits, so 4294967297 becomes 1.
                this.employeeNo = employeeNo.toInt()
                date = json.getStringOrEmpty("date")

                this.performanceIndicators
                    .addAll(buildIndicators(indicators))
            }
        }
    }
}
