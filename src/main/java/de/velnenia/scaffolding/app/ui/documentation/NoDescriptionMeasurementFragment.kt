/*
 * Shows the photos attached to graphical measurements passed in the fragment arguments, reusing
 * the MemoryPhotoFragment gallery with the description area hidden. onViewCreated copies the
 * measurements into the mutable list, wires the buttons, then converts each measurement's
 * annotated photo into a PhotoEntry and adds its path to the adapter. The capture, gallery and
 * measurement buttons hand off to the activity with fixed request codes. Delete drops the current
 * preview from photoEntries together with the measurement at the same position. Displaying an
 * image loads it with Picasso and, on success, makes the matching entry the adapter's preview.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.squareup.picasso.Picasso
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.ui.photos.MemoryPhotoFragment
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.dispatchSelectPictureIntent
import de.velnenia.scaffolding.app.utilities.dispatchTakePictureIntent
import de.velnenia.scaffolding.app.utilities.extensions.MeasureLib
import de.velnenia.scaffolding.app.utilities.extensions.MeasurementData
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.into
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import timber.log.Timber

class NoDescriptionMeasurementFragment : MemoryPhotoFragment() {
    /**
     * Kept in step with photoEntries by position, since deleting a photo removes the measurement
     * at that photo's index.
     */
    val measurements: MutableList<BaseRowData.GraphicalMeasurement> = mutableListOf()

    private fun takePicture() {
        act.dispatchTakePictureIntent(117)
    }

    private fun startMeasurement() {
        MeasureLib.startWith(-1, 70, act)
    }

    /**
     * Does nothing when no photo is previewed; otherwise the adapter is rebuilt and the large
     * image is cleared, leaving no preview selected.
     */
    private fun deleteSelectedPicture() {
        currentPreview?.let {
            val index = photoEntries.indexOf(it)
            photoEntries.removeAt(index)
            // Assumes the measurement for a photo sits at the same index as the photo in
            // photoEntries.
            measurements.removeAt(index)
            setupPhotoAdapter()
            binding.image.setImageResource(0)
        }

    }

    private fun choosePicture() {
        act.dispatchSelectPictureIntent(118)
    }

    private fun loadMeasurementsFromArguments() {
        // A missing measurements argument yields an empty list, so the fragment starts with no
        // measurements and no photos.
        val measurementsRef: List<BaseRowData.GraphicalMeasurement> =
            requireArguments().getParcelableArrayList<BaseRowData.GraphicalMeasurement>(DocumentationMeasurementActivity.EXTRA_MEASUREMENTS) ?: emptyList()
        this.measurements.addAll(measurementsRef)
        // Logs the starting count at error level, for example "Started with 3 measurements" for
        // three passed measurements.
        Timber.e("Started with ${this.measurements.size} measurements")
    }

    /**
     * Measurements whose annotated photo cannot be turned into a PhotoEntry are skipped by
     * mapNotNull, so fewer images than measurements can be added.
     */
    private fun loadImagesFromMeasurements() {
        val rawImages = measurements
            .mapNotNull { minifiedPhoto -> PhotoEntry.fromMinifiedPhoto(minifiedPhoto.annotated) }

        addImagesToAdapter(rawImages)
    }

    private fun addImagesToAdapter(images: List<PhotoEntry>) {
        images.forEach {
            addImageToAdapter(it.path)
        }
    }

    /**
     * Each button is bound to its handler here, and the measurement icon is set to the free-hand
     * drawable.
     */
    private fun setupViews() {
        binding.takePicture.makeClickableWithRipple { takePicture() }
        binding.choosePictureFromGallery.makeClickableWithRipple { choosePicture() }
        binding.deleteSelectedPicture.makeClickableWithRipple { deleteSelectedPicture() }
        binding.measurementIcon.setImageResource(R.drawable.mlib_free_hand)
        binding.measurement.makeClickableWithRipple { startMeasurement() }
        binding.measurement.hideIf(false)
        binding.choosePictureFromGallery.hideIf(false)
    }

    /**
     * Nullable entry point: a null uri is ignored, otherwise it is forwarded without measurement
     * data.
     */
    fun addImage(uri: Uri?) {
        if(uri == null) return

        addImage(uri, null)
    }

    /**
     * The measurement data is ignored; only the uri is added to the gallery.
     */
    override fun addImage(uri: Uri, data: MeasurementData?) {
        addImageToAdapter(uri)
    }

    /**
     * Hides the description layout after every addition, since this screen has no description.
     */
    override fun addImageToAdapter(uri: Uri) {
        super.addImageToAdapter(uri)
        binding.descLayout.hide()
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
                        // Uses first, so the loaded uri is expected to belong to an entry in
                        // photoEntries.
                        val entry = photoEntries.first { entry -> entry.path == uri }
                        currentPreview = entry
                        val index = photoEntries.indexOf(currentPreview!!)
                        // The entry's position is passed to the adapter as its preview index.
                        photoAdapter?.previewPhotoIndex = index
                    }
                    is Result.Error -> {
                        binding.imagePlaceholder.show()
                        // Only errors that carry a message are reported.
                        it.message?.let { it1 -> Analytics.reportException(it1) }
                    }
                }
            }
    }

    /**
     * Measurements must be loaded before loadImagesFromMeasurements, which reads them, and both
     * run after super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMeasurementsFromArguments()
        setupViews()
        loadImagesFromMeasurements()
    }

}
