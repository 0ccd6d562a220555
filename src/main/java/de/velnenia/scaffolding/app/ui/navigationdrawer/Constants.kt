/*
 * Delays in milliseconds for timing navigation drawer actions.
 */
package de.velnenia.scaffolding.app.ui.navigationdrawer

class Constants {
    companion object {
        const val IntentDelayMs = 200L
        const val FirstNavigationDrawerDelayMs = 400L
    }
}
