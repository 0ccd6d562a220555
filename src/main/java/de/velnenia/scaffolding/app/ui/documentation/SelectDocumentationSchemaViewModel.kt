/*
 * Loads the schemas for one relation type in two steps, stored entries first and then a repository
 * sync, and publishes both through one LiveData. stateTrigger is the only input: each value set on
 * it makes switchMap start a fresh liveData block that emits LOADING with the cached list, then
 * SUCCESS with the synced list or ERROR with the cache and the message.
 */
package de.velnenia.scaffolding.app.ui.documentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectDocumentationSchemaViewModel(
    private val relType: RelType,
    private val repo: DocumentRepository
) : ViewModel() {

  /**
   * Starts as false so the first load runs as soon as state gets an observer.
   */
  private val stateTrigger = MutableLiveData(false)

  val state: LiveData<Resource<List<DynamicDocumentationSchemaEntry>>> = stateTrigger.switchMap {
    liveData(viewModelScope.coroutineContext) {
      val cache = repo.fetchSchemas(relType)
      // The cache is emitted before syncing so stored entries show while the network call runs.
      emit(Resource.loading(cache))

      when (val resource = repo.syncSchemas(relType)) {
        is Result.Success -> emit(Resource.success(resource.body))
        is Result.Error -> emit(Resource.error(cache, resource.message))
      }
    }
  }

  // Re-setting the current value makes switchMap start a new load
  fun refreshSchemas(): Job = viewModelScope.launch {
    stateTrigger.value = stateTrigger.value
  }
}
