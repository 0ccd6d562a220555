/*
 * Suspend access to stored update notes: read them all, clear them, or store one mapped head.
 */
package de.velnenia.scaffolding.app.database.updatenotes

import de.velnenia.scaffolding.app.network.updatenotes.UpdateNotesHeadMapper

/**
 * Stored update notes; UpdateNotesRepository reads and replaces them through this.
 */
interface UpdateNotesDao {

    suspend fun getAll(): List<UpdateNotes>

    suspend fun deleteAll()

    suspend fun insertOrUpdate(update: UpdateNotesHeadMapper)
}
