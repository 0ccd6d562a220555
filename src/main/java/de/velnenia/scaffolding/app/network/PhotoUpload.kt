/*
 * Synchronizes photos with the server: deleting a photo and editing its description from the
 * preview screen, reporting an image's upload time, and uploading pending photos in bulk. The
 * preview-screen actions show a progress dialog and send a Fuel POST in the background. Only after
 * a successful response do they change the local Realm records and the UI. Bulk upload first
 * selects PhotoEntry rows, either by explicit paths or by the network policy. It then uploads them
 * one at a time and removes each row that succeeds, broadcasting start and finish and setting the
 * uploading flag in Prefs around the loop.
 */
package de.velnenia.scaffolding.app.network

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper

import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.toJson

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.photopreview.PhotoPreviewActivity
import de.velnenia.scaffolding.app.activity.photopreview.loadPhotos
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.purgeMissingPhotoEntries
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.services.PhotoUploadService
import de.velnenia.scaffolding.app.utilities.BroadcastIntents
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.executeAsync
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.isOnWifi
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog

import io.realm.Realm
import io.realm.kotlin.oneOf
import io.realm.kotlin.where

import kotlin.io.use

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import libs.kodatimes.toIsoDateTime

import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread
import org.joda.time.DateTime

import timber.log.Timber

/** Deletes file from server and realm */
private fun PhotoPreviewActivity.deleteImage(entry: WorkingOrderFileEntry) {
    // The dialog stays up until the server answers and is dismissed on the UI thread whether or
    // not the deletion succeeded.
    val deleteDialog = createProgressDialog(
            R.string.deletingImage.s(),
            this)
    asyn {
        // The server identifies the file by its id under the key fid.
        val params = jsonObject("fid" to entry.id.toJson())
        val (_, response, result) = Fuel.post("files/delete").body(params).response()

        uiThread {
            deleteDialog.dismiss()
            // Both branches yield a string resource, and it is shown as one toast at the end.
            val messageResourceId =
                    if (response.isSuccessful && result is Result.Success) {
                        if (Thread.currentThread() == Looper.getMainLooper().thread) {
                            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
                        }
                        // Local rows are removed only after the server confirmed the deletion. A
                        // write transaction is only opened when none is running, because Realm
                        // rejects a nested one; in that case nothing is deleted and a report is
                        // sent.
                        Realm.getDefaultInstance().use { realm ->
                            if (!realm.isInTransaction) {
                                realm.executeTransaction {
                                    realm.where<WorkingOrderFileEntry>()
                                            .equalTo("id", entry.id)
                                            .findAll()
                                            .deleteAllFromRealm()
                                }
                            } else {
                                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
                            }
                        }
                        // The id is recorded in deletedPhotos, then the pager steps back one page
                        // and loadPhotos is called.
                        deletedPhotos.add(entry.id)
                        binding.viewPager.currentItem--
                        loadPhotos()
                        R.string.deletedImage
                    } else {
                        R.string.networkError
                    }
            toast(messageResourceId)
        }
    }
}

/** Asks for confirmation and deletes the currently shown image */
fun PhotoPreviewActivity.deleteCurrentImage() {
    // If the pager index is past the end of photos, for example when the list is empty, nothing
    // happens.
    val entry = photos.getOrNull(binding.viewPager.currentItem) ?: return
    // Connectivity is checked before asking, so an offline user gets a toast instead of a
    // confirmation that could not be completed.
    if (isNetworkAvailable()) {
        MaterialDialog.Builder(this)
                .content(R.string.reallyWantToDelete)
                .onPositive_(R.string.delete) { deleteImage(entry) }
                .show()
    } else {
        toast(R.string.noInternetConnection)
    }
}

/** Load list of unsynced images to pass into upload call */
private suspend fun getUnsyncedPhotos(ignoreNetwork: Boolean, context: Context, realm: Realm): List<PhotoEntry> {
    // Without WiFi, ignoreNetwork or the mobile-upload preference, only photos flagged
    // sendOnMobile are picked; otherwise every unsynced photo is. Both queries sort by
    // creationTime ascending, so older photos come first.
    val result = if (ignoreNetwork || context.isOnWifi() || Prefs.uploadPhotosOnMobileByDefault) {
        realm.where(PhotoEntry::class.java)
                .equalTo(PhotoEntry::synced.name, false)
                .sort(PhotoEntry::creationTime.name)
                .awaitAll()
    } else {
        realm.where(PhotoEntry::class.java)
                .equalTo(PhotoEntry::sendOnMobile.name, true)
                .equalTo(PhotoEntry::synced.name, false)
                .sort(PhotoEntry::creationTime.name)
                .awaitAll()
    }

    // The query result is passed to purgeMissingPhotoEntries with the open realm, and its return
    // value is what callers receive.
    return purgeMissingPhotoEntries(result, realm)
}

/** Load list of unsynced images with the given paths */
private suspend fun getPhotosForPaths(realm: Realm, paths: List<Uri>): List<PhotoEntry> {
    // Each Uri is compared in its toString form, so it only matches a path stored in exactly that
    // form. Already synced photos are excluded even when their path is requested.
    val result = realm.where(PhotoEntry::class.java)
            .oneOf(PhotoEntry::_filePath.name, paths.map { it.toString() }.toTypedArray())
            .equalTo(PhotoEntry::synced.name, false)
            .sort(PhotoEntry::creationTime.name)
            .awaitAll()

    return purgeMissingPhotoEntries(result, realm)
}

/** Removes the uploaded entry and, for annotated photos, its unmodified original */
private suspend fun processDatabaseAfterPhotoUploaded(entry: PhotoEntry) {
    // All Realm work here runs on the main dispatcher, with an instance that is closed when the
    // block ends.
    withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            if (entry.isAnnotated && entry.unmodifiedImage != null) {
                val unannotatedPhoto = entry.unmodifiedImage!!
                realm.executeAsync {
                    it.where(PhotoEntry::class.java)
                            .equalTo(PhotoEntry::_filePath.name, unannotatedPhoto._filePath)
                            .findAll()
                            .deleteAllFromRealm()
                }
            }

            // Matching on relType and relKey as well as the path keeps entries that share the same
            // file but belong to another relation.
            realm.executeAsync {
                it.where(PhotoEntry::class.java)
                        .equalTo(PhotoEntry::_filePath.name, entry._filePath)
                        .equalTo(PhotoEntry::relType.name, entry.relType)
                        .equalTo(PhotoEntry::relKey.name, entry.relKey)
                        .findAll()
                        .deleteAllFromRealm()
            }

            // WorkingOrderFileEntry.removeUnsyncedItems then runs on the same realm.
            WorkingOrderFileEntry.removeUnsyncedItems(realm)
        }
    }
}

/**
 * Posts the current time as upload time of [image]
 * Returns whether the request succeeded
 */
fun postModifiedImageUploadTime(image: WorkingOrderFileEntry): Boolean {
    // The upload time is the device's current time in ISO form, and the category is always
    // profile_picture.
    val params = jsonObject(
            "fid" to image.id,
            "upload_time" to DateTime.now().toIsoDateTime(),
            "category" to "profile_picture")
    // Only the HTTP status is checked and the parsed JSON is ignored. The call blocks the calling
    // thread until the server answers.
    return Fuel.post("v1/files/edit_info").body(params).responseJson().second.isSuccessful
}

/** Sends the new description of [photo] to the server and stores it locally */
fun PhotoPreviewActivity.postModifiedPhotoDescription(newDesc: String, photo: WorkingOrderFileEntry) {
    val params = jsonObject("fid" to photo.id, "description" to newDesc)
    val progressDialog = createProgressDialog(R.string.editingPhotoDesc.s(), this)
    // The request and the Realm update run off the UI thread; only the view, the in-memory photo
    // and the dialog are changed on the UI thread.
    asyn {
        val (_, response, result) = Fuel.post("files/edit_info").body(params).response()
        if (response.isSuccessful && result is Result.Success) {
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
            }
            // The first WorkingOrderFileEntry with this id gets the new text, and if none exists
            // the safe call skips the assignment. If a transaction is already open, nothing is
            // written and only a report is sent.
            Realm.getDefaultInstance().use { realm ->
                if (!realm.isInTransaction) {
                    realm.executeTransaction {
                        realm.where(WorkingOrderFileEntry::class.java)
                                .equalTo("id", photo.id)
                                .findFirst()
                                ?.desc = newDesc
                    }
                } else {
                    Analytics.reportException(IllegalStateException("Realm is already in write mode"))
                }
            }
            uiThread {
                // After the text is set, the description view is made visible and the dialog is
                // closed last.
                binding.desc.text = newDesc
                photo.desc = newDesc
                binding.desc.show()
                progressDialog.dismissSafe()
            }
        } else {
            // On failure, neither the server text nor the local record changed, so the code only
            // closes the dialog and informs the user.
            uiThread {
                progressDialog.dismissSafe()
                toast(R.string.failureUploadingChanges)
            }
        }
    }
}

/**
 * Uploads the photos for [uris] or, if none are given, all unsynced photos
 * @param current Offset added to the progress position of each uploaded file
 * @param ignoreNetwork If true, all unsynced photos are uploaded even when not on WiFi
 */
suspend fun uploadPhotos(
        context: Context,
        uris: List<Uri>? = null,
        current: Int = 0,
        ignoreNetwork: Boolean = false,
        service: PhotoUploadService? = null,
        dataRepository: FilesRepository): PhotoUploadResult {
    // A non-null uris list selects by path even when it is empty; only a null list falls back to
    // the network-dependent query.
    val toUpload = withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            uris?.let { getPhotosForPaths(realm, uris) } ?: getUnsyncedPhotos(ignoreNetwork, context, realm)
        }
    }

    // This return happens before any broadcast or Prefs change, so nothing has to be reset.
    if (toUpload.isEmpty()) {
        return PhotoUploadResult.Failure
    }

    context.sendLocalBroadcast(Intent(BroadcastIntents.StartingPhotoUpload))
    Prefs.uploadingPhotos = true

    var counter = 0
    var uploadCount = 0
    for (file in toUpload) {
        // Cancellation is checked only before each file, so an upload already in progress is never
        // interrupted.
        if (service?.hasCanceledUpload == true) break

        // Positions are shifted by current so that this run continues a larger count. With current
        // 2 and three files, the files are reported as 2, 3 and 4 of 5.
        val success = uploadPhoto(file, counter + current, toUpload.size + current, service, dataRepository)
        // counter also advances after a failed upload, so positions keep moving while uploadCount
        // counts only successes.
        counter++

        if (success) {
            // Only a successful upload removes the local entry, so failed photos stay unsynced and
            // are selected again by a later run.
            processDatabaseAfterPhotoUploaded(file)
            uploadCount++
        } else {
            Timber.tag(Context::class.java.simpleName).e("Upload failed for: $file")
        }

        // The service receives the number of successful uploads so far, not the position in the
        // list.
        PhotoUploadService.setProgress(uploadCount)
    }

    // UploadedPhotos is sent only when at least one file succeeded, whereas FinishedPhotoUpload is
    // always sent.
    if (uploadCount > 0) {
        context.sendLocalBroadcast(Intent(BroadcastIntents.UploadedPhotos))
    }

    context.sendLocalBroadcast(Intent(BroadcastIntents.FinishedPhotoUpload))

    // Observers of both content URIs are notified, because entries may have been deleted.
    context.notifyChange(Contract.WorkingOrderUri)
    context.notifyChange(Contract.PhotoEntryUri)

    Prefs.uploadingPhotos = false
    Prefs.currentUploadingPicture = null

    // The second value is true only when every selected photo succeeded, so a cancellation or any
    // failure makes it false.
    return PhotoUploadResult.Success(uploadCount, uploadCount == toUpload.size)
}
