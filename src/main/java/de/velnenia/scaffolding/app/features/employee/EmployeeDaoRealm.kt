/*
 * Reads and writes EmployeeEntry records in a Realm database, running each suspend operation on
 * the main dispatcher. The active-employee reads build a query with createEmployeeQuery, then pass
 * the results through filterActiveEmployees with pnr ordering. Writes run as an async Realm
 * transaction whose callbacks resume the suspended caller.
 */
package de.velnenia.scaffolding.app.features.employee

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class EmployeeDaoRealm(val realm: Realm?) : EmployeeDao {

    // Keeps only active employees, sorted by pnr or else by name.
    private fun filterActiveEmployees(list: List<EmployeeEntry>, sortByPnr: Boolean): List<EmployeeEntry> {
        val active = list.filter { it.isActive }
        // sortedBy is stable, so entries with equal keys keep the order the query returned them
        // in.
        return if (sortByPnr) active.sortedBy { it.pnr } else active.sortedBy { it.name }
    }

    private fun createEmployeeQuery(realm: Realm?): RealmQuery<EmployeeEntry>? {
        return realm?.where<EmployeeEntry>()
    }

    override suspend fun fetchActiveEmployees(): List<EmployeeEntry> = withContext(Dispatchers.Main) {
        if (realm == null) {
            emptyList<EmployeeEntry>()
        }
        val query = createEmployeeQuery(realm)
        // When realm is null the query is null, so this falls back to an empty list and the method
        // returns empty.
        val rawList = query?.awaitAll() ?: emptyList()
        return@withContext filterActiveEmployees(rawList, true)
    }

    override fun fetchActiveEmployeesLive(): LiveData<List<EmployeeEntry>> {
        val query = createEmployeeQuery(realm)
        return query.findAllLiveData().map { list ->
            filterActiveEmployees(list, true)
        }
    }

    override suspend fun fetchAllSorted(): List<EmployeeEntry> = withContext(Dispatchers.Main) {
        // Ordering is done by Realm in the query here, unlike the in-memory sort used for active
        // employees.
        realm?.where<EmployeeEntry>()?.sort("pnr", Sort.ASCENDING)?.awaitAll() ?: emptyList()
    }

    override suspend fun fetchById(pnr: Long): EmployeeEntry? = withContext(Dispatchers.Main) {
        realm?.where<EmployeeEntry>()?.equalTo("pnr", pnr)?.awaitFirst()
    }

    override suspend fun fetchByPnrs(pnrs: LongArray): List<EmployeeEntry> = withContext(Dispatchers.Main) {
        // oneOf takes an object array, so the primitive LongArray is boxed with toTypedArray.
        realm?.where<EmployeeEntry>()?.oneOf("pnr", pnrs.toTypedArray())?.awaitAll() ?: emptyList()
    }

    // Falls back to the pnr itself when no display name is found.
    override suspend fun fetchNamesSafe(pnrs: LongArray): List<String> = withContext(Dispatchers.Main) {
        // associateBy keys the results by pnr; with a duplicate pnr the last entry wins.
        val found = realm?.where<EmployeeEntry>()?.oneOf("pnr", pnrs.toTypedArray())?.awaitAll()?.associateBy { it.pnr }
        // Output follows the input order: pnrs [7, 9] with only 7 found as "Ann" gives ["Ann",
        // "9"].
        pnrs.map { found?.get(it)?.displayName ?: it.toString() }
    }

    override suspend fun insertAwait(vararg entries: EmployeeEntry) {
        withContext(Dispatchers.Main) {
            realm?.run {
                // OnError resumes with the exception, so a failed transaction is rethrown from
                // insertAwait; insertOrUpdate overwrites records that share a primary key.
                suspendCancellableCoroutine<Unit> { continuation ->
                    executeTransactionAsync(
                        Realm.Transaction { r -> r.insertOrUpdate(entries.toList()) },
                        Realm.Transaction.OnSuccess { continuation.resume(Unit) },
                        Realm.Transaction.OnError { error -> continuation.resumeWithException(error) }
                    )
                }
            }
        }
    }
}
