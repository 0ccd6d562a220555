/*
 * Builder extensions for MaterialTapTargetPrompt that apply an icon, an icon colour filter, a
 * focal colour or rectangle shapes only when a value is given, so optional values can be passed
 * straight into a chain; each one returns the same builder.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal

fun MaterialTapTargetPrompt.Builder.setIcon(drawable: Int? = null) = apply {
    if (drawable != null) {
        setIcon(drawable)
    }
}

fun MaterialTapTargetPrompt.Builder.setIconColor(color: Int? = null) = apply {
    if (color != null) {
        setIconDrawableColourFilter(color)
    }
}

fun MaterialTapTargetPrompt.Builder.setFocalColor(color: Int? = null) = apply {
    if (color != null) {
        setFocalColour(color)
    }
}


/**
 * false keeps the builder's current focal and background instead of resetting them.
 */
fun MaterialTapTargetPrompt.Builder.setUseRectangle(useRectangle: Boolean) = apply {
    if (useRectangle) {
        setPromptFocal(RectanglePromptFocal())
        setPromptBackground(RectanglePromptBackground())
    }
}
