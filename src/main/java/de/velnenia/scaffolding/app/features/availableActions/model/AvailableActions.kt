/*
 * Room entity for one available action. It maps its stored enum name back to ActionEnum and pulls
 * recognised placeholders out of its API-call template.
 */
package de.velnenia.scaffolding.app.features.availableActions.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class AvailableActions(
    @PrimaryKey val id: String,
    val enumString: String,
    val description: String,
    val displayText: String,
    val apiCallToFire: String?,
) {
    fun getAction(): ActionEnum? {
        // Matching is exact and case-sensitive, so an unknown name gives null rather than failing.
        return ActionEnum.values().firstOrNull {
            it.name == enumString
        }
    }

    // Collects the known placeholders written as {NAME} inside apiCallToFire
    fun extractPlaceholders(): List<AvailableActionPlaceholder>? {
        // A null template gives null, while a template without placeholders gives an empty list.
        val apiCall = this.apiCallToFire ?: return null
        val placeholders = ArrayList<AvailableActionPlaceholder>()
        // For "/a/{id}/b/{x}" the matches are {id} and {x}, which become the names id and x. Names
        // that match no AvailableActionPlaceholder are dropped, and duplicates are kept in order.
        val placeholderRegex = Regex("""\{\w*\}""")
        val allPlaceholderStrings =
            placeholderRegex.findAll(apiCall).mapNotNull {
                it.value.removeSurrounding(prefix = "{", suffix = "}")
            }
        for (name in allPlaceholderStrings) {
            val placeholder =
                AvailableActionPlaceholder.values().firstOrNull {
                    it.placeholder == name
                }
            if (placeholder != null) {
                placeholders.add(placeholder)
            }
        }
        return placeholders
    }
}
