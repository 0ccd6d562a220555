/*
 * Supplies the detail screen with a working order and its images, and reloads the images from the
 * network on request. The images value reruns its query each time imagesRefreshed is posted: it
 * splits the id into site id and tin and reads the stored media for those keys.
 * refreshImagesForWorkingOrder downloads and stores the media on the IO dispatcher, then posts
 * true so that images reads storage again.
 */
package de.velnenia.scaffolding.app.ui.nkgi.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.fetchPersistedMediaTransitiveAwait
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.downloadAndPersistWorkingOrderMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NkgiDetailViewModel(repo: WorkingOrderRepository, private val workingOrderId: String) : ViewModel() {

    /**
     * Counts calls to refreshImagesForWorkingOrder; from the sixth call on, the method does
     * nothing.
     */
    private var refreshAttempts = 0
    private val imagesRefreshed = MutableLiveData(false)

    val workingOrder = repo.fetchByIdLive(workingOrderId)

    val images = imagesRefreshed.switchMap {
        liveData(context = viewModelScope.coroutineContext) {
            // The id must be two numbers joined by a dash, so "12-345" gives siteId 12 and tin
            // 345; fewer parts or a part that is not a number throws.
            val (siteId, tin) = workingOrderId
                    .split("-")
                    .map { it.toLong() }
            emit(RelKeys.forWorkingOrder(siteId, tin).fetchPersistedMediaTransitiveAwait())
        }
    }

    fun refreshImagesForWorkingOrder() =
        viewModelScope.launch(context = Dispatchers.IO) {
            if (refreshAttempts < 5) {
                // The wait before each download grows by BackoffTimeMs per earlier attempt, giving
                // 0, 10, 20, 30 and then 40 seconds.
                val backOffAmount = refreshAttempts
                refreshAttempts++
                delay(BackoffTimeMs * backOffAmount)
                val (siteId, tin) = workingOrderId
                        .split("-")
                        .map { it.toInt() }
                downloadAndPersistWorkingOrderMedia(siteId, tin)
                imagesRefreshed.postValue(true)
            }
        }

    companion object {
        const val BackoffTimeMs = 10000L
    }
}
