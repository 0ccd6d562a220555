/*
 * Returns true when the given pnr differs from Prefs.pnr.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import de.velnenia.scaffolding.app.prefs.Prefs

object IsDifferentPnr {
    fun isDifferentPnr(pnr: Long): Boolean {
        return pnr != Prefs.pnr
    }
}
