/*
 * Takes files shared into the app from another app, checks them and lets the user attach them to
 * an entity chosen in a two-page ViewPager. In onCreate, checkSharePreconditions runs first:
 * login, file extraction, extension checks, type mapping and per-type permissions. Observers on
 * ShareViewModel are registered only if every check passes; otherwise the activity finishes at
 * once. The observed view model state drives which page is shown, the action bar title, and
 * whether the screen closes after an upload. Results from creation screens started for a result
 * are turned into a SelectedShareViewTypeInfo and handed to the view model as the upload target.
 */
package de.velnenia.scaffolding.app.ui.share.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.share.adapter.ShareActivityPageAdapter
import de.velnenia.scaffolding.app.ui.share.adapter.ShareEntityViewType
import de.velnenia.scaffolding.app.ui.share.viewmodel.SelectedShareViewTypeInfo
import de.velnenia.scaffolding.app.ui.share.viewmodel.ShareViewModel
import de.velnenia.scaffolding.app.ui.share.viewmodel.SharingState
import de.velnenia.scaffolding.app.utilities.blacklistedExecutableMimeTypes
import de.velnenia.scaffolding.app.utilities.getMimeType
import de.velnenia.scaffolding.app.utilities.imageMimeTypes
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.videoMimeTypes
import de.velnenia.scaffolding.app.utilities.wordMimeTypes
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.SharedFile
import de.velnenia.scaffolding.app.utilities.extensions.extractFiles
import de.velnenia.scaffolding.app.utilities.extensions.getInt
import de.velnenia.scaffolding.app.utilities.extensions.getLong
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.databinding.ActivityShareBinding
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Request codes matched in onActivityResult; each value must differ from the others so that
 * exactly one branch handles a result.
 */
private const val AddCustomerActivityRequestCode = 111
private const val AddProjectActivityRequestCode = 106
private const val AddScaffoldActivityRequestCode = 127
private const val CreateMiscTaskActivityRequestCode = 143
private const val CreateFeedbackActivityRequestCode = 149

class ShareActivity : AppCompatActivity() {

    private val viewModel: ShareViewModel by viewModel()
    /**
     * Assigned in onCreate before any other member reads it; onBackPressed and the result branches
     * use binding.viewPager and binding.root.
     */
    lateinit var binding: ActivityShareBinding

    /**
     * Returns true only if every check passes, and shows a toast for the first one that fails; the
     * caller finishes the activity on false. If login is missing, it also opens
     * WorkingOrderListActivity.
     */
    private fun checkSharePreconditions(): Boolean {
        if (!Prefs.loginVerified) {
            Toast.makeText(this, R.string.needToBeLoggedIn, Toast.LENGTH_SHORT).show()
            startActivity<WorkingOrderListActivity>()
            return false
        }

        val filesOrNull = intent.extractFiles()

        if (filesOrNull == null) {
            Toast.makeText(this, R.string.shareActivityCouldNotExtractFilePaths, Toast.LENGTH_SHORT)
                .show()
            return false
        }

        // Stored before the remaining checks run, so sharedMedia is already set even when a later
        // check rejects the share.
        viewModel.sharedMedia.value = filesOrNull

        // A true result means reject; rejectInvalidFiles has already shown its own toast.
        if (rejectInvalidFiles(filesOrNull)) {
            return false
        }

        val mimeTypeDataList = toMimeTypeData(filesOrNull)

        // A single unsupported file rejects the whole share, e.g. an image plus a file of unmapped
        // type gives [Images, null].
        if (mimeTypeDataList.any { it == null }) {
            Toast.makeText(this, R.string.filesNotSupported, Toast.LENGTH_SHORT).show()
            return false
        }

        // Every file's category needs permission; because nulls were rejected above,
        // hasPermissionForType only gets non-null values here.
        if (!mimeTypeDataList.all { hasPermissionForType(it) }) {
            Toast.makeText(this, R.string.insufficientPermissions, Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    private fun observeHasSelectedViewType() {
        viewModel.hasSelectedViewType.observe(this) { hasSelectedViewType ->
            handleHasSelectedViewType(hasSelectedViewType)
        }
    }

    /**
     * Page 1 is shown once a view type is selected and page 0 otherwise, with a smooth scroll.
     */
    private fun handleHasSelectedViewType(hasSelectedViewType: Boolean) {
        binding.viewPager.setCurrentItem(if (hasSelectedViewType) 1 else 0, true)
    }

    private fun observeSelectedShareViewType() {
        viewModel.selectedShareViewType.observe(this) { selectedShareViewType ->
            updateActionBarTitle(selectedShareViewType)
        }
    }

    /**
     * A null selection, such as after onBackPressed clears it, falls back to the generic share
     * title.
     */
    private fun updateActionBarTitle(selectedShareViewType: ShareEntityViewType?) {
        val title =
            selectedShareViewType?.prettyString ?: R.string.share.s()
        supportActionBar?.title = title
    }

    private fun observeUploadState() {
        viewModel.uploadState.observe(this) { uploadState ->
            handleUploadState(uploadState)
        }
    }

    /**
     * SelectingEntity and null leave the screen unchanged. A Failure shows a snackbar and keeps
     * the activity open so the user can retry. Only a Success closes the activity.
     */
    private fun handleUploadState(uploadState: SharingState?) {
        when (uploadState) {
            SharingState.SelectingEntity, null -> {
            }
            is SharingState.Failure -> {
                showSnackbar(uploadState.message)
            }
            is SharingState.Success -> {
                // Prefers the literal text and otherwise uses textRes, so a Success with no text
                // must carry a textRes.
                if (uploadState.text == null) {
                    Toast.makeText(this, uploadState.textRes!!, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, uploadState.text, Toast.LENGTH_SHORT).show()
                }
                finish()
            }
        }
    }

    /**
     * Returns true to reject. A missing extension is checked first, across all files. The
     * executable check runs only when every file has an extension, e.g. [a.pdf, b] is rejected by
     * name "b" before any blacklist lookup.
     */
    private fun rejectInvalidFiles(
        sharedMedia: List<SharedFile>
    ): Boolean {
        val filename = sharedMedia.firstOrNull { it.extension.isBlank() }

        if (filename == null) {
            val executableAttachment =
                sharedMedia.firstOrNull { it.extension in blacklistedExecutableMimeTypes }
            if (executableAttachment != null) {
                Toast.makeText(
                    this,
                    R.string.executableUploadNotAllowed.s(),
                    Toast.LENGTH_SHORT
                ).show()
                return true
            }
            return false
        }

        Toast.makeText(
            this,
            R.string.fileNotSupported.s(this, filename.name),
            Toast.LENGTH_SHORT
        ).show()

        // Reports the offending URI together with the intent extras.
        Analytics.reportException(
            IllegalArgumentException("File is missing extension: ${filename.uri} - ${intent.extras}")
        )

        return true
    }

    /**
     * Keeps input order and length, one entry per file. Each extension's MIME type is tested
     * against images, then PDF, then word types, then video; the first match wins, and null means
     * no category matched.
     */
    private fun toMimeTypeData(sharedFiles: List<SharedFile>): List<MimeTypeData?> {
        return sharedFiles.map {
            when {
                imageMimeTypes.contains(it.extensionWithoutDot.getMimeType()) -> {
                    MimeTypeData.Images
                }
                "application/pdf".contains(it.extensionWithoutDot.getMimeType()) -> {
                    MimeTypeData.PDFs

                }
                wordMimeTypes.contains(it.extensionWithoutDot.getMimeType()) -> {
                    MimeTypeData.ExcelWord
                }
                videoMimeTypes.contains(it.extensionWithoutDot.getMimeType()) -> {
                    MimeTypeData.Video
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Images and Video share the media_add permission; the PDF and word categories each have their
     * own permission.
     */
    private fun hasPermissionForType(mimeTypeData: MimeTypeData?): Boolean {
        if (mimeTypeData == null) return false

        return when (mimeTypeData) {
            MimeTypeData.Images -> can(Permission.media_add)
            MimeTypeData.ExcelWord -> can(Permission.media_add_file_application)
            MimeTypeData.PDFs -> can(Permission.media_add_pdf)
            MimeTypeData.Video -> can(Permission.media_add)
        }
    }

    /**
     * Every creation branch acts only on RESULT_OK and passes the created entity to
     * onEntityForUploadSelected. The feedback branch shows a toast for any result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            AddProjectActivityRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Missing data or id returns silently, leaving the user on the current page.
                    val newProjectId = data?.getLongOrNull("id") ?: return
                    viewModel.onEntityForUploadSelected(
                        this,
                        SelectedShareViewTypeInfo.Project(
                            id = newProjectId
                        )
                    )
                }
            }
            AddCustomerActivityRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Without result data the share cannot continue, so an error is shown and
                    // reported, and the activity finishes.
                    if (data == null) {
                        Snackbar
                            .make(binding.root, R.string.errorOccurred, Snackbar.LENGTH_SHORT)
                            .show()
                        Analytics.reportException(IllegalArgumentException("Could not extract data from create custommer ui"))
                        finish()
                        return
                    }

                    val newCustomerNumber = data.getInt("knr")

                    // A zero customer number is treated as no customer created, and nothing is
                    // selected.
                    if (newCustomerNumber == 0) {
                        return
                    }

                    viewModel.onEntityForUploadSelected(
                        this,
                        SelectedShareViewTypeInfo.Customer(newCustomerNumber.toLong())
                    )
                }
            }
            AddScaffoldActivityRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        Snackbar
                            .make(binding.root, R.string.errorOccurred, Snackbar.LENGTH_SHORT)
                            .show()
                        Analytics.reportException(Throwable("Could not extract intent from createScaffold ui"))
                        finish()
                        return
                    }

                    val createdScaffoldIntnr = data.getLong("createdIntnr")
                    val createdScaffoldProjectNo = data.getLong("createdProjectNo")

                    viewModel.onEntityForUploadSelected(
                        this,
                        SelectedShareViewTypeInfo.Scaffold(
                            projectId = createdScaffoldProjectNo,
                            scaffoldId = createdScaffoldIntnr
                        )
                    )
                }
            }
            CreateMiscTaskActivityRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The first line returns when data is null, so data is non-null on the next
                    // line; a missing project id also aborts silently.
                    val createdWoId = data?.getLong("createdWoId") ?: return
                    val createdWoProjectId = data.getLongOrNull("createdWoProjectId") ?: return

                    viewModel.onEntityForUploadSelected(
                        this,
                        SelectedShareViewTypeInfo.WorkingOrder(
                            ktr = createdWoProjectId,
                            aanr = createdWoId
                        )
                    )
                }
            }
            CreateFeedbackActivityRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, R.string.createdFeedback, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, R.string.networkError, Toast.LENGTH_SHORT).show()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // On the entity page, back returns to page 0 and clears the selected view type, which
        // makes the title observer reset the title. On page 0 it leaves normally.
        if (binding.viewPager.currentItem == 1) {
            binding.viewPager.setCurrentItem(0)
            viewModel.selectedShareViewType.value = null
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityShareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pages are hosted through the activity's fragment manager and tied to its lifecycle.
        binding.viewPager.adapter =
            ShareActivityPageAdapter(supportFragmentManager, lifecycle)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Disable switching pages by swiping
        binding.viewPager.isUserInputEnabled = false

        // Without the observers, view model updates would never move the pager, change the title
        // or close the screen; a failed check finishes immediately, and the toasts already shown
        // still appear.
        if (checkSharePreconditions()) {
            observeHasSelectedViewType()
            observeSelectedShareViewType()
            observeUploadState()
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation reuses onBackPressed, so on page 1 it steps back to page 0 instead of
            // leaving the activity.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
