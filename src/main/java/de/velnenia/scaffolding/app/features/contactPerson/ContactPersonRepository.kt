/*
 * Connects a remote contact-person API with the local DAO. Creation goes straight to the API, and
 * reads and writes go to the DAO. syncForCustomer downloads a customer's list and rewrites the
 * local copy.
 */
package de.velnenia.scaffolding.app.features.contactPerson

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import timber.log.Timber
import com.google.gson.JsonObject

class ContactPersonRepository(
    private val dao: ContactPersonDao,
    private val api: ContactPersonApi
) {

    suspend fun createContactPerson(contactPersonEntry: JsonObject): CreateContactPersonResult? =
        api.createContactPerson(contactPersonEntry)

    suspend fun fetchAll(): List<ContactPersonEntry> {
        return dao.getAll()
    }

    suspend fun fetchById(id: String): ContactPersonEntry? {
        return dao.getById(id)
    }

    fun getAllForCustomer(customerNo: Long): LiveData<List<ContactPersonEntry>> {
        return dao.getForCustomerLive(customerNo)
    }

    /**
     * The DAO treats this id as a customer number when counting contact events.
     */
    suspend fun getContactEventCountFor(id: Long): Long {
        return dao.getContactEventCountFor(id)
    }

    suspend fun persistContactPerson(entry: ContactPersonEntry) {
        dao.persist(arrayOf(entry))
    }

    suspend fun syncForCustomer(customerNo: Long) {
        // An Error response is logged. An Error, or any other response that is not Success, ends
        // the sync and leaves local data unchanged.
        val freshContactPersons = when (val remoteResponse = api.fetchForCustomer(customerNo)) {
            is ApiResponse.Error -> {
                Timber.e(remoteResponse.message)
                null
            }
            is ApiResponse.Success -> remoteResponse.body
            else -> null
        } ?: return

        val storedProjects = dao.getForCustomer(customerNo)
        val downloadedProjects = freshContactPersons
        // Both stored and downloaded entries are removed before the downloaded list is saved. For
        // example, stored {A, B} and downloaded {B, C} removes A, B and C, then stores B and C.
        val projectsToDelete = storedProjects union downloadedProjects
        dao.remove(projectsToDelete.toTypedArray())
        dao.persist(downloadedProjects.toTypedArray())
    }

}
