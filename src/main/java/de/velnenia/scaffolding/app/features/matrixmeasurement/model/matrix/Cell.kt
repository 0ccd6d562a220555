package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

/**
 * Only matrixId is mutable and empty by default; originIndex is optional.
 */
data class Cell(
    val id: Long = 0,
    val index: Int,
    val displayIndex: Int,
    val originIndex: Int? = null,
    val heightInCentimeters: Int,
    val widthInCentimeters: Int,
    val isMounted: Boolean,
    var matrixId: String =""

)
