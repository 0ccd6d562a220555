/*
 * Starts the tutorial for a measurement shape type on the given activity. LINE, POLYGON and
 * GUIDED_RECT_V2 each map to one tutorial, and any other type throws IllegalArgumentException.
 */
package dev.elrevel.armeasurelib

internal suspend fun setupShapeType(shapeType: ArMeasureController.ShapeType, activity: ARSceneActivity) {
    when (shapeType) {
        ArMeasureController.ShapeType.LINE -> activity.lineTutorial()
        ArMeasureController.ShapeType.POLYGON -> activity.polygonTutorial()
        ArMeasureController.ShapeType.GUIDED_RECT_V2 -> activity.rectangleTutorial()
        else -> throw IllegalArgumentException("$shapeType not supported!")
    }
}
