/*
 * Shows photos passed through the activity intent in the MemoryPhotoFragment gallery, with the
 * description area hidden. onViewCreated reads the minified photos, shares the list with a
 * DocumentationPhotoActivity, converts them to PhotoEntry objects and adds each new path once.
 * Each display request loads the image with Picasso; once it loads, the matching entry becomes the
 * adapter's preview, and on failure the placeholder is shown and the error message is reported.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.squareup.picasso.Picasso
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.PhotoEntryMinified
import de.velnenia.scaffolding.app.ui.photos.MemoryPhotoFragment
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.MeasurementData
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.into
import de.velnenia.scaffolding.app.utilities.extensions.show

class NoDescriptionMemoryPhotoFragment : MemoryPhotoFragment() {
    override fun addImage(uri: Uri , data: MeasurementData?) {
        addImageToAdapter(uri)
    }

    override fun addImageToAdapter(uri: Uri) {
        super.addImageToAdapter(uri)
        binding.descLayout.hide()
    }

    /**
     * Photos whose path is already in photoEntries are skipped. Every new photo rebuilds the
     * adapter and is displayed, so three new photos cause three rebuilds and three loads.
     */
    fun addImagesToAdapter(photos: List<PhotoEntry>) {
        photos.forEach { photo ->
            if (photoEntries.any { entry -> entry.path == photo.path }) return@forEach

            photoEntries.add(photo)
            setupPhotoAdapter()
            displayImage(photo.path)
            binding.descLayout.hide()
        }
    }

    override fun displayImage(uri: Uri?) {
        if(uri == null) return

        displayShotImage(uri)
    }

    override fun displayShotImage(uri: Uri) {
        super.displayShotImage(uri)
        Picasso.get().load(uri)
            .fit()
            .centerInside()
            .noFade()
            .into(binding.image, viewLifecycleOwner.lifecycleScope) {
                when (it) {
                    is Result.Success -> {
                        binding.imagePlaceholder.hide()
                        // If the loaded uri matches no entry, the callback returns without
                        // changing the preview.
                        val entry = photoEntries.firstOrNull { entry -> entry.path == uri } ?: return@into
                        currentPreview = entry
                        val index = photoEntries.indexOf(currentPreview)
                        photoAdapter?.previewPhotoIndex = index
                    }
                    is Result.Error -> {
                        binding.imagePlaceholder.show()
                        it.message?.let { it1 -> Analytics.reportException(it1) }
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load the preloaded images
        @Suppress("DEPRECATION")
        val minifiedPhotos = requireActivity().intent.getParcelableArrayListExtra<PhotoEntryMinified>("photos")
        if(minifiedPhotos != null) {
            (requireActivity() as? DocumentationPhotoActivity)?.preloadedPhotos = minifiedPhotos
            // Photos that cannot be converted are dropped by mapNotNull.
            val photos = minifiedPhotos.mapNotNull { minifiedPhoto -> PhotoEntry.fromMinifiedPhoto(minifiedPhoto) }
            addImagesToAdapter(photos)
        }
    }

}
