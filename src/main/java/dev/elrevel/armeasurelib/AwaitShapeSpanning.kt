/*
 * For a line or polyline shape, reruns the matching tutorial with argument 1. It then shows the
 * shape-spanning tap target on the save button and records in preferences that it was shown.
 */
package dev.elrevel.armeasurelib

import core.R
import app.ui.isOnboardingShown
import app.measure.LineMeasure
import app.measure.MeasureShape
import app.measure.PolylineMeasure
import app.performance.OnboardingStep
import app.ui.setOnboardingShown
import app.ui.awaitTapTarget

internal suspend fun awaitShapeSpanning(shape: MeasureShape?, activity: ARSceneActivity) {
    when (shape) {
        is LineMeasure -> activity.lineTutorial(1)
        is PolylineMeasure -> activity.rectangleTutorial(1)
        // A null shape skips both the tutorial and the tap target, but other shape types still
        // reach the tap target.
        null -> return
        else -> {}
    }
    // The tap target is shown once; once it is marked shown, later calls return here.
    if (activity.prefs.isOnboardingShown(OnboardingStep.SHAPE_SPANNING, 0)) return
    activity.awaitTapTarget(activity.save, R.drawable.ic_save, R.string.tutorial_shape_spanning, 0)
    // This runs only after awaitTapTarget returns, so if that call throws, the target is shown
    // again next time.
    activity.prefs.setOnboardingShown(OnboardingStep.SHAPE_SPANNING, 0)
}
