/*
 * Stores a list of orientations as one '|'-separated string of their API strings, and parses it
 * back.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.typeconverters

import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurement

internal object MatrixOrientationListConverter {

    /**
     * For example, two orientations give "a|b", where a and b are their apiStrings.
     */
    fun enumToString(orientations: List<MatrixMeasurement.Orientation>) =
        orientations.joinToString(separator = "|") { it.apiString }

    /**
     * Null gives an empty list. Pieces that match no orientation are dropped.
     */
    fun fromRawString(stringName: String?): List<MatrixMeasurement.Orientation> =
        stringName?.split("|")?.mapNotNull {
                orientation-> MatrixMeasurement.Orientation.values().firstOrNull { it.apiString == orientation }
        } ?: emptyList()
}
