package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

/**
 * Defaults id to 0 and cellId to -1 until a cell is assigned; cellId stays mutable.
 */
data class Anchor(
    val id: Long = 0,
    val attachedTo: MatrixMeasurement.Orientation,
    val type: Long,
    val heightInCentimeters: Int,
    val isDisabled: Boolean,
    val isChecked: Boolean,
    var cellId: Long = -1
)
