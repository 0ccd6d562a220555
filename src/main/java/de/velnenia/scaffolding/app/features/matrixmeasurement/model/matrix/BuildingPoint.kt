package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

/**
 * cellId defaults to -1 and is mutable, so it can be linked later.
 */
data class BuildingPoint(
    val id: Long =0,
    val type: Long,
    val heightInCentimeters: Int,
    val widthInCentimeters: Int,
    val connectionOrder: Int,
    var cellId: Long =-1
)
