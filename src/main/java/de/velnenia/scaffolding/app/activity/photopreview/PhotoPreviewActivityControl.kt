/*
 * Provides the functions behind the photo preview screen, which shows the images of a working
 * order, project, quotation request or chat room in a view pager, along with the helpers that
 * start that screen. loadPhotos reads local media through fetchMedia, sorts it and hands it to
 * setupViews. setupViews binds the adapter, selects the starting page and, when requested, runs
 * syncAllPhotos, which merges downloaded media and calls setupViews again. The per-page toolbar,
 * overlay and menu updates all read state held on the activity: photos, relKeys, filter,
 * likedPhotos, likeImage and annotateImage, actionMode and downloadImageRequest. The start helpers
 * put extras named "keys", "fid", "uri", "filter" and others into the intent, and extractFileId
 * and extractFileUri read "fid" and "uri" back, with saved instance state taking priority.
 */
package de.velnenia.scaffolding.app.activity.photopreview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.fetchAllPhotosForChatRoom
import de.velnenia.scaffolding.app.database.fetchAllPhotosForProject
import de.velnenia.scaffolding.app.database.fetchAllQuotationRequestMedia
import de.velnenia.scaffolding.app.database.filterRequestMedia
import de.velnenia.scaffolding.app.database.filterWorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.CommentSync
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.downloadAndPersistWorkingOrderMediaAwait
import de.velnenia.scaffolding.app.network.downloadImagePath
import de.velnenia.scaffolding.app.network.downloadSingleQuotationRequestAwait
import de.velnenia.scaffolding.app.network.downloadSingleWorkingOrderAwait
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.network.postModifiedPhotoDescription
import de.velnenia.scaffolding.app.network.projects.downloadAndPersistPaginatedProjectMediaAwait
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.dialogs.PermissionGroupShareDialog
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryUi.FilterParcelable
import de.velnenia.scaffolding.app.ui.photopreview.PhotoPreviewViewPagerAdapter
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.addFlagsForUriPermissionSharing
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.getFileDownloadDirectoryForSharing
import de.velnenia.scaffolding.app.utilities.getUriForFileDontUseFrequently
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toDateWithInfo
import de.velnenia.scaffolding.app.utilities.extensions.MeasurementData
import de.velnenia.scaffolding.app.utilities.extensions.PhotoUploadSource
import de.velnenia.scaffolding.app.utilities.extensions.appendLineIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.clickableSpan
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.displayFileUploadDialog
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.utilities.extensions.getBoolean
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.handleMeasurementResult
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.launchQuotationRequestActivity
import de.velnenia.scaffolding.app.utilities.extensions.launchWoActivity
import de.velnenia.scaffolding.app.utilities.extensions.localisedToLowerCase
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.scaffold
import de.velnenia.scaffolding.app.utilities.extensions.scaffoldUnManaged
import de.velnenia.scaffolding.app.utilities.extensions.setTint
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import de.velnenia.scaffolding.app.utilities.extensions.startGeoIntent
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.utilities.extensions.toggleState
import de.velnenia.scaffolding.app.utilities.view.createCancellableProgressDialog
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.workers.WorkingOrderFileRotationWorker

import io.realm.Realm

import java.io.File
import app.measure2.CropColors
import de.elrevel.measurelib.MeasureImageView
import de.velnenia.scaffolding.app.utilities.extensions.MeasureLib
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes

import androidx.appcompat.view.ActionMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * In landscape the action bar, the metadata layout and every comment view the adapter currently
 * holds are hidden; in portrait they are shown again. If no adapter is set yet, only the action
 * bar and metadata layout change.
 */
fun PhotoPreviewActivity.adjustToScreenOrientation(isLandscape: Boolean) {
    val adapter = binding.viewPager.adapter

    if (isLandscape) {
        supportActionBar!!.hide()
        binding.metaDataLayout.hide()
        // Only comment views already present in commentViewMap are affected; when the map is null,
        // nothing beyond the bars is touched.
        adapter?.let {
            (it as PhotoPreviewViewPagerAdapter).commentViewMap?.let {
                it.values.forEach {
                    it.hide()
                }
            }
        }
    } else {
        supportActionBar!!.show()
        binding.metaDataLayout.show()

        adapter?.let {
            (it as PhotoPreviewViewPagerAdapter).commentViewMap?.let {
                it.values.forEach {
                    it.show()
                }
            }
        }
    }
}

/**
 * A position outside photos does nothing. Annotated photos first need their shape data from the
 * server and are then opened for measuring; unannotated photos are downloaded from their own
 * filePath and opened for cropping only, because handleImage then passes null shapes and fid to
 * measureImage.
 */
fun PhotoPreviewActivity.annotateImageFor(position: Int) {
    photos.getOrNull(position)?.also { entry ->
        val dialog = createCancellableProgressDialog(this, s(R.string.downloadingImage)) {
            downloadImageRequest?.also {
                downloadImageRequest?.cancel()
                downloadImageRequest = null
            }
        }

        asyn {
            if (entry.isAnnotated()) {
                // handleImage runs only when both fetchShapeInfo and downloadImagePath return a
                // value; the image downloaded is the one for the unmodified fid, not the annotated
                // entry's own path.
                fetchShapeInfo(entry)?.also { (fid, shapes) ->
                    downloadImagePath(fid)?.also {
                        handleImage(this, this@annotateImageFor, it, dialog, fid, shapes)
                    }
                }
            } else {
                handleImage(this, this@annotateImageFor, entry.filePath, dialog)
            }
        }
    }
}

/**
 * Fetches the shapes info about the specified image from the server.
 * @param entry The [WorkingOrderFileEntry] to fetch the data for.
 * @return The fid of the image the shapes object belongs to and the whole shapes object as a string.
 */
private fun fetchShapeInfo(entry: WorkingOrderFileEntry): Pair<Long, String>? {
    // This is a synchronous Fuel request to files/{id}/shapes, so it is called from inside asyn.
    // The function returns null on an unsuccessful response, when objSafe() yields no object, or
    // when fidUnmodified is missing. Example: a body with fidUnmodified 42 and a shapes array
    // gives Pair(42, the array as JSON text).
    val (_, response, result) = Fuel
            .get("files/${entry.id}/shapes")
            .responseJson()

    if (response.isSuccessful && result is Result.Success) {
        result.get().objSafe()
                ?.let {
                    val fid = it.getLongOrNull("fidUnmodified")
                            ?: return null

                    // A missing shapes array becomes an empty string. That is still non-null, so
                    // measureImage takes the measurement path rather than the crop path.
                    return Pair(fid, it.optJSONArray("shapes")?.toString() ?: "")
                }
    }
    return null
}

/**
 * Opens the downloaded [file] for measuring with its [shapes] and the fid of its unmodified
 * original, or only for cropping when it has neither.
 */
fun PhotoPreviewActivity.measureImage(file: File, shapes: String?, fidUnmodified: Long?) {
    val uri = Uri.fromFile(file)
    // Plain cropping happens only when both values are null. A non-null shapes string with a null
    // fid, or the reverse, still goes to MeasureLib.
    if (shapes == null && fidUnmodified == null) {
        val primaryColor = getColorRes(R.color.primary)
        // CropColors receives the dark primary colour first and the primary colour for the two
        // remaining slots.
        MeasureImageView.startCrop(this, uri, CropColors(getColorRes(R.color.primaryDark), primaryColor, primaryColor))
    } else {
        // The measurement result returns to the activity under RequestCodes.EditMeasurement, and
        // handleResult processes it.
        MeasureLib.startWith(uri, RequestCodes.EditMeasurement, this, shapes, fidUnmodified)
    }
}

/**
 * Downloads the [filePath] to the devices disk and displays it.
 * @param fidUnmodified The fid of the unmodified version of the displayed image. Not defined if the displayed image is unannotated.
 * @param shapes The whole shapes json object. Not defined if the displayed image is unannotated.
 */
@SuppressLint("CheckResult")
private fun handleImage(
    context: AnkoAsyncContext<PhotoPreviewActivity>,
    activity: PhotoPreviewActivity,
    filePath: String,
    progressDialog: AlertDialog,
    fidUnmodified: Long? = null,
    shapes: String? = null) {
    // The extension is taken from the remote path, so ".../a.jpg" gives tmpAnnotatedImage.jpg.
    // Every annotation download overwrites that same file.
    val originalFileDirectory = activity.getFileDownloadDirectoryForSharing()
    val fileExtension = File(filePath).extension

    // All annotated images share one temporary file name.
    val destinationFile = File(originalFileDirectory, "tmpAnnotatedImage." + fileExtension)
    // The request is stored on the activity so that the cancellable dialog created in
    // annotateImageFor can cancel it.
    activity.downloadImageRequest = Fuel.download(filePath)
            .fileDestination { _, _ -> destinationFile }
            .response { _, response, result ->
                context.uiThread {
                    // Fuel delivers the response off the UI thread, so dismissing the dialog and
                    // starting the measure screen are done inside context.uiThread.
                    result.fold(
                            {
                                progressDialog.dismiss()
                                activity.measureImage(destinationFile, shapes, fidUnmodified)
                            },
                            {
                                // A failure with a successful HTTP status produces the network
                                // error toast; an unsuccessful status is reported as no annotated
                                // results. The dialog is closed in both cases.
                                if (response.isSuccessful) {
                                    activity.toast(R.string.networkError)
                                } else {
                                    activity.toast(R.string.noAnnotatedResultsFound)
                                }
                                progressDialog.dismiss()
                            }
                    )
                }
            }
}

/**
 * Returns true when the back press may go on, and false when it was used to change an expanded
 * comment sheet on the current page. Having no adapter, lacking the comment permission or having
 * no comment view for the page all return true.
 */
fun PhotoPreviewActivity.closeCommentsOnBack(): Boolean {
    if (binding.viewPager.adapter == null || Permission.media_add_comments.forbidden())
        return true

    return (binding.viewPager.adapter as PhotoPreviewViewPagerAdapter).commentViewMap?.get(binding.viewPager.currentItem)?.let {
        if (it.bottomSheet.behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            it.bottomSheet.behavior.toggleState()
            return false
        } else {
            return true
        }
    } ?: true
}

fun PhotoPreviewActivity.downloadEntity() {
    // The Realm instance is opened and closed on the main dispatcher. The entity is downloaded and
    // persisted only when needsToDownloadEntity says so, and the progress dialog created in
    // loadPhotos is hidden afterwards whether or not a download took place.
    lifecycleScope.launch {
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                if (needsToDownloadEntity(this@downloadEntity, realm))
                    downloadAndPersistEntity(this@downloadEntity, realm)
            }
        }
        progressDialog?.hide()
    }
}

private fun createEditDescriptionDialog(activity: PhotoPreviewActivity, photo: WorkingOrderFileEntry) {
    // alwaysCallInputCallback makes updateApplyButtonState run for the prefilled description as
    // well, so Apply starts out disabled. The dialog cannot be cancelled, so only Apply or Cancel
    // closes it.
    MaterialDialog.Builder(activity)
            .title(R.string.provideNewPhotoDescritpion)
            .alwaysCallInputCallback()
            .input(s(R.string.enterNewDescription), photo.desc) { dialog, text ->
                updateApplyButtonState(photo, dialog, text)
            }
            .onPositive_(R.string.apply) {
                // The edited text and the photo are passed to postModifiedPhotoDescription, which
                // sends the change to the server.
                activity.postModifiedPhotoDescription(it.inputEditText!!.text(), photo)
            }
            .negativeText(R.string.cancel)
            .cancelable(false)
            .showSafe()
}

fun PhotoPreviewActivity.editCurrentImage() {
    // Nothing happens for an empty pager; editing requires a network connection because the change
    // is posted to the server.
    photos.getOrNull(binding.viewPager.currentItem)?.also {
        if (isNetworkAvailable()) {
            createEditDescriptionDialog(this, it)
        } else {
            toast(R.string.noInternetConnection)
        }
    }
}

fun PhotoPreviewActivity.extractFileId(savedStateBundle: Bundle?): Int {
    // A saved fid wins only when it is above -1. Example: a bundle without the key yields -1,
    // which is dropped, so the intent's "fid" is used. The final default of -1 tells
    // isDisplayedPhoto to match the photo by uri instead.
    return savedStateBundle
            ?.getInt("savedInstanceFid", -1)
            ?.takeIf { it > -1 }
            ?: intent.getIntExtra("fid", -1)
}

fun PhotoPreviewActivity.extractFileUri(savedStateBundle: Bundle?): Uri? {
    // The saved uri wins over the intent's "uri" extra; the result is null when neither is
    // present.
    return savedStateBundle
            ?.getParcelable<Uri>("savedInstanceUri")
            ?: intent.getParcelableExtra("uri")
}

/**
 * Enables the Apply Button of the Dialog for editing the image's description only if the description has been changed.
 */
private fun updateApplyButtonState(photo: WorkingOrderFileEntry, dialog: MaterialDialog, text: CharSequence) {
    // The comparison is exact, with no trimming. Example: a description "Wall" typed unchanged
    // leaves Apply disabled, while "Wall " enables it.
    dialog.getActionButton(DialogAction.POSITIVE).isEnabled = text.toString() != photo.desc
}

internal suspend fun downloadAndPersistEntity(activity: PhotoPreviewActivity, realm: Realm): Boolean {
    // Every rel type except quotation requests is downloaded as a working order, with a missing
    // relKey2 becoming 0. The result is true only when the download returned data, which is
    // persisted before returning.
    if (!activity.relKeys.isQuotationRequest) {
        return downloadSingleWorkingOrderAwait(activity.relKeys.relKey1, activity.relKeys.relKey2
                ?: 0L)?.apply {
            insertOrUpdateAwait(realm)
        } != null
    }

    // The quotation request id is relKey1 narrowed to Int.
    return downloadSingleQuotationRequestAwait(activity.relKeys.relKey1.toInt())?.apply {
        insertOrUpdateAwait(realm)
    } != null
}

/**
 * Returns the lowercase name of the entity type the displayed photos belong to.
 */
fun PhotoPreviewActivity.getEntityName(): String {
    // Working orders, quotation requests and chat rooms have their own labels; every other rel
    // type is called a project. The lowercase text is placed into the empty-gallery message by
    // setupNoImagesView.
    return relKeys.relType
            .let {
                when (it) {
                    RelType.WorkingOrder -> s(R.string.workOrder)
                    RelType.QuotationRequest -> s(R.string.quotationRequest)
                    RelType.ChatRoom -> s(R.string.chatRoomListTitle)
                    else -> s(R.string.project)
                }
            }.localisedToLowerCase()

}

/**
 * Chat rooms and all unlisted rel types never need a download, so downloadEntity skips the request
 * for them.
 */
internal suspend fun needsToDownloadEntity(activity: PhotoPreviewActivity, realm: Realm): Boolean = when (activity.relKeys.relType) {
    RelType.WorkingOrder -> WorkingOrderEntry.needsToDownloadAwait(activity.relKeys.relKey1, activity.relKeys.relKey2
            ?: 0L, realm)
    RelType.Project -> ProjectEntry.needsToDownloadAwait(activity.relKeys.relKey1, realm)
    RelType.QuotationRequest -> QuotationRequestEntry.needsToDownloadAwait(activity.relKeys.relKey1.toInt(), realm)
    else -> false
}

fun PhotoPreviewActivity.handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The block receives the parsed measurement result, and the resulting file is offered for
    // upload through displayFileUploadDialog.
    handleMeasurementResult(requestCode, resultCode, data) {
        val newUri = it.annotatedUri
        // The original uri is only passed on for request code 70.
        val oldUri = if (requestCode == RequestCodes.TakeMeasurement) it.originalUri else null
        val annotationData = it.jsonString

        // Bundles the original uri (null for edits of existing annotations), the fid of the
        // original file and the annotation JSON to travel along with the upload.
        val measurementData = MeasurementData(oldUri, it.originalFid, annotationData)

        // Quotation requests upload through their own source; all other keys use the project or
        // working order source.
        val source = if (relKeys.isQuotationRequest)
            PhotoUploadSource.QuotationRequest
        else PhotoUploadSource.ProjectWorkingOrder

        displayFileUploadDialog(newUri, relKeys, source, measurementData)
    }
}

/**
 * Fetches the local files and filters them to only display images.
 */
private suspend fun fetchMedia(activity: PhotoPreviewActivity): List<WorkingOrderFileEntry> = when (activity.relKeys.relType) {
    // Without a filter the photos are scoped by the keys themselves; with a filter, all photos of
    // the project in relKey1 are loaded and then narrowed by that filter. Only images are kept in
    // every branch.
    RelType.WorkingOrder, RelType.Project ->
        (if (activity.filter == null)
            activity.relKeys.fetchAllPhotosForProject()
        else fetchAllPhotosForProject(activity.relKeys.relKey1.toInt()))
                .filter { it.isImage() }
                .filterWorkingOrderFileEntry(activity.filter?.toFilter())

    // Quotation request media is converted to WorkingOrderFileEntry so that the pager, toolbar and
    // overlays deal with a single type.
    RelType.QuotationRequest ->
        fetchAllQuotationRequestMedia(activity.relKeys.relKey1.toInt())
                .filter { it.isImage }
                .filterRequestMedia(activity.filter?.toFilter())
                .map {
                    it.toWorkingOrderFileEntry()
                }

    RelType.ChatRoom -> fetchAllPhotosForChatRoom(activity.relKeys.relKey1)
            .filter { it.isImage() }
            .filterWorkingOrderFileEntry(activity.filter?.toFilter())

    else -> listOf()
}

suspend fun initThumbsUpMenuItem(activity: PhotoPreviewActivity, currentPosition: Int) {
    // Does nothing without the like permission or when the position has no photo.
    if (Permission.media_add_like.can()) {
        val photo = activity.photos.getOrNull(currentPosition)
                ?: return

        continueLikingImage(activity, photo)
    }
}

private suspend fun continueLikingImage(activity: PhotoPreviewActivity, photo: WorkingOrderFileEntry) {
    // The query for this user's comments on the photo runs on the main dispatcher, because a Realm
    // instance may only be used on the thread that opened it.
    val thumbsUps = withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(CommentEntry::class.java)
                    .equalTo("targetId", photo.id)
                    .equalTo("createdBy", Prefs.pnr)
                    .awaitAll()
        }
    }

    val alreadyLiked = activity.likedPhotos.contains(photo.id)

    // A photo counts as liked if a stored thumbs-up comment exists or if it was liked earlier in
    // this activity. Only then is the menu item filled, tinted white and made visible; otherwise
    // it is left as it was.
    if (thumbsUps.any { it.isThumbsUp } || alreadyLiked) {
        activity.likeImage?.setIcon(R.drawable.thumb_up)
        activity.likeImage?.setTint(activity.baseContext, R.color.white)
        activity.likeImage?.setVisible(true)
    }
}

private suspend fun postLike(activity: PhotoPreviewActivity, photo: WorkingOrderFileEntry) {
    // Stored likes are checked again here because likedPhotos only covers likes made in this
    // activity session.
    val thumbsUps = withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(CommentEntry::class.java)
                    .equalTo("targetId", photo.id)
                    .equalTo("createdBy", Prefs.pnr)
                    .awaitAll()
        }
    }

    if (thumbsUps.any { it.isThumbsUp }) {
        activity.toast(R.string.alreadylikedImage)
        return
    }

    // The like is stored as a comment whose text is the thumbs-up emoji and whose target is the
    // file. It is then sent through a comment sync for this file. If RelKeys.fromRaw returns null,
    // nothing is posted and no toast is shown.
    RelKeys.fromRaw(RelType.Files.rawType, photo.id.toLong(), null)?.also { keys ->
        CommentEntry.generateComment(keys, "👍")

        val success = CommentSync.syncCommentsForFileCheckResult(photo.id.toLong())
        activity.toast(if (success) R.string.likedImage else R.string.networkError)
    }
}

private fun saveRotations(activity: PhotoPreviewActivity, adapter: PhotoPreviewViewPagerAdapter) {
    // Each (file, rotation) pair collected by the adapter is handed to
    // WorkingOrderFileRotationWorker. The loop runs in lifecycleScope and stops if the activity is
    // destroyed.
    activity.lifecycleScope.launch {
        adapter.rotations().forEach {
            val (file, rotation) = it
            WorkingOrderFileRotationWorker.rotateFile(file, rotation)
        }
    }
}

suspend fun likeCurrentImage(activity: PhotoPreviewActivity) {
    val currentPosition = activity.binding.viewPager.currentItem
    val currentPhoto = activity.photos.getOrNull(currentPosition)
            ?: return

    // likedPhotos blocks a second like of the same photo within this activity before any database
    // or network work is done.
    if (activity.likedPhotos.contains(currentPhoto.id)) {
        activity.toast(R.string.alreadylikedImage)
        return
    }

    // The id is recorded and the icon is filled before postLike runs, so the menu reflects the
    // like at once.
    activity.likedPhotos.add(currentPhoto.id)
    activity.likeImage?.setIcon(R.drawable.thumb_up)
    activity.likeImage?.setTint(activity.baseContext, R.color.white)

    postLike(activity, currentPhoto)
}

fun PhotoPreviewActivity.loadPhotos() {
    lifecycleScope.launch {
        // The dialog is stored on the activity; downloadEntity hides it once its entity check is
        // done.
        progressDialog = createProgressDialog(s(R.string.photoPreviewEntityDownloading), this@loadPhotos, true)
        // Photos are sorted before setupViews, which searches this list for the page to open
        // first.
        photos = fetchMedia(this@loadPhotos).sorted()

        setupViews(this@loadPhotos)
    }
}

/**
 * Checks whether a photo is the displayed one, based on the fid or, without a fid, on the uri.
 */
private fun isDisplayedPhoto(activity: PhotoPreviewActivity, photo: WorkingOrderFileEntry): Boolean {
    // displayedFid is -1 when no fid came from saved state or the intent; the photo is then
    // matched by its filePath as a uri against displayedUri.
    return if (activity.displayedFid == -1) photo.filePath.toUri() == activity.displayedUri else photo.id == activity.displayedFid
}

private fun setupImageInfoOverlay(activity: PhotoPreviewActivity) {
    // Chat rooms and empty galleries get no info button. Otherwise the button and the details
    // overlay swap: tapping the button hides it and opens the overlay, and the close icon reverses
    // that.
    if (activity.photos.isEmpty() || activity.relKeys.relType == RelType.ChatRoom)
        activity.binding.imageInfoPhotoPreview.hide()
    else {
        activity.binding.imageInfoPhotoPreview.show()
        activity.binding.photoOverlay.detailsOverlay.hide()
        activity.findViewById<ImageView>(R.id.closeOverlayPhotoPreview).setOnClickListener {
            activity.binding.photoOverlay.detailsOverlay.hide()
            activity.binding.imageInfoPhotoPreview.show()
        }
        activity.binding.imageInfoPhotoPreview.setOnClickListener {
            it.hide()
            activity.binding.photoOverlay.detailsOverlay.show()
        }
    }
}

private fun setupNoImagesView(activity: PhotoPreviewActivity) {
    // While a sync is still pending the empty text stays hidden; syncAllPhotos later shows the
    // empty state itself if nothing was found.
    activity.binding.noImagesPhotoPreview.showIf(activity.photos.isEmpty() && !activity.syncAllPhotos)

    val entityName = activity.getEntityName()

    // With upload permission the empty text becomes a link: quotation requests open their own
    // screen, and every other rel type opens the working order or project detail screen.
    if (Permission.media_add.can()) {
        activity.binding.noImagesPhotoPreview.text = s(R.string.photoPreviewNoMediaFoundWithUpload, entityName)
        activity.binding.noImagesPhotoPreview.setOnClickListener {
            when (activity.relKeys.relType) {
                RelType.QuotationRequest -> {
                    activity.launchQuotationRequestActivity(activity.relKeys.relKey1.toInt())
                }
                else ->
                    activity.startDetailActivity(activity.relKeys)
            }
        }
    } else {
        activity.binding.noImagesPhotoPreview.isClickable = false
        activity.binding.noImagesPhotoPreview.text = s(R.string.photoPreviewNoMediaFound, entityName)
    }
}

fun PhotoPreviewActivity.onRotatePressed() {
    // Rotations are collected in the adapter per page in 90 degree steps and written to files only
    // when Done is pressed; any other way of leaving the action mode clears them.
    val adapter = binding.viewPager.adapter as? PhotoPreviewViewPagerAdapter
            ?: return

    actionMode = startSupportActionMode(object : ActionMode.Callback {
        // Stays true unless Done was pressed, so that onDestroyActionMode can tell a confirmed
        // exit from a cancelled one.
        private var revertRotations = true

        override fun onActionItemClicked(actionMode: ActionMode?, item: MenuItem?): Boolean {
            val currentPosition = binding.viewPager.currentItem
            when (item?.itemId) {
                R.id.rotateLeft -> {
                    // Left turns by -90 degrees and right by +90 degrees, applied to the page
                    // shown at the moment of the click.
                    adapter.rotateBy(-90F, currentPosition)
                }
                R.id.rotateRight -> {
                    adapter.rotateBy(90F, currentPosition)
                }
                R.id.done -> {
                    // The flag is cleared before finish() because finish() triggers
                    // onDestroyActionMode, which would otherwise discard the rotations just saved.
                    revertRotations = false
                    saveRotations(this@onRotatePressed, adapter)
                    actionMode?.finish()
                }
            }
            return true
        }

        override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
            actionMode?.menuInflater?.inflate(R.menu.action_mode_photo_preview, menu)
            actionMode?.setTitle(R.string.photoPreviewActionModeTitle)
            // The subtitle copies the toolbar title, for example "3/10 (#815)"; updateActionMode
            // refreshes it when the page changes.
            actionMode?.setSubtitle(binding.toolbar.title)
            return true
        }

        override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onDestroyActionMode(actionMode: ActionMode?) {
            if (revertRotations)
                adapter.clearRotations()

            // Clearing the field makes updateActionMode a no-op once the mode has ended.
            this@onRotatePressed.actionMode = null
        }
    })
}

fun PhotoPreviewActivity.onScreenRotated(newConfig: Configuration) {
    adjustToScreenOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
}

/**
 * Only expands the comment sheet when the user may comment and a comment view already exists for
 * that position; an already expanded sheet is left untouched.
 */
fun PhotoPreviewActivity.openCommentSectionFor(position: Int) {
    val adapter = binding.viewPager.adapter as? PhotoPreviewViewPagerAdapter
            ?: return

    if (Permission.media_add_comments.can()) {
        adapter.commentViewMap?.get(position)?.bottomSheet?.also {
            if (it.behavior.state != BottomSheetBehavior.STATE_EXPANDED)
                it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

/**
 * Returns a metadata String that gets included with the message when sharing the image.
 */
internal suspend fun getDescription(activity: PhotoPreviewActivity, photo: WorkingOrderFileEntry): String {
    // Builds the working order id from both keys, so relKey1 123 and relKey2 4 give "123-4". The
    // same text is used both for the repository lookup and for the second line of the message.
    val workingOrderFullId = "${activity.relKeys.relKey1}-${activity.relKeys.relKey2}"

    val workingOrder = activity.workingOrderRepo.fetchById(workingOrderFullId)
    val workingOrderTask = workingOrder?.task?.orNullIfBlank()
    val project = activity.projectRepo.fetchById(activity.relKeys.relKey1)

    // Without a working order, the project's customer name is used unless it is blank. With a
    // working order, the customer's searchName is used, falling back to the numeric customerId.
    // When neither exists the result is an empty string.
    val customerName = if (workingOrder == null) {
        project?.takeUnless { it.customerName.isBlank() }?.customerName
    } else {
        activity.customerRepo.getById(workingOrder.customerId)?.searchName ?: workingOrder.customerId.toString()
    }.orEmpty()

    // The uploader is shown by employee name, or by the uploader id as text when no employee is
    // found; a photo without an uploader produces no line.
    val uploaderName = photo.uploader?.let {
        activity.employeeRepo.fetchById(it)?.name ?: it.toString()
    }

    val projectName = project?.name

    // The date line is left out only when both the upload time and the creation time are blank.
    val date = when {
        photo.uploadTime.isBlank() && photo.creationTime.isBlank() -> null
        else -> photo.getTimestamp().convert(DisplayOption.ServerDayTime)
    }

    val scaffoldName = workingOrder?.scaffoldUnManaged()?.id

    // The customer line and the id line are always written. appendLineIfNotNull skips every absent
    // optional field, and the trailing line break is removed at the end.
    return buildString {
        append("$customerName\n")
        append("$workingOrderFullId\n")
        appendLineIfNotNull(scaffoldName)
        appendLineIfNotNull(projectName)
        appendLineIfNotNull(workingOrderTask)
        appendLineIfNotNull(date)
        appendLineIfNotNull(uploaderName)
        appendLineIfNotNull(photo.desc.orNullIfBlank()?.trim())
    }
            .removeSuffix("\n")
}

internal fun onSelectedGroups(activity: PhotoPreviewActivity, photo: WorkingOrderFileEntry, updatedGroupIds: List<Int>) {
    // An empty selection returns before any dialog or request is made.
    if (updatedGroupIds.isEmpty())
        return

    val progressDialog = createProgressDialog(s(R.string.photoPreviewUploadingPermissions), activity)

    activity.lifecycleScope.launch {
        // On success, the photo takes the visibility reported by the server and the chosen group
        // ids, and is persisted.
        when (val result = activity.fileRepo.postModifiedGroupPermissions(photo.id, updatedGroupIds)) {
            is ApiResponse.Success -> {
                photo.apply {
                    isVisible = result.body.isVisible
                    groups = updatedGroupIds.asRealmList()
                }.also {
                    it.insertOrUpdateAwait()
                }

                // When the server reports the photo as no longer visible, it is removed from both
                // the adapter and activity.photos so that the two lists stay aligned.
                if (result.body.isVisible.not()) {
                    // Photo has to be removed from the gallery.
                    (activity.binding.viewPager.adapter as PhotoPreviewViewPagerAdapter).remove(photo)

                    activity.toast(R.string.photoPreviewPermissionsUploaded)

                    activity.photos -= photo

                    val adapter = activity.binding.viewPager.adapter as PhotoPreviewViewPagerAdapter
                    val photo = adapter.getItemAtPosition(activity.binding.viewPager.currentItem)

                    // The title is rebuilt for the page that is now current. Example: page index 2
                    // out of 9 remaining items gives "3/9 (#id)", and #0 appears if the adapter
                    // has no item at that position.
                    activity.binding.toolbar.title = "${activity.binding.viewPager.currentItem + 1}/${adapter.itemCount} (#${photo?.id ?: 0})"

                    // Removing the last photo hides the detail views and closes the screen.
                    if (activity.photos.isEmpty()) {
                        hideDetailViews(activity)
                        activity.toast(activity.getString(R.string.noPhotosLeftToPreview))
                        activity.finish()
                    }
                }
            }
            is ApiResponse.Error -> {
                activity.toast(R.string.failureUploadingChanges)
            }
        }

        // The progress dialog is dismissed after both the success and the error branch.
        progressDialog.dismissSafe()
    }
}

private fun hideDetailViews(activity: PhotoPreviewActivity) {
    activity.binding.apply {
        date.hide()
        dateCreated.hide()
        uploader.hide()
        desc.hide()
        imageInfoPhotoPreview.hide()
    }
}

/**
 * Downloads the image and relevant file properties, then prepares and opens a share intent.
 */
@SuppressLint("CheckResult")
internal fun shareExternally(activity: PhotoPreviewActivity, photo: WorkingOrderFileEntry) {
    // Cancelling the dialog cancels the running download through downloadImageRequest.
    val downloadProgressDialog = createCancellableProgressDialog(activity, s(R.string.downloadingImage)) {
        activity.downloadImageRequest?.also {
            activity.downloadImageRequest?.cancel()
            activity.downloadImageRequest = null
        }
    }

    val fileDownloadDirectory = activity.getFileDownloadDirectoryForSharing()
    val fileExtension = File(photo.filePath).extension

    // All shared images use one temporary file name.
    val targetFile = File(fileDownloadDirectory, "tmpShareImage." + fileExtension)

    // The request is stored so that the cancel callback of downloadProgressDialog can reach it.
    activity.downloadImageRequest = Fuel.download(photo.filePath)
            .fileDestination { _, _ -> targetFile }
            .response { _, response, result ->
                try {
                    downloadProgressDialog.dismiss()
                } catch (ignored: IllegalArgumentException) {
                    return@response
                }

                // This is launched in lifecycleScope because getDescription suspends; the work
                // ends if the activity is destroyed.
                activity.lifecycleScope.launch {
                    result.fold(
                            {
                                try {
                                    // The downloaded file is exposed as a content uri, given both
                                    // as EXTRA_STREAM and as ClipData, and
                                    // addFlagsForUriPermissionSharing adds the uri permission
                                    // flags so the receiving app can read it. The text extra
                                    // carries the metadata from getDescription.
                                    val extractedUri = getUriForFileDontUseFrequently(targetFile)

                                    val sendIntent = Intent().apply {
                                        action = Intent.ACTION_SEND
                                        putExtra(Intent.EXTRA_TEXT, getDescription(activity, photo))
                                        putExtra(Intent.EXTRA_STREAM, extractedUri)
                                        type = "image/*"
                                        clipData = ClipData.newUri(activity.contentResolver, "image", extractedUri)
                                        addFlagsForUriPermissionSharing()
                                    }

                                    activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_image)))
                                } catch (exception: Exception) {
                                    // Exceptions are rethrown only in debug builds; in other
                                    // builds sharing simply does not happen.
                                    if (BuildConfig.DEBUG) {
                                        throw exception
                                    }
                                }
                            },
                            {
                                // With a network connection and a successful HTTP status, the
                                // failure is reported as a server-side problem; every other
                                // failure is reported as a network problem.
                                if (activity.isNetworkAvailable() && response.isSuccessful) {
                                    activity.toast(R.string.downloadingImageFailedServerSide)
                                } else {
                                    activity.toast(R.string.downloadingImageFailedNetworkSide)
                                }
                            }
                    )
                }
            }
}

fun PhotoPreviewActivity.setInitialToScreenOrientation() {
    // Applies the orientation the activity currently has, so the layout matches from the start and
    // not only after onScreenRotated.
    val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    adjustToScreenOrientation(isLandscape)
}

fun PhotoPreviewActivity.setResultAndFinish() {
    // A result is set only when photos were deleted, with their ids under "deletedPhotos".
    // Otherwise the caller receives the default Android result, RESULT_CANCELED.
    if (deletedPhotos.isNotEmpty()) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putIntegerArrayListExtra("deletedPhotos", ArrayList(deletedPhotos))
        })
    }

    finish()
}

suspend fun setupViews(activity: PhotoPreviewActivity) {
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // indexOfFirst returns -1 when the displayed fid or uri matches no photo. updateToolbar then
    // returns at once, because getOrNull(-1) is null.
    var currentPosition = activity.photos.indexOfFirst { isDisplayedPhoto(activity, it) }

    activity.binding.viewPager.apply {
        registerOnPageChangeCallback(activity.selectionHandler)
        activity.pagerAdapter.setItems(activity.photos)
        adapter = activity.pagerAdapter

        setCurrentItem(currentPosition, false)
        // With advance media download enabled, four pages on each side are kept alive; otherwise
        // one.
        offscreenPageLimit = if (Prefs.downloadMediaInAdvance) 4 else 1
    }

    // syncAllPhotos clears this flag before it calls setupViews again, so the second pass does not
    // start another sync.
    if (activity.syncAllPhotos)
        activity.syncAllPhotos()

    updateToolbar(activity, currentPosition)
    setupImageInfoOverlay(activity)
    setupNoImagesView(activity)

    // These menu items are null until they have been set on the activity; when null, the like and
    // annotate items are not updated here.
    activity.likeImage?.also {
        initThumbsUpMenuItem(activity, currentPosition)
    }

    activity.annotateImage?.also {
        activity.updateAnnotateMenuItem()
    }

    // Both intent-driven actions run on the UI thread after 400 ms, with the same starting
    // position that was used for the pager.
    if (activity.intent.getBoolean("showCommentSection")) {
        onUiThreadDelayed(400L) {
            activity.openCommentSectionFor(currentPosition)
        }
    }

    if (activity.intent.getBoolean("shouldStartAnnotation")) {
        onUiThreadDelayed(400L) {
            activity.annotateImageFor(currentPosition)
        }
    }

}

/**
 * Shows the permission group dialog for the current image, or shares it externally right away
 * if the user may not give access rights.
 */
fun PhotoPreviewActivity.shareCurrentImage() {
    val currentPosition = binding.viewPager.currentItem
    val currentPhoto = photos.getOrNull(currentPosition)
            ?: return

    // With the right to grant access, all permission groups are loaded and shown with the photo's
    // current groups preselected. The selection callback goes to onSelectedGroups, and the other
    // callback shares externally.
    if (Permission.documents_give_access_rights.can()) {
        lifecycleScope.launch {
            val groups = permissionGroupRepo.fetchAll()
            PermissionGroupShareDialog(
                    this@shareCurrentImage,
                    R.string.imageShareDialogTitle,
                    groups,
                    currentPhoto.groups,
                    { onSelectedGroups(this@shareCurrentImage, currentPhoto, it) },
                    { shareExternally(this@shareCurrentImage, currentPhoto) }
            )
        }
    } else {
        shareExternally(this, currentPhoto)
    }
}

fun Context.startDetailActivity(relKey1: Long, relKey2: Int) {
    // relKey2 is widened to Long for RelKeys.fromKtrAanr.
    startDetailActivity(RelKeys.fromKtrAanr(relKey1, relKey2.toLong()))
}

fun Context.startDetailActivity(relKeys: RelKeys, forcePush: Boolean = false) {
    // Working order keys open the working order detail; every other key opens the project detail,
    // with a missing relKey2 becoming 0.
    launchWoActivity(
            relKeys.relKey1,
            relKeys.relKey2 ?: 0L,
            if (relKeys.isWorkingOrder) DetailFragmentType.WorkingOrder else DetailFragmentType.Project,
            forcePush
    )
}

fun Context.startPhotoPreview(projectWoKey: ProjectWo, selectedPhotoFid: Int, filter: FilterParcelable) {
    // The "fid" extra selects the first page, and "filter" narrows the media in fetchMedia.
    startActivity(intentFor<PhotoPreviewActivity>(
            "keys" to RelKeys.fromProjectWo(projectWoKey),
            "filter" to filter,
            "fid" to selectedPhotoFid
    ))
}

fun Context.startPhotoPreviewForFid(
    requestId: Int,
    selectedPhotoFid: Int,
    showCommentSection: Boolean = false,
    syncAllPhotos: Boolean = false
) {
    // Builds keys for a request id and passes the flags on unchanged.
    startPhotoPreviewForKeys(RelKeys.forRequest(requestId), selectedPhotoFid, showCommentSection, syncAllPhotos)
}

fun Context.startPhotoPreviewForFid(ktrAan: Long, raw: Int, photoFid: Int, showCommentSection: Boolean = false, syncAllPhotos: Boolean = false, shouldStartAnnotation: Boolean = false) {
    startPhotoPreviewForKeys(RelKeys.fromKtrAanr(ktrAan, raw.toLong()), photoFid, showCommentSection, syncAllPhotos, shouldStartAnnotation)
}

fun Context.startPhotoPreviewForKeys(
        relKeys: RelKeys,
        selectedPhotoFid: Int,
        showCommentSection: Boolean = false,
        syncAllPhotos: Boolean = false,
        shouldStartAnnotation: Boolean = false,
        commentId: Long? = null
) {
    // Every extra is always written, so commentId may be sent as null. The preview reads "fid" in
    // extractFileId and the booleans in setupViews.
    startActivity<PhotoPreviewActivity>(
            "keys" to relKeys,
            "fid" to selectedPhotoFid,
            "showCommentSection" to showCommentSection,
            "syncAllPhotos" to syncAllPhotos,
            "shouldStartAnnotation" to shouldStartAnnotation,
            "commentId" to commentId
    )
}

fun Context.startPhotoPreviewForKeys(
    relKeys: RelKeys,
    selectedPhotoUri: Uri,
    showCommentSection: Boolean = false,
    syncAllPhotos: Boolean = false,
    shouldStartAnnotation: Boolean = false
) {
    // No "fid" extra is written here, so extractFileId returns -1 and the starting page is matched
    // by this uri.
    startActivity<PhotoPreviewActivity>(
            "keys" to relKeys,
            "uri" to selectedPhotoUri,
            "showCommentSection" to showCommentSection,
            "syncAllPhotos" to syncAllPhotos,
            "shouldStartAnnotation" to shouldStartAnnotation
    )
}

fun Activity.startPhotoPreviewForResult(requestId: Int, selectedPhotoFid: Int) {
    startPhotoPreviewForResult(RelKeys.forRequest(requestId), selectedPhotoFid)
}

fun Activity.startPhotoPreviewForResult(relKey1: Long, relKey2: Int, selectedPhotoFid: Int) {
    startPhotoPreviewForResult(RelKeys.fromKtrAanr(relKey1, relKey2.toLong()), selectedPhotoFid)
}

fun Activity.startPhotoPreviewForResult(relKeys: RelKeys, selectedPhotoFid: Int, filter: FilterParcelable? = null) {
    // Starts the preview under request code 119; the result comes from setResultAndFinish and
    // carries the deleted photo ids.
    startActivityForResult<PhotoPreviewActivity>(
            119,
            "keys" to relKeys,
            "fid" to selectedPhotoFid,
            "filter" to filter
    )
}

fun Context.startPhotoPreviewForUri(
        ktrAan: Long,
        raw: Int,
        photoUri: Uri,
        showCommentSection: Boolean = false,
        syncAllPhotos: Boolean = false,
        shouldStartAnnotation: Boolean = false
) {
    // Same as the key-based uri overload, with the keys built from the two numbers.
    startPhotoPreviewForKeys(RelKeys.fromKtrAanr(ktrAan, raw.toLong()), photoUri, showCommentSection, syncAllPhotos, shouldStartAnnotation)
}

/**
 * Downloads all photos for the current intent's RelKeys and displays them together with the local photos.
 */
fun PhotoPreviewActivity.syncAllPhotos() {
    // The sync progress bar stays visible until the merged gallery or the empty state has been
    // shown.
    binding.progressBarPhotoPreviewSync.show()
    lifecycleScope.launch {
        // Null means the download failed, while an empty list means nothing was found remotely.
        // The two cases differ only in whether a network toast is shown below.
        val remotePhotos = fetchAllImages(this@syncAllPhotos)

        val localPhotos = fetchMedia(this@syncAllPhotos)

        // Remote photos come first; a failed download (null) still shows local photos. The download
        // is persisted, so the local list holds it again: each file is shown once.
        val finalGallery = ((remotePhotos
                ?: listOf()) + localPhotos).distinctBy { it.id }

        // Cleared before setupViews so that it does not recurse into another sync, and so that
        // setupNoImagesView can show the empty text from now on.
        syncAllPhotos = false

        // With nothing to show, the empty state is displayed, and a network error toast appears
        // only when the remote download itself failed.
        if (finalGallery.isEmpty()) {
            showEmptyState(this@syncAllPhotos)

            if (remotePhotos == null)
                toast(R.string.networkError)
        } else {
            showImageGroup(this@syncAllPhotos)
            photos = finalGallery.sorted()
            setupViews(this@syncAllPhotos)
        }
        binding.progressBarPhotoPreviewSync.hide()
    }
}

/**
 * Downloads the media for the current intent's relKeys and keeps the images that belong to them.
 */
private suspend fun fetchAllImages(activity: PhotoPreviewActivity): List<WorkingOrderFileEntry>? {
    // relKey1 is the project id for both branches.
    val projectId = activity.relKeys.relKey1.toInt()

    if (activity.relKeys.isProject) {
        // Projects fetch only the first page of paginated media (page 0), then keep the images of
        // that project.
        return downloadAndPersistPaginatedProjectMediaAwait(projectId, 0)?.filter {
            it.project == projectId
        }?.filter {
            it.isImage()
        }
    } else {
        // Working orders use relKey2, or 0 when it is missing, and keep only images matching both
        // the project and the working order.
        val woId = activity.relKeys.relKey2?.toInt()
                ?: 0
        return downloadAndPersistWorkingOrderMediaAwait(projectId, woId)?.filter {
            it.project == projectId && it.workingOrder == woId
        }?.filter {
            it.isImage()
        }
    }
}

/**
 * Displays the gallery ui.
 */
private fun showImageGroup(activity: PhotoPreviewActivity) {
    // This is the reverse of showEmptyState; syncAllPhotos calls it before binding the merged
    // gallery.
    activity.binding.apply {
        noImagesPhotoPreview.hide()
        imageGroup.show()
    }
}

fun PhotoPreviewActivity.updateActionMode() {
    // Only acts while the rotate action mode is open, keeping its subtitle equal to the current
    // toolbar title.
    actionMode?.apply {
        setSubtitle(binding.toolbar.title)
    }
}

fun PhotoPreviewActivity.updateAnnotateMenuItem() {
    // Hidden for an unsynced display file and when no photo is at the current page.
    if (isDisplayFileUnsynced) {
        annotateImage?.hide()
        return
    }

    val currentPhoto = photos.getOrNull(binding.viewPager.currentItem)

    if (currentPhoto == null) {
        annotateImage?.hide()
    } else {
        annotateImage?.apply {
            // Annotated photos offer editing and need the measurement edit permission; other
            // photos offer annotation and need the add permission. show() receives the permission
            // result, which decides visibility.
            if (currentPhoto.isAnnotated()) {
                setTitle(R.string.editImageAnnotations)
                show(Permission.media_measurement_edit.can())
            } else {
                setTitle(R.string.annotateImage)
                show(Permission.media_measurement_add.can())
            }
        }
    }
}

suspend fun updateThumbsUpMenuItem(activity: PhotoPreviewActivity) {
    // Without the like permission, the menu item is left exactly as it is.
    if (!Permission.media_add_like.can())
        return

    val currentPosition = activity.binding.viewPager.currentItem
    val currentPhoto = activity.photos.getOrNull(currentPosition)
            ?: return

    val containsLikeComment = withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(CommentEntry::class.java)
                    .equalTo("targetId", currentPhoto.id)
                    .equalTo("createdBy", Prefs.pnr)
                    .awaitAll()
                    .any { it.isThumbsUp }
        }
    }
    val alreadyLiked = activity.likedPhotos.contains(currentPhoto.id)

    // The item is visible unless the displayed file is unsynced, independent of whether the photo
    // was liked.
    activity.likeImage?.setVisible(activity.isDisplayFileUnsynced.not())

    // A stored thumbs-up by this user or a like made in this session shows the filled white icon;
    // otherwise the outline icon is shown.
    if (containsLikeComment || alreadyLiked) {
        activity.likeImage?.setIcon(R.drawable.thumb_up)
        activity.likeImage?.setTint(activity.baseContext, R.color.white)
    } else {
        activity.likeImage?.setIcon(R.drawable.thumb_up_outline)
    }
}

/**
 * Updates the toolbar details for the image at the specified index
 */
suspend fun updateToolbar(activity: PhotoPreviewActivity, index: Int) {
    // An index with no photo leaves the toolbar and the details unchanged.
    val photo = activity.photos.getOrNull(index)
            ?: return

    val sizeAdapter = activity.binding.viewPager.adapter as PhotoPreviewViewPagerAdapter

    val size = sizeAdapter.itemCount

    // Example: index 2 in an adapter with 10 items for photo id 815 gives "3/10 (#815)".
    activity.binding.toolbar.title = "${index + 1}/${size} (#${photo.id})"

    // Both dates are formatted the same way, and each line is hidden when its date is missing.
    val uploadedTime = photo.getUploadDateTime()?.formatUploadedTime(activity)
    val createdTime = photo.getCreationDateTime()?.formatUploadedTime(activity)

    if (uploadedTime == null) {
        activity.binding.date.hide()
    } else {
        activity.binding.date.show()
        activity.binding.date.text = s(R.string.photoPreviewUploadedDate, uploadedTime)
    }

    if (createdTime == null) {
        activity.binding.dateCreated.hide()
    } else {
        activity.binding.dateCreated.show()
        activity.binding.dateCreated.text = s(R.string.photoPreviewCreationDate, createdTime)
    }

    if (photo.desc.isBlank()) {
        activity.binding.desc.hide()
    } else {
        activity.binding.desc.show()
        activity.binding.desc.text = photo.desc
    }

    setUploader(activity, photo)

    // When no BookableEntity can be built from the keys, the subtitle, the details overlay and the
    // info button visibility keep their previous state.
    BookableEntity.fromKeys(activity.relKeys)?.also {
        activity.binding.toolbar.subtitle = "${it.projectName()} (${it.customerNameOrDefault()})"

        setDetailsInOverlay(activity, photo, it)
        updateImageInfoVisibility(activity, photo, it)
    }
}

/**
 * Shows the no-images view instead of the gallery.
 */
private fun showEmptyState(activity: PhotoPreviewActivity) {
    activity.binding.apply {
        noImagesPhotoPreview.show()
        imageGroup.hide()
    }
}

/**
 * The "HH:mm" pattern gives, for example, "14:05", which is combined with the date text from
 * toDateWithInfo.
 */
private fun DateTime.formatUploadedTime(context: Context) =
        this.toString(DateTimeFormat.forPattern("HH:mm")).let { time ->
            s(R.string.photoUploadedAt, toDateWithInfo(context), time)
        }

private suspend fun setDetailsInOverlay(activity: PhotoPreviewActivity, photo: WorkingOrderFileEntry, bookableEntity: BookableEntity) {
    activity.binding.photoOverlay.apply {
        val customerName = bookableEntity.customerNameOrDefault()
        // Quotation requests hide the project row and show the request number and name, linked to
        // the quotation request screen. All other types link the project row to the project detail
        // screen.
        when (activity.relKeys.relType) {
            RelType.QuotationRequest -> {
                projectLabelDetailsOverlay.hide()
                projectTitleValueDetailsOverlay.hide()
                entityLabelDetailsOverlay.text = s(R.string.quotationRequest)
                entityTitleValueDetailsOverlay.text = "${photo.project} ${bookableEntity.projectName()}"

                entityTitleValueDetailsOverlay.clickableSpan {
                    activity.launchQuotationRequestActivity(activity.relKeys.relKey1.toInt())
                }
            }

            else -> {
                projectTitleValueDetailsOverlay.text = "${photo.project} ${photo.projectName}"
                projectTitleValueDetailsOverlay.clickableSpan {
                    activity.startDetailActivity(RelKeys.forProject(photo.project.toLong()), forcePush = true)
                }

                projectLabelDetailsOverlay.text = s(R.string.project)

                // The working order row is shown only for a non-null, non-zero working order
                // number; it links to that order's detail screen.
                if (photo.workingOrder != null && photo.workingOrder != 0) {
                    entityLabelDetailsOverlay.text = s(R.string.allWorkingOrder)

                    entityTitleValueDetailsOverlay.text = "${photo.project}-${photo.workingOrder} ${photo.workingOrderName}"
                    entityTitleValueDetailsOverlay.clickableSpan {
                        activity.startDetailActivity(RelKeys.forWorkingOrder(photo.project.toLong(), (photo.workingOrder
                                ?: 0).toLong()), forcePush = true)
                    }

                    entityLabelDetailsOverlay.show()
                    entityTitleValueDetailsOverlay.show()
                } else {
                    entityTitleValueDetailsOverlay.hide()
                    entityLabelDetailsOverlay.hide()
                }
            }
        }

        // The task views may be null, so they are only set when the layout contains them; both
        // hide when the task is empty.
        workingOrderTaskValue?.text = photo.workingOrderTask
        workingOrderTaskTitle?.showIf(photo.workingOrderTask.isNotEmpty())
        workingOrderTaskValue?.showIf(photo.workingOrderTask.isNotEmpty())

        customerValueDetailsOverlay.text = customerName

        customerLabelDetailsOverlay.hideIf(customerName.isEmpty())
        customerValueDetailsOverlay.hideIf(customerName.isEmpty())

        // The customer name becomes a link only when the entity has a knr.
        bookableEntity.knr?.also {
            customerValueDetailsOverlay.clickableSpan {
                activity.startAs(ActivityState.CustomerDetailState(it.toInt(), customerName))
            }
        }

        // The location section requires both coordinates. Example: 52.5 and 13.4 give
        // "geo:52.5,13.4?z=17&q=52.5,13.4(label)", where label is the entity title text.
        if (listOf(photo.gpsLat, photo.gpsLong).none { it == null }) {
            locationValueDetailsOverlay.text = "Lat: ${photo.gpsLat}\nLong: ${photo.gpsLong}"
            locationMarkerDetailsOverlay.setOnClickListener {
                val location = "${photo.gpsLat},${photo.gpsLong}"
                val uri = "geo:$location?z=17&q=$location(${entityTitleValueDetailsOverlay.text})"
                activity.startGeoIntent(uri)
            }
            layoutImageDetailsLocation.show()
        } else {
            layoutImageDetailsLocation.hide()
        }

        // The scaffold section is hidden first so that a photo without a scaffold does not keep
        // the previous page's values.
        layoutImageDetailsScaffold.hide()

        // The entity's own scaffold comes first, then the scaffold of the photo's working order
        // looked up by relKey.
        val scaffold: ScaffoldEntry? =
            bookableEntity.scaffold() ?: (activity.workingOrderRepo.fetchById(photo.relKey)
                    ?.scaffold())

        if (scaffold != null) {
            val scaffoldId = scaffold.generateId()
            // A blank description is replaced by the scaffold's order number for the second line.
            val scaffoldDescription = if (scaffold.description.isBlank())
                scaffold.orderNumber
            else
                scaffold.description

            scaffoldValueDetailsOverlay.text = "$scaffoldId\n$scaffoldDescription"

            scaffoldImageDetailsOverlay.setOnClickListener {
                val params = ActivityState.ScaffoldDetailParams(photo.project.toLong(), scaffoldId)
                activity.startAs(ActivityState.ViewScaffoldDetailState(params))
            }

            layoutImageDetailsScaffold.show()
        }
    }
}

private fun updateImageInfoVisibility(activity: PhotoPreviewActivity, photo: WorkingOrderFileEntry, bookableEntity: BookableEntity) {
    val customerName = bookableEntity.customerNameOrDefault()
    val scaffoldId = bookableEntity.scaffold()

    // The info button is shown when any field is present. Project and working order count unless
    // they are -1, so 0 counts as present. This visibility is applied after setupImageInfoOverlay
    // has shown the button.
    val visible = listOfNotNull(customerName.orNullIfBlank(), scaffoldId, photo.gpsLat, photo.gpsLong,
            photo.project.takeUnless { it == -1 }, photo.workingOrder.takeUnless { it == -1 }).isNotEmpty()

    activity.binding.imageInfoPhotoPreview.showIf(visible)
}

private fun setUploader(activity: PhotoPreviewActivity, photo: WorkingOrderFileEntry) {
    // No uploader hides the line, and the current user is shown as "by me" without any lookup.
    if (photo.uploader == null) {
        activity.binding.uploader.hide()
    } else {
        activity.binding.uploader.show()

        if (photo.uploader == Prefs.pnr) {
            activity.binding.uploader.text = s(R.string.byMe)
        } else {
            // The name lookup suspends, so it runs inside asyn, blocking that thread with
            // runBlocking, and the text is set back on the UI thread.
            activity.asyn {
                val uploaderName = runBlocking {
                    fetchUploaderName(photo)
                }

                uiThread {
                    showUploader(activity, uploaderName)
                }
            }
        }
    }
}

/**
 * When no name is found, the uploader id is used as text.
 */
private suspend fun fetchUploaderName(photo: WorkingOrderFileEntry) =
        photo.uploader?.let { EmployeeEntry.fetchNameSafe(it) }
                ?: photo.uploader.toString()

private fun showUploader(activity: PhotoPreviewActivity, name: String) {
    activity.binding.uploader.text = s(R.string.byUser, name)
}

/**
 * The position argument is sent under the "fid" extra, so the preview treats it as a file id when
 * choosing the first page.
 */
fun Context.startPhotoPreview(requestOrTodoId: Int, position: Int, filter: FilterParcelable) {
    startActivity(intentFor<PhotoPreviewActivity>(
            "keys" to RelKeys.forRequest(requestOrTodoId),
            "filter" to filter,
            "fid" to position
    ))
}
