/*
 * Extension functions on PhotoFragment and PhotoActivity that run the photo screen: they create
 * Realm PhotoEntry records for captured, picked or annotated images, preview one image with its
 * description, rebuild the thumbnail list and queue uploads. Most steps run as coroutines in
 * viewLifecycleOwner.lifecycleScope and share fragment state through currentPreviewPhoto, adapter,
 * binding and lastUri. Each rebuild first purges invalid photos for the RelKeys, then replaces the
 * whole PhotoAdapter and carries over previewPhotoIndex. Upload paths either set sendOnMobile to
 * true before calling startPhotoUploadService or pass entries on unchanged. A Handler loop keeps
 * the wait-for-wifi badge current.
 */
package de.velnenia.scaffolding.app.ui.photos

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.photos.PhotoActivity
import de.velnenia.scaffolding.app.activity.photos.PhotoFragment
import de.velnenia.scaffolding.app.activity.photos.adapter.PhotoAdapter
import de.velnenia.scaffolding.app.activity.photos.adapter.purgePhotos
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.ui.dialogs.ChooseUploadPhotosDialog
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.dispatchSelectPictureIntent
import de.velnenia.scaffolding.app.utilities.dispatchTakePictureIntent
import de.velnenia.scaffolding.app.utilities.extensions.MeasurementData
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.executeAsync
import de.velnenia.scaffolding.app.utilities.extensions.fileExifData
import de.velnenia.scaffolding.app.utilities.extensions.handleMeasurementResult
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.into
import de.velnenia.scaffolding.app.utilities.extensions.isOnWifi
import de.velnenia.scaffolding.app.utilities.extensions.loadPictureVideo
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.startCroppingActivity
import de.velnenia.scaffolding.app.utilities.extensions.startPhotoUploadService
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.toUtc
import app.measure2.AnnotateResult
import org.joda.time.DateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.realm.Realm

/**
 * Builds the callback for ChooseUploadPhotosDialog. done() looks up the previewed photo again by
 * path, flags it for mobile sending, starts its upload and notifies observers of the PhotoEntry
 * content URI, then starts the upload for the photos the user chose.
 */
private suspend fun PhotoFragment.createUploadActions(): ChooseUploadPhotosDialog.Actions {
    return object : ChooseUploadPhotosDialog.Actions {
        override fun done(photos: List<PhotoEntry>) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Every step below depends on this lookup finding an entry, so a missing entry
                // also means the chosen photos are not handed to the upload service.
                val photo = PhotoEntry.fetchByUri(currentPreviewPhoto.path)
                photo?.let {
                    it.sendOnMobile = true
                    activity?.startPhotoUploadService(listOf(it))
                    activity?.let { activity -> activity.notifyChange(Contract.PhotoEntryUri) }
                    activity?.startPhotoUploadService(photos)
                }
            }
        }
    }
}

/**
 * Runs inside a coroutine because createUploadActions is a suspend function; activity!! throws if
 * the fragment has already been detached.
 */
private fun PhotoFragment.chooseAndSendPictures(keys: RelKeys) {
    viewLifecycleOwner.lifecycleScope.launch {
        ChooseUploadPhotosDialog.show(keys, activity!!, createUploadActions())
    }
}

/**
 * Loads every photo reachable from the keys, flags each one for mobile sending in memory, and
 * hands the whole list to the upload service; an empty list is passed through as it is.
 */
private fun PhotoFragment.uploadAllPictures(keys: RelKeys) {
    viewLifecycleOwner.lifecycleScope.launch {
        val photos = PhotoEntry.fetchByKeysTransitiveAwait(keys)
        photos.forEach { it.sendOnMobile = true }
        activity?.startPhotoUploadService(photos)
    }
}

private fun PhotoFragment.uploadPreviewingImage() {
    viewLifecycleOwner.lifecycleScope.launch {
        // Returns silently when the previewed path has no database entry.
        val previewing = PhotoEntry.fetchByUri(currentPreviewPhoto.path) ?: return@launch
        previewing.sendOnMobile = true
        activity?.let { it.notifyChange(Contract.PhotoEntryUri) }
        activity?.startPhotoUploadService(listOf(previewing))
    }
}

private fun PhotoFragment.showDescriptionDialog() {
    // Pre-fills the input with the trimmed current description; saveDescription trims the text
    // again before storing it.
    MaterialDialog.Builder(activity!!).title(R.string.description)
        .input(null, currentPreviewPhoto.description.trim()) { _, input -> saveDescription(input) }.show()
}

/**
 * Stores the trimmed text, sets synced to false, and awaits the write before updating the label,
 * so the label only shows a value that has been saved.
 */
private fun PhotoFragment.saveDescription(input: CharSequence) {
    viewLifecycleOwner.lifecycleScope.launch {
        val desc = input.trim().toString()
        currentPreviewPhoto.description = desc
        currentPreviewPhoto.synced = false
        currentPreviewPhoto.insertOrUpdateAwait()
        binding.desc.text = currentPreviewPhoto.description
    }
}

/**
 * Calls notifyDataSetChanged only when the badge state actually changes, so the 2-second poll does
 * not rebind the list on every tick.
 */
private fun PhotoFragment.refreshWifiBadge() {
    val display = PhotoAdapter.shouldDisplayWaitForWifiBadge(requireActivity())

    adapter.apply {
        if (showWaitForWifiBadge != display) {
            showWaitForWifiBadge = display
            notifyDataSetChanged()
        }
    }
}

/**
 * Builds and saves a new PhotoEntry on the main thread with a default Realm instance that is
 * closed after the insert. Values read from EXIF take priority over fallbacks. For example, if
 * EXIF has a latitude but no longitude and no timestamp, the longitude comes from the last known
 * location and creationTime becomes the current time in UTC. A non-null MeasurementData marks the
 * entry as annotated and attaches the shapes and the unmodified original.
 */
suspend fun createPhotoEntry(uri: Uri, keys: RelKeys?, sendOnMobile: Boolean, description: String = "", labels: List<Long> = emptyList(), data: MeasurementData? = null): PhotoEntry {
    val annotated = data != null
    // Read before the context switch, so the origin is captured on the caller's thread.
    val origin = VeroApp.photoOrigin
    return withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            PhotoEntry().apply {
                this.relKeys = keys
                this.setPath(uri)
                this.labels = labels.asRealmList()
                this.sendOnMobile = sendOnMobile
                this.isAnnotated = annotated
                this.description = description

                val (exifLat, exifLong, timestamp) = uri.fileExifData()

                // Lazy, so the last location is only read when at least one EXIF coordinate is
                // missing.
                val lastPosition by lazy { VeroApp.lastLocation }

                this.latitude = exifLat ?: lastPosition?.latitude
                this.longitude = exifLong ?: lastPosition?.longitude
                this.creationTime = timestamp ?: DateTime.now().toUtc()
                this.setOriginEnum(origin)

                data?.let {
                    this.shapes = it.jsonShapes
                    // The unmodified original becomes its own entry, created from the original uri
                    // and linked to this one.
                    this.unmodifiedImage = PhotoEntry.createFromUri(it.originalUri, this)
                    this.unmodifiedFid = it.originalFid
                }

                this.insertOrUpdateAwait(realm)
            }
        }
    }
}

suspend fun PhotoFragment.purgeInvalidPhotos(keys: RelKeys): List<PhotoEntry> {
    return purgePhotos(keys)
}

/**
 * Creates an entry only when none exists yet for the uri. For a duplicate uri, the list reset, the
 * description reset and the display are skipped, but observers are still notified. New files start
 * with sendOnMobile set to false.
 */
fun PhotoFragment.addFile(uri: Uri, keys: RelKeys, data: MeasurementData?) {
    viewLifecycleOwner.lifecycleScope.launch {
        PhotoEntry.fetchByUri(uri) ?: run {
            createPhotoEntry(uri, keys, sendOnMobile = false, data = data)
            resetPhotoAdapter(keys)
            showNoDescription()
            displayImage(uri)
        }

        (activity ?: return@launch).notifyChange(Contract.PhotoEntryUri)
    }
}

/**
 * Remembers the selected index (-1 if there is no adapter yet), purges, and rebuilds the adapter.
 * The image is shown again only while the index is still in range. For example, index 3 with 3
 * remaining photos keeps previewPhotoIndex at 3 but displays nothing.
 */
fun PhotoFragment.resetPhotoAdapter(keys: RelKeys) {
    viewLifecycleOwner.lifecycleScope.launch {
        val index = adapter?.previewPhotoIndex ?: -1

        val photos = purgeInvalidPhotos(keys)

        adapter = PhotoAdapter(photos, activity!!, object : PhotoAdapter.Clicked {
            override fun clicked(uri: Uri) {
                uri.let(::displayImage)
            }

        })

        adapter.previewPhotoIndex = index
        binding.photoList.adapter = adapter
        if (index != -1 && index < photos.size) displayImage(photos[index].path)

    }
}

/**
 * Picks an upload path from the unsynced photos. With none, it shows a toast. With exactly one, it
 * uses uploadAllPictures, which flags photos for mobile sending. With several, when mobile upload
 * is off by default and the device is not on wifi, it asks the user. Otherwise the unsynced items
 * go to the service without changing sendOnMobile.
 */
fun PhotoFragment.sendPicturesWrapper(keys: RelKeys) {
    viewLifecycleOwner.lifecycleScope.launch {
        val items = PhotoEntry.fetchUnsyncedByKeysTransitiveAwait(keys)
        if (items.isEmpty()) {
            activity?.let { Toast.makeText(it, R.string.noPicturesForSending, Toast.LENGTH_SHORT).show() }
        } else if (items.size == 1) {
            uploadAllPictures(keys)
        } else if (!Prefs.uploadPhotosOnMobileByDefault && activity?.isOnWifi() != true) {
            val itemNames = arrayOf(
                R.string.sendActualPicture.s(activity!!),
                R.string.choosePicture.s(activity!!),
                R.string.sendAllPictures.s(activity!!)
            )

            // The position in which maps onto itemNames in order: 0 is the previewed picture, 1
            // opens the chooser dialog, 2 sends all pictures.
            MaterialDialog.Builder(activity!!).title(R.string.sendOverMobile).items(*itemNames).itemsCallback { _, _, which, _ ->
                when (which) {
                    0 -> uploadPreviewingImage()
                    1 -> chooseAndSendPictures(keys)
                    2 -> uploadAllPictures(keys)
                }
            }.show()
        } else {
            activity?.startPhotoUploadService(items)
        }
    }
}

fun PhotoFragment.setupConnectivityRunnable() {
    // A no-argument Handler is bound to the Looper of the calling thread.
    checkForConnectivityHandler = Handler()
    // Re-checks every 2 seconds so the wait-for-wifi badge follows connectivity changes.
    checkForConnectivityRunnable = object : Runnable {
        override fun run() {
            // Ends the loop for good: once activity or adapter is null, the runnable is not posted
            // again.
            if (activity == null || adapter == null) return

            activity?.runOnUiThread { refreshWifiBadge() }

            checkForConnectivityHandler.postDelayed(this, 2000)
        }
    }
    checkForConnectivityHandler.postDelayed(checkForConnectivityRunnable, 2000)
}

/**
 * Deletes the previewed photo from Realm, then rebuilds the list with no selection, hides the
 * description and clears the image. Clicks do nothing while no photo is being previewed.
 */
fun PhotoFragment.setupDeleteButton(keys: RelKeys) {
    binding.deleteSelectedPicture.setOnClickListener {
        if (currentPreviewPhoto == null) return@setOnClickListener

        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.executeAsync { currentPreviewPhoto.deleteFromRealm(it) }
                }
            }

            val photos = purgeInvalidPhotos(keys)

            val pa = PhotoAdapter(photos, activity!!, object : PhotoAdapter.Clicked {
                override fun clicked(uri: Uri) {
                    uri.let(::displayImage)
                }
            })
            pa.previewPhotoIndex = -1
            adapter = pa
            binding.photoList.adapter = adapter
            binding.descLayout.visibility = View.INVISIBLE
            binding.image.setImageDrawable(null)
        }
    }
}

/**
 * The click handler shows a database error toast when no photo is being previewed, and opens the
 * description editor otherwise. The coroutine rebuilds the adapter the same way resetPhotoAdapter
 * does, but never redisplays an image.
 */
fun PhotoFragment.setupDescription(keys: RelKeys) {
    binding.descLayout.setOnClickListener {
        if (currentPreviewPhoto == null) {
            activity?.let { Toast.makeText(it, R.string.databaseError, Toast.LENGTH_SHORT).show() }; return@setOnClickListener
        }

        showDescriptionDialog()
    }

    viewLifecycleOwner.lifecycleScope.launch {
        val index = adapter?.previewPhotoIndex ?: -1

        val photos = purgeInvalidPhotos(keys)

        // The fragment may have been detached while purgeInvalidPhotos was suspended.
        if (activity == null) return@launch

        adapter = PhotoAdapter(photos, activity!!, object : PhotoAdapter.Clicked {
            override fun clicked(uri: Uri) {
                uri.let(::displayImage)
            }

        })

        adapter.previewPhotoIndex = index
        binding.photoList.adapter = adapter
    }
}

fun PhotoFragment.setupMeasurementsButton() {
    // The button is shown only with the measurement-add permission. The negative action starts the
    // camera and the positive action starts the gallery, each with its own fixed request code.
    binding.measurement.showIf(can(Permission.media_measurement_add))
    binding.measurement.setOnClickListener {
        MaterialDialog.Builder(requireActivity()).title(R.string.chooseFromListView).content(R.string.annotateContent)
            .onNegative_(R.string.fromCamera) { _ ->
                activity?.let { activity -> activity.dispatchTakePictureIntent(117) }
            }
            .onPositive_(R.string.fromGallery) { _ ->
                activity?.let { activity -> activity.dispatchSelectPictureIntent(118) }
            }
            .show()
    }
}

fun PhotoActivity.handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only an annotated measurement result adds an image; the original uri, the original's fid and shape
    // JSON travel with it as MeasurementData.
    handleMeasurementResult(requestCode, resultCode, data) {
        photoView.addImage(it.annotatedUri, MeasurementData(it.originalUri, it.originalFid, it.jsonString))
    }
}

/**
 * Loads the uri into the image view with Picasso, then runs onComplete in the view lifecycle
 * scope. On success, lastUri is set even if no entry is found. A missing entry shows the
 * placeholder and a toast and leaves currentPreviewPhoto unchanged. On error, the placeholder is
 * shown and the message is reported if there is one.
 */
fun PhotoFragment.previewImage(uri: Uri, keys: RelKeys) {
    val onComplete: suspend (Result<Unit>) -> Unit = onComplete@{ result ->
        when (result) {
            is Result.Success -> {
                lastUri = uri
                val photo = PhotoEntry.fetchByUri(uri)

                if (photo == null) {
                    binding.imagePlaceholder.show()
                    activity?.let { Toast.makeText(it, R.string.errorLoadingImage, Toast.LENGTH_SHORT).show() }
                    return@onComplete
                }

                currentPreviewPhoto = photo

                binding.imagePlaceholder.hide()

                // A blank description, whitespace included, shows the placeholder text instead.
                if (currentPreviewPhoto.description.isBlank()) {
                    showNoDescription()
                } else {
                    showDescription(currentPreviewPhoto.description)
                }

                val photos = purgeInvalidPhotos(keys)

                // indexOfFirst yields -1 when the uri is not among the purged photos, the same
                // value used elsewhere for no selection.
                val indexInList = photos.indexOfFirst { it.path == uri }
                adapter?.previewPhotoIndex = indexInList
            }
            is Result.Error -> {
                binding.imagePlaceholder.show()
                result.message?.let(Analytics::reportException)
            }
        }
    }
    Picasso.get().loadPictureVideo(uri).fit().centerInside().noFade().into(binding.image, viewLifecycleOwner.lifecycleScope, onComplete)
}

fun PhotoFragment.showDescription(description: String) {
    binding.descLayout.show()
    binding.desc.text = description
}

/**
 * Keeps the description area visible and clickable even when the photo has no description, so one
 * can still be added.
 */
fun PhotoFragment.showNoDescription() {
    binding.descLayout.show()
    binding.desc.setText(R.string.noImageDescForThisImage)
}

/**
 * Launches cropping with a fixed request code, which the result handling must match.
 */
fun startCropping(activity: PhotoActivity, uri: Uri) = activity.startCroppingActivity(uri, 129)
