/*
 * Room row for a single update note, tied to its UpdateNotesHead by headId. Deleting the head
 * deletes its notes, and headId is indexed for that lookup. containsGif is a case-insensitive
 * substring test, so "IMG.GIF" counts.
 */
package de.velnenia.scaffolding.app.database.updatenotes

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Mapped from UpdateNotesChildMapper in network/updatenotes
 */
@Entity(
    foreignKeys = [ForeignKey(entity = UpdateNotesHead::class, parentColumns = ["id"], childColumns = ["headId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("headId")]
)
data class UpdateNotesChild(
    @PrimaryKey
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val htmlContent: String,
    var headId: String,
) {

    /**
     * Returns true if the [htmlContent] contains a gif.
     */
    val containsGif: Boolean
        get() = htmlContent.contains(".gif", ignoreCase = true)

}
