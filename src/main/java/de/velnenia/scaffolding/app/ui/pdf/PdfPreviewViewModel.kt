/*
 * Resolves a path to a pdf file and publishes it as view state, together with download progress.
 * An existing local file is published at once. Any other path is downloaded on the IO dispatcher
 * into the app cache, and progress callbacks are posted as they arrive. init runs the first
 * resolve, and refreshPdfFile can be called again with another path.
 */
package de.velnenia.scaffolding.app.ui.pdf

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.DownloadState
import de.velnenia.scaffolding.app.utilities.downloadFileAwait
import de.velnenia.scaffolding.app.utilities.extensions.string
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Fetches the pdf shown by [PdfPreviewUI]: a local file is shown as it is, anything else is
 * downloaded into the cache first, with its progress reported.
 */
class PdfPreviewViewModel(path: String) : ViewModel() {

    data class ViewState(val pdfFile: File, val errorMessage: String? = null)

    val fullScreenEnabled = MutableLiveData(false)

    private val _pdfDownloadProgress = MutableLiveData<DownloadState>()
    val pdfDownloadProgress: LiveData<DownloadState> = _pdfDownloadProgress

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    init {
        refreshPdfFile(path)
    }

    fun refreshPdfFile(path: String) {
        val local = File(path)
        if (local.exists()) {
            // setValue is used here, so this branch must run on the main thread; the download
            // branch posts its values instead.
            _pdfDownloadProgress.value = DownloadState.Finished
            _viewState.value = ViewState(local)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The file name is the last path segment, so ".../docs/plan.pdf" gives "plan.pdf"; a
            // path ending in "/" gives a blank name, which falls back to "preview.pdf".
            val destination = File(VeroApp.context.cacheDir, path.substringAfterLast("/").ifBlank { "preview.pdf" })
            val (response, result) = downloadFileAwait(path, destination) { _pdfDownloadProgress.postValue(it) }
            if (response.isSuccessful && result is Result.Success) {
                _pdfDownloadProgress.postValue(DownloadState.Finished)
                _viewState.postValue(ViewState(destination))
            } else {
                // On failure the state still names the destination file, with the error text
                // alongside it.
                _viewState.postValue(ViewState(destination, string(R.string.error)))
            }
        }
    }
}
