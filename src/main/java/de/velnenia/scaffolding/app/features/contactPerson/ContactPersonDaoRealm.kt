/*
 * Reads and writes contact-person records in a Realm database and counts contact events per
 * customer. Suspend reads switch to the main thread and run a Realm query, while writes wrap
 * Realm's asynchronous transactions in a suspending call. A contact person belongs to a customer
 * when its id starts with the customer number and a dash. With no Realm instance, every method
 * returns an empty list, null, zero or empty LiveData, or does nothing.
 */
package de.velnenia.scaffolding.app.features.contactPerson

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitCount
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import io.realm.Realm
import io.realm.kotlin.oneOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import livedata.emptyLiveData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContactPersonDaoRealm(val realm: Realm?) : ContactPersonDao {

    override suspend fun getAll(): List<ContactPersonEntry> {
        // The query runs on the main thread. An absent Realm yields an empty list.
        return withContext(Dispatchers.Main) {
            realm?.where(ContactPersonEntry::class.java)?.awaitAll() ?: listOf()
        }
    }

    override suspend fun getById(id: String): ContactPersonEntry? {
        return withContext(Dispatchers.Main) {
            // Returns the first entry whose id equals the argument, or null when nothing matches
            // or the Realm is absent.
            realm
                ?.where(ContactPersonEntry::class.java)
                ?.equalTo("id", id)
                ?.awaitFirst()
        }
    }

    override suspend fun getContactEventCountFor(customerNo: Long): Long {
        return withContext(Dispatchers.Main) {
            realm?.where(ContactEventEntry::class.java)
                ?.equalTo("customerNo", customerNo)
                ?.awaitCount() ?: 0
        }
    }

    override suspend fun getForCustomer(customerNo: Long): List<ContactPersonEntry> {
        return withContext(Dispatchers.Main) {
            // This is a prefix match that includes the dash, so customer 42 matches id "42-7" but
            // not "420-1".
            realm
                ?.where(ContactPersonEntry::class.java)
                ?.beginsWith("id", "$customerNo-")
                ?.awaitAll() ?: listOf()
        }
    }

    override fun getForCustomerLive(customerNo: Long): LiveData<List<ContactPersonEntry>> {
        // This method does not suspend. The returned LiveData comes from the query itself, and a
        // null Realm gives an empty LiveData instead.
        return realm
            ?.where(ContactPersonEntry::class.java)
            ?.beginsWith("id", "$customerNo-")
            ?.findAllLiveData() ?: emptyLiveData()
    }

    override suspend fun persist(entries: Array<ContactPersonEntry>) {
        withContext(Dispatchers.Main) {
            realm?.run {
                // Suspends until the background transaction reports back. On success it resumes
                // with Unit, and on failure the caller gets the transaction's error.
                suspendCancellableCoroutine<Unit> { continuation ->
                    this.executeTransactionAsync(
                        { bgRealm -> bgRealm.insertOrUpdate(entries.toList()) },
                        { continuation.resume(Unit) },
                        { error -> continuation.resumeWithException(error) }
                    )
                }
            }
        }
    }

    override suspend fun remove(entries: Array<ContactPersonEntry>) {
        withContext(Dispatchers.Main) {
            realm?.run {
                suspendCancellableCoroutine<Unit> { continuation ->
                    this.executeTransactionAsync(
                        { bgRealm ->
                            bgRealm.where(ContactPersonEntry::class.java)
                                .oneOf("id", entries.map { e -> e.id }.toTypedArray())
                                .findAll()
                                .deleteAllFromRealm()
                        },
                        { continuation.resume(Unit) },
                        { error -> continuation.resumeWithException(error) }
                    )
                }
            }
        }
    }

}
