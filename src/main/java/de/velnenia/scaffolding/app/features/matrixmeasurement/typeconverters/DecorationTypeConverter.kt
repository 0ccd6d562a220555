/*
 * Converts decoration types to and from their API strings for storage and back. Null passes
 * through both ways.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.typeconverters

import de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts.MatrixMeasurementAvailablePart

internal object DecorationTypeConverter {

    fun enumToString(type: MatrixMeasurementAvailablePart.DecorationType?): String? =
        type?.apiString

    /**
     * A string that matches no apiString gives null.
     */
    fun fromRawString(stringName: String?): MatrixMeasurementAvailablePart.DecorationType? =
        MatrixMeasurementAvailablePart.DecorationType.values().firstOrNull {
            it.apiString == stringName
        }
}
