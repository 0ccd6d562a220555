package de.velnenia.scaffolding.app.utilities.view

import android.graphics.Typeface

/**
 * Cache for our own typefaces
 */
class OwnTypefaces {

    /**
     * Typefaces are held in the companion object, so each one is created at most once per process
     * and shared by all callers.
     */
    companion object {

        private val robotoMediumTypeface by lazy {
            // The typeface is only created on first access and is then reused; the non-null
            // assertion throws if creation returns null.
            Typeface.create("sans-serif-medium", Typeface.NORMAL)!!
        }

        /**
         * Get a cached version of typeface Roboto medium
         */
        fun getRobotoMedium() : Typeface {
            return robotoMediumTypeface
        }
    }

}
