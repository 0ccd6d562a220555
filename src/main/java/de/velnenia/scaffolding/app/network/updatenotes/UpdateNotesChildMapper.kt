/*
 * Holds one update-note entry as parsed from JSON and converts it into an UpdateNotesChild tied to
 * its parent's id. Every absent text field becomes an empty string.
 */
package de.velnenia.scaffolding.app.network.updatenotes

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.MapperWithId
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesChild

@JsonClass(generateAdapter = true)
class UpdateNotesChildMapper(
    val id: String,
    val title: String?,
    val imageURL: String?,
    val description: String?,
    val htmlContent: String?
) : MapperWithId<UpdateNotesChild, String> {
    /**
     * Arguments are positional, and description comes before imageURL here, unlike the
     * constructor; the order must follow UpdateNotesChild's parameters.
     */
    override fun mapped(parentId: String) =
        UpdateNotesChild(
            id,
            title ?: "",
            description ?: "",
            imageURL ?: "",
            htmlContent ?: "",
            parentId
        )
}
