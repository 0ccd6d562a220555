package dev.elrevel.armeasurelib

import app.ui.Action

/**
 * Adapts onScreenshotTutorialAction to a plain function so it can be passed as a step callback.
 */
internal class ScreenShotStepReference(private val receiver: ARSceneActivity) : Function1<Action, Unit> {
    override fun invoke(action: Action) = receiver.onScreenshotTutorialAction(action)
}
