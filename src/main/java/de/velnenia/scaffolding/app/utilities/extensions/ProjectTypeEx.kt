/*
 * Maps each ProjectType to a localized label by choosing its string resource; the exhaustive when
 * forces any new type to be handled.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.fullscreendialogs.ProjectType

fun ProjectType.toPrettyString(): String {
    val id = when (this) {
        ProjectType.All -> R.string.all
        ProjectType.Project -> R.string.project
        ProjectType.FrameContract -> R.string.frameContract
    }

    return string(id)
}
