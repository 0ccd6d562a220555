/*
 * Stores, reads and deletes contact event entries in Realm, doing every call on the main
 * dispatcher. Reads query the whole table, and a null result becomes an empty list. Writes run as
 * asynchronous Realm transactions. Each write is wrapped in a cancellable coroutine, so the caller
 * waits until Realm reports success or gets the transaction's error rethrown. With a null realm,
 * getAll returns an empty list and the writes do nothing.
 */
package de.velnenia.scaffolding.app.features.contactEvent.dao

import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ContactEventDaoRealm(val realm: Realm?) : ContactEventDao {

    /**
     * Runs on the main dispatcher so that every access to the injected realm happens on the same
     * thread.
     */
    override suspend fun getAll(): List<ContactEventEntry> = withContext(Dispatchers.Main) {
        val query: RealmQuery<ContactEventEntry> = realm?.where()
            ?: return@withContext emptyList()

        // A null from awaitAll is mapped to an empty list, so callers never receive null.
        return@withContext query.awaitAll() ?: emptyList()
    }

    override suspend fun insert(entries: Array<ContactEventEntry>) = withContext(Dispatchers.Main) {
        realm ?: return@withContext

        // Suspends until Realm reports the async transaction as finished
        suspendCancellableCoroutine<Unit> { continuation ->
            realm.executeTransactionAsync(
                Realm.Transaction {
                    // Entries whose primary key already exists replace the stored row instead of
                    // failing as duplicates.
                    it.insertOrUpdate(entries.toList())
                },
                Realm.Transaction.OnSuccess { continuation.resume(Unit) },
                Realm.Transaction.OnError { continuation.resumeWithException(it) }
            )
        }
    }

    override suspend fun remove(entries: Array<ContactEventEntry>) = withContext(Dispatchers.Main) {
        // Only the plain ids are handed into the transaction, because the transaction body runs on
        // Realm's background thread.
        val ids = entries.map { it.id }.toTypedArray()

        realm ?: return@withContext

        suspendCancellableCoroutine<Unit> { continuation ->
            realm.executeTransactionAsync(
                Realm.Transaction {
                    val query: RealmQuery<ContactEventEntry> = it.where()

                    // Ids with no stored row are simply not matched.
                    query.oneOf("id", ids).findAll().deleteAllFromRealm()
                },

                Realm.Transaction.OnSuccess { continuation.resume(Unit) },
                Realm.Transaction.OnError { continuation.resumeWithException(it) }
            )
        }
    }
}
