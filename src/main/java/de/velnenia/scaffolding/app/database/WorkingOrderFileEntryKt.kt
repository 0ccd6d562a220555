/*
 * Opens stored working-order files in another app, gathers the photos and files for a working
 * order, project or chat room, and narrows them with the gallery filter. To open a file, openFile
 * looks for a copy already in the sharing download directory. If none is there, it downloads one
 * on a background thread and then shows an app chooser through a FileProvider URI. The fetch
 * functions read visible persisted entries from Realm on the main dispatcher, add unsynced
 * PhotoEntry items converted to entries, and sort the combined list newest first.
 */
package de.velnenia.scaffolding.app.database

import android.app.Activity
import android.content.Intent
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryUi
import de.velnenia.scaffolding.app.ui.workingorderdetail.GalleryItem
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.downloadFile
import de.velnenia.scaffolding.app.utilities.getFileDownloadDirectoryForSharing
import de.velnenia.scaffolding.app.utilities.requestPermissions
import de.velnenia.scaffolding.app.utilities.takeUtcDatePart
import de.velnenia.scaffolding.app.utilities.toISOFormat
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.containsAny
import de.velnenia.scaffolding.app.utilities.extensions.getFileFromDir
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.removeFileExtension
import de.velnenia.scaffolding.app.utilities.extensions.show

import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result

import io.realm.Realm
import io.realm.Sort

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jetbrains.anko.uiThread

/**
 * Runs the lookup only inside the permission callback. A cached copy is opened straight away. A
 * missing copy is downloaded only when the network is available; otherwise a network-error toast
 * is shown and nothing is opened.
 */
fun openFile(
    media: WorkingOrderFileEntry,
    dialogMessage: String,
    errorMessage: String,
    act: Activity,
    progressBar: ProgressBar
) {
    // The same safe name is used for the lookup here and for the download target, so a file
    // downloaded once is found again on the next call without downloading it.
    val fileName = media.getFileNameSafe()
    val dir = act.getFileDownloadDirectoryForSharing()

    act.requestPermissions(
        R.string.pleaseEnableStoragePermission,
        arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ) {
        val existingFile = dir.getFileFromDir(fileName)
        if (existingFile != null) {
            openWithAppChooser(act, existingFile, dialogMessage)
        } else if (act.isNetworkAvailable()) {
            downloadAndOpenAppChooser(
                progressBar,
                act,
                dir,
                fileName,
                media,
                dialogMessage,
                errorMessage
            )
        } else {
            Toast.makeText(
                act,
                R.string.networkError,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

/**
 * Shows the progress bar before the background work starts, and both result branches hide it on
 * the UI thread. The file is opened only when the HTTP response is successful and the result is a
 * Result.Success. Anything else shows errorMessage instead.
 */
private fun downloadAndOpenAppChooser(
    progressBar: ProgressBar,
    act: Activity,
    dir: File,
    fileName: String,
    media: WorkingOrderFileEntry,
    dialogMessage: String,
    errorMessage: String
) {
    progressBar.show()
    act.asyn {
        // Writes into dir under the same fileName that openFile searches for.
        val newFile = File(dir, fileName)
        media.filePath.downloadFile(newFile) { response, result ->
            uiThread {
                if (response.isSuccessful && result is Result.Success<*>) {
                    progressBar.hide()
                    openWithAppChooser(act, newFile, dialogMessage)
                } else {
                    Toast.makeText(act, errorMessage, Toast.LENGTH_SHORT).show()
                    progressBar.hide()
                }
            }
        }
    }
}

private fun openWithAppChooser(activity: Activity, file: File, title: String) {
    val ctx = VeroApp.context
    val data = FileProvider.getUriForFile(ctx, "de.scaffolding.app.fileprovider", file)
    val mime = ctx.contentResolver.getType(data) ?: "*/*"

    val openIntent = Intent(Intent.ACTION_VIEW).apply {
        // Gives the chosen app read access to the content URI; without this flag, the receiving
        // app could not open the file.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        setDataAndType(data, mime)
    }

    val intent = Intent.createChooser(openIntent, title)

    ContextCompat.startActivity(activity, intent, null)
}

/**
 * Chooses the fetch function from relType. For a working order, relKey1 is the project and relKey2
 * is the order, with null treated as 0; both are narrowed from Long with toInt. A chat room passes
 * relKey1 unchanged, and any other type returns an empty list.
 */
suspend fun RelKeys.fetchAllPhotosForProject() =
    when (this.relType) {
        RelType.WorkingOrder -> fetchAllPhotosForWorkingOrder(
            this.relKey1.toInt(),
            (this.relKey2 ?: 0L).toInt()
        )
        RelType.Project -> fetchAllPhotosForProject(this.relKey1.toInt())
        RelType.ChatRoom -> fetchAllPhotosForChatRoom(this.relKey1)
        else -> listOf()
    }

/**
 * Entries whose conversion returns null are dropped. The persisted and unsynced lists are joined
 * and then sorted by the newest-first ordering below. The project and working-order variants
 * follow the same steps with different keys.
 */
suspend fun fetchAllPhotosForChatRoom(chatRoomId: Long): List<WorkingOrderFileEntry> {
    val keys = RelKeys.forChatRoom(chatRoomId)
    val persistedMedia = keys.fetchPersistedMediaTransitiveAwait()
    val unsyncedMedia =
        PhotoEntry.fetchUnsyncedByKeysTransitiveAwait(keys).mapNotNull { it.toWorkingOrderFileEntry() }
    return (persistedMedia + unsyncedMedia).sorted()
}

suspend fun fetchAllPhotosForProject(projectId: Int): List<WorkingOrderFileEntry> {
    val keys = RelKeys.forProject(projectId.toLong())
    val persistedMedia = keys.fetchPersistedMediaTransitiveAwait()
    val unsyncedMedia =
        PhotoEntry.fetchUnsyncedByKeysTransitiveAwait(keys).mapNotNull { it.toWorkingOrderFileEntry() }
    return (persistedMedia + unsyncedMedia).sorted()
}

suspend fun fetchAllPhotosForWorkingOrder(pid: Int, wo: Int): List<WorkingOrderFileEntry> {
    val keys = RelKeys.forWorkingOrder(pid.toLong(), wo.toLong())
    val persistedMedia = keys.fetchPersistedMediaTransitiveAwait()
    val unsyncedMedia =
        PhotoEntry.fetchUnsyncedByKeysTransitiveAwait(keys).mapNotNull { it.toWorkingOrderFileEntry() }
    return (persistedMedia + unsyncedMedia).sorted()
}

/**
 * Matches the raw relation type, the compound key and isVisible = true. The Realm sort by mimeType
 * and uploadTime is replaced by sorted() in the callers. use closes the Realm instance when the
 * block ends, after awaitAll has returned.
 */
suspend fun RelKeys.fetchPersistedMediaTransitiveAwait(): List<WorkingOrderFileEntry> =
    withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(WorkingOrderFileEntry::class.java)
                .equalTo("relType", relType.rawType)
                .equalTo("relKey", compoundKey)
                .equalTo("isVisible", true)
                .sort(
                    arrayOf("mimeType", "uploadTime"),
                    arrayOf(Sort.ASCENDING, Sort.ASCENDING)
                )
                .awaitAll()
        }
    }

/**
 * Sorts ascending by timestamp and then by id, and then reverses the list. For example, entries
 * (timestamp 5, id 1), (9, 2) and (9, 3) come out as (9, 3), (9, 2), (5, 1): the newest come
 * first, and ties go to the higher id.
 */
fun List<WorkingOrderFileEntry>.sorted(): List<WorkingOrderFileEntry> {
    return sortedWith(compareBy({ it.getTimestamp() }, { it.id })).reversed()
}

@JvmName("toSortedMedia")
fun List<GalleryItem.Media>.toSortedMedia(): List<GalleryItem.Media> =
    sortedWith(compareBy({ it.media.getTimestamp() }, { it.media.id })).reversed()

/**
 * Applies the filters in a fixed chain, each one narrowing the result of the one before it. A null
 * filter returns an unfiltered mutable copy.
 */
fun List<WorkingOrderFileEntry>.filterWorkingOrderFileEntry(filter: FilterableGalleryUi.Filter?): List<WorkingOrderFileEntry> {

    val list = toMutableList()

    if (filter == null) {
        return list
    }

    // filter working order ("project-wo")
    val newList = if (filter.workingOrderFilter.isNotEmpty()) {
        // Expects "project-wo", so "12-3" gives ProjectWo(12, 3). A value without '-' or with
        // non-numeric parts throws.
        val parsedWo = filter.workingOrderFilter.split("-")
        val wo = ProjectWo(parsedWo[0].toInt(), parsedWo[1].toInt())
        list.filter { it.project == wo.project && it.workingOrder == wo.wo }
    } else {
        list
    }

    // filter description
    val listWithDescription = if (filter.description.isNotEmpty()) {
        newList.filter {
            // Images are matched by their description. PDF, DWG, Word and Excel files are matched
            // by their name without its extension, and any other file by its full name, so a
            // search can hit a PowerPoint extension. Matching is a case-insensitive substring
            // test.
            val name = when {
                it.isImage() -> {
                    it.desc
                }

                it.isPdf() || it.isDwg() || it.isWord() || it.isExcel() -> {
                    it.fileName.removeFileExtension()
                }

                else -> {
                    it.fileName
                }
            }

            name.contains(filter.description, ignoreCase = true)
        }
    } else {
        newList
    }

    // filter pnr
    val listWithActiveUser = if (filter.pnr != -1L) {
        listWithDescription.filter {
            it.uploader == filter.pnr
        }
    } else {
        listWithDescription
    }

    // filter dates
    val listWithDate = if (filter.workingOrderDateFilter == "") {
        if (filter.range.start.isNotEmpty()) {
            listWithActiveUser.filter {
                val isoDate = it.getTimestamp().toISOFormat().takeUtcDatePart()
                filter.range.start <= isoDate && isoDate <= filter.range.end
            }
        } else {
            listWithActiveUser
        }
    } else {
        listWithActiveUser.filter {
            val isoDate = it.getTimestamp().toISOFormat().takeUtcDatePart()
            filter.workingOrderDateFilter == isoDate
        }
    }

    // filter mime type
    val listWithMimeTypeFilter = when (filter.mimeType) {
        FilterableGalleryUi.MimeTypeFilter.Images -> listWithDate.filter { it.isImage() }
        FilterableGalleryUi.MimeTypeFilter.PDF -> listWithDate.filter { it.isPdf() }
        FilterableGalleryUi.MimeTypeFilter.Word -> listWithDate.filter { it.isWord() }
        FilterableGalleryUi.MimeTypeFilter.Excel -> listWithDate.filter { it.isExcel() }
        FilterableGalleryUi.MimeTypeFilter.PowerPoint -> listWithDate.filter { it.isPowerPoint() }
        FilterableGalleryUi.MimeTypeFilter.DWG -> listWithDate.filter { it.isDwg() }
        else -> listWithDate
    }

    // filter label
    val listWithFilterredLabels = if (filter.label.isNotEmpty()) {
        // Keeps an entry if it shares at least one label id with the selected labels.
        val filterLabelIds = filter.label.map { it.labelId }
        listWithMimeTypeFilter.filter { it.labelIds.containsAny(filterLabelIds) }
    } else {
        listWithMimeTypeFilter
    }

    return listWithFilterredLabels
}
