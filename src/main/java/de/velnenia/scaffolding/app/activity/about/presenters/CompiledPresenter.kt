/*
 * Holds the build date as a compile-time constant copied from BuildConfig, fixed when the app is
 * built.
 */
package de.velnenia.scaffolding.app.activity.about.presenters

import de.velnenia.scaffolding.BuildConfig

class CompiledPresenter {
    companion object {
        /**
         * The build date shown on the About screen.
         */
        const val date = BuildConfig.BUILD_DATE
    }
}
