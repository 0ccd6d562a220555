/*
 * Converts a matrix orientation to its API string and back. Reading always yields an orientation.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.typeconverters

import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurement

internal object MatrixOrientationConverter {

    fun enumToString(orientation: MatrixMeasurement.Orientation): String = orientation.apiString

    /**
     * Null or unknown strings fall back to Left, since no apiString matches them.
     */
    fun fromRawString(stringName: String?): MatrixMeasurement.Orientation =
        MatrixMeasurement.Orientation.values().firstOrNull { it.apiString == stringName }
            ?: MatrixMeasurement.Orientation.Left
}
