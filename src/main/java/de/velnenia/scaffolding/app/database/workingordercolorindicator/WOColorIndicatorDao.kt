/*
 * Stores color indicator entries in the default Realm through a singleton object. fetchAll reads
 * synchronously on the calling thread and returns detached copies sorted by sortOrder. insert and
 * deleteAll suspend until their writes finish.
 */
package de.velnenia.scaffolding.app.database.workingordercolorindicator

import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.findAllSorted
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import io.realm.Realm
import io.realm.kotlin.where
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object WOColorIndicatorDao : LocalDataSource {

    /**
     * use closes the Realm instance when the block ends, and managed objects become invalid once
     * it is closed, so copyFromRealm returns unmanaged copies that stay usable.
     */
    override fun fetchAll(): List<WOColorIndicatorEntry> = Realm.getDefaultInstance().use { realm ->
        realm.where<WOColorIndicatorEntry>()
                .findAllSorted("sortOrder")
                .copyFromRealm()
    }

    override suspend fun insert(vararg entrys: WOColorIndicatorEntry) {
        entrys.toList().insertOrUpdateAllAwait()
    }

    override suspend fun deleteAll() {
        // Async Realm transactions need a looper thread, hence the main dispatcher
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm: Realm ->
                suspendCancellableCoroutine<Unit> { continuation ->
                    realm.executeTransactionAsync(
                            { it.where<WOColorIndicatorEntry>().findAll().deleteAllFromRealm() },
                            { continuation.resume(Unit) },
                            { continuation.resumeWithException(it) }
                    )
                }
            }
        }
    }
}
