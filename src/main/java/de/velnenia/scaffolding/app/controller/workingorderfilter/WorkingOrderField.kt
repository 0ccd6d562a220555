/*
 * Maps filter field keys sent by the API to working order properties. Each constant holds the key
 * it answers to. fromRawString resolves an incoming key to a constant, parseFilterValue normalizes
 * the filter value, and retrieveValue reads the matching property from a WorkingOrderEntry for
 * comparison. WO_LAST_DOCUMENT is the only constant matched by pattern rather than by exact
 * equality.
 */
package de.velnenia.scaffolding.app.controller.workingorderfilter

import de.velnenia.scaffolding.app.database.WorkingOrderEntry

enum class WorkingOrderField(val apiString: String, val isRegex: Boolean = false) {
    WO_NAME("WO_NAME"),
    WO_INSTALL_LOCATION("WO_ZUGABNAHME_EINBAUORT"),
    WO_CARRIAGE("WO_ZUGABNAHME_WAGEN"),
    WO_CRAFT("WO_ZUGABNAHME_GEWERK"),
    WO_TEST_TIMESTAMP("WO_ZUGABNAHME_PRUEFZEITPUNKT"),
    WO_QMF3("WO_ZUGABNAHME_QMF3"),
    WO_ASSIGNMENT("WO_ZUGABNAHME_ZUORDNUNG"),
    WO_ERROR_CODE("WO_ZUGABNAHME_FEHLERCODE"),
    WO_ERROR_CLASS("WO_ZUGABNAHME_FEHLERKLASSE"),
    /**
     * The pattern is tested against the raw key, so a key such as WO_LAST_DOCUMENT_3_7 resolves to
     * this constant; the two captured numbers are not read here.
     */
    WO_LAST_DOCUMENT("^WO_LAST_DOCUMENT_(\\d+)_(\\d+)$", isRegex = true),
    WO_STATUS("WO_STATUS"),
    PROJECT_NAME_ID("PROJECT_NAME_ID");

    /**
     * For PROJECT_NAME_ID, "Bridge(1234)" yields "1234", while a value without trailing
     * parenthesized digits comes back unchanged; every other field returns its input as is.
     */
    fun parseFilterValue(raw: String): String {
        return if (this == PROJECT_NAME_ID) {
            // Extracts the KTR id from a project name ID of the form Name(1234)
            """\((\d+)\)$""".toRegex().find(raw)?.groupValues?.getOrNull(1) ?: raw
        } else {
            raw
        }
    }

    /**
     * Classification-backed fields yield null when classificationInfo is null, while
     * PROJECT_NAME_ID and WO_STATUS always produce a string through toString.
     */
    fun retrieveValue(wo: WorkingOrderEntry): String? {
        return when (this) {
            PROJECT_NAME_ID -> wo.ktr.toString()
            WO_NAME -> wo.workingOrderTitle
            WO_INSTALL_LOCATION -> wo.classificationInfo?.installationLocation
            WO_CARRIAGE -> wo.classificationInfo?.carriage
            WO_CRAFT -> wo.classificationInfo?.craft
            WO_TEST_TIMESTAMP -> wo.classificationInfo?.testTimestamp
            WO_QMF3 -> wo.classificationInfo?.qmf3
            WO_ASSIGNMENT -> wo.classificationInfo?.assignment
            WO_ERROR_CODE -> wo.classificationInfo?.errorCode
            WO_ERROR_CLASS -> wo.classificationInfo?.errorClass
            WO_LAST_DOCUMENT -> wo.lastRating
            WO_STATUS -> wo.apiState.toString()
        }
    }

    companion object {

        fun fromRawString(raw: String): WorkingOrderField? {
            // The first constant in declaration order that matches wins, and a key matching none
            // gives null.
            return values().find {
                if (it.isRegex) {
                    raw.contains(it.apiString.toRegex())
                } else {
                    raw == it.apiString
                }
            }
        }
    }
}
