package dev.elrevel.armeasurelib

internal suspend fun refreshOnMode(
    mode: Int,
    activity: ARSceneActivity,
) {
    // Any mode other than 2 does nothing.
    when (mode) {
        // Only mode 2 needs the measurement refreshed.
        2 -> activity.rectangleTutorial(1)
    }
}
