/*
 * Shows a horizontal strip of picked or shot photos with one large preview and an editable
 * description for whichever photo is previewed. New URIs go through addImageToAdapter, which skips
 * duplicate paths, appends a PhotoEntry, rebuilds the adapter and asks Picasso to load the
 * preview. Only when that load succeeds are currentPreview and the adapter's highlight index set,
 * so the delete button and the description dialog do nothing before then. The binding is valid
 * only between onCreateView and onDestroyView, and onAttach requires the host to be an Activity
 * implementing PhotoControl.
 */
package de.velnenia.scaffolding.app.ui.photos

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.photos.adapter.PhotoAdapter
import de.velnenia.scaffolding.app.activity.photos.interfaces.PhotoControl
import de.velnenia.scaffolding.app.activity.photos.interfaces.PhotoViewInterface
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.MeasurementData
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.into
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.startCroppingActivity
import de.velnenia.scaffolding.app.utilities.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.views.HorizontalDividerDecoration
import de.velnenia.scaffolding.databinding.FragmentPhotoBinding

open class MemoryPhotoFragment : Fragment(), PhotoViewInterface {

    /**
     * Replaced by a new instance on every change; pictures reads from it, so it is empty before
     * the first build.
     */
    var photoAdapter: PhotoAdapter? = null

    lateinit var act: Activity
    /**
     * Shared by every PhotoAdapter built here; paths stay unique because addImageToAdapter skips
     * duplicates.
     */
    protected val photoEntries = mutableListOf<PhotoEntry>()
    /**
     * Set only in the successful-load branch of displayImage, so it may still point at an entry
     * that was deleted.
     */
    protected var currentPreview: PhotoEntry? = null

    private lateinit var actInterface: PhotoControl

    private var _binding: FragmentPhotoBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding.
     */
    internal val binding: FragmentPhotoBinding
        get() = _binding!!

    /**
     * The measurement data is ignored; only the URI is stored.
     */
    override fun addImage(uri: Uri, data: MeasurementData?) {
        addImageToAdapter(uri)
    }

    open fun addImageToAdapter(uri: Uri) {
        // A duplicate path changes nothing, not even the preview.
        if (photoEntries.any { it.path == uri }) return

        val photoEntry = PhotoEntry().apply { setPath(uri) }
        photoEntries.add(photoEntry)

        // Built without a highlight; the load started below sets previewPhotoIndex once it
        // succeeds.
        setupPhotoAdapter()
        // A fresh entry has no description, so the placeholder text is shown at once.
        showNoDescription()
        displayImage(uri)
    }

    override fun displayImage(uri: Uri?) {
        uri ?: return

        Picasso.get()
            .load(uri)
            .fit()
            .centerInside()
            .noFade()
            .into(binding.image, viewLifecycleOwner.lifecycleScope) {
                when (it) {
                    is Result.Success -> {
                        binding.imagePlaceholder.hide()
                        // If the entry was removed before the load finished, find gives null,
                        // indexOf gives -1 and the no-description text is shown.
                        currentPreview = photoEntries.find { it.path == uri }
                        // A null and a blank description are treated the same.
                        if (currentPreview?.description == null || currentPreview!!.description!!.isBlank()) {
                            showNoDescription()
                        } else {
                            showDescription(currentPreview!!.description)
                        }
                        // Previewing the third of five entries sets the index to 2.
                        photoAdapter?.previewPhotoIndex = photoEntries.indexOf(currentPreview)
                    }
                    is Result.Error -> {
                        binding.imagePlaceholder.show()
                        // Errors without a message are not reported.
                        it.message?.let { message -> Analytics.reportException(message) }
                    }
                }
            }
    }

    override fun displayShotImage(uri: Uri) {
        addImageToAdapter(uri)
    }

    override val pictures: List<PhotoEntry>
        get() = photoAdapter?.photos ?: listOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Either cast throws ClassCastException if the host does not fit.
        act = context as Activity
        actInterface = act as PhotoControl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPhotoList()

        // Both buttons only delegate to the host.
        binding.takePicture.setOnClickListener { actInterface.takePictures() }
        binding.choosePictureFromGallery.setOnClickListener { actInterface.selectMultiplePhotos() }

        setupDeleteButton()
        setupDescriptionView()

        binding.measurement.hide()
    }

    override fun refreshPhotos() {
        // If the kept index is still in range, setupPhotoAdapter starts reloading that preview,
        // and its callback later shows the description layout hidden below.
        setupPhotoAdapter(photoAdapter?.previewPhotoIndex ?: NO_HIGHLIGHT)
        binding.descLayout.hide()
        binding.image.setImageResource(0) // only clearing. The placeholder is handled in displayImage.
    }

    override fun sendPictures() {
        // Intentionally empty.
    }

    private fun setupPhotoList() {
        binding.photoList.layoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
        binding.photoList.addItemDecoration(HorizontalDividerDecoration())
    }

    private fun setupDeleteButton() {
        binding.deleteSelectedPicture.setOnClickListener {
            currentPreview?.let {
                // Removal is by equality; a second tap on the same stale preview removes nothing
                // but still clears the view.
                photoEntries.remove(it)

                // After a delete nothing is highlighted and the preview is emptied rather than
                // moving to a neighbour.
                setupPhotoAdapter()
                binding.descLayout.hide()
                binding.image.setImageResource(0)
            }
        }
    }

    private fun setupDescriptionView() {
        binding.descLayout.setOnClickListener { act.showDescriptionDialog(this) }
        // On the first creation currentPreview is null, so the text is left as laid out.
        currentPreview?.let {
            it.description?.orNullIfEmpty()?.let {
                binding.desc.text = it
            }
        }
        // photoEntries and photoAdapter outlive the view, so the strip and highlight are restored
        // when the view is recreated.
        setupPhotoAdapter(photoAdapter?.previewPhotoIndex ?: NO_HIGHLIGHT)
    }

    protected fun setupPhotoAdapter(highlightIndex: Int = NO_HIGHLIGHT) {
        val clickCb = object : PhotoAdapter.Clicked {
            override fun clicked(uri: Uri) {
                displayImage(uri)
            }
        }

        photoAdapter = PhotoAdapter(photoEntries, requireContext(), clickCb).apply {
            previewPhotoIndex = highlightIndex
        }
        binding.photoList.adapter = photoAdapter

        // With three entries, -1 or 3 only installs the adapter; 1 also reloads entries[1] as the
        // preview.
        if (highlightIndex == NO_HIGHLIGHT || highlightIndex >= photoEntries.size) return

        displayImage(photoEntries[highlightIndex].path)
    }

    private fun showDescription(desc: String?) {
        binding.descLayout.show()
        binding.desc.text = desc
    }

    private fun showNoDescription() {
        binding.descLayout.show()
        binding.desc.setText(R.string.noImageDescForThisImage)
    }


    override fun startCroppingActivity(uri: Uri?) {
        // Skipped when the fragment is detached or no URI is given.
        if (isAdded && uri != null) act.startCroppingActivity(uri, 129)
    }

    companion object {

        private const val NO_HIGHLIGHT = -1

        private fun Activity.showDescriptionDialog(fragment: MemoryPhotoFragment) {
            // The dialog is prefilled with the trimmed current description, or empty if nothing is
            // previewed.
            val desc = fragment.currentPreview?.description?.trim()
            MaterialDialog.Builder(this)
                .title(R.string.description)
                .input(null, desc) { dialog, input ->
                    saveDescription(fragment, dialog, input)
                }
                .show()
        }

        private fun saveDescription(fragment: MemoryPhotoFragment, dialog: MaterialDialog, input: CharSequence) {
            fragment.currentPreview?.let {
                it.description = input.trim().toString()
                // Copies the text to every entry with the same path; since paths are unique, this
                // normally touches only the previewed entry itself.
                fragment.photoEntries.filter { entry -> entry.path == it.path }
                    .forEach { entry -> entry.description = it.description }
                // Sets the text directly even when the input is blank, so an empty description
                // replaces the placeholder text.
                fragment.binding.desc.text = it.description
            }
        }
    }
}
