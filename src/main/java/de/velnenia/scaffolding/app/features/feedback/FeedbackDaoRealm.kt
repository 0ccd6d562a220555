/*
 * Stores FeedbackIssueEntry records in Realm and reads them back sorted by id, highest first,
 * either once or as LiveData. With a null realm, insert does nothing and queryAll returns an empty
 * list.
 */
package de.velnenia.scaffolding.app.features.feedback

import androidx.lifecycle.LiveData

import de.velnenia.scaffolding.app.database.FeedbackIssueEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData

import io.realm.Realm
import io.realm.Sort

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FeedbackDaoRealm(val realm: Realm?) : FeedbackDao {
    override suspend fun insert(entry: Array<FeedbackIssueEntry>) = withContext(Dispatchers.Main) {
        realm?.let { realm ->
            suspendCancellableCoroutine<Unit> { cont ->
                realm.executeTransactionAsync(Realm.Transaction { it.insertOrUpdate(entry.toList()) },
                        { cont.resume(Unit) },
                        { exc -> cont.resumeWithException(exc) })
            }
        }
    }

    override suspend fun queryAll(): List<FeedbackIssueEntry> = withContext(Dispatchers.Main) {
        realm?.where(FeedbackIssueEntry::class.java)?.sort("id", Sort.DESCENDING)?.awaitAll() ?: listOf()
    }

    override fun queryAllLive(): LiveData<List<FeedbackIssueEntry>> {
        val results = realm?.where(FeedbackIssueEntry::class.java)?.sort("id", Sort.DESCENDING)
        return results.findAllLiveData()
    }
}
