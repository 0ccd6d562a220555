/*
 * Holds a weblink decoded from JSON, with a default for every field, and converts it into the
 * UserWeblink entity.
 */
package de.velnenia.scaffolding.app.features.user

import de.velnenia.scaffolding.app.database.Mapper
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserWeblinkMapper(
    val description: String = "",
    val iconUrl: String = "",
    val id: Int = 0,
    val targetUrl: String = "",
    val title: String = ""
) : Mapper<UserWeblink> {
    /**
     * id, title and targetUrl pass through unchanged; description and iconUrl go through
     * orNullIfBlank to fill the entity's nullable fields.
     */
    override fun mapped(): UserWeblink {
        return UserWeblink(
            id = id,
            title = title,
            targetUrl = targetUrl,
            description = description.orNullIfBlank(),
            iconUrl = iconUrl.orNullIfBlank()
        )
    }
}
