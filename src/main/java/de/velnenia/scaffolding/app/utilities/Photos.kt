/*
 * Collects the camera and gallery entry points. Each dispatch function asks for the needed
 * permissions, records in VeroApp.photoOrigin where the media comes from, and starts a camera,
 * gallery or chooser activity for a result. Camera captures write to temporary files in the cache
 * directory, and the Photos companion tracks the newest one so processTakenPhoto can later keep or
 * delete it depending on the result code. Picked gallery items are copied to temporary files by
 * processSelectedPhoto, and both paths continue in the cropping activity. Most functions come in
 * Activity and Fragment variants with the same steps.
 */
package de.velnenia.scaffolding.app.utilities

import de.velnenia.scaffolding.app.VeroApp
import java.io.File
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.photopreview.startPhotoPreviewForKeys
import de.velnenia.scaffolding.app.activity.photos.PlainPhotoActivity
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.fetchAllPhotosForProject
import de.velnenia.scaffolding.app.database.fetchAllPhotosForWorkingOrder
import de.velnenia.scaffolding.app.database.fetchAllQuotationRequestMedia
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SelectMediaData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.extensions.extractUris
import de.velnenia.scaffolding.app.utilities.extensions.intentOf
import de.velnenia.scaffolding.app.utilities.extensions.startCroppingActivity
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.writeTempCopy

/**
 * Holds only shared static state: the most recently created capture file. Every create call
 * overwrites it, so only one pending capture is remembered at a time.
 */
class Photos {
    companion object {
        /**
         * Shared by all callers. A new capture file replaces this reference without deleting the
         * previous file.
         */
        private var lastCreatedFile: File? = null

        fun createTemporaryImageFile(): File {
            // createTempFile inserts a unique part between prefix and suffix, so repeated calls
            // never overwrite an earlier file.
            val file = File.createTempFile("IMG_", ".jpg", VeroApp.cacheDir)
            lastCreatedFile = file
            return file
        }

        fun createTemporaryVideoFile(): File {
            val file = File.createTempFile("VID_", ".mp4", VeroApp.cacheDir)
            lastCreatedFile = file
            return file
        }

        /**
         * With keep true, the file is returned only if it still exists; otherwise the reference is
         * cleared. With keep false, the file is deleted and null is returned. Once cleared, later
         * calls return null until a new file is created.
         */
        fun getLastPhotoFile(keep: Boolean): File? {
            if (lastCreatedFile != null) {
                if (keep) {
                    if (!lastCreatedFile!!.exists()) {
                        lastCreatedFile = null
                    }
                } else {
                    lastCreatedFile!!.delete()
                    lastCreatedFile = null
                }
            }
            return lastCreatedFile
        }
    }
}

/** Starts cropping the last photo taken with the camera, if there is one. */
fun AppCompatActivity.processTakenPhoto(resultCode: Int, requestImageCropCode: Int = RequestCodes.CropImage, allowMulti: Boolean = false) {
    // Any result code other than RESULT_OK deletes the pending file, so a cancelled capture leaves
    // no temporary file and starts no crop.
    val lastPhoto = Photos.getLastPhotoFile(resultCode == Activity.RESULT_OK)
    lastPhoto?.let {
        VeroApp.photoOrigin = PhotoEntry.Origin.FromCamera
        val photoURI = Uri.fromFile(it)
        startCroppingActivity(photoURI, requestImageCropCode, allowMulti)
    }
}

/** Starts cropping the last photo taken with the camera, if there is one. */
fun Fragment.processTakenPhoto(resultCode: Int, requestImageCropCode: Int = RequestCodes.CropImage, allowMulti: Boolean = false) {
    // Same steps as the AppCompatActivity variant, with the crop started from the fragment.
    val lastPhoto = Photos.getLastPhotoFile(resultCode == Activity.RESULT_OK)
    lastPhoto?.let {
        VeroApp.photoOrigin = PhotoEntry.Origin.FromCamera
        val photoURI = Uri.fromFile(it)
        startCroppingActivity(photoURI, requestImageCropCode, allowMulti)
    }
}

fun Activity.dispatchTakePictureIntent(requestCode: Int) {
    // The capture intent is built inside the permission callback, so its temporary file is created
    // only when that callback runs.
    requestPermissions(R.string.pleaseEnableCameraPermission, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        VeroApp.photoOrigin = PhotoEntry.Origin.FromCamera // eventually overwriting "FromFileSystem"
        // Stops without launching when no camera app resolves the intent; the helper has already
        // shown the toast.
        val intent = createImageCaptureIntentWithUri() ?: return@requestPermissions
        this.startActivityForResult(intent, requestCode)
    }
}

fun Fragment.dispatchTakePictureIntent(requestCode: Int) {
    requestPermissions(R.string.pleaseEnableCameraPermission, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        VeroApp.photoOrigin = PhotoEntry.Origin.FromCamera // eventually overwriting "FromFileSystem"
        // requireContext throws if the fragment is no longer attached when the callback runs.
        val context = this.requireContext()
        val intent = context.createImageCaptureIntentWithUri() ?: return@requestPermissions
        this.startActivityForResult(intent, requestCode)
    }
}

/** Lets the user pick one of the stored images for the given keys and opens it in the photo preview. */
fun FragmentActivity.dispatchSelectFromExistingIntent(keys: RelKeys) {
    // launchWhenCreated suspends the block until the activity is at least CREATED, and the fetches
    // below run inside that coroutine.
    lifecycleScope.launchWhenCreated {
        // Only working orders, projects and quotation requests yield images. Any other relation
        // type gives an empty list, and the dialog then has nothing to select.
        val imageEntries: List<WorkingOrderFileEntry> = when (keys.relType) {
            // Working orders need both keys, since the !! throws when relKey2 is null.
            RelType.WorkingOrder -> fetchAllPhotosForWorkingOrder(keys.relKey1.toInt(), keys.relKey2!!.toInt()).filter{ it.isImage() }
            RelType.Project -> fetchAllPhotosForProject(projectId = keys.relKey1.toInt()).filter{ it.isImage() }
            // Quotation request media use another entry type, so they are filtered by their
            // isImage property and converted to WorkingOrderFileEntry to share one list type.
            RelType.QuotationRequest -> fetchAllQuotationRequestMedia(requestId = keys.relKey1.toInt()).filter{ it.isImage }.map { it.toWorkingOrderFileEntry() }
            else -> listOf()
        }
        val ids = imageEntries.map{it.id}
        // selectionLimit 1 allows a single pick. The callback takes the first returned item, and
        // first() throws if the list is empty.
        launchFullscreenDialog(this@dispatchSelectFromExistingIntent, DialogState.SelectImages(ids, selectionLimit = 1)) {
            val first = (it as SelectMediaData).mediaList.first()
            this@dispatchSelectFromExistingIntent.startPhotoPreviewForKeys(keys, first.id, syncAllPhotos = true)
        }
    }
}

/** Lets the user pick images from the gallery once the storage permission is granted. */
fun Activity.dispatchSelectPictureIntent(requestCode: Int, allowMultiple: Boolean = false) {
    // Defined locally so the gallery is launched only from the permission callback below.
    fun launchGallery() {
        val pickIntent = intentOf {
            action = Intent.ACTION_GET_CONTENT
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            putExtra(Intent.CATEGORY_OPENABLE, true)
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        }
        // The chooser wraps the pick intent so the user selects the source app, titled by the
        // choosePicture string.
        this.startActivityForResult(
            Intent.createChooser(
                pickIntent,
                string(R.string.choosePicture)
            ),
            requestCode
        )
    }
    requestPermissions(R.string.pleaseEnableStoragePermissionForGallery, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) {
        // The origin is set before launching, so the result of this request belongs to a gallery
        // pick.
        VeroApp.photoOrigin = PhotoEntry.Origin.FromGallery
        launchGallery()
    }
}

/** Lets the user pick images from the gallery once the storage permission is granted. */
fun Fragment.dispatchSelectPictureIntent(requestCode: Int, allowMultiple: Boolean = false) {
    // Same gallery pick as the Activity variant. Started from the fragment, its result is
    // delivered to the fragment's onActivityResult.
    fun launchGallery() {
        val pickIntent = intentOf {
            action = Intent.ACTION_GET_CONTENT
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            putExtra(Intent.CATEGORY_OPENABLE, true)
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        }
        this.startActivityForResult(
            Intent.createChooser(
                pickIntent,
                string(R.string.choosePicture)
            ),
            requestCode
        )
    }
    requestPermissions(R.string.pleaseEnableStoragePermissionForGallery, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) {
        VeroApp.photoOrigin = PhotoEntry.Origin.FromGallery
        launchGallery()
    }
}

/** Lets the user pick images and/or videos from the gallery once the storage permission is granted. */
fun Activity.dispatchSelectPictureVideoIntent(requestCode: Int, allowMultiple: Boolean = false) {
    fun launchGallery() {
        val pickIntent = intentOf {
            action = Intent.ACTION_GET_CONTENT
            // The wildcard type plus EXTRA_MIME_TYPES limits the offer to images and videos,
            // because a single setType holds only one MIME type.
            setType("*/*")
            val mimestls = arrayOf("image/*", "video/*")
            putExtra(Intent.EXTRA_MIME_TYPES, mimestls)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            putExtra(Intent.CATEGORY_OPENABLE, true)
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        }
        this.startActivityForResult(
            Intent.createChooser(
                pickIntent,
                "Select pictures/videos"
            ),
            requestCode
        )
    }
    requestPermissions(R.string.pleaseEnableStoragePermissionForGallery, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) {
        VeroApp.photoOrigin = PhotoEntry.Origin.FromGallery
        launchGallery()
    }
}

/** Takes a single picture with the camera app once the camera permission is granted. */
fun PlainPhotoActivity.takePicturesWrapper() {
    // Unlike dispatchTakePictureIntent, this path stores the photo path on the activity and in
    // Prefs before the camera starts.
    requestPermissions(
        R.string.pleaseEnableCameraPermission,
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) {
        VeroApp.photoOrigin = PhotoEntry.Origin.FromCamera
        // A separate request code is used when cropping may be skipped
        val requestCode = if (can(Permission.media_wo_project_skip_crop)) {
            RequestCodes.WoProjectTakePictureSkipCrop
        } else {
            1
        }
        startCameraCapture(this, requestCode)
    }

}
/**
 * Clears the success flag before each attempt, so an earlier success cannot carry over when this
 * capture fails or no camera app exists.
 */
private fun startCameraCapture(activity: PlainPhotoActivity, requestCode: Int) {
    activity.mLastPicWasTakenSuccessfully = false
    val intent = createImageCaptureIntent(activity) ?: return

    // Prepared before launching, so the intent already carries the output file and the activity
    // knows its path when the result arrives.
    prepareCameraOutput(activity, intent)

    activity.startActivityForResult(intent, requestCode)
}

/**
 * Returns the capture intent only when an installed app resolves it. Otherwise it shows a short
 * toast and returns null, which ends startCameraCapture early.
 */
private fun createImageCaptureIntent(activity: PlainPhotoActivity): Intent? {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    if (intent.resolveActivity(activity.packageManager) != null) {
        return intent
    }
    Toast.makeText(activity, R.string.noCameraAppInstalled, Toast.LENGTH_SHORT).show()
    return null
}

private fun prepareCameraOutput(activity: PlainPhotoActivity, intent: Intent) {
    // The absolute path is written to the activity and to Prefs, and the same file also becomes
    // Photos' last created file.
    val file = Photos.createTemporaryImageFile().also {
        activity.mCurrentPhotoPath = it.absolutePath
        Prefs.lastCreatedPhotoPath = it.absolutePath
    }

    intent.setFileUri(file, activity)
    activity.addPhotoToGallery(activity.mCurrentPhotoPath)
    // tmpImageUri is a file URI for the same file that mCurrentPhotoPath names.
    activity.tmpImageUri = Uri.fromFile(file)
}

/** Lets the media scanner add the file at [path] to the gallery. */
private fun Context.addPhotoToGallery(path: String) {
    // The two trailing nulls mean no MIME types and no completion callback, so the scan result is
    // not observed.
    MediaScannerConnection.scanFile(this, arrayOf(path), null, null)
}

/**
 * Also records the new file as Photos' last created file, which processTakenPhoto reads back when
 * the camera returns.
 */
private fun Context.createImageCaptureIntentWithUri(): Intent? {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    if (intent.resolveActivity(packageManager) == null) {
        Toast.makeText(this, R.string.noCameraAppInstalled, Toast.LENGTH_LONG).show()
        return null
    }

    intent.setFileUri(Photos.createTemporaryImageFile(), this)
    return intent
}

/**
 * Mirrors the image variant with ACTION_VIDEO_CAPTURE and an .mp4 temporary file, which likewise
 * becomes the last created file.
 */
private fun Context.createVideoCaptureIntent(): Intent? {
    val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
    if (intent.resolveActivity(packageManager) == null) {
        Toast.makeText(this, R.string.noCameraAppInstalled, Toast.LENGTH_LONG).show()
        return null
    }

    intent.setFileUri(Photos.createTemporaryVideoFile(), this)
    return intent
}


/**
 * Records a camera origin just as photo capture does, and uses RequestCodes.TakeVideo unless the
 * caller passes another code.
 */
fun Activity.dispatchTakeVideoIntent(requestCode: Int = RequestCodes.TakeVideo) {
    requestPermissions(R.string.pleaseEnableCameraPermission, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        VeroApp.photoOrigin = PhotoEntry.Origin.FromCamera // eventually overwriting "FromFileSystem"
        val intent: Intent = createVideoCaptureIntent() ?: return@requestPermissions
        this.startActivityForResult(intent, requestCode)
    }
}

/** Copies the picked files to temporary files and starts cropping the first of them. */
fun AppCompatActivity.processSelectedPhoto(resultCode: Int, data: Intent?, cropRequestCode: Int = RequestCodes.CropImage, allowMulti: Boolean = false) {
    // Does nothing unless the result is RESULT_OK with data, and also stops when extractUris
    // returns null.
    if (resultCode == Activity.RESULT_OK && data != null) {
        val uris = data.extractUris() ?: return
        // Each picked URI is copied, and copies that return null are dropped. All successful picks
        // are copied, but only the first copy is cropped, and an empty list starts no crop.
        val tempUris = uris.mapNotNull {
            it.writeTempCopy()
        }
        val selectedUri = tempUris.firstOrNull()
        selectedUri?.let {
            startCroppingActivity(it, cropRequestCode, allowMulti)
        }
    }
}

/** Copies the picked files to temporary files and starts cropping the first of them. */
fun Fragment.processSelectedPhoto(resultCode: Int, data: Intent?, cropRequestCode: Int = RequestCodes.CropImage, allowMulti: Boolean = false) {
    // Same steps as the AppCompatActivity variant, with the crop started from the fragment.
    if (resultCode == Activity.RESULT_OK && data != null) {
        val uris = data.extractUris() ?: return
        val tempUris = uris.mapNotNull {
            it.writeTempCopy()
        }
        val selectedUri = tempUris.firstOrNull()
        selectedUri?.let {
            startCroppingActivity(it, cropRequestCode, allowMulti)
        }
    }
}
