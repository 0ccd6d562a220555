/*
 * Keeps the hours report's current month/year and filter in one observable value and turns each
 * new value into a repository fetch. Setting that value makes switchMap call fetchHours in the
 * view model's scope and expose its result through getHours. The update methods replace the value
 * only when it changed, while refreshHours reassigns it to refetch. A Koin module builds the
 * repository once and supplies it to this view model.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.hoursoverview.model.HoursReportDaoRealm
import de.velnenia.scaffolding.app.ui.hoursoverview.model.HoursReportRepository
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.network.HoursReportApiFuel
import de.velnenia.scaffolding.app.ui.hoursoverview.view.HoursReportFilterData
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.Resource

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private data class HoursFilterData(
    val monthYear: MonthYear,
    val filterData: HoursReportFilterData?
)

class HoursReportViewModel(
    private val repo: HoursReportRepository
): ViewModel() {

    /**
     * Seeded from Prefs, so the first observer of getHours triggers a fetch.
     */
    private val hoursFilter by lazy {
        MutableLiveData<HoursFilterData>().apply {
            value = HoursFilterData(
                Prefs.lastMonthYear,
                HoursReportFilterData.fromPrefs()
            )
        }
    }

    /**
     * Each new filter value swaps in a new source, and the previous fetch's LiveData stops being
     * observed.
     */
    private val hoursLiveData: LiveData<Resource<List<TimeEventEntry>>> =
        hoursFilter.switchMap { (filterYearMonth, filter) ->
            repo.fetchHours(filterYearMonth, filter, viewModelScope)
        }

    fun getHours() = hoursLiveData

    fun refreshHours() {
        // Assigning the same value still notifies observers, so switchMap fetches again.
        hoursFilter.value = hoursFilter.value
    }

    fun updateFilterData(updated: HoursReportFilterData) {
        if (updated == hoursFilter.value?.filterData) return
        val filterYearMonth = hoursFilter.value?.monthYear ?: Prefs.lastMonthYear
        hoursFilter.value = HoursFilterData(filterYearMonth, updated)
    }

    fun updateForEmployee(employeeId: Long) {
        // Starts from the stored filter, not the current one.
        updateFilterData(HoursReportFilterData.fromPrefs().copy(employee = employeeId))
    }

    fun updateMonthYear(updated: MonthYear) {
        if(updated == hoursFilter.value?.monthYear) return
        hoursFilter.value = HoursFilterData(updated, hoursFilter.value?.filterData)
    }

    companion object {
        val module = module {
            single {
                HoursReportRepository(
                    HoursReportDaoRealm(get()),
                    HoursReportApiFuel
                )
            }

            viewModel {
                HoursReportViewModel(
                    repo = get()
                )
            }
        }
    }
}
