/*
 * Runs after an image download for sharing. It reads the entry's description, then either passes
 * the file and description to EditImageShareTextDialog or reports the failed download. It clears
 * downloadImageRequest at the end in both cases.
 */
package de.velnenia.scaffolding.app.activity.photopreview

import android.widget.Toast
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.ui.dialogs.EditImageShareTextDialog
import java.io.File

/**
 * Opens the share dialog for the downloaded image, or shows a network error if the download failed.
 */
internal suspend fun PhotoPreviewActivity.showShareDialog(entry: WorkingOrderFileEntry, response: Response,
                                                          result: Result<ByteArray, FuelError>, file: File) {
    // The description is fetched before the outcome is checked, so it is requested even when the
    // download failed.
    val description = getDescription(this, entry)

    if (response.isSuccessful && result is Result.Success) {
        EditImageShareTextDialog(file, description, this)
    } else {
        if (downloadImageRequest != null) {
            Toast.makeText(this, R.string.networkError, Toast.LENGTH_SHORT).show()
        }
    }

    downloadImageRequest = null
}
