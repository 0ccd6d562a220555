package dev.elrevel.armeasurelib

/**
 * Only LINE, POLYGON and GUIDED_RECT_V2 are handled; any other shape type throws
 * IllegalArgumentException.
 */
internal suspend fun setupShapeType(shapeType: ArMeasureController.ShapeType, activity: ARSceneActivity) {
    when (shapeType) {
        ArMeasureController.ShapeType.LINE -> activity.setupLine()
        ArMeasureController.ShapeType.POLYGON -> activity.setupPolygon()
        ArMeasureController.ShapeType.GUIDED_RECT_V2 -> activity.setupGuidedRect()
        else -> throw IllegalArgumentException("$shapeType not supported!")
    }
}
