/*
 * Reads and writes working orders in a Realm database behind the WorkingOrderDao interface.
 * Private helpers build RealmQuery objects from apiState, persistState, date and staff conditions.
 * The public methods run each query either as a suspending one-shot read through awaitAll,
 * awaitCount or awaitFirst, or as LiveData through findAllLiveData or findFirstLiveData. Most
 * suspending reads and every write first switch to Dispatchers.Main, and writes go through
 * transactAwait. When realm is null, reads return 0, an empty list or empty LiveData wherever a
 * fallback is written, and writes do nothing.
 */
package de.velnenia.scaffolding.app.features.workingOrder

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.PERSIST_STATE
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.getTodayUtc
import de.velnenia.scaffolding.app.utilities.toDate
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitCount
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import de.velnenia.scaffolding.app.utilities.extensions.findFirstLiveData
import de.velnenia.scaffolding.app.utilities.extensions.transactAwait
import io.realm.Realm
import io.realm.RealmQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.emptyLiveData
import org.joda.time.DateTime

/**
 * Every query and write starts from the nullable realm, so a null realm turns each query helper's
 * result into null instead of throwing.
 */
class WorkingOrderDaoRealm(val realm: Realm?) : WorkingOrderDao {
    /**
     * Matches entries whose apiState equals the constant of any of the given states, for example
     * finished alone or recorded, preplanned and planned together.
     */
    private fun queryByApiStates(vararg states: WorkingOrderEntryApiState): RealmQuery<WorkingOrderEntry>? =
        realm?.where(WorkingOrderEntry::class.java)?.`in`("apiState", states.map { it.constant }.toTypedArray())

    /**
     * Returns a query for all visible, planned working orders.
     */
    private fun notFinishedExternalQuery() = realm?.where(WorkingOrderEntry::class.java)
        ?.equalTo("apiState", WorkingOrderEntryApiState.planned.constant)
        ?.equalTo("persistState", PERSIST_STATE.SHOW.constant)

    /**
     * Returns a query for all working orders on the given [time].
     */
    private fun queryByDate(time: DateTime) = realm?.where(WorkingOrderEntry::class.java)
        ?.equalTo("date", convert(time, DisplayOption.ServerDay))

    /**
     * Returns a query for all visible working orders.
     */
    private fun visibleQuery() = realm?.where(WorkingOrderEntry::class.java)
        ?.equalTo("persistState", PERSIST_STATE.SHOW.constant)

    /**
     * Filters the working orders by the staff number stored in the preferences.
     */
    private fun <T> RealmQuery<T>.filterByStaff() = beginGroup()
        .contains("preplannedStaff", "|" + Prefs.pnr + "|")
        .or()
        .contains("activeStaff", "|" + Prefs.pnr + "|")
        .endGroup()

    /**
     * Returns a query for all visible, planned working orders.
     */
    private fun externalQuery() = realm?.where(WorkingOrderEntry::class.java)
        ?.equalTo("apiState", WorkingOrderEntryApiState.planned.constant)
        ?.equalTo("persistState", PERSIST_STATE.SHOW.constant)

    /**
     * Returns a query for all visible, planned working orders of the current staff member.
     */
    private fun myWorkingOrdersQuery() = realm?.where(WorkingOrderEntry::class.java)
        ?.equalTo("persistState", PERSIST_STATE.SHOW.constant)
        ?.filterByStaff()
        ?.equalTo("apiState", WorkingOrderEntryApiState.planned.constant)

    /**
     * Returns a query for all visible, planned working orders for the current date.
     */
    private fun todayQuery() = realm?.where(WorkingOrderEntry::class.java)
        ?.equalTo("persistState", PERSIST_STATE.SHOW.constant)
        ?.equalTo("apiState", WorkingOrderEntryApiState.planned.constant)
        ?.equalTo("date", convert(getTodayUtc(), DisplayOption.ServerDay))

    /**
     * Counts entries that are both planned and visible (persistState SHOW), falling back to 0 when
     * there is no realm.
     */
    override suspend fun fetchAllExternalNotFinishedCount(): Long {
        return withContext(Dispatchers.Main) {
            notFinishedExternalQuery()?.awaitCount() ?: 0L
        }
    }

    override suspend fun getAllExternalNotFinishedWorkingOrders(): List<WorkingOrderEntry> {
        return withContext(Dispatchers.Main) {
            notFinishedExternalQuery()?.awaitAll() ?: emptyList()
        }
    }

    /**
     * The query may be null here and is passed straight to findAllLiveData without the safe-call
     * operator. externalQuery builds exactly the same two conditions as notFinishedExternalQuery.
     */
    override fun getAllExternalNotFinishedWorkingOrdersLive(): LiveData<List<WorkingOrderEntry>> = notFinishedExternalQuery().findAllLiveData()

    override suspend fun getAllFinished(): List<WorkingOrderEntry> {
        return withContext(Dispatchers.Main) {
            queryByApiStates(WorkingOrderEntryApiState.finished)?.awaitAll()
                ?: emptyList()
        }
    }

    /**
     * Unlike most queries here, finished entries are not restricted to persistState SHOW.
     */
    override fun getAllFinishedLive(): LiveData<List<WorkingOrderEntry>> = queryByApiStates(WorkingOrderEntryApiState.finished).findAllLiveData()
    /**
     * Falls back to an empty LiveData when realm is null, so observers still get a non-null
     * LiveData.
     */
    override fun getAllLive() = realm?.where(WorkingOrderEntry::class.java)?.findAllLiveData() ?: emptyLiveData<List<WorkingOrderEntry>>()
    /**
     * Open means recorded, preplanned or planned, so finished entries are left out. persistState
     * is not checked.
     */
    override fun getAllOpenLive() = queryByApiStates(WorkingOrderEntryApiState.recorded, WorkingOrderEntryApiState.preplanned, WorkingOrderEntryApiState.planned).findAllLiveData()

    /**
     * Returns every entry with persistState SHOW, whatever its apiState.
     */
    override suspend fun getAllVisible(): List<WorkingOrderEntry> {
        return withContext(Dispatchers.Main) {
            visibleQuery()?.awaitAll() ?: emptyList()
        }
    }

    /**
     * Only apiState is filtered in Realm. The optional date range is applied in memory after the
     * withContext block, on the caller's dispatcher.
     */
    override suspend fun getByFilter(filter: WorkingOrderRepository.WoFilter): List<WorkingOrderEntry> {
        val list = withContext(Dispatchers.Main) {
            realm?.where(WorkingOrderEntry::class.java)
                ?.equalTo("apiState", filter.state.constant)
                ?.awaitAll() ?: emptyList()
        }
        // Without a dateFilter, the list filtered by state is returned unchanged.
        val dateFilter = filter.dateFilter ?: return list

        // Both bounds are inclusive, so an entry whose parsed ServerDay date equals
        // dateFilter.start or dateFilter.end is kept. Each entry's date string is parsed twice.
        return list.filter { it.date.toDate(DisplayOption.ServerDay) >= dateFilter.start && it.date.toDate(DisplayOption.ServerDay) <= dateFilter.end }
    }

    /**
     * Runs on the caller's dispatcher and yields null when realm is null.
     */
    override suspend fun getById(id: String) = realm?.where(WorkingOrderEntry::class.java)
        ?.equalTo("id", id)
        ?.awaitFirst()

    /**
     * Observes the first entry with this id.
     */
    override fun getByIdLive(id: String) = realm?.where(WorkingOrderEntry::class.java)
        ?.equalTo("id", id)
        .findFirstLiveData()

    override suspend fun getExternal(): List<WorkingOrderEntry> {
        return withContext(Dispatchers.Main) {
            externalQuery()?.awaitAll() ?: emptyList()
        }
    }

    override suspend fun getExternalForProject(projectId: Long): List<WorkingOrderEntry> {
        // Ids start with the project id and a dash, so project 12 matches "12-..." but not
        // "123-...". Unlike most reads here, this one is not moved to Dispatchers.Main.
        return externalQuery()?.beginsWith("id", projectId.toString() + "-")?.awaitAll()
            ?: emptyList()
    }

    override suspend fun getForDate(time: DateTime): List<WorkingOrderEntry> {
        // Runs on the caller's dispatcher, not Dispatchers.Main. The date is compared as its
        // ServerDay string, so only exact day matches are found.
        return queryByDate(time)?.awaitAll() ?: emptyList()
    }

    /**
     * LiveData form of getForDate. It matches only entries whose stored date string equals the
     * ServerDay form of the given day.
     */
    override fun getForDateLive(date: DateTime) = queryByDate(date).findAllLiveData()

    /**
     * filterByStaff wraps the pipe-delimited staff number in a group, OR-ing preplannedStaff with
     * activeStaff and AND-ing the result with visibility and the planned state. For example,
     * activeStaff "|17|7|" matches staff number 7, while "|17|" does not.
     */
    override suspend fun getWorkingOrdersMine(): List<WorkingOrderEntry> {
        return withContext(Dispatchers.Main) {
            myWorkingOrdersQuery()?.awaitAll() ?: emptyList()
        }
    }

    override fun getWorkingOrdersMineLive() = myWorkingOrdersQuery().findAllLiveData()

    /**
     * todayQuery reads getTodayUtc each time it is built, so every call uses the current day.
     */
    override suspend fun getWorkingOrdersToday(): List<WorkingOrderEntry> {
        return withContext(Dispatchers.Main) {
            todayQuery()?.awaitAll() ?: emptyList()
        }
    }

    /**
     * The date is fixed when this LiveData is created, so a LiveData kept past midnight still
     * shows the earlier day.
     */
    override fun getWorkingOrdersTodayLive() = todayQuery().findAllLiveData()

    /**
     * Realm's insertOrUpdate updates stored objects that share a primary key instead of adding
     * duplicates.
     */
    override suspend fun insert(entrys: Array<WorkingOrderEntry>) {
        withContext(Dispatchers.Main) {
            realm?.transactAwait {
                it.insertOrUpdate(entrys.toList())
            }
        }
    }

    override suspend fun remove(entrys: Array<WorkingOrderEntry>) {
        withContext(Dispatchers.Main) {
            // Collect the ids before the transaction runs on the realm's async thread
            val ids = entrys.map { it.id }.toTypedArray()
            realm?.transactAwait {
                // Deletes by id rather than by the passed objects, so ids missing from the realm
                // are simply skipped.
                it.where(WorkingOrderEntry::class.java).`in`("id", ids)
                    .findAll()
                    .deleteAllFromRealm()
            }
        }
    }

    /**
     * Deletes every WorkingOrderEntry regardless of apiState or persistState.
     */
    override suspend fun removeAll() {
        withContext(Dispatchers.Main) {
            realm?.transactAwait {
                it.delete(WorkingOrderEntry::class.java)
            }
        }
    }
}
