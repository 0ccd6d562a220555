/*
 * Holds the parsed update-notes head, where only id is required. mapped() carries id, title and
 * timeoutDelay into UpdateNotesHead, while the updateNotes children stay on this object.
 */
package de.velnenia.scaffolding.app.network.updatenotes

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.Mapper
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesHead

@JsonClass(generateAdapter = true)
class UpdateNotesHeadMapper(
    val id: String,
    val timeoutDelay: Int = 0,
    val title: String = "",
    val updateNotes: List<UpdateNotesChildMapper> = listOf()
) : Mapper<UpdateNotesHead> {
    override fun mapped() =
        UpdateNotesHead(
            id,
            title,
            timeoutDelay
        )
}
