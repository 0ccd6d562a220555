/*
 * Shows the photos stored for the RelKeys in its arguments as a horizontal list, and lets the user
 * preview, add, describe, delete and upload them. onAttach takes the host as PhotoControl,
 * onCreate reads the keys, and onViewCreated builds the list and runs the setup helpers, in that
 * order. Host calls arrive through PhotoViewInterface and mostly forward to photos UI helpers
 * together with keys, so they need onCreate to have run.
 */
package de.velnenia.scaffolding.app.activity.photos

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.velnenia.scaffolding.app.activity.photos.adapter.PhotoAdapter
import de.velnenia.scaffolding.app.activity.photos.interfaces.PhotoControl
import de.velnenia.scaffolding.app.activity.photos.interfaces.PhotoViewInterface
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.utilities.extensions.MeasurementData
import de.velnenia.scaffolding.app.ui.photos.addFile
import de.velnenia.scaffolding.app.ui.photos.previewImage
import de.velnenia.scaffolding.app.ui.photos.resetPhotoAdapter
import de.velnenia.scaffolding.app.ui.photos.sendPicturesWrapper
import de.velnenia.scaffolding.app.ui.photos.setupConnectivityRunnable
import de.velnenia.scaffolding.app.ui.photos.setupDeleteButton
import de.velnenia.scaffolding.app.ui.photos.setupDescription
import de.velnenia.scaffolding.app.ui.photos.setupMeasurementsButton
import de.velnenia.scaffolding.app.ui.photos.startCropping
import de.velnenia.scaffolding.app.utilities.views.HorizontalDividerDecoration
import de.velnenia.scaffolding.databinding.FragmentPhotoBinding

/**
 * Shows the stored photos of [keys], previews one of them and adds, describes, deletes and
 * uploads photos; the host activity takes or picks the photos.
 */
class PhotoFragment : Fragment(), PhotoViewInterface {

    /**
     * Set in onCreate from the KEYS argument; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keys: RelKeys

    lateinit var adapter: PhotoAdapter

    lateinit var currentPreviewPhoto: PhotoEntry

    var lastUri: Uri? = null

    lateinit var checkForConnectivityHandler: Handler

    lateinit var checkForConnectivityRunnable: Runnable

    /**
     * The host activity, cast in onAttach; a host that does not implement PhotoControl makes that
     * cast throw ClassCastException.
     */
    private lateinit var actInterface: PhotoControl

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws on the !!.
     */
    private var _binding: FragmentPhotoBinding? = null
    internal val binding: FragmentPhotoBinding
        get() = _binding!!

    /**
     * An empty list until onViewCreated has created the adapter, so the host may ask at any time.
     */
    override val pictures: List<PhotoEntry>
        get() = if (::adapter.isInitialized) adapter.photos else listOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        actInterface = context as PhotoControl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws without arguments, and requireNotNull throws when KEYS is
        // absent; newInstance is what puts it there.
        keys = requireNotNull(requireArguments().getParcelable(KEYS))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // false: the fragment manager attaches the root to the container itself.
        _binding = FragmentPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be collected while the fragment itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.photoList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.photoList.addItemDecoration(HorizontalDividerDecoration())
        // Empty until resetPhotoAdapter has loaded the stored photos.
        adapter = PhotoAdapter(listOf(), requireActivity(), object : PhotoAdapter.Clicked {
            // A tapped thumbnail goes to displayImage, which shows it in the preview.
            override fun clicked(uri: Uri) = displayImage(uri)
        })

        binding.takePicture.setOnClickListener { actInterface.takePictures() }
        binding.choosePictureFromGallery.setOnClickListener { actInterface.selectMultiplePhotos() }

        setupDeleteButton(keys)
        setupDescription(keys)
        setupMeasurementsButton()
        setupConnectivityRunnable()
        resetPhotoAdapter(keys)
    }

    /**
     * Photos that come with measurements; a camera shot goes through displayShotImage to the same
     * addFile with null data.
     */
    override fun addImage(uri: Uri, data: MeasurementData?) = addFile(uri, keys, data)

    override fun displayImage(uri: Uri?) {
        uri ?: return
        previewImage(uri, keys)
    }

    override fun displayShotImage(uri: Uri) = addFile(uri, keys, null)

    override fun refreshPhotos() = resetPhotoAdapter(keys)

    override fun sendPictures() = sendPicturesWrapper(keys)

    override fun startCroppingActivity(uri: Uri?) {
        // 129 is the request code of the crop result, see handleResult.
        val activity = activity as? PhotoActivity ?: return
        // Does nothing unless the host is a PhotoActivity, the fragment is still added and a uri
        // was given.
        if (isAdded && uri != null) startCropping(activity, uri)
    }

    companion object {
        const val KEYS = "RelKeys"

        /**
         * The Bundle carries keys as a Parcelable, which onCreate reads back with getParcelable.
         */
        fun newInstance(keys: RelKeys) = PhotoFragment().apply { arguments = bundleOf(KEYS to keys) }
    }
}
