/*
 * Computes the pixel height the time control takes, from fixed dip row heights and the user's
 * permissions.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.utilities.extensions.getDp

/**
 * Height in px of the time control: its two 64 dip button rows, plus the 48 dip media row when
 * [withMediaRow] is set and the media row is shown at all (media or documentation permission).
 */
fun getTotalTimeControlHeight(withMediaRow: Boolean): Int {
    val hasMediaRow = withMediaRow && (can(Permission.media_add) || can(Permission.documentation_view_edit))
    // Example: with the media row shown, 2 * 64 + 48 = 176 dip; without it, 128 dip. The dip value
    // is converted by getDp.
    return getDp(2 * 64 + if (hasMediaRow) 48 else 0)
}
