/*
 * Builds the hours list for one month as LiveData of Resource, always backed by the local database
 * query, so what is shown comes from stored data. Stored entries are emitted first as loading.
 * Without a network they are emitted again as offline. Otherwise the server's entries for the
 * month are written to the database, and the same query is emitted again as success, or as error
 * with the server's message.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.hoursoverview.network.HoursReportApi
import de.velnenia.scaffolding.app.ui.hoursoverview.view.HoursReportFilterData
import de.velnenia.scaffolding.app.utilities.App
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.getFirstAndLastDayOfMonth
import kotlinx.coroutines.CoroutineScope

/**
 * Responsible for providing the appropriate data (online/offline).
 */
class HoursReportRepository(private val dao: HoursReportDao, private val api: HoursReportApi) {

    fun fetchHours(monthYear: MonthYear, data: HoursReportFilterData?, scope: CoroutineScope): LiveData<Resource<List<TimeEventEntry>>> = liveData(scope.coroutineContext) {
        val dbTimeEvents = dao.fetchAllLive(monthYear, data)

        // Each later emitSource replaces this source, so observers see one status at a time.
        emitSource(dbTimeEvents.map { Resource.loading(it) })

        val (start, end) = getFirstAndLastDayOfMonth(monthYear.year, monthYear.month)
        if (!App.isNetworkAvailable()) {
            emitSource(dbTimeEvents.map { Resource.offline(it) })
            return@liveData
        }

        val apiResponse: ApiResponse<List<TimeEventEntry>> = api.fetchInTimeRange(start, end, data)!!
        if (apiResponse is ApiResponse.Success) {
            // Inserting into the database updates dbTimeEvents, so the success emission below
            // carries the fresh server data.
            dao.insert(apiResponse.body.toTypedArray())

            emitSource(dbTimeEvents.map { Resource.success(it) })
        } else if (apiResponse is ApiResponse.Error) {
            emitSource(dbTimeEvents.map { Resource.error(it, apiResponse.message) })
        }
    }
}
