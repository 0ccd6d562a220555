/*
 * Exposes one scaffold's loading and editing status to the UI as a single ViewState. The
 * repository's live entry is collected into a state flow, whose values feed one LiveData. Saves
 * run in the same scope and record their progress in the same state.
 */
package de.velnenia.scaffolding.app.ui.scaffoldlists

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.features.scaffold.ScaffoldRepository
import de.velnenia.scaffolding.app.rest.ApiResponse

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ScaffoldViewModel(
    private val localId: Long,
    private val scaffoldId: String,
    private val scaffoldRepo: ScaffoldRepository
) : ViewModel() {

    /**
     * Starts as loading, with no entry and no edit underway.
     */
    private val mutableState: MutableStateFlow<ViewState> =
        MutableStateFlow(ViewState(true, null, EditScaffoldResult.Idle))

    private val viewStateLive: LiveData<ViewState> = mutableState.asLiveData()

    init {
        // Runs until the ViewModel is cleared, and each emitted entry ends the loading state.
        scaffoldRepo.getByIdLive(localId, scaffoldId)
            .asFlow()
            .onEach { entry ->
                mutableState.value =
                    mutableState.value.copy(isLoadingEntity = false, scaffold = entry)
            }.launchIn(viewModelScope)
    }

    fun getViewState(): LiveData<ViewState> {
        return viewStateLive
    }

    fun putScaffold(scaffold: ScaffoldEntry): Job {
        return viewModelScope.launch {
            // Each update copies the latest value, so loading and editing changes don't overwrite
            // each other.
            mutableState.value = mutableState.value.copy(editingResult = EditScaffoldResult.InProgress)
            val errorMsg: String? = when (val result = scaffoldRepo.putScaffold(scaffold)) {
                is ApiResponse.Success -> null
                is ApiResponse.Error -> result.message
            }
            // Finished carries null on success and the error message otherwise.
            mutableState.value = mutableState.value.copy(editingResult = EditScaffoldResult.Finished(errorMsg))
        }
    }
}
