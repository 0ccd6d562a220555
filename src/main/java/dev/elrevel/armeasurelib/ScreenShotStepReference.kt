package dev.elrevel.armeasurelib

import ui.SequenceStep

/**
 * Adapts onScreenShotStep to a plain function so it can be passed as a step callback.
 */
internal class ScreenShotStepReference(private val receiver: ARSceneActivity) : Function1<SequenceStep, Unit> {
    override fun invoke(action: SequenceStep) = receiver.onScreenShotStep(action)
}
