/*
 * Network DTO for one available action, decoded by Moshi and mapped into the Room entity. The enum
 * field becomes enumString, and a null description is stored as empty text.
 */
package de.velnenia.scaffolding.app.features.availableActions.model

import de.velnenia.scaffolding.app.database.Mapper
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableActionsResponse(
    val id: String,
    val enum: String,
    val description: String?,
    val apiCallToFire: String?,
    val displayText: String,
) : Mapper<AvailableActions> {
    override fun mapped(): AvailableActions {
        return AvailableActions(
            id,
            enumString = enum,
            this.description ?: "",
            displayText,
            apiCallToFire,
        )
    }
}
