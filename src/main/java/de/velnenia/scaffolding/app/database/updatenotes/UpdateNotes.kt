package de.velnenia.scaffolding.app.database.updatenotes

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A combination of [UpdateNotesHead] and [UpdateNotesChild]. It's like a "join" in SQL.
 *
 */
data class UpdateNotes(
    @Embedded
    val head: UpdateNotesHead,
    @Relation(parentColumn = "id", entityColumn = "headId")
    val notes: List<UpdateNotesChild>,
)
