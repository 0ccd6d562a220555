/*
 * Acts as the single access point for working orders, combining a local store (dao) with a remote
 * source (api). Most reads pass straight to the dao, each as a one-shot suspend call or as an
 * observable LiveData variant. The sync methods fetch from the api and write the results into the
 * dao. WoFilter holds one status plus an optional planned-date range and is handed to both the api
 * and the dao, so both sides can select the same set of orders.
 */
package de.velnenia.scaffolding.app.features.workingOrder

import android.net.Uri
import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.network.WorkingOrderCreation
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.DateTimeRange
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.FilterOperator
import de.velnenia.scaffolding.app.utilities.extensions.appendFilter
import timber.log.Timber
import org.joda.time.DateTime
import org.koin.dsl.module

class WorkingOrderRepository(
    private val dao: WorkingOrderDao,
    private val api: WorkingOrderApi
) {
    /**
     * The same filter instance is passed to api.fetchByFilter and dao.getByFilter, so the remote
     * and local queries are built from identical criteria.
     */
    data class WoFilter(
        val state: WorkingOrderEntryApiState,
        val dateFilter: DateTimeRange? = null
    ) {
        // Returns null when no date filter is set
        fun applyToBuilder(uriBuilder: Uri.Builder) = with(uriBuilder) {
            // The status filter is always added. The two plannedDate bounds are added only when
            // dateFilter is set, and both bounds are inclusive. For example, a range from Monday
            // to Friday yields plannedDate >= Monday and plannedDate <= Friday, formatted as
            // server days.
            appendFilter("status", state.constant.toString())
            dateFilter?.run {
                appendFilter("plannedDate", start.convert(DisplayOption.ServerDay), FilterOperator.GreaterThanOrEqual)
                appendFilter("plannedDate", end.convert(DisplayOption.ServerDay), FilterOperator.LessThanOrEqual)
            }
        }
    }

    suspend fun createWorkingOrdersFromSubProjects(
        subProjects: List<Long>,
        data: WorkingOrderCreation
    ) = api.postFromSubProjects(subProjects, data)

    suspend fun downloadAll() = api.fetchAllWorkingOrders()

    fun fetchAllClosed(): LiveData<List<WorkingOrderEntry>> = dao.getAllFinishedLive()

    suspend fun fetchAllExternalNotFinished() = dao.getAllExternalNotFinishedWorkingOrders()

    suspend fun fetchAllExternalNotFinishedCount() = dao.fetchAllExternalNotFinishedCount()

    fun fetchAllExternalNotFinishedLive() = dao.getAllExternalNotFinishedWorkingOrdersLive()

    fun fetchAllFinishedLive() = dao.getAllFinishedLive()

    fun fetchAllOpenLive() = dao.getAllOpenLive()

    suspend fun fetchAllVisible() = dao.getAllVisible()

    suspend fun fetchById(id: String) = dao.getById(id)

    fun fetchByIdLive(id: String) = dao.getByIdLive(id)

    suspend fun fetchExternal() = dao.getExternal()

    suspend fun fetchExternalForProject(id: Long) = dao.getExternalForProject(id)

    suspend fun fetchFinished() = dao.getAllFinished()

    suspend fun fetchForDate(date: DateTime) = dao.getForDate(date)

    fun fetchForDateLive(date: DateTime) = dao.getForDateLive(date)

    suspend fun fetchMine() = dao.getWorkingOrdersMine()

    fun fetchMineLive() = dao.getWorkingOrdersMineLive()

    suspend fun fetchToday() = dao.getWorkingOrdersToday()

    fun fetchTodayLive() = dao.getWorkingOrdersTodayLive()

    fun getAllLive() = dao.getAllLive()

    suspend fun getByFilter(filter: WoFilter) = dao.getByFilter(filter)

    suspend fun insert(vararg workingOrders: WorkingOrderEntry) {
        dao.insert(workingOrders)
    }

    suspend fun removeAll() {
        dao.removeAll()
    }

    suspend fun sync() {
        val workingOrders = api.fetchAllWorkingOrders()
        // Each fetched element's value may be null. orEmpty turns those into empty lists, so
        // flatMap merges only the orders that are present into a single insert.
        dao.insert(workingOrders.flatMap { it.value.orEmpty() }.toTypedArray())
    }

    suspend fun syncByFilter(filter: WoFilter) {
        val workingOrdersApi = api.fetchByFilter(filter)

        // On an error, stored data is left as it is and the failure is only logged.
        when (workingOrdersApi) {
            is ApiResponse.Error -> Timber.e("Sync error on preplanning working orders")
            is ApiResponse.Success -> {
                // Local rows are read only after a successful fetch. minus relies on
                // WorkingOrderEntry equality, so any stored entry not equal to an element of the
                // server body is removed.
                val workingOrdersDb = dao.getByFilter(filter)

                // Drop local entries that the server no longer returns for this filter
                dao.remove(
                    workingOrdersDb
                        .minus(workingOrdersApi.body)
                        .toTypedArray()
                )
                // The server list is then written in full, adding the orders that are new for this
                // filter.
                dao.insert(workingOrdersApi.body.toTypedArray())
            }
        }
    }

    suspend fun syncById(id: Int, version: Int): WorkingOrderEntry? {
        // When the api yields null, nothing is stored and the caller receives null.
        val newWo = api.fetchById(id, version) ?: return null
        dao.insert(arrayOf(newWo))
        return newWo
    }

    companion object {
        val module = module {
            // single gives one shared repository per Koin container, and get() supplies the realm
            // dao's dependency.
            single { WorkingOrderRepository(WorkingOrderDaoRealm(get()), WorkingOrderApiFuel) }
        }
    }
}
