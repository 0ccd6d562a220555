/*
 * Stores one train-acceptance classification record as a Realm object and builds it from JSON:
 * fromJson takes the nested classification object, copies eight string fields from it, then
 * derives the integer primary key from their combined text.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.json.JSONObject

open class ClassificationInfoEntry : RealmObject() {
    /**
     * Stays 0 unless fromJson replaces it with the hash of the field values.
     */
    @PrimaryKey
    var id: Int = 0
    var errorCode: String? = null
    var errorClass: String? = null
    var carriage: String? = null
    var testTimestamp: String? = null
    var craft: String? = null
    var qmf3: String? = null
    var installationLocation: String? = null
    var assignment: String? = null

    companion object {
        /**
         * Returns null when the JSON has no object under that key, so callers must handle missing
         * classification data.
         */
        fun fromJson(json: JSONObject): ClassificationInfoEntry? {
            val info = json.optJSONObject("cdb_classification_info")

            return info?.let {
                ClassificationInfoEntry().apply {
                    errorCode = info.getStringOrNull("Zugabnahme_Fehlercode")
                    errorClass = info.getStringOrNull("Zugabnahme_Fehlerklasse")
                    carriage = info.getStringOrNull("Zugabnahme_Wagen")
                    testTimestamp = info.getStringOrNull("Zugabnahme_Pruefzeitpunkt")
                    craft = info.getStringOrNull("Zugabnahme_Gewerk")
                    qmf3 = info.getStringOrNull("Zugabnahme_QMF3")
                    installationLocation = info.getStringOrNull("Zugabnahme_Einbauort")
                    // The key is computed after all eight reads, so it reflects their final
                    // values; a null field enters the text as the word null, and entries with
                    // equal fields get equal ids.
                    assignment = info.getStringOrNull("Zugabnahme_Zuordnung")

                    // Primary key derived from all field values
                    id = (errorCode + "-"
                            + errorClass + "-"
                            + carriage + "-"
                            + testTimestamp + "-"
                            + craft + "-"
                            + qmf3 + "-"
                            + installationLocation + "-"
                            + assignment).hashCode()
                }
            }
        }
    }
}
