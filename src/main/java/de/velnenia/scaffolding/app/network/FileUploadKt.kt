/*
 * Uploads photos and file lists through FilesRepository and writes the server's results back into
 * local Realm records. uploadPhoto handles one PhotoEntry. An annotated photo sends its unmodified
 * original once and saves that fid. It then sends the annotated image and finally the shapes that
 * link the two fids. A plain photo is sent once, its working-order-file and live-ticker rows are
 * rewritten under server ids, and a local broadcast announces it. Prefs.currentUploadingPicture
 * holds the photo's path from the start of uploadPhoto and is cleared on each of its return paths.
 * uploadFilesWithoutDialog is all-or-nothing over a URI list, and uploadFilesWithDialog wraps it
 * in a blocking progress dialog.
 */
package de.velnenia.scaffolding.app.network

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatDetail
import de.velnenia.scaffolding.app.utilities.BroadcastIntents
import de.velnenia.scaffolding.app.utilities.UploadFileResponse

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.features.files.FileApi
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.services.PhotoUploadService
import de.velnenia.scaffolding.app.utilities.FileUtils
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.awaitObjectOf
import de.velnenia.scaffolding.app.utilities.extensions.countOrZero
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.jetbrains.anko.toast

/**
 * A null request returns an empty ApiResponse without any network call. Progress is reported as a
 * percentage of bytes written: 512 of 2048 gives 25. The label gets currentIndex + 1 and base plus
 * the service's queued count, so index 0, base 2 and 3 queued give 1 and 5.
 */
private suspend fun uploadPhotoRequest(photoEntry: PhotoEntry, fileRepository: FilesRepository, service: PhotoUploadService?, base: Int, currentIndex: Int, isUnmodified: Boolean = false): ApiResponse<UploadFileResponse> {
    val info = UploadFileInfo.createParamsForPhoto(isUnmodified, photoEntry)
    val fuelRequest = fileRepository.getUploadFileRequest(photoEntry.path, FileApi.UploadParams.PlainParams(info)) { data ->
        service?.let {
            // Progress is reported only once some bytes have been written.
            if (data.written != 0) {
                val queued = base + it.queuedImages.countOrZero()
                it.onProgress((data.written.toFloat() / data.total * 100).toInt(), R.string.pictureIndex.s(currentIndex + 1, queued))
            }
        }
    } ?: return ApiResponse.of<UploadFileResponse>(null)
    service?.requests?.add(fuelRequest.request)
    val uploadResponse = fuelRequest.awaitObjectOf<UploadFileResponse>()
    // The local file goes to the delete helper only after a response object was parsed, so failed
    // uploads leave it in place.
    uploadResponse?.let {
        FileUtils.deleteIfDeleteSettingIsEnabled(photoEntry)
    }
    return ApiResponse.of(uploadResponse)
}

/**
 * Once the original's fid is stored, later attempts skip re-uploading the original and reuse that
 * fid.
 */
private fun PhotoEntry.needsUnmodifiedUpload(): Boolean {
    return isAnnotated && unmodifiedFid == null
}

/**
 * Returns null when there is no unmodified image or its upload yields no fid. The isUnmodified
 * flag selects the parameters for the original.
 */
private suspend fun uploadUnmodifiedPhoto(photoEntry: PhotoEntry, fileRepository: FilesRepository, service: PhotoUploadService?, base: Int, currentIndex: Int): Long? {
    val unmodifiedImage = photoEntry.unmodifiedImage ?: return null
    return uploadPhotoRequest(unmodifiedImage, fileRepository, service, base, currentIndex, true).bodyOrNull?.fid
}

/**
 * Returns null when no ticker row exists for this photo uid. Without a compoundKey, the id is
 * built from relKeys and the fid: relKeys "a-1" and fid 42 give "a-1-42".
 */
private suspend fun updateLiveTickerEntryWithResponse(uid: String, response: UploadFileResponse, realm: Realm): LiveTickerEntry? {
    val entry = LiveTickerEntry.fetchForPhotoUidAwait(uid, realm) ?: return null
    // The entry is stored again under the id assigned by the server
    LiveTickerEntry.deleteByIdAwait(entry.id, realm)
    entry.id = response.compoundKey ?: "${entry.relKeys}-${response.fid}"
    entry.targetId = response.fid.toString()
    entry.filePath = response.filepath
    entry.thumbPath = response.thumbnail ?: ""
    entry.isSynced = true
    entry.insertOrUpdateAwait(realm)
    return entry
}

/**
 * Returns silently when no matching photo or file entry exists. With relType "order", relKey "7"
 * and fid 42, the fallback key is "order-7-42". The old file name is kept when the server sends
 * none.
 */
private suspend fun updateWorkingOrderFileWithResponse(uid: String, response: UploadFileResponse, realm: Realm) {
    val entry = PhotoEntry.fetchByUid(uid)?.toWorkingOrderFileEntry() ?: return
    // The entry is stored again under the key assigned by the server
    WorkingOrderFileEntry.deleteByCompoundKeyAwait(entry.compoundKey, realm)
    entry.id = response.fid.toInt()
    entry.compoundKey = response.compoundKey ?: "${entry.relType}-${entry.relKey}-${response.fid}"
    entry.filePath = response.filepath
    entry.thumbPath = response.thumbnail ?: ""
    entry.fileName = response.filename ?: entry.fileName
    entry.insertOrUpdateAwait(realm)
}

/**
 * Returns true only if every step of the chosen path succeeded. index and base only feed the
 * progress label.
 */
suspend fun uploadPhoto(photoEntry: PhotoEntry, index: Int, base: Int, service: PhotoUploadService?, fileRepository: FilesRepository): Boolean {
    Prefs.currentUploadingPicture = photoEntry.path
    if (photoEntry.isAnnotated) {
        val unmodifiedFid: Long?
        if (photoEntry.needsUnmodifiedUpload()) {
            unmodifiedFid = uploadUnmodifiedPhoto(photoEntry, fileRepository, service, base, index)
            // The fid is persisted before the modified upload, so if a later step fails, the next
            // call skips straight to the annotated image.
            if (unmodifiedFid != null) withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    photoEntry.unmodifiedFid = unmodifiedFid
                    photoEntry.insertOrUpdateAwait(realm)
                }
            }
        } else unmodifiedFid = photoEntry.unmodifiedFid
        // In the needsUnmodifiedUpload branch, null means the original's upload failed, and the
        // whole photo counts as failed.
        if (unmodifiedFid == null) {
            Prefs.currentUploadingPicture = null
            return false
        }
        val modifiedFid = uploadPhotoRequest(photoEntry, fileRepository, service, base, index).bodyOrNull?.fid
        if (modifiedFid == null) {
            Prefs.currentUploadingPicture = null
            return false
        }
        // The result depends solely on whether the shapes call returns Success.
        val response = fileRepository.uploadShapes(unmodifiedFid, modifiedFid, photoEntry.shapesArray)
        Prefs.currentUploadingPicture = null
        return response is ApiResponse.Success
    } else {
        val uploadResponse = uploadPhotoRequest(photoEntry, fileRepository, service, base, index).bodyOrNull
        if (uploadResponse == null) {
            Prefs.currentUploadingPicture = null
            return false
        }
        // Both record updates share one Realm instance on the main dispatcher. The block's value
        // is the updated ticker entry, whose id may be null in the broadcast.
        val liveTickerEntry = withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                updateWorkingOrderFileWithResponse(photoEntry.uid, uploadResponse, realm)
                updateLiveTickerEntryWithResponse(photoEntry.uid, uploadResponse, realm)
            }
        }
        val context = VeroApp.context
        val intent = Intent(BroadcastIntents.UploadedPhotoPiece)
        intent.putExtra(ChatDetail.EXTRA_FILE_UID, photoEntry.uid)
        intent.putExtra(ChatDetail.EXTRA_FILE_API_RESPONSE, uploadResponse)
        intent.putExtra(ChatDetail.EXTRA_LIVE_TICKER_ID, liveTickerEntry?.id)
        context.sendLocalBroadcast(intent)
        Prefs.currentUploadingPicture = null
        return true
    }
}

/**
 * Every file is attempted in order, even after a failure. Success requires one collected path per
 * input file, so an empty list also yields Success with empty lists and a success toast.
 */
suspend fun uploadFilesWithoutDialog(context: Context, uploadFileInfo: UploadFileInfo, files: List<Uri>, fileRepository: FilesRepository): FileUploadResult {
    val uploadedPaths = mutableListOf<Pair<String, String>>()
    val uploadedFids = mutableListOf<Long>()
    files.forEach { file ->
        fileRepository.uploadFileAwait(file, FileApi.UploadParams.UploadInfoParams(uploadFileInfo)).let {
            if (it is ApiResponse.Success) {
                it.body?.let {
                    uploadedPaths += it.getString("filepath") to it.optString("thumb_path")
                    uploadedFids += it.optLong("fid")
                }
            }
        }
    }
    // Local files are deleted only when the whole batch succeeded.
    if (uploadedPaths.size == files.size) FileUtils.deleteIfDeleteSettingIsEnabled(*files.toTypedArray())
    // The toast is shown on the main dispatcher.
    return withContext(Dispatchers.Main) {
        if (uploadedPaths.size == files.size) {
            context.showUploadToast(true)
            FileUploadResult.Success(uploadedPaths, uploadedFids)
        } else {
            context.showUploadToast(false)
            FileUploadResult.Failure
        }
    }
}

private fun Context.showUploadToast(success: Boolean) {
    toast(if (success) R.string.filesWereUploaded else R.string.errorUploadingFiles)
}

/**
 * Without a network, done is called at once with Failure and no dialog is shown.
 */
fun Context.uploadFilesWithDialog(info: UploadFileInfo, files: List<Uri>, filesRepo: FilesRepository, done: (FileUploadResult) -> Unit) {
    if (!isNetworkAvailable()) {
        toast(R.string.noInternetConnection)
        done(FileUploadResult.Failure)
    } else {
        // The dialog cannot be cancelled, so it stays until the upload finishes.
        val dialog = MaterialDialog.Builder(this)
                .content(R.string.uploadingFiles)
                .progressIndeterminateStyle(true)
                .progress(true, 0)
                .cancelable(false)
                .build()
        dialog.show()
        asyn {
            // runBlocking lets the asyn block call the suspending upload. Dismissal and the
            // callback then run on the main dispatcher.
            runBlocking {
                val uploadResult = uploadFilesWithoutDialog(this@uploadFilesWithDialog, info, files, filesRepo)
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                    done(uploadResult)
                }
            }
        }
    }
}
