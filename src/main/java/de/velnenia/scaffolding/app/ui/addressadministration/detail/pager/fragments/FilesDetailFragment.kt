/*
 * Lists a customer's stored files and lets the user add new ones through a floating menu offering
 * the camera or the gallery. The file list comes from the activity-shared
 * CustomerDetailViewModel's filesTab LiveData, which is observed once the view exists, and each
 * emission rebuilds the list. Results of picking, taking or cropping a photo come back through
 * onActivityResult. From there a UCrop output is uploaded for the view model's customer number,
 * and a successful upload starts a resync of that customer's files. The view binding is only valid
 * between onCreateView and onDestroyView.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.detail.pager.fragments

import android.app.Activity
import de.velnenia.scaffolding.app.utilities.RequestCodes
import kotlinx.coroutines.launch
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.yalantis.ucrop.UCrop
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.network.FileUploadResult
import de.velnenia.scaffolding.app.network.UploadFileInfo
import de.velnenia.scaffolding.app.network.uploadFilesWithDialog
import de.velnenia.scaffolding.app.ui.adapters.list.MediaAdapter
import de.velnenia.scaffolding.app.ui.addressadministration.detail.CustomerDetailViewModel
import de.velnenia.scaffolding.app.utilities.dispatchSelectPictureIntent
import de.velnenia.scaffolding.app.utilities.dispatchTakePictureIntent
import de.velnenia.scaffolding.app.utilities.extensions.createFloatingActionMenu
import de.velnenia.scaffolding.app.utilities.extensions.injectHeaders
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.processSelectedPhoto
import de.velnenia.scaffolding.app.utilities.processTakenPhoto
import de.velnenia.scaffolding.app.utilities.view.FloatingMenuItem
import de.velnenia.scaffolding.databinding.FragmentCustomerFilesDetailBinding
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FilesDetailFragment : Fragment() {

    companion object {
        fun init() = FilesDetailFragment()
    }

    /**
     * Nullable backing field, set in onCreateView and cleared in onDestroyView, so the fragment
     * holds no views after its view is gone; the binding getter throws if it is read outside that
     * window.
     */
    private var _binding: FragmentCustomerFilesDetailBinding? = null
    private val binding get() = _binding!!

    /**
     * The activity-scoped instance, so this pager page shares the customer number and file
     * repository with the other pages of the same activity.
     */
    private val viewModel: CustomerDetailViewModel by sharedViewModel()

    /**
     * The two request codes used here are the ones onActivityResult dispatches on to route the
     * returned picture.
     */
    private fun bindFabMenu() {
        binding.fabMenu.createFloatingActionMenu(
                arrayOf(
                FloatingMenuItem(R.drawable.camera, R.string.fromCamera) {
                    dispatchTakePictureIntent(RequestCodes.TakePicture)
                },
                FloatingMenuItem(R.drawable.folder_image, R.string.fromGallery) {
                    dispatchSelectPictureIntent(
                            requestCode = RequestCodes.SelectPicture
                    )
                }
        )
        )
    }

    /**
     * A new adapter is created on every emission; the adapter gets the list with headers injected,
     * but the empty check uses the raw list, so zero files shows the noFiles view.
     */
    private fun bindFiles(files: List<WorkingOrderFileEntry>) {
        val adapter = CustomerMediaAdapter(emptyList(), act)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = MediaAdapter.getLayoutManager(act, adapter)
        adapter.updateFiles(files.injectHeaders(act))
        binding.noFiles.showIf(files.isEmpty())
    }

    /**
     * Throws if the fragment is not attached, and the cast requires an AppCompatActivity host.
     */
    val act: AppCompatActivity get() = requireActivity() as AppCompatActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentCustomerFilesDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFabMenu()
        // Tied to the view lifecycle, so emissions stop before the binding is nulled.
        viewModel.filesTab.observe(viewLifecycleOwner) {
            bindFiles(it)
        }
    }

    /**
     * UCrop.getOutput yields null when the intent carries no output, and in that case nothing is
     * uploaded.
     */
    private fun handleCropResult(data: Intent, fragment: FilesDetailFragment) {
        val resultUri = UCrop.getOutput(data)
        if (resultUri != null) {
            uploadFilesForCustomer(fragment, listOf(resultUri))
        }
    }

    private fun uploadFilesForCustomer(fragment: FilesDetailFragment, files: List<Uri>) {
        // The upload is keyed to the relation keys of the current customer.
        val info = UploadFileInfo.getForRelKeys(RelKeys.forCustomer(fragment.viewModel.customerNo))
        fragment.act.uploadFilesWithDialog(
                info, files, fragment.viewModel.fileRepo
        ) {
            if (it is FileUploadResult.Success) {
                Toast.makeText(fragment.act, R.string.filesWereUploaded, Toast.LENGTH_SHORT).show()
                // Runs in the view's scope, so the resync is cancelled if the view is destroyed
                // before it finishes.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.viewModel.fileRepo.syncForCustomer(fragment.viewModel.customerNo)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are dropped here, so each handler below only ever receives
        // RESULT_OK as resultCode.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // crop result from UCrop
            UCrop.REQUEST_CROP -> handleCropResult(data!!, this)
            // photo taken with the camera
            RequestCodes.TakePicture -> processTakenPhoto(resultCode)
            // picture chosen from the gallery
            RequestCodes.SelectPicture -> processSelectedPhoto(resultCode, data)
            else -> Timber.d("requestCode $requestCode is not being handled yet")

        }
    }
}
