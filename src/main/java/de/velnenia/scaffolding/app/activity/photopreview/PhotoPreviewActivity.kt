/*
 * Shows a set of photos in a swipeable pager and keeps the currently displayed file's id and uri
 * in sync with the selected page. onCreate reads the intent extras and any saved state, loads the
 * photos, then starts the download. Each page change refreshes the toolbar, action mode and menu
 * items from those fields. The options menu hides share, edit, delete, like and annotate when the
 * user lacks the matching permission or the shown file has a negative id. onSaveInstanceState
 * writes the id and uri back so the same photo is shown after recreation.
 */
package de.velnenia.scaffolding.app.activity.photopreview

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.features.permissions.PermissionGroupRepo
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.deleteCurrentImage
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryUi
import de.velnenia.scaffolding.app.ui.photopreview.PhotoPreviewViewPagerAdapter
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.pageSelectionHandler
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.databinding.ActivityPhotoPreviewBinding
import androidx.appcompat.view.ActionMode
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity

class PhotoPreviewActivity : ScopeActivity() {

    internal lateinit var binding: ActivityPhotoPreviewBinding

    companion object {
        /**
         * Intent extra holding the RelKeys parcelable; it is required, because onCreate throws
         * through requireNotNull when it is absent.
         */
        const val Keys = "keys"
        const val FileId = "fid"
        const val FileUri = "uri"
        const val CommentId = "commentId"

        /** Indicates to sync all photos, not just those seen on current screen */
        const val SyncAllPhotos = "syncAllPhotos"

        /** The filter for the photos that were previewed */
        const val Filter = "filter"

        const val DeletedPhotos = "deletedPhotos"

        const val ShowCommentSection = "showCommentSection"
        const val ShouldStartAnnotation = "shouldStartAnnotation"
        /**
         * This key and SavedInstanceFid are the Bundle keys that onSaveInstanceState writes for
         * the displayed uri and file id.
         */
        const val SavedInstanceUri = "savedInstanceUri"
        const val SavedInstanceFid = "savedInstanceFid"
    }

    var commentId: Long? = null
    var filter: FilterableGalleryUi.FilterParcelable? = null

    /**
     * The notNull delegate throws IllegalStateException if this is read before onCreate assigns it
     * from the intent.
     */
    var relKeys: RelKeys by Delegates.notNull()
    var photos: List<WorkingOrderFileEntry> = listOf()

    /** Contains the registry of all server ids for photos that have been liked */
    var likedPhotos = mutableSetOf<Int>()

    /** Contains the registry of all local ids for photos that have been deleted */
    var deletedPhotos = mutableSetOf<Int>()

    /** Flag whether to sync all photos or only those that the user has seen */
    var syncAllPhotos = false

    var progressDialog: MaterialDialog? = null

    /**
     * Holds 0 when no photo exists at the selected position; a negative value marks a file as
     * unsynced, so an id of -3 hides share, edit, delete, like and annotate.
     */
    var displayedFid = 0
    var displayedUri: Uri? = null
    var isDisplayFileUnsynced = false

    /**
     * Built from onPageSelected, so each page the pager selects runs that method.
     */
    internal val selectionHandler by pageSelectionHandler(::onPageSelected)

    /**
     * getOrNull turns an out-of-range position into id 0 and a null uri instead of throwing. The
     * displayed fields are set before the toolbar and menu updates run, because those updates read
     * them.
     */
    private fun onPageSelected(position: Int) {
        lifecycleScope.launch {
            this@PhotoPreviewActivity.displayedFid = photos.getOrNull(position)?.id ?: 0
            isDisplayFileUnsynced = displayedFid < 0
            val photo = photos.getOrNull(position)
            this@PhotoPreviewActivity.displayedFid = photo?.id ?: 0
            this@PhotoPreviewActivity.displayedUri = photo?.filePath?.toUri()
            updateToolbar(this@PhotoPreviewActivity, position)
            updateActionMode()
            updateThumbsUpMenuItem(this@PhotoPreviewActivity)
            updateAnnotateMenuItem()

            this@PhotoPreviewActivity.setInitialToScreenOrientation()

            // The menu items stay null until onCreateOptionsMenu runs, so the safe calls skip a
            // page selection that happens earlier. These checks match the ones in
            // onCreateOptionsMenu.
            shareImage?.hideIf(isDisplayFileUnsynced)
            editImage?.hideIf(forbidden(Permission.media_rename) || isDisplayFileUnsynced)
            deleteImage?.hideIf(forbidden(Permission.media_delete) || isDisplayFileUnsynced)
            likeImage?.hideIf(forbidden(Permission.media_add_like) || isDisplayFileUnsynced)
            annotateImage?.hideIf(forbidden(Permission.media_measurement_add) || isDisplayFileUnsynced)
        }
    }

    /**
     * These references are assigned in onCreateOptionsMenu, so page changes can show or hide the
     * items later without rebuilding the menu.
     */
    internal var likeImage: MenuItem? = null
    internal var annotateImage: MenuItem? = null
    internal var deleteImage: MenuItem? = null
    internal var editImage: MenuItem? = null
    internal var shareImage: MenuItem? = null

    internal var actionMode: ActionMode? = null

    var downloadImageRequest: CancellableRequest? = null

    /** Access to the working order registry */
    internal val workingOrderRepo by inject<WorkingOrderRepository>()
    internal val projectRepo by inject<ProjectRepository>()
    internal val customerRepo by inject<CustomerRepository>()
    internal val employeeRepo by inject<EmployeeRepository>()
    internal val permissionGroupRepo by inject<PermissionGroupRepo>()
    internal val fileRepo by inject<FilesRepository>()

    /**
     * The adapter reports an int. A value of 4 shows the image info, 3 hides both the info and the
     * details overlay, and any other value is ignored. The callback touches the lateinit binding,
     * so it must not fire before onCreate inflates it.
     */
    internal val pagerAdapter: PhotoPreviewViewPagerAdapter = PhotoPreviewViewPagerAdapter(this) {
        when (it) {
            4 -> {
                binding.imageInfoPhotoPreview.show()
            }
            3 -> {
                binding.imageInfoPhotoPreview.hide()
                binding.photoOverlay.detailsOverlay.hide()
            }
            else -> {
            }
        }
    }

    /**
     * Calls super first, then passes every result to handleResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this@PhotoPreviewActivity.handleResult(requestCode, resultCode, data)
    }

    /**
     * The activity finishes with its result only when closeCommentsOnBack returns true. When it
     * returns false, this back press does nothing more.
     */
    override fun onBackPressed() {
        if (closeCommentsOnBack()) {
            setResultAndFinish()
        }
    }

    /**
     * Runs when the activity handles a configuration change itself instead of being recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onScreenRotated(newConfig)
    }

    /**
     * Order matters here. The binding has to exist before the toolbar is set as the action bar.
     * The displayed id has to be read before the unsynced flag is derived from it. The filter and
     * the sync flag have to be set before loadPhotos runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.photoPreview)
        }

        binding.progressBarPhotoPreviewSync.hide()
        relKeys = requireNotNull(intent.getParcelableExtra<RelKeys>(Keys))
        commentId = intent.getLongOrNull(CommentId)
        displayedFid = extractFileId(savedInstanceState)
        displayedUri = extractFileUri(savedInstanceState)
        isDisplayFileUnsynced = displayedFid < 0
        syncAllPhotos = intent.getBooleanExtra(SyncAllPhotos, false)
        // Without the extra, filter keeps its null default.
        if (intent.hasExtra(Filter)) {
            filter = intent.getParcelableExtra(Filter)
        }
        loadPhotos()
        setInitialToScreenOrientation()

        downloadEntity()
    }

    /**
     * Applies the same permission and sync checks as onPageSelected, so the menu is correct before
     * any page change. Rotate is hidden only by its permission, not by the sync state.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.photo_preview, menu)
        with(menu) {
            likeImage = findItem(R.id.like)
            annotateImage = findItem(R.id.annotate)
            deleteImage = findItem(R.id.delete)
            editImage = findItem(R.id.editPhoto)
            shareImage = findItem(R.id.share)

            likeImage?.hideIf(forbidden(Permission.media_add_like) || isDisplayFileUnsynced)
            annotateImage?.hideIf(forbidden(Permission.media_measurement_add) || isDisplayFileUnsynced)
            deleteImage?.hideIf(forbidden(Permission.media_delete) || isDisplayFileUnsynced)
            editImage?.hideIf(forbidden(Permission.media_rename) || isDisplayFileUnsynced)
            shareImage?.hideIf(isDisplayFileUnsynced)
        }
        val rotateImage = menu.findItem(R.id.rotate)
        rotateImage?.hideIf(forbidden(Permission.media_rotate))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home goes through onBackPressed, so the up arrow also closes comments first. The like action
     * is started in lifecycleScope so the coroutine is cancelled together with the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.rotate -> {
            onRotatePressed()
            true
        }
        R.id.annotate -> {
            annotateImageFor(binding.viewPager.currentItem)
            true
        }
        R.id.share -> {
            shareCurrentImage()
            true
        }
        R.id.delete -> {
            deleteCurrentImage()
            true
        }
        R.id.like -> {
            lifecycleScope.launch {
                likeCurrentImage(this@PhotoPreviewActivity)
            }
            true
        }
        R.id.editPhoto -> {
            editCurrentImage()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Saving the current id and uri lets onCreate restore the same photo rather than the one first
     * passed in the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putInt(SavedInstanceFid, displayedFid)
            putParcelable(SavedInstanceUri, displayedUri)
        }
    }
}
