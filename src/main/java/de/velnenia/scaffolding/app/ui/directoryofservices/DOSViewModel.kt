/*
 * Exposes directory-of-services items to the UI and rebuilds them whenever a new DOSTrigger is
 * posted. refresh, filter and search each post a trigger combining the current query and filter,
 * and switchMap hands it to the repository's fetchAll together with the progress channel. Progress
 * messages from the repository update the shared DownloadProgress, whose percentage is published
 * as LiveData. A 15-second timer makes elapsedTime re-emit lastSynced, and onCleared cancels that
 * timer.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.scaffolds.DOSRepository
import de.velnenia.scaffolding.app.database.scaffolds.DOSType
import de.velnenia.scaffolding.app.database.scaffolds.DirectoryOfService
import de.velnenia.scaffolding.app.database.scaffolds.DirectoryOfServiceItem
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.ManualMeasurementInfo
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.SearchViewTimer
import de.velnenia.scaffolding.app.utilities.exceptionHandler
import de.velnenia.scaffolding.app.utilities.extensions.mediatorLiveDataOf
import de.velnenia.scaffolding.app.utilities.filterDelayed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.joda.time.DateTime
import java.util.Timer
import kotlin.concurrent.timer

class DOSViewModel(private val repository: DOSRepository) : ViewModel() {
    private val scopeLazy = exceptionHandler()
    private val scope get() = scopeLazy.value
    private val elapsedTimeTrigger: MutableLiveData<Boolean> = MutableLiveData()
    private val searchTimer = SearchViewTimer()
    private val trigger = MutableLiveData<DOSTrigger>()
    private var currentQuery = ""
    val measurementInfo = MutableLiveData<ManualMeasurementInfo>()
    private var downloadProgress = DownloadProgress()
    /**
     * Unlimited capacity lets the repository send progress messages without suspending, even while
     * nothing collects them.
     */
    private val progressMessages = Channel<ProgressMessage>(Channel.UNLIMITED)
    /**
     * onEach changes downloadProgress before map reads it, so every message, including
     * SetMaxProgress, emits a percentage: total 40 after 10 increments gives 25.
     */
    val progress = progressMessages.receiveAsFlow()
        .onEach {
            when(it) {
                is ProgressMessage.SetMaxProgress -> downloadProgress.total = it.max
                ProgressMessage.IncreaseProgress -> downloadProgress.increase()
            }
        }
        .map { downloadProgress.getProgress() }
        .asLiveData()

    val lastSynced = mediatorLiveDataOf(Prefs.lastSyncDOS)
    val elapsedTime = elapsedTimeTrigger.map { lastSynced.value }

    var filterValues = FilterValues()
    /**
     * Each new trigger value drops the previous fetchAll source and observes a new one.
     */
    val items = trigger.switchMap { fetchAll(it) }
    private val refreshTimer: Timer

    init {
        // The first load passes skipDownload as true, using the current empty query and default
        // filter.
        refresh(true)
        // postValue is used because the timer task runs on its own thread, not the main thread.
        refreshTimer = timer(period = 15000L) {
            elapsedTimeTrigger.postValue(true)
        }
    }

    fun fetchAll(trigger: DOSTrigger) =
        repository.fetchAll(
            trigger.skipDownload,
            trigger.query,
            trigger.filter,
            progressMessages,
            viewModelScope + scope
        )

    /**
     * Blocks the calling thread until fetchAllHeads returns, running in viewModelScope's context.
     */
    fun fetchHeads() = runBlocking(viewModelScope.coroutineContext) {
        repository.fetchAllHeads()
    }

    fun filter(selected: FilterValues) {
        // The selection is stored so later refresh and search calls keep it.
        filterValues = selected
        trigger.value = DOSTrigger(true, currentQuery, selected)
    }

    fun insert(dos: List<DirectoryOfService>) = viewModelScope.launch(Dispatchers.IO) {
        repository.insertHeads(dos)
    }

    override fun onCleared() {
        super.onCleared()
        refreshTimer.cancel()
    }

    /**
     * Refresh the data returned by [fetchAll]
     *
     * @param skipDownload Set to true to skip the download
     */
    fun refresh(skipDownload: Boolean = false) {
        // A fresh instance resets the count to 0 and the total to 100; the progress flow reads the
        // field on each message, so it uses this new instance.
        downloadProgress = DownloadProgress()
        trigger.value = DOSTrigger(skipDownload, currentQuery, filterValues)
    }

    fun search(query: String) {
        // filterDelayed and searchTimer decide when the block runs, with a 350 ms delay; postValue
        // can be called from any thread.
        filterDelayed(query, searchTimer, 350L) {
            // The stored query is reused by later refresh and filter calls.
            currentQuery = it
            trigger.postValue(DOSTrigger(true, it, filterValues))
        }
    }

    fun setMeasurementInfo(info: ManualMeasurementInfo) {
        measurementInfo.postValue(info)
    }
}
