/*
 * Holds the form state for adding or editing an hours booking and turns it into an
 * AddEditHoursBooking. Each selected LiveData is seeded during construction from the pre-populated
 * booking in params, with stored UTC times converted to local times. The init block wires
 * isValidInput to the bookable, start and end fields, and for AddEditBookingParams also to the
 * travel and driver fields. It then launches coroutines that resolve the bookable and load the
 * bookable, employee and task lists. getBooking reads the current selections back, converts local
 * times to UTC and returns null while a required field is missing.
 */
package de.velnenia.scaffolding.app.ui.addEdithours

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.addEdithours.addEdit.AddEditBookingUI.Params
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import de.velnenia.scaffolding.app.ui.dialogs.TimeRange
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.fetchBookableForId
import de.velnenia.scaffolding.app.utilities.exceptionHandler
import de.velnenia.scaffolding.app.utilities.fromLocalTimeToUtcLocalTime
import de.velnenia.scaffolding.app.utilities.fromUtcToLocal
import de.velnenia.scaffolding.app.utilities.fromUtcToLocalTime
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty

import io.realm.Realm

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import libs.kodatimes.parseLocalTime

import livedata.mutableLiveDataOf

import org.joda.time.LocalTime

/**
 * The Params subtype decides how bookables are loaded and whether travel and driver validation is
 * wired, while case supplies the bookable, employee and task queries.
 */
class AddEditHoursVM(val params: Params, val case: AddEditHoursBookingUseCases) : ViewModel() {
    /**
     * Attached only to the list-loading coroutine in init; the coroutine that resolves the
     * bookable runs without it.
     */
    private val errorHandler: CoroutineExceptionHandler by exceptionHandler()
    /**
     * Opened on first access by the list-loading coroutine and passed to the employee and task
     * queries; the load helpers below open and close their own instances instead.
     */
    private val realm by lazy { Realm.getDefaultInstance() }

    /**
     * bookables, employees and tasks start null and are filled by postValue from the init
     * coroutine, so getBookables, getEmployees and getTasks return null until loading finishes.
     */
    val bookables = MutableLiveData<List<SearchableTwoLineItem<BookableEntity>>?>()
    val employees = MutableLiveData<List<SearchableTwoLineItem<EmployeeEntry>>?>()
    /**
     * Passed into the booking by getBooking, where an empty list becomes null.
     */
    var adjustedTimeEvents: MutableList<AddEditHoursBooking> = mutableListOf()
    val tasks = MutableLiveData<List<SearchableTwoLineItem<TaskEntry>>?>()
    private val loading = mutableLiveDataOf(true)
    /**
     * Used by loadEmployees as the default team, so it must stay declared above the selected
     * fields that read it during construction.
     */
    private val pnr = Prefs.pnr
    private val bookedWos = params.bookedWos
    /**
     * Only the two edit-capable Params subtypes carry pre-populated data; for any other subtype
     * every load helper returns null, and only the default employee is filled in.
     */
    private val prePopulatedBooking = when (params) {
        is Params.AddEditBookingParams -> params.prePopulatedData
        is Params.EditMemberBookingParams -> params.prePopulatedData
        else -> null
    }
    /**
     * Starts null and is set later by getWo or, when there is exactly one booked work order, by
     * loadBookables; whichever write lands last wins.
     */
    var selectedBookable = mutableLiveDataOf<BookableEntity?>(null)
    var selectedTask = mutableLiveDataOf<TaskEntry?>(loadTask())
    var selectedStartTime = mutableLiveDataOf(loadStartTime())
    var selectedEndTime = mutableLiveDataOf(loadEndTime())
    var selectedComment = mutableLiveDataOf(readComment())
    var selectedStartPauseTime = mutableLiveDataOf(loadPauseStart1())
    var selectedTravelStart = mutableLiveDataOf(loadTravelStart())
    var selectedTravelBackStart = mutableLiveDataOf(loadTravelBackStart())
    var selectedEndPauseTime = mutableLiveDataOf(loadPauseEnd1())
    var selectedStartPauseTime2 = mutableLiveDataOf(loadPauseStart2())
    var selectedEndPauseTime2 = mutableLiveDataOf(loadPauseEnd2())
    var selectedStartPauseTime3 = mutableLiveDataOf(loadPauseStart3())
    var selectedEndPauseTime3 = mutableLiveDataOf(loadPauseEnd3())
    /**
     * Defaults to the current user when no team was pre-populated, as long as that pnr resolves to
     * an employee.
     */
    var selectedEmployees = mutableLiveDataOf(loadEmployees())
    var selectedDriver = mutableLiveDataOf(loadDrivers())
    var selectedCoDriver = mutableLiveDataOf(loadCoDrivers())
    /**
     * MediatorLiveData forwards source changes only while it has an active observer, so the flags
     * below are updated only while the validity is being observed.
     */
    val isValidInput = MediatorLiveData<Boolean>()

    init {
        var bookableSelected = false
        var startTimeSelected = false
        var endTimeSelected = false
        // Starts true so that, for Params without the travel and driver sources, the driver never
        // blocks validity.
        var driverSelected = true
        // A driver is only required once a travel start is set
        val mergeSources = {
            if (selectedTravelStart.value == null) {
                bookableSelected && startTimeSelected && endTimeSelected
            } else {
                bookableSelected && startTimeSelected && endTimeSelected && driverSelected
            }
        }
        // Recomputes the result from all flags on every source change, so the order in which
        // sources emit does not matter.
        val checkValid = { isValidInput.value = mergeSources.invoke() }
        isValidInput.addSource(selectedBookable) {
            bookableSelected = it != null
            checkValid()
        }
        isValidInput.addSource(selectedStartTime) {
            startTimeSelected = it != null
            checkValid()
        }
        isValidInput.addSource(selectedEndTime) {
            endTimeSelected = it != null
            checkValid()
        }
        // Only AddEditBookingParams tracks travel and driver; for the other Params subtypes a
        // travel start never requires a driver.
        if (params is Params.AddEditBookingParams) {
            isValidInput.addSource(selectedTravelStart) {
                // For example, setting a travel start of 07:00 with no driver, or an empty driver
                // list, makes driverSelected false and the form invalid.
                driverSelected = selectedDriver.value.isNotNullOrEmpty()
                checkValid()
            }
            isValidInput.addSource(selectedDriver) {
                // Driver changes count only while a travel start is set; otherwise the else branch
                // leaves validity untouched. A non-null but empty driver list counts as selected
                // here.
                when {
                    it == null && selectedTravelStart.value != null -> {
                        driverSelected = false
                        isValidInput.value = false
                    }
                    it != null && selectedTravelStart.value != null -> {
                        driverSelected = true
                        // Gives the same result as mergeSources with driverSelected true.
                        isValidInput.value = bookableSelected && startTimeSelected && endTimeSelected
                    }
                    else -> Unit
                }

            }
        }

        viewModelScope.launch {
            selectedBookable.value = getWo()
        }

        viewModelScope.launch(errorHandler) {
            loading.postValue(true)
            bookables.postValue(loadBookables())
            employees.postValue(case.activeEmployees.invoke(realm))
            tasks.postValue(case.tasks.invoke(realm))
            loading.postValue(false)
        }
    }

    /**
     * Prefers the bookedWos entry whose projectWo is equal and only otherwise fetches by ids.
     * Without a pre-populated booking, projectWo is null and both ids fall back to 0L.
     */
    private suspend fun getWo(): BookableEntity? {
        val projectWo = prePopulatedBooking?.projectWo
        val projectId = projectWo?.project?.toLong() ?: 0L
        val woId = projectWo?.wo?.toLong() ?: 0L
        val eventInfo = bookedWos.firstOrNull { it.projectWo == projectWo }
        return eventInfo?.toBookable() ?: fetchBookableForId(projectId, woId)
    }


    /**
     * Each call uses a short-lived Realm instance closed by use. mapNotNull drops pnrs that match
     * no employee, and the result is null when no id list was pre-populated; loadDrivers works the
     * same way.
     */
    private fun loadCoDrivers(): List<EmployeeEntry>? {
        Realm.getDefaultInstance().use { realm ->
            return prePopulatedBooking?.coDriverIds?.mapNotNull {
                EmployeeEntry.fetchByPnr(it, realm)
            }
        }
    }

    private fun readComment(): String? {
        return prePopulatedBooking?.comment?.orNullIfBlank()
    }

    private fun loadDrivers(): List<EmployeeEntry>? {
        Realm.getDefaultInstance().use { realm ->
            return prePopulatedBooking?.driverIds?.mapNotNull {
                EmployeeEntry.fetchByPnr(it, realm)
            }
        }
    }

    private fun loadEmployees(): List<EmployeeEntry>? {
        Realm.getDefaultInstance().use { realm ->
            val team = prePopulatedBooking?.team?.orNullIfEmpty()
            return team?.mapNotNull { EmployeeEntry.fetchByPnr(it.second, realm) }
                ?: listOfNotNull(EmployeeEntry.fetchByPnr(pnr, realm))
        }
    }

    private fun loadPauseEnd1(): LocalTime? {
        return prePopulatedBooking?.pauseRange1?.endInclusive?.let { it.fromUtcToLocalTime() }
    }

    private fun loadPauseEnd2(): LocalTime? {
        return prePopulatedBooking?.pauseRange2?.endInclusive?.let { it.fromUtcToLocalTime() }
    }

    private fun loadPauseEnd3(): LocalTime? {
        return prePopulatedBooking?.pauseRange3?.endInclusive?.let { it.fromUtcToLocalTime() }
    }

    /**
     * Unlike the pause and travel loaders, start and end go through fromUtcToLocal and then
     * parseLocalTime.
     */
    private fun loadEndTime(): LocalTime? {
        return prePopulatedBooking?.timeRange
            ?.endInclusive
            ?.let { end ->
                end.fromUtcToLocal().let { it.parseLocalTime() }
            }
    }

    private fun loadPauseStart1(): LocalTime? {
        return prePopulatedBooking?.pauseRange1?.start?.let { it.fromUtcToLocalTime() }
    }

    private fun loadPauseStart2(): LocalTime? {
        return prePopulatedBooking?.pauseRange2?.start?.let { it.fromUtcToLocalTime() }
    }

    private fun loadPauseStart3(): LocalTime? {
        return prePopulatedBooking?.pauseRange3?.start?.let { it.fromUtcToLocalTime() }
    }

    private fun loadStartTime(): LocalTime? {
        return prePopulatedBooking?.timeRange?.start?.let { start ->
            start.fromUtcToLocal().let { it.parseLocalTime() }
        }
    }

    /**
     * A missing task name leaves the task unselected without opening Realm.
     */
    private fun loadTask() =
        prePopulatedBooking?.taskName?.let {
            Realm.getDefaultInstance().use { realm ->
                TaskEntry.fetchBy(it, realm)
            }
        }

    private fun loadTravelStart(): LocalTime? {
        return prePopulatedBooking?.travelRange?.start?.let { it.fromUtcToLocalTime() }
    }

    private fun loadTravelBackStart(): LocalTime? {
        return prePopulatedBooking?.travelBackRange?.start?.let { it.fromUtcToLocalTime() }
    }


    /**
     * For AddHoursBookingParams the full list comes from the use case; for the two edit subtypes
     * only the already-booked work orders are offered.
     */
    private suspend fun loadBookables(): List<SearchableTwoLineItem<BookableEntity>>? {
        return when (params) {
            is Params.AddHoursBookingParams -> case.bookables.invoke()
            is Params.EditMemberBookingParams,
            is Params.AddEditBookingParams -> {
                bookedWos
                    .map { it.toBookable() }
                    .map { it.toSearchableTwoLineItem() }.apply {
                        // With exactly one booked work order, that entry is also posted to
                        // selectedBookable so the user need not pick it.
                        if (size == 1 && bookedWos.size == 1) {
                            selectedBookable.postValue(bookedWos[0].toBookable())
                        }
                    }
            }
        }
    }

    fun getBookables() = bookables.value

    /**
     * Returns null unless bookable, start, end and employees are all set; task, comment, drivers,
     * travel and pauses stay optional.
     */
    fun getBooking(): AddEditHoursBooking? {
        val bookableSelected = selectedBookable.value ?: return null
        val timeEntrySelected = selectedStartTime.value ?: return null
        val timeExitSelected = selectedEndTime.value ?: return null
        val employeesSelected = selectedEmployees.value ?: return null
        val selectedTaskName = selectedTask.value?.name
        // The !! throws if converting a set local time to UTC returns null.
        val timeWorkRange = TimeRange(
            start = timeEntrySelected.fromLocalTimeToUtcLocalTime()!!,
            endInclusive = timeExitSelected.fromLocalTimeToUtcLocalTime()!!
        )
        val comment = selectedComment.value
        val selectedStartPauseTime = selectedStartPauseTime.value
        val selectedEndPauseTime = selectedEndPauseTime.value
        val selectedDriver = selectedDriver.value
        val selectedCoDriver = selectedCoDriver.value
        val travelStart = selectedTravelStart.value
        val travelEnd = selectedTravelBackStart.value
        // Outbound travel runs from the travel start up to the work start; for example, travel at
        // 06:30 and work at 07:00 give a 06:30–07:00 range, converted to UTC.
        val travelRange = if (travelStart != null && travelStart.fromLocalTimeToUtcLocalTime() != null) {
            TimeRange(
                start = travelStart.fromLocalTimeToUtcLocalTime()!!,
                endInclusive = timeEntrySelected.fromLocalTimeToUtcLocalTime()!!
            )
        } else null
        // Return travel spans from the selected travel-back time to the work end time, each
        // converted separately.
        val travelBackRange = if (travelEnd != null && travelEnd.fromLocalTimeToUtcLocalTime() != null) {
            TimeRange(
                start = travelEnd.fromLocalTimeToUtcLocalTime()!!,
                endInclusive = timeExitSelected.fromLocalTimeToUtcLocalTime()!!
            )
        } else null
        // A pause is kept only when both ends are set and convert; for example, a start of 12:00
        // with no end yields null, so half-filled pauses are dropped. Pauses 2 and 3 follow the
        // same rule.
        val pauseRange1 = if (selectedStartPauseTime != null && selectedEndPauseTime != null
            && selectedStartPauseTime.fromLocalTimeToUtcLocalTime() != null
            && selectedEndPauseTime.fromLocalTimeToUtcLocalTime() != null
        ) {
            TimeRange(
                start = selectedStartPauseTime.fromLocalTimeToUtcLocalTime()!!,
                endInclusive = selectedEndPauseTime.fromLocalTimeToUtcLocalTime()!!
            )
        } else null
        val selectedStartPauseTime2 = selectedStartPauseTime2.value
        val selectedEndPauseTime2 = selectedEndPauseTime2.value
        val pauseRange2 = if (selectedStartPauseTime2 != null && selectedEndPauseTime2 != null
            && selectedStartPauseTime2.fromLocalTimeToUtcLocalTime() != null
            && selectedEndPauseTime2.fromLocalTimeToUtcLocalTime() != null
        ) {
            TimeRange(
                start = selectedStartPauseTime2.fromLocalTimeToUtcLocalTime()!!,
                endInclusive = selectedEndPauseTime2.fromLocalTimeToUtcLocalTime()!!
            )
        } else null
        val selectedStartPauseTime3 = selectedStartPauseTime3.value
        val selectedEndPauseTime3 = selectedEndPauseTime3.value
        val pauseRange3 = if (selectedStartPauseTime3 != null && selectedEndPauseTime3 != null
            && selectedStartPauseTime3.fromLocalTimeToUtcLocalTime() != null
            && selectedEndPauseTime3.fromLocalTimeToUtcLocalTime() != null
        ) {
            TimeRange(
                start = selectedStartPauseTime3.fromLocalTimeToUtcLocalTime()!!,
                endInclusive = selectedEndPauseTime3.fromLocalTimeToUtcLocalTime()!!
            )
        } else null
        // Employees become (displayName, pnr, profession) triples, and drivers and co-drivers
        // become lists of their pnrs.
        return AddEditHoursBooking(
            bookableSelected.projectName(),
            bookableSelected.ktr,
            bookableSelected.aanr,
            employeesSelected.map { Triple(it.displayName, it.pnr, it.profession) },
            comment,
            selectedTaskName,
            selectedDriver?.map { it.pnr },
            selectedCoDriver?.map { it.pnr },
            travelRange,
            travelBackRange,
            timeWorkRange,
            pauseRange1,
            pauseRange2,
            pauseRange3,
            adjustedTimeEvents.orNullIfEmpty()
        )
    }

    fun getEmployees() = employees.value

    fun getTasks() = tasks.value

    override fun onCleared() {
        super.onCleared()
        // Stops the coroutines launched in init.
        viewModelScope.cancel()
    }
}
