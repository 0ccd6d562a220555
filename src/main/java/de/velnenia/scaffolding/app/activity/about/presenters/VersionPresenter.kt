/*
 * Holds two version strings as compile-time constants, inlined wherever they are read.
 */
package de.velnenia.scaffolding.app.activity.about.presenters

class VersionPresenter {
    companion object {
        const val version = "4.5.2 (0)"
        const val realmVersion = "226"
    }
}
