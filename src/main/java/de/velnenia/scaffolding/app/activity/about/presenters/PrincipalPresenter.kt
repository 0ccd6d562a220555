/*
 * Holds the principal from Prefs, read once when the companion first loads.
 */
package de.velnenia.scaffolding.app.activity.about.presenters

import de.velnenia.scaffolding.app.prefs.Prefs

class PrincipalPresenter {
    companion object {
        val principal = Prefs.principal
    }
}
