/*
 * Shows one resource in a tabbed pager, with an edit menu entry, photo upload with optional
 * profile-picture assignment, and a result for the caller when leaving. createView reads the
 * resource synchronously from the default Realm to fill the toolbar and build a first pager, then
 * onViewCreated calls updateUi, which reloads it through the repository once the activity is
 * resumed, resolves the linked user's name and replaces the pager adapter. Camera, gallery and
 * crop results arrive in onActivityResult; a successful crop opens the comment dialog, whose
 * fragment result drives the upload, a sync and the optional profile-picture write. The resource,
 * pager and change flags are shared by these paths, and onBack reports resultChanged to the
 * calling activity.
 */
package de.velnenia.scaffolding.app.ui.resourceadministration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.yalantis.ucrop.UCrop

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.BusinessUnitEntry
import de.velnenia.scaffolding.app.database.CommentResourceType
import de.velnenia.scaffolding.app.database.QrCodeEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.features.resource.ResourceRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.FileUploadResult
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.UploadFileInfo
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.downloadFilesForResource
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.network.uploadFilesWithDialog
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsRepository
import de.velnenia.scaffolding.app.ui.dialogs.DialogResult
import de.velnenia.scaffolding.app.ui.dialogs.ResourceInfoDialog
import de.velnenia.scaffolding.app.ui.dialogs.UploadPictureWithCommentDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.liveticker.LiveTickerMode
import de.velnenia.scaffolding.app.utilities.Photos
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.dateToHumanReadable
import de.velnenia.scaffolding.app.utilities.processSelectedPhoto
import de.velnenia.scaffolding.app.utilities.processTakenPhoto
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.extensions.disableCaching
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.italic
import de.velnenia.scaffolding.app.utilities.view.AppToolbarTabs
import de.velnenia.scaffolding.app.utilities.view.RowContent
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.multipleTextIconRows
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.toolBarTabs
import de.velnenia.scaffolding.app.views.rowIconText

import io.realm.Realm

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.verticalLayout
import org.koin.core.component.inject

/**
 * Shows the details of a single resource including administrative contents.
 */
@Suppress("MagicNumber")
class ResourceDetailUi(val id: Long, val scrollToTab: Int) : UI() {

  /** Holds the currently displayed contents. */
  lateinit var resource: ResourceEntry

  /** App bar for tabs. */
  private lateinit var appBar: AppToolbarTabs

  /** The [ViewPager] holding the individual tabs. */
  private lateinit var pager: ViewPager

  /**
   * Determines if profile picture has been set or updated.
   */
  var profilePictureSet: Boolean = false

  /**
   * Determines if the resource or its profile picture has been changed.
   * This is returned as result when leaving this UI.
   */
  var resultChanged: Boolean = false

  /** Lazy loaded data - the name of the linked user. */
  private var linkedUserName = ""

  /** Files repository injection. */
  private val filesRepository: FilesRepository by inject()

  /** Chat rooms repository injection. */
  private val chatRoomsRepository: ChatRoomsRepository by inject()

  /** Resource repository injection. */
  private val resourceRepository: ResourceRepository by inject()

  /** Employee repository injection. */
  private val employeeRepository: EmployeeRepository by inject()

  /**
   * The menu holds either the edit item or nothing: createEditItem returns null without
   * adm_res_edit, and listOfNotNull drops that null.
   */
  override fun createMenu(activity: MainActivity) = listOfNotNull(createEditItem())

  /** Creates the edit menu item. */
  private fun createEditItem(): ToolbarItem? {
    // The permission is checked when the menu is built, not when the item is clicked.
    return if (can(Permission.adm_res_edit)) {
      RegularToolbarItem(R.string.edit, R.drawable.pencil, click = {
        act.launchFullscreenDialog(DialogState.CreateEditResource(id)) {
          // The dialog result is cast to CreateEditResourceResult; a non-null rnr means the
          // resource was saved, so the change flag is set and everything is reloaded through
          // updateUi, while a null rnr changes nothing.
          if ((it as CreateEditResourceResult).rnr != null) {
            resultChanged = true
            updateUi()
          }
        }
      })
    } else null
  }

  override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
    // The resource must already exist in the default Realm here, because title, subtitle and pager
    // are built from it right away; the instance is closed by use once the fetch returns.
    resource = Realm.getDefaultInstance().use { realm ->
      ResourceEntry.fetchById(id, realm)
    }!!
    verticalLayout {
      appBar = toolBarTabs(act)

      // We can only set those right away, as we have all the data to fill them
      setToolbarTitle(resource.id.toString() + " - " + resource.kurzname)
      setToolbarSubtitle(resource.gruppe)

      linearLayout {
        backgroundResource = R.color.white
        // The pager fills the row, and its tabs come from whichever adapter is assigned, including
        // the ones updateUi assigns later.
        pager = viewPager().lparams(matchParent, matchParent)
        appBar.tabLayout.setupWithViewPager(pager)
        // This first adapter shows the Realm snapshot with an empty linked user name; updateUi
        // replaces it after the repository reload.
        pager.adapter = ResourcePager(act, resource, chatRoomsRepository)
        pager.disableCaching()
      }
    }
  }

  override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
    // The toolbar and pager built in createView are refreshed here with repository data once the
    // activity reaches the resumed state.
    updateUi()
  }

  // --
  // Dialog launcher and passing the result back to this UI
  // --

  /**
   * Handles the results of photo selection, camera and cropping.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Requests are routed by code, and any other request code is ignored.
    if (requestCode == RequestCodes.SelectPicture) {
      act.processSelectedPhoto(resultCode, data)
    } else if (requestCode == RequestCodes.TakePicture) {
      act.processTakenPhoto(resultCode)
    } else if (requestCode == UCrop.REQUEST_CROP) {
      processCroppedPhoto(resultCode, data)
    }
  }

  /**
   * Shows the upload dialog for a successfully cropped photo.
   */
  private fun processCroppedPhoto(resultCode: Int, data: Intent?) {
    // Cancelled or failed crops end here without a dialog, and an OK result with no output URI is
    // also ignored.
    if (resultCode == Activity.RESULT_OK) {
      val photoUri = UCrop.getOutput(data!!)
      if (photoUri != null) {
        // Showing the dialog is deferred until the activity is at least created, since the
        // activity result can arrive before that.
        act.lifecycleScope.launchWhenCreated {
          showUploadDialog(photoUri)
        }
      }
    }
  }

  /**
   * Show the dialog for getting labels/descriptions from the uploader.
   */
  private suspend fun showUploadDialog(photoUri: Uri) {
    // The same keys go to the dialog and into the listener, so the uploaded file is tied to this
    // resource's id.
    val keys = RelKeys.forResource(id)
    // The listener is registered before the dialog is shown so its result is not missed; a later
    // registration for the same key replaces this one, and it is bound to the activity's
    // lifecycle.
    act.supportFragmentManager.setFragmentResultListener(UploadPictureWithCommentDialog.RESULT_KEY, act) { _, data: Bundle ->
      onUploadDialogResult(keys, photoUri, data)
    }
    UploadPictureWithCommentDialog.show(
      act.supportFragmentManager,
      photoUri,
      keys,
    )
  }

  /**
   * Called when the upload comment dialog completed.
   */
  private fun onUploadDialogResult(
    relKeys: RelKeys,
    photoUri: Uri,
    data: Bundle
  ) {
    // A bundle without a parcelable result is ignored.
    val result = data.getParcelable<DialogResult<*>>(UploadPictureWithCommentDialog.RESULT_DATA) ?: return
    if (result is DialogResult.Confirmed) {
      // Only the first selected label is sent; with no label selected, listOfNotNull yields an
      // empty list.
      val selection = result.selection as UploadPictureWithCommentDialog.DialogData
      val fileInfo = UploadFileInfo(
        relType = relKeys.relType.rawType,
        relKey = relKeys.relKey1.toString(),
        description = selection.description,
        labels = listOfNotNull(selection.selectedLabels.firstOrNull())
      )
      // The callback runs after the upload dialog reports a result, and only a Success result
      // leads to the steps below.
      act.uploadFilesWithDialog(
        info = fileInfo,
        files = listOf(photoUri),
        filesRepo = filesRepository
      ) { uploadResult ->
        if (uploadResult is FileUploadResult.Success) {
          // Re-sync so that the files of the resource are up to date
          act.sync(SyncAdapter.SyncType.Vehicles)
          // The work is deferred to the resumed state because the Realm write suspends and the
          // pager adapter must be live to refresh.
          act.lifecycleScope.launchWhenResumed {
            // Take the first one if we upload multiple ones
            val path = uploadResult.paths.first().first
            // If selected for profile picture, set the uploaded picture for the resource
            if (selection.isSelectedLabelPhotoProfile) {
              // Set the profile picture for the current resource
              resource.profilePictureUrl = path
              // The new URL is persisted before the flags are set and the pager is refreshed.
              resource.insertOrUpdateAwait()
              // Update local value
              profilePictureSet = true
              resultChanged = true
            }

            // The files tab is refreshed in all cases
            (pager.adapter as ResourcePager).updateFilesTab()
            // Show the new profile picture if one has been set
            if (selection.isSelectedLabelPhotoProfile) {
              (pager.adapter as ResourcePager).updateProfilePicture(path)
            }
          }
        }
      }
    } else if (result == DialogResult.Dismissed) {
      // A dismissed dialog uploads nothing and leaves the flags unchanged; the only call is
      // Photos.getLastPhotoFile with true.
      Photos.getLastPhotoFile(true)
    }
  }

  // --
  // Inner pager implementation
  // --

  /** Navigation pager entry that resolves all displayed values. */
  inner class ResourcePager(act: MainActivity, resource: ResourceEntry, chatRoomsRepository: ChatRoomsRepository)
    : ResourceEmployeePager(act, chatRoomsRepository, pager) {

    /**
     * Values initialised from the constructor parameter are fixed for this adapter instance;
     * member functions below read the outer resource property instead, so they see whatever
     * updateUi assigned last.
     */
    override val entityId: Long = resource.id

    override val entityProfileUrl: String = resource.profilePictureUrl

    override val profilePicPlaceholder: Int = R.drawable.car

    override val liveTickerPermission = Permission.adm_res_activity

    override val filePermission = Permission.adm_res_files

    override val commentType: CommentResourceType = CommentResourceType.Resources

    override val liveTickerMode: LiveTickerMode.Resource = LiveTickerMode.Resource(resource.id)

    /**
     * The file list is downloaded on each call for the current resource id.
     */
    override suspend fun fetchFiles(): List<WorkingOrderFileEntry>
      = downloadFilesForResource(resource.id)

    /**
     * This does the same as the upload path, but it refreshes the tabs and picture before the
     * Realm write, whereas the upload path writes first.
     */
    override suspend fun onProfilePictureChanged(profilePictureUrl: String) {
      // The pager's current adapter is used, which after an updateUi reload is the newest instance
      // rather than necessarily this one.
      val pagerAdapter = pager.adapter as ResourcePager
      profilePictureSet = true
      resultChanged = true
      pagerAdapter.updateFilesTab()
      pagerAdapter.updateProfilePicture(profilePictureUrl)
      // Set the profile picture for the current resource
      resource.profilePictureUrl = profilePictureUrl
      resource.insertOrUpdateAwait()
    }

    override fun onProfilePictureClicked() {
      ResourceInfoDialog(resource.id, act)
    }

    /** Resolves the business sector description from the given key, falling back to the key. */
    private fun resolveBusinessSector(key: String): String {
      // A key with no matching BusinessUnitEntry, or one whose description is null, is shown as
      // the raw key.
      return BusinessUnitEntry.fetchByKey(key)?.description ?: key
    }

    /**
     * Rows are appended in a fixed order, and blank text fields are skipped entirely, so the list
     * length depends on which fields are set.
     */
    override fun createDetailView(parent: _LinearLayout, rows: MutableList<RowIconText>) {
      parent.apply {
        if (resource.kurzname.isNotBlank()) {
          rows.add(
            rowIconText(intArrayOf(),
              body = resource.kurzname,
              subjectResId = R.string.shortText
            )
          )
        }
        if (resource.langtext.isNotBlank()) {
          rows.add(
            rowIconText(intArrayOf(),
              body = resource.langtext,
              subjectResId = R.string.longText,
            )
          )
        }
        if (resource.gruppe.isNotBlank()) {
          rows.add(
            rowIconText(intArrayOf(),
              body = resource.gruppe,
              subjectResId = R.string.resourceGroup,
            )
          )
        }
        // The linked user row is always added but hidden when the name is blank, which happens
        // when userId is null or the employee is unknown.
        rows.add(
          rowIconText(intArrayOf(),
            body = linkedUserName,
            subjectResId = R.string.resourceDetailLinkedUserTitle,
          ).apply { hideIf(linkedUserName.isBlank()) }
        )
        if (resource.info.isNotBlank()) {
          rows.add(
            rowIconText(intArrayOf(),
              body = resource.info,
              subjectResId = R.string.info,
            )
          )
        }
        if (resource.lagerort.isNotBlank()) {
          rows.add(
            rowIconText(intArrayOf(),
              body = resource.lagerort,
              subjectResId = R.string.storageLocation
            )
          )
        }
        if (resource.gb1.isNotBlank()) {
          rows.add(
            rowIconText(intArrayOf(),
              body = resolveBusinessSector(resource.gb1),
              subjectResId = R.string.businessSector
            )
          )
        }
        // If either date is set, both valid-from and valid-until rows are added; only the row list
        // from the returned pair is used.
        if (resource.vondat.isNotBlank() || resource.bisdat.isNotBlank()) {
          val dateFrom = resource.vondat.dateToHumanReadable(act)
          val dateTo = resource.bisdat.dateToHumanReadable(act)
          rows.addAll(multipleTextIconRows(
            listOf(
              RowContent(R.string.validFrom, dateFrom),
              RowContent(R.string.validUntil, dateTo)
            )
          ).first)
        }
        if (resource.hu.isNotBlank()) {
          rows.add(
            rowIconText(intArrayOf(),
              body = resource.hu.dateToHumanReadable(act),
              subjectResId = R.string.generalInspection
            )
          )
        }
        if (resource.asu.isNotBlank()) {
          rows.add(
            rowIconText(intArrayOf(),
              body = resource.asu.dateToHumanReadable(act),
              subjectResId = R.string.emissionTest
            )
          )
        }
        if (resource.fuelConsumption.isNotBlank()) {
          rows.add(
            rowIconText(intArrayOf(),
              body = resource.fuelConsumption,
              subjectResId = R.string.fuelConsumption
            )
          )
        }

        // The codes row is always added last, so rows.last() on the next two lines refers to it;
        // clicking it opens code management for this resource with the Resources type string.
        rows += rowIconText(intArrayOf(),
          bodyResId = R.string.employeeAdministrationCodesBody,
          subjectResId = R.string.codes,
        ) {
          act.startAs(ActivityState.ManageCodesState(resource.id, QrCodeEntry.Type.Resources.string))
        }
        // The codes body is shown in italics.
        rows.last().body.italic()
        // The row stays in the list but is hidden when viewing QR codes is forbidden.
        rows.last().hideIf(forbidden(Permission.adm_qr_codes_view))
      }
    }
  }

  /** Loads the resource and its linked user and refreshes title and pager. */
  private fun updateUi() {
    // The whole reload suspends until the activity is resumed, so it also runs after returning
    // from the edit dialog.
    act.lifecycleScope.launchWhenResumed {
      val res = resourceRepository.fetchById(id)
      // When the repository has no such resource, a toast is shown, the activity finishes, and the
      // pager keeps its old adapter.
      if (res != null) {
        resource = res
      } else {
        Toast.makeText(act, R.string.noResourcesFound, Toast.LENGTH_SHORT).show()
        act.finish()
        return@launchWhenResumed
      }
      // A null userId or an unknown employee yields an empty name.
      linkedUserName = resource.userId
        ?.let { employeeRepository.fetchById(it)?.displayName }
        .orEmpty()

      val title = resource.id.toString() + " - " + resource.kurzname
      // The activity must have a support action bar, otherwise the !! throws.
      val actionBar = act.supportActionBar!!
      actionBar.title = title
      actionBar.subtitle = resource.gruppe

      // A new adapter rebuilds every tab from the fresh resource and linked user name; the page is
      // reset to scrollToTab on each reload, including after an edit.
      pager.adapter = ResourcePager(act, resource, chatRoomsRepository)
      pager.currentItem = scrollToTab
      pager.disableCaching()
    }
  }

  /**
   * When resultChanged is set, the caller gets RESULT_OK with this resource's id under "Pnr";
   * otherwise it gets RESULT_CANCELED, and the activity finishes in both cases.
   */
  override fun onBack(context: Context): BackAction {
    if (resultChanged) {
      val resultIntent = Intent()
      resultIntent.putExtra("Pnr", id)
      act.setResult(Activity.RESULT_OK, resultIntent)
    } else {
      act.setResult(Activity.RESULT_CANCELED)
    }
    act.finish()
    return BackAction.Own
  }

}
