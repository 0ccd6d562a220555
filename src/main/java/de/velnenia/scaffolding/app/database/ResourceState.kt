/*
 * Maps three resource filters to localized labels and back.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.string

enum class ResourceState {
    All,
    Active,
    Ex;

    override fun toString(): String =
            when (this) {
                Active -> string(R.string.active)
                Ex -> string(R.string.ex)
                All -> string(R.string.all)
            }

    companion object {
        fun fromPrettyString(s: String): ResourceState =
                when (s) {
                    string(R.string.active) -> Active
                    string(R.string.ex) -> Ex
                    else -> All
                }
    }
}
