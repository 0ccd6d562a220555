/*
 * Holds the feedback screen's state in LiveData and rebuilds it from each Resource emitted by the
 * repository's issue fetch. Every update copies the current state and changes only some fields.
 * Because of this, issues survive an error, and an error message survives new issues until the
 * next loading state.
 */
package de.velnenia.scaffolding.app.ui.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.FeedbackIssueEntry
import de.velnenia.scaffolding.app.features.feedback.FeedbackRepository
import de.velnenia.scaffolding.app.features.feedback.Resource
import kotlinx.coroutines.launch

class FeedbackViewModel(private val repo: FeedbackRepository) : ViewModel() {
    private val stateData = MutableLiveData<FeedbackViewState>(FeedbackViewState())
    val state: LiveData<FeedbackViewState> get() = stateData

    private fun showNetworkIssues(issues: List<FeedbackIssueEntry>) {
        stateData.value = stateData.value?.copy(isLoading = false, issues = issues)
    }

    private fun showCachedIssues(issues: List<FeedbackIssueEntry>) {
        // Cached entries are shown while isLoading stays true; only a network result or a failure
        // turns the spinner off.
        stateData.value = stateData.value?.copy(isLoading = true, issues = issues)
    }

    private fun showError(error: String) {
        stateData.value = stateData.value?.copy(isLoading = false, errorMessage = error)
    }

    private fun showLoading() {
        stateData.value = stateData.value?.copy(isLoading = true, errorMessage = "")
    }

    fun refresh() {
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repo.fetchFeedbackIssues().collect {
                when (it) {
                    is Resource.Loading -> showLoading()
                    is Resource.Failure -> showError(it.reason)
                    is Resource.Success.FromNetwork -> showNetworkIssues(it.data)
                    is Resource.Success.FromCache -> showCachedIssues(it.data)
                }
            }
        }
    }
}
