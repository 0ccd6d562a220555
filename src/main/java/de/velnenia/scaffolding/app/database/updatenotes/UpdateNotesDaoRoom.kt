/*
 * Room implementation of UpdateNotesDao that reads heads together with their notes, and writes or
 * clears both tables, each inside one transaction.
 */
package de.velnenia.scaffolding.app.database.updatenotes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.velnenia.scaffolding.app.network.updatenotes.UpdateNotesHeadMapper

@Dao
@SuppressWarnings("NewApi")
interface UpdateNotesDaoRoom : UpdateNotesDao {

    /**
     * Ids are strings, so DESC sorts them as text: "9" comes before "10".
     */
    @Transaction
    @Query("SELECT * FROM UpdateNotesHead ORDER BY id DESC")
    override suspend fun getAll(): List<UpdateNotes>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHead(head: UpdateNotesHead)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChildren(notes: List<UpdateNotesChild>)

    @Query("DELETE FROM UpdateNotesHead")
    suspend fun deleteAllHeads()

    @Query("DELETE FROM UpdateNotesChild")
    suspend fun deleteAllChildren()

    @Transaction
    override suspend fun deleteAll() {
        // Heads go first and the CASCADE key removes their notes; the next delete then clears any
        // note rows still left.
        deleteAllHeads()
        deleteAllChildren()
    }

    @Transaction
    override suspend fun insertOrUpdate(update: UpdateNotesHeadMapper) {
        val head = update.mapped()
        // The head is written before its children because their headId foreign key points at it.
        // Each child gets update.id as its headId.
        insertHead(head)
        val notes = update.updateNotes.map { it.mapped(parentId = update.id) }
        insertChildren(notes)
    }
}
