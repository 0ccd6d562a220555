package de.velnenia.scaffolding.app.database.scaffolds

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.string

enum class SortOrder {
    DateAscending,
    DateDescending,
    ScaffoldIdAscending,
    ScaffoldIdDescending;

    /**
     * Represents this SortOrder value as a string. It returns the localized version.
     */
    fun toPrettyString(): String {
        // Labels are resolved on each call, so they follow the current locale.
        return when (this) {
            DateAscending -> R.string.scaffoldSortDateASC.string
            DateDescending -> R.string.scaffoldSortDateDESC.string
            ScaffoldIdAscending -> R.string.scaffoldSortIdASC.string
            ScaffoldIdDescending -> R.string.scaffoldSortIdDESC.string
        }
    }

    companion object {
        /**
         * @param value value is expected to be in the same language as given by [toPrettyString]
         */
        fun fromPrettyString(value: String): SortOrder {
            // Matching uses the same localized strings, so text from another locale throws. Case
            // and whitespace must match exactly.
            return when {
                value == R.string.scaffoldSortDateASC.string -> DateAscending
                value == R.string.scaffoldSortDateDESC.string -> DateDescending
                value == R.string.scaffoldSortIdASC.string -> ScaffoldIdAscending
                value == R.string.scaffoldSortIdDESC.string -> ScaffoldIdDescending
                else -> throw Exception("Unsupported value for SortOrder enum")
            }
        }
    }
}
