package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

/**
 * cellId starts at -1 and is mutable, letting a marker join a cell later.
 */
data class Marker(
    val id: Long = 0,
    val attachedTo: MatrixMeasurement.Orientation,
    val value: Long,
    val isDisabled: Boolean,
    var cellId: Long = -1
)
