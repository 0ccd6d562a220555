/*
 * Keeps the local DAO in step with the remote API: each create, edit or delete goes to the server
 * first, and the local store changes only after the server accepts it. syncEvents makes the local
 * store match the server's full list.
 */
package de.velnenia.scaffolding.app.features.contactEvent

import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.features.contactEvent.api.ContactEventApi
import de.velnenia.scaffolding.app.features.contactEvent.dao.ContactEventDao
import de.velnenia.scaffolding.app.rest.ApiResponse
import timber.log.Timber

class ContactEventRepository(private val dao :ContactEventDao, private val api :ContactEventApi) {
    suspend fun createEvent(entry :ContactEventEntry) {
        val response = api.createEvent(entry)
        // The server's returned body is stored, not the argument; with no body nothing is stored.
        response.bodyOrNull?.let {
            dao.insert(arrayOf(it))
        }
    }

    suspend fun deleteEvent(entry :ContactEventEntry) {
        val response = api.delete(entry)
        // A failed call leaves the local store untouched, so no entry the server still has is
        // dropped locally.
        if(!response.isSuccessful()) {
            return
        }
        dao.remove(arrayOf(entry))
    }

    suspend fun editEvent(entry :ContactEventEntry) {
        val response = api.put(entry)
        if(!response.isSuccessful()) {
            return
        }
        dao.insert(arrayOf(entry))
    }

    suspend fun syncEvents() {
        val response = api.fetch()
        when(response) {
            is ApiResponse.Error -> Timber.e(response.message)
            is ApiResponse.Success -> {
                // Local entries missing from the server's list are removed, then the server's list is stored
                val deleted = dao.getAll() - response.body
                dao.remove(deleted.toTypedArray())
                dao.insert(response.body.toTypedArray())
            }
        }
    }
}
