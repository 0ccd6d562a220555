/*
 * Holds the hours list of an add or edit screen as booking sequences and tracks local changes
 * until they are sent to the server. persistedEvents loads stored hours and then the server's
 * hours, and sessionEvents turns them into unchecked sequences. mutableSessionEvents holds the
 * working list that the setters rebuild, and events is built from both. Edits and deletions are
 * kept in two plain lists that feed hasUnsyncedChanges. syncEvents posts unsynced sequences first
 * and removes pending deletions only if that post succeeds.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.addEdithours.BookingSequence
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.mediatorLiveDataOf
import de.velnenia.scaffolding.app.utilities.nowUtc
import livedata.mutableLiveDataOf

class EditHoursViewModel(
    private val params: AddEditHoursListUI.Companion.Params,
    private val hoursRepo: AddEditHoursRepository,
    val woRepo: WorkingOrderRepository,
    val projectRepo: ProjectRepository
) : ViewModel() {

    /**
     * Sequences deleted in this session; their events are removed from the server on sync
     */
    private val pendingDeleteEvents = mutableListOf<BookingSequence>()

    /**
     * Sequences edited in this session that are not yet synced
     */
    val editedCache = mutableListOf<BookingSequence>()

    /**
     * Booking sequences of the current session, synced or not
     */
    private val mutableSessionEvents = mutableLiveDataOf(Resource.success(emptyList<BookingSequence>()))
    /**
     * Same object as mutableSessionEvents; it is read where the working list is compared or
     * synced.
     */
    private val sessionEventsSource = mutableSessionEvents
    /**
     * Emits loading, then the stored hours if the repository returns a list, then the server's
     * hours. A server error replaces the data with an empty list and the message.
     */
    private val persistedEvents: LiveData<Resource<List<TimeEventEntry>>> = liveData(viewModelScope.coroutineContext) {
        emit(Resource.loading())
        val initialHours = when (params) {
            is AddEditHoursListUI.Companion.Params.AddHours -> hoursRepo.fetchHoursForDate(params.date)
            AddEditHoursListUI.Companion.Params.EditHours -> hoursRepo.fetchHoursFromDb()
        }
        initialHours?.let {
            // Sorting by uid before groupBy keeps each staffKey group in uid order, and groups
            // follow the uid of their first entry; e.g. uids 1(a), 2(b), 3(a) become 1, 3, 2.
            emit(
                Resource.success(it.sortedBy { item -> item.uid }
                    .groupBy { item -> item.staffKey()}
                    .flatMap { entry -> entry.value }
                )
            )
        }
        // Edit mode carries no employee or date in its params, so it queries Prefs.pnr at nowUtc.
        val employeeNo = when (params) {
            is AddEditHoursListUI.Companion.Params.AddHours -> params.employeeNo
            AddEditHoursListUI.Companion.Params.EditHours -> Prefs.pnr
        }

        val date = when (params) {
            is AddEditHoursListUI.Companion.Params.AddHours -> params.date
            AddEditHoursListUI.Companion.Params.EditHours -> nowUtc
        }

        when (val response = hoursRepo.getHoursForDate(employeeNo, date)) {
            is ApiResponse.Success -> {
                val sortedHours = response.body.sortedBy { it.uid }
                    .groupBy { it.staffKey() }
                    .flatMap { it.value }
                emit(Resource.success(sortedHours))
            }
            is ApiResponse.Error -> {
                emit(Resource.error(emptyList(), response.message))
            }
        }
    }

    private val sessionEvents = persistedEvents.map { it.toUncheckedBookings() }

    /**
     * Resets the working list to the server-derived sequences, which drops local additions and
     * removals.
     */
    private fun refreshSessionEvents() {
        mutableSessionEvents.value = Resource.success(sessionEvents.value?.data ?: emptyList())
    }
    val events = mediatorLiveDataOf(sessionEventsSource, sessionEvents)
    /**
     * True when an edit or delete is cached, or when a non-empty working list differs from the
     * server-derived list. It is recomputed only when events emits, so adding to the caches alone
     * does not update it.
     */
    val hasUnsyncedChanges: LiveData<Boolean> = events.map {
        val hasUnsyncedEdits = editedCache.isNotEmpty() || pendingDeleteEvents.isNotEmpty()
        val hasUnsyncedChanges = sessionEventsSource.value?.data?.isNotNullOrEmpty() == true
                && sessionEventsSource.value?.data != sessionEvents.value?.data

        hasUnsyncedEdits || hasUnsyncedChanges
    }

    fun addEditedCache(sequence: BookingSequence) {
        editedCache.add(sequence)
    }

    fun addPendingDeleteEvent(event: BookingSequence) {
        pendingDeleteEvents.add(event)
    }

    fun clearEditCache() {
        editedCache.clear()
    }

    fun discardUnsyncedChanges() {
        pendingDeleteEvents.clear()
        editedCache.clear()
        refreshSessionEvents()
    }

    fun setSessionEvents(
        newSequences: Array<BookingSequence>,
        oldSequences: List<BookingSequence> = emptyList()
    ) {
        // List minus a list removes every element equal to one in oldSequences. For example, new
        // [C], current [A, B] and old [B] give [C, A], so a replaced sequence's new version comes
        // first.
        val mixedEvents: List<BookingSequence> = newSequences.toList() + (events.value?.data ?: emptyList()) - oldSequences
        mutableSessionEvents.value = Resource.success(mixedEvents)
    }

    fun syncEvents(): LiveData<Resource<String>> {
        return liveData(viewModelScope.coroutineContext) {
            emit(Resource.loading())
            // Only sequences not yet marked synced are posted; server-derived ones are built with
            // isSynced = true.
            val bookingSequences = sessionEventsSource.value?.data?.filter { !it.isSynced } ?: emptyList()
            val syncEventsResponse = hoursRepo.postBookingSequences(bookingSequences)
            when (syncEventsResponse) {
                is ApiResponse.Error -> emit(Resource.error(null, syncEventsResponse.message))
                is ApiResponse.Success -> emitSource(syncDeletedEvents())
            }
        }
    }

    private fun syncDeletedEvents(): LiveData<Resource<String>> {
        val deletableEvents  = mutableListOf<TimeEventEntry>()
        // Matching uses equality against the server-derived sequences, so a pending delete with no
        // equal entry there adds no events. The list is built now, before the returned LiveData
        // starts.
        pendingDeleteEvents.forEach { sequence ->
            deletableEvents.addAll(sessionEvents.value?.data?.find { it == sequence }?.tes ?: listOf())
        }
        return liveData {
            emit(Resource.loading())
            val deleteHoursResponse = hoursRepo.removeEvents(deletableEvents)
            when (deleteHoursResponse) {
                is ApiResponse.Success -> {
                    emit(Resource.success(deleteHoursResponse.body))
                    // Pending deletions are cleared only after a successful removal, so a failed
                    // call keeps them for the next sync; editedCache is left unchanged.
                    pendingDeleteEvents.clear()
                }
                is ApiResponse.Error -> emit(Resource.error(null, deleteHoursResponse.message))

            }
        }
    }

    fun updateSessionEvents(oldEvent: BookingSequence) {
        val mixedEvents = events.value?.data ?: listOf()
        // Subtracting a single element drops only its first equal occurrence.
        mutableSessionEvents.value = (Resource.success(mixedEvents - oldEvent))
    }

    private fun Resource<List<TimeEventEntry>>.toUncheckedBookings(): Resource<List<BookingSequence>> {
        val bookings: List<BookingSequence>? = data?.let {
            // An empty list maps to null data rather than an empty list, while status and message
            // are kept.
            if (it.isNotEmpty()) {
                val uncheckedBookings = it.filter { ste ->
                    ste.stateEnum != TimeEventState.Checked
                }
                // Entries in Checked state are left out. The rest are marked as already synced so
                // that syncEvents does not post them again.
                convertHoursToBookingSequences(uncheckedBookings, isSynced = true)
            } else null
        }
        return Resource(status, bookings, message)
    }
}
