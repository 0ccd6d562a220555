package dev.elrevel.armeasurelib

import core.TapTargetTexts
import core.TapTargetTitles
import app.measure.LineMeasure
import app.measure.MeasureShape
import app.measure.PolylineMeasure
import app.performance.OnboardingStep
import ui.OnboardingPrefs
import app.ui.awaitTapTarget

/**
 * A null shape exits before any setup or onboarding; other unmatched shapes still reach the
 * onboarding tap target.
 */
internal suspend fun awaitShapeSpanning(shape: MeasureShape?, activity: ARSceneActivity) {
    when (shape) {
        is LineMeasure -> activity.setupLineAction(1)
        is PolylineMeasure -> activity.setupPolylineAction(1)
        null -> return
        else -> {}
    }
    // The tap target is shown once; after markDone, later calls return here.
    if (OnboardingPrefs.isDone(activity.prefs, OnboardingStep.SHAPE_SPANNING, 0)) return
    awaitTapTarget(activity, activity.save, TapTargetTitles.SHAPE_SPANNING, TapTargetTexts.SHAPE_SPANNING, 0)
    // Marked done only after awaitTapTarget resumes, so an interrupted prompt shows again.
    OnboardingPrefs.markDone(activity.prefs, OnboardingStep.SHAPE_SPANNING, 0)
}
