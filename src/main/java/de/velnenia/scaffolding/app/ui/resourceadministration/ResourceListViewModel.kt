/*
 * Drives the resource list. The filter, refresh and search calls each push a new RTrigger into
 * triggers, and items switches to the repository LiveData built for the latest trigger. The
 * current query and state are kept so that each call reuses the other's last value.
 */
package de.velnenia.scaffolding.app.ui.resourceadministration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.ResourceState
import de.velnenia.scaffolding.app.features.resource.ResourceRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.SearchViewTimer
import de.velnenia.scaffolding.app.utilities.filterDelayed

class ResourceListViewModel(
    private val repo: ResourceRepository
) : ViewModel() {

    private var query = ""

    private var triggers: MutableLiveData<RTrigger> = MutableLiveData()

    private val searchTimer = SearchViewTimer()

    /**
     * Starts from the last stored resource state; filter changes only this field.
     */
    private var state = Prefs.lastResourceState

    /**
     * switchMap drops the previous fetch's LiveData when a new trigger arrives, so only the newest
     * request feeds items.
     */
    val items: LiveData<Resource<List<ResourceEntry>>> = triggers.switchMap { fetch(it) }

    fun fetch(trigger: RTrigger): LiveData<Resource<List<ResourceEntry>>> =
        repo.fetchResources(trigger.skipDownload, trigger.query, trigger.filter, viewModelScope)

    fun filter(selected: ResourceState) {
        state = selected
        // A filter change always skips the download and keeps the current query.
        triggers.value = RTrigger(true, query, selected)
    }

    /**
     * By default this downloads; passing true only rereads with the current query and state.
     */
    fun refresh(skipDownload: Boolean = false) {
        triggers.value = RTrigger(skipDownload, query, state)
    }

    fun search(query: String) {
        // Input is debounced by 250 ms through searchTimer, and postValue works from any thread.
        query.filterDelayed(searchTimer, 250L) {
            this.query = it
            triggers.postValue(RTrigger(true, it, state))
        }
    }
}
