/*
 * Stores and reads WorkingOrderFilterEntry rows in the default Realm through suspending calls.
 * deleteAll and fetchAllOnce switch to the main thread and open a Realm for that one call.
 * deleteAll turns Realm's async transaction callbacks into a coroutine result. insert and update
 * pass their work to shared extensions and to the interface's default.
 */
package de.velnenia.scaffolding.app.database.workingorderfilter

import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import io.realm.Realm
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object WorkingOrderFilterDao : LocalDataSource<WorkingOrderFilterEntry> {

    /**
     * Suspends until the transaction reports back: the success callback resumes with Unit and the
     * error callback rethrows its exception to the caller; use closes the Realm only after that.
     */
    override suspend fun deleteAll() {
        withContext(Dispatchers.Main) {
            // Each call opens its own Realm on the main thread (the async transaction's callbacks
            // need its looper) and closes it when the block ends.
            Realm.getDefaultInstance().use { realm ->
                suspendCancellableCoroutine<Unit> { continuation ->
                    realm.executeTransactionAsync(
                        { it.where(WorkingOrderFilterEntry::class.java).findAll().deleteAllFromRealm() },
                        { continuation.resume(Unit) },
                        { continuation.resumeWithException(it) }
                    )
                }
            }
        }
    }

    /**
     * Yields whatever awaitAll returns for a query over every entry; the Realm is closed as soon
     * as that call returns.
     */
    override suspend fun fetchAllOnce() = withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            realm
                .where(WorkingOrderFilterEntry::class.java)
                .awaitAll()
        }
    }

    /**
     * Opens no Realm and makes no thread switch here; the vararg is copied into a list and handed
     * to insertOrUpdateAllAwait.
     */
    override suspend fun insert(vararg entrys: WorkingOrderFilterEntry) {
        entrys.toList().insertOrUpdateAllAwait()
    }

    override suspend fun update(vararg entrys: WorkingOrderFilterEntry) {
        super.update(*entrys)
    }
}
