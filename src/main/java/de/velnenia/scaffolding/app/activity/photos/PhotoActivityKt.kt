/*
 * Routes activity results from camera, gallery and crop screens into the activity's photo view,
 * starts the photo screen with its relation keys, and sets the toolbar title from Realm records.
 * handleResult chooses by request code: camera shots are shown directly, shown through a temporary
 * copy, or sent to cropping. A single picked image goes to cropping, while several picks or a
 * video are shown uncropped. startCroppingTempImage shares state with the activity: it reads and
 * clears tmpImageUri, sets mLastPicWasTakenSuccessfully and resets the stored last photo path.
 */
package de.velnenia.scaffolding.app.activity.photos

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.lifecycleScope

import com.yalantis.ucrop.UCrop

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.videoMimeTypes
import de.velnenia.scaffolding.app.utilities.extensions.extractUris
import de.velnenia.scaffolding.app.utilities.extensions.mimeType
import de.velnenia.scaffolding.app.utilities.extensions.writeTempCopy

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.internals.AnkoInternals

import timber.log.Timber

fun PlainPhotoActivity.handleResult(
    data: Intent?,
    resultCode: Int,
    requestCode: Int
) {
    // Cancelled or failed results return before the request code is checked, so no branch runs for
    // them.
    if (resultCode != Activity.RESULT_OK) {
        return
    }

    when (requestCode) {
        // photo written to the temporary image uri
        1 -> startCroppingTempImage(this)

        // photo taken with the camera
        RequestCodes.WoProjectTakePictureSkipCrop -> {
            mLastPicWasTakenSuccessfully = true
            val mediaUri = data?.data
            if (mediaUri != null) {
                photoView.displayShotImage(mediaUri)
            } else {
                // When the camera returns no URI in the intent, the temporary URI is used instead;
                // if that is null too, nothing is displayed, but the success flag has already been
                // set.
                val tmpImageUri = this.tmpImageUri ?: return
                // writeTempCopy may return null, and in that case no image is shown.
                tmpImageUri.writeTempCopy()?.let {
                    photoView.displayShotImage(it)
                }
            }
        }

        // photo taken with an external camera app
        4 -> {
            mLastPicWasTakenSuccessfully = true
            val uri = data?.data
            if (uri != null) {
                uri.writeTempCopy()?.let {
                    photoView.displayShotImage(it)
                }
            } else {
                startCroppingTempImage(this)
            }
        }

        // photos picked from an external app
        2 -> {
            if (data != null) {
                val uris = data.extractUris()
                // Exactly one item goes through cropping. Zero or several items are displayed
                // uncropped, so an empty list shows nothing.
                when (uris.size) {
                    1 -> photoView.startCroppingActivity(uris[0])
                    else -> uris.forEach { photoView.displayShotImage(it) }
                }
            }
        }

        // photos or videos picked from an external app
        3 -> {
            if (data != null) {
                val uris = data.extractUris()
                when (uris.size) {
                    1 -> {
                        val mimeType = uris[0].mimeType()
                        // Videos skip the crop screen and are displayed directly; any other MIME
                        // type is cropped.
                        if (mimeType in videoMimeTypes) {
                            photoView.displayShotImage(uris[0])
                        } else {
                            photoView.startCroppingActivity(uris[0])
                        }
                    }
                    else -> uris.forEach { photoView.displayShotImage(it) }
                }
            }
        }

        // result of the crop screen
        RequestCodes.CropImageWithoutMeasurements -> {
            if (data == null) return

            // UCrop.getOutput reads the cropped image URI from the result intent; when it is null,
            // no image is added.
            val resultUri = UCrop.getOutput(data)
            if (resultUri != null) {
                photoView.addImage(resultUri, null)
            }
        }

        else -> return
    }
}

fun Activity.startPhotoActivity(keys: RelKeys, showChoosePhotoButton: Boolean = false) {
    // The boolean is stored under the extra key "AllowVideo", next to the keys under "RelKeys".
    AnkoInternals.internalStartActivity(this, PhotoActivity::class.java, arrayOf("RelKeys" to keys, "AllowVideo" to showChoosePhotoButton))
}

fun PhotoActivity.setToolbarTitle(keys: RelKeys) {
    lifecycleScope.launch {
        // Realm instances are bound to the thread that opened them. Running on the Main dispatcher
        // keeps the fetches and the close on that one thread, and use closes the instance once the
        // when block and its suspend calls finish.
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                when (keys.relType) {
                    RelType.WorkingOrder -> setProjectTitle(keys.relKey1, realm)
                    // A null relKey2 falls back to 0L.
                    RelType.Project -> setWorkingOrderTitle(keys.relKey1, keys.relKey2 ?: 0L, realm)
                    RelType.QuotationRequest -> setProjectTitle(keys.relKey1, realm)
                    else -> Timber.d("$keys not handled")
                }
            }
        }
    }
}

private suspend fun PhotoActivity.setProjectTitle(projectId: Long, realm: Realm) {
    val project = ProjectEntry.fetchByIdAwait(projectId, realm)

    supportActionBar!!.setTitle(R.string.uploadFiles)
    // When no project is found, the subtitle is set to null and so cleared.
    supportActionBar!!.subtitle = project?.name
}

private suspend fun PhotoActivity.setWorkingOrderTitle(projectId: Long, workingOrderId: Long, realm: Realm) {
    // The lookup key joins both ids with a hyphen; for example, project 12 and order 3 give
    // "12-3".
    val workingOrder = WorkingOrderEntry.fetchByIdAwait("$projectId-$workingOrderId", realm)

    supportActionBar!!.setTitle(R.string.uploadFiles)
    supportActionBar!!.subtitle = workingOrder?.projectName
}

private suspend fun PhotoActivity.setQuotationRequestTitle(id: Int, realm: Realm) {
    // The !! throws when no record matches the id.
    val quotationRequest = QuotationRequestEntry.fetchByIdAwait(id, realm)!!

    supportActionBar!!.title = quotationRequest.addressName
}

private fun startCroppingTempImage(activity: PlainPhotoActivity) {
    // The stored path is reset even when no temporary URI exists and the function returns early.
    Prefs.lastCreatedPhotoPath = ""

    val tmpUri = activity.tmpImageUri ?: return

    activity.photoView.startCroppingActivity(tmpUri)

    activity.mLastPicWasTakenSuccessfully = true
    // Clearing the URI after handing it to the cropper keeps a later result from cropping the same
    // file again.
    activity.tmpImageUri = null
}
