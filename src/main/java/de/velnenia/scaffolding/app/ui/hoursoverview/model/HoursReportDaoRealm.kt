/*
 * Reads, stores and clears TimeEventEntry records in a Realm that may be null, in which case
 * queries go through the null-safe chain and writes do nothing. The live queries return LiveData
 * that follows the stored entries, so writes made through insert or removeAll reach their
 * observers. Before persisting, insert looks up each entry's stored copy through fetchById, so a
 * flag kept only locally survives a refresh from the server.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.model

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.hoursoverview.network.persistTimeEvents
import de.velnenia.scaffolding.app.ui.hoursoverview.view.HoursReportFilterData
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.equalToIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A DAO using realm for time event persistence in the database.
 */
class HoursReportDaoRealm(val realm: Realm?) : HoursReportDao {

    override fun fetchAllLive(): LiveData<List<TimeEventEntry>> =
        realm?.where<TimeEventEntry>().findAllLiveData()

    /**
     * Keeps entries whose date text starts with the month's formatted value and whose personnel
     * number is the filter's employee, or Prefs.pnr when there is none. The filter's customer and
     * working order are passed on as further equality conditions.
     */
    override fun fetchAllLive(monthYear: MonthYear, data: HoursReportFilterData?): LiveData<List<TimeEventEntry>> {
        val query = realm?.where<TimeEventEntry>()
            ?.beginsWith(TimeEventEntry::date.name, monthYear.formatted)
            ?.let { query -> query.equalToIfNotNull(TimeEventEntry::pnr.name, data?.employee?.toInt() ?: Prefs.pnr.toInt()) }
            ?.let { query -> query.equalToIfNotNull(TimeEventEntry::customerName.name, data?.customer) }
            ?.let { query -> query.equalToIfNotNull(TimeEventEntry::name.name, data?.workingOrder) }

        return query.findAllLiveData()
    }

    /**
     * Yields null without querying when realm is null; otherwise the result comes from awaitFirst
     * on the id query.
     */
    override suspend fun fetchById(id: String): TimeEventEntry? =
        realm?.where<TimeEventEntry>()
            ?.equalTo(TimeEventEntry::id.name, id)?.awaitFirst()

    /**
     * Persists the time event entries.
     */
    override suspend fun insert(vararg entrys: TimeEventEntry) {
        // make sure to check for a local entry, to avoid overwriting its local property `checkedInHoursReport`
        entrys.forEach { entry ->
            entry.checkedInHoursReport = fetchById(entry.id)?.checkedInHoursReport ?: false
        }

        // Persisting runs only after every entry has had its flag restored above.
        realm?.run {
            persistTimeEvents(entrys.asList())
        }
    }

    override suspend fun removeAll() {
        val r = realm ?: return
        // Suspends the caller until the asynchronous delete transaction reports back, and rethrows
        // the transaction's exception to the caller on failure.
        suspendCancellableCoroutine<Unit> { continuation ->
            r.executeTransactionAsync(
                Realm.Transaction { it.delete(TimeEventEntry::class.java) },
                Realm.Transaction.OnSuccess { continuation.resume(Unit) },
                Realm.Transaction.OnError { continuation.resumeWithException(it) }
            )
        }
    }
}
