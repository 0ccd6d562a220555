/*
 * Holds one performance indicator as a Realm object built from JSON for a given IndicatorType: the
 * tracked count, the goal, their ratio and related ids. toPrettyString maps the stored type back
 * to a display string.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.s

import io.realm.RealmObject

import org.json.JSONObject

open class PerformanceIndicatorEntry : RealmObject() {

    var type = ""
    var tracked = 0
    var goal = 0
    var percentage = 0.0
    var uids = ""

    fun toPrettyString() : String {
        // type holds the enum constant name that fromJson writes; valueOf throws
        // IllegalArgumentException for any other text, including the empty default.
        return s(when(IndicatorType.valueOf(type)) {
            IndicatorType.TTEPause -> R.string.statePause
            IndicatorType.TTETravel -> R.string.stateTravel
            IndicatorType.TTEWork -> R.string.stateWork
            IndicatorType.Media -> R.string.photos
            IndicatorType.IncomingInvoices -> R.string.invoices
            IndicatorType.Documentation -> R.string.viewDocumentation
        })
    }

    companion object {

        /**
         * The TTE indicator types fall through to "uids".
         */
        private fun getArrayName(type: IndicatorType): String {
            return when(type) {
                IndicatorType.Media -> "fileIDs"
                IndicatorType.IncomingInvoices -> "invoiceIDs"
                IndicatorType.Documentation -> "documentationIDs"
                else -> "uids"
            }
        }

        fun fromJson(json: JSONObject, indicatorType: IndicatorType): PerformanceIndicatorEntry {
            val entry = PerformanceIndicatorEntry()

            entry.type = indicatorType.toString()
            entry.tracked = json.getInt("tracked")
            entry.goal = json.getInt("goal")
            // This is a ratio, not a percent: tracked 3 and goal 4 give 0.75. A goal of 0 yields
            // Infinity, or NaN when tracked is also 0.
            entry.percentage = entry.tracked / entry.goal.toDouble()
            // The ids are kept as one "~"-joined string, so [7,8,9] becomes "7~8~9"; a missing
            // array makes getJSONArray throw.
            entry.uids = json.getJSONArray(getArrayName(indicatorType)).join("~")

            return entry
        }
    }
}
