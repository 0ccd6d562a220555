package de.velnenia.scaffolding.app.utilities.extensions

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import ud.b_2

/**
 * A null argument leaves the builder unchanged, so callers can pass optional values straight
 * through; the same holds for the setters below.
 */
fun MaterialTapTargetPrompt.g_2.setIcon(drawable: Int? = null) = apply {
    if (drawable != null) {
        R(drawable)
    }
}

fun MaterialTapTargetPrompt.g_2.setIconColor(color: Int? = null) = apply {
    if (color != null) {
        S(color)
    }
}

fun MaterialTapTargetPrompt.g_2.setFocalColor(color: Int? = null) = apply {
    if (color != null) {
        Q(color)
    }
}


fun MaterialTapTargetPrompt.g_2.setUseRectangle(useRectangle: Boolean) = apply {
    // Passing false changes nothing, so any shape already set on the builder is kept.
    if (useRectangle) {
        V(b_2())
        U(td.b_2())
    }
}
