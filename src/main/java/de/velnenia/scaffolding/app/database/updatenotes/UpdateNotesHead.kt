/*
 * Room parent row for one set of update notes, keyed by string id.
 */
package de.velnenia.scaffolding.app.database.updatenotes

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UpdateNotesHead(
    @PrimaryKey
    val id: String,
    val title: String,
    val timeoutDelaySeconds: Int,
)
