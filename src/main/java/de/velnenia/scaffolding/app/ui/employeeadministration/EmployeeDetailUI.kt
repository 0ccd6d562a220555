/*
 * Shows one employee's details, identified by pnr, as a tabbed pager under a toolbar with
 * share-vCard, edit and activity-filter actions. createView builds the toolbar tabs and the
 * ViewPager, then onViewCreated calls updateUi, which loads the employee from EmployeeRepository
 * and installs a fresh EmployeePager. A successful edit dialog goes through the same updateUi path
 * again. Photos come back through onActivityResult: a crop result opens an upload dialog, and an
 * upload labelled as profile picture writes the new URL back to the stored employee. The lateinit
 * employee, pager and filterMenuItem fields must be set before menu actions or page changes use
 * them, and employeeChanged decides what onBack reports to the caller.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration

import android.app.Activity
import kotlinx.coroutines.launch
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.yalantis.ucrop.UCrop
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CommentResourceType
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.LiveTickerEventType
import de.velnenia.scaffolding.app.database.QrCodeEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.FilterToolbarItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.FileUploadResult
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.UploadFileInfo
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.downloadFilesForPnr
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.network.uploadFilesWithDialog
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsRepository
import de.velnenia.scaffolding.app.ui.dialogs.DialogResult
import de.velnenia.scaffolding.app.ui.dialogs.EmployeeInfoDialog
import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableMultiSelectDialog
import de.velnenia.scaffolding.app.ui.dialogs.UploadPictureWithCommentDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.liveticker.LiveTickerMode
import de.velnenia.scaffolding.app.ui.resourceadministration.ResourceEmployeePager
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.Photos
import de.velnenia.scaffolding.app.utilities.getFileDownloadDirectoryForSharing
import de.velnenia.scaffolding.app.utilities.processSelectedPhoto
import de.velnenia.scaffolding.app.utilities.processTakenPhoto
import de.velnenia.scaffolding.app.utilities.shareVcard
import de.velnenia.scaffolding.app.utilities.startGeoIntent
import de.velnenia.scaffolding.app.utilities.toHumanReadableDate
import de.velnenia.scaffolding.app.utilities.extensions.call
import de.velnenia.scaffolding.app.utilities.extensions.disableCaching
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.italic
import de.velnenia.scaffolding.app.utilities.extensions.onPageChanged
import de.velnenia.scaffolding.app.utilities.extensions.sendEmailTo
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.AppToolbarTabs
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.toolBarTabs
import de.velnenia.scaffolding.app.views.rowIconText
import java.io.File
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.verticalLayout
import org.koin.core.component.inject

/**
 * scrollToTab is the pager index selected every time updateUi installs a new adapter, not only on
 * first load.
 */
class EmployeeDetailUI(val pnr: Long, val scrollToTab: Int) : UI() {

	private val filesRepo by inject<FilesRepository>()
	private val chatRoomsRepository by inject<ChatRoomsRepository>()
	private val employeeRepository: EmployeeRepository by inject()

	private var profilePictureUpdated = false
	/**
	 * Read only by onBack: once any edit or profile-picture change sets it, the activity finishes
	 * with RESULT_OK instead of RESULT_CANCELED.
	 */
	private var employeeChanged = false

	/**
	 * Current activity-log filter, passed back to the dialog as its preselection so reopening it
	 * shows the last choice.
	 */
	private var selectedEventTypes = listOf<LiveTickerEventType>()

	/**
	 * Set by updateUi after the repository fetch; the vCard action and the pager read it, so they
	 * rely on that fetch having finished.
	 */
	private lateinit var employee: EmployeeEntry
	private lateinit var appBar: AppToolbarTabs
	private lateinit var pager: ViewPager
	private lateinit var filterMenuItem: MenuItem

	override fun createMenu(activity: MainActivity): List<ToolbarItem> {

		// The filter item is always created and always last, which createdMenu relies on: with no
		// edit permission the list is [vCard, filter], otherwise [vCard, edit, filter].
		return listOfNotNull(createVCardItem(activity), createEditItem(), createFilterItem())
	}

	/**
	 * Returns null without adm_emp_edit, so listOfNotNull drops the edit action entirely.
	 */
	private fun createEditItem(): ToolbarItem? {

		return if (can(Permission.adm_emp_edit))
			RegularToolbarItem(R.string.edit, R.drawable.pencil, click = {
				launchFullscreenDialog(
					act,
					DialogState.CreateEditEmployee(presetFirstName = "", presetLastName = "", presetPhone = "", pnr = pnr)
				) {
					// The edit dialog's completion callback marks the screen changed and
					// refetches, rebuilding the pager with the saved data.
					employeeChanged = true
					updateUi()
				}
			})
		else
			null
	}

	/**
	 * Lists every LiveTickerEventType; the chosen subset is stored, shown through the icon and
	 * pushed to the current EmployeePager.
	 */
	private fun createFilterItem() = FilterToolbarItem(true, {
		val items = LiveTickerEventType.values().toList().toSearchableItems()

		SearchableMultiSelectDialog<LiveTickerEventType>(act, R.string.liveTickerFilterEventType, "",
			items, selectedEventTypes) { selection ->
			selectedEventTypes = selection
			// A filled filter icon means at least one event type is selected; an empty selection
			// restores the outline icon.
			filterMenuItem.setIcon(if (selection.any()) R.drawable.filter else R.drawable.filter_outline)
			(pager.adapter as EmployeePager).filterActivityLog(selectedEventTypes)
		}
	})

	private fun List<LiveTickerEventType>.toSearchableItems() = map { SearchableItem(it, it.getFormattedString()) }

	/**
	 * Writes the employee's vCard text to a fixed file name in the sharing directory, replacing
	 * any earlier file, then hands it to shareVcard.
	 */
	private fun createVCardItem(activity: MainActivity): RegularToolbarItem {
		return RegularToolbarItem(R.string.shareVCard, R.drawable.share_variant) {

			val downloadPath = act.getFileDownloadDirectoryForSharing()
			val file = File(downloadPath, "contactPerson.vcard")
			file.writeText(employee.toVCardString())

			activity.shareVcard(file)
		}
	}

	/**
	 * The ViewPager's adapter is not set here; updateUi attaches it once the employee has loaded.
	 */
	override fun createView(ui: AnkoContext<MainActivity>): View {
		val view = with(ui) {
			return@with verticalLayout {
				appBar = toolBarTabs(owner)
				linearLayout {
					setBackgroundResource(R.color.white)
					pager = viewPager {
						layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
					}
					// Linking the tabs to the pager here means the tab titles follow whatever
					// adapter updateUi installs later.
					appBar.tabLayout.setupWithViewPager(pager)
				}
			}
		}

		ui.setToolbarTitle("")

		return view
	}

	/**
	 * Reads the cropped image Uri from the result intent via UCrop; a canceled crop or a null
	 * output Uri leaves the screen unchanged.
	 */
	private fun handleCropResult(resultCode: Int, data: Intent?) {
		if (resultCode == Activity.RESULT_OK) {
			// A RESULT_OK crop must carry an intent; checkNotNull throws IllegalStateException
			// otherwise.
			val sourceUri = checkNotNull(data)
			val result = UCrop.getOutput(sourceUri)

			if (result != null) {
				act.lifecycleScope.launch { showPhotoDialog(result) }
			}
		}
	}

	private suspend fun showPhotoDialog(photoUri: Uri) {
		UploadPictureWithCommentDialog.show(
			act.supportFragmentManager, photoUri, RelKeys.forEmployee(pnr),
			true
		)

		// The listener is registered after the dialog is shown and keyed on RESULT_KEY, so only a
		// result posted under that key reaches onPhotoDialogResult with this photo's Uri.
		act.supportFragmentManager.setFragmentResultListener(UploadPictureWithCommentDialog.RESULT_KEY, act) { _, bundle ->
			onPhotoDialogResult(photoUri, bundle)
		}
	}

	private fun onPhotoDialogResult(photoUri: Uri, bundle: Bundle) {
		// The dialog reports its outcome as a DialogResult parcelable under RESULT_DATA; anything
		// other than Confirmed or Dismissed is ignored.
		val result = bundle.getParcelable<DialogResult<*>>(UploadPictureWithCommentDialog.RESULT_DATA)

		// A confirmed dialog carries the description and labels, which go into the upload info
		// keyed by "pnr" and this employee's number.
		if (result is DialogResult.Confirmed) {
			val selection = result.selection as UploadPictureWithCommentDialog.DialogData

			val uploadInfo = UploadFileInfo(
				"pnr",
				pnr.toString(),
				selection.description,
				labels = selection.selectedLabels
			)

			act.uploadFilesWithDialog(uploadInfo, listOf(photoUri), filesRepo) {
				if (it is FileUploadResult.Success) {
					act.lifecycleScope.launch {
						// Destructures the first element of the first returned path entry; paths
						// must hold at least one entry or first() throws.
						val (newPath) = it.paths.first()

						// Only an upload carrying the profile-photo label changes the stored
						// profile URL and marks the employee as changed; other photos only refresh
						// the files tab.
						if (selection.isSelectedLabelPhotoProfile) {
							employee.profilePictureUrl = newPath
							employee.insertOrUpdateAwait()
							profilePictureUpdated = true
							employeeChanged = true
						}

						refreshPagerAfterUpload(newPath)
					}
				}
			}
		} else if (result == DialogResult.Dismissed) {
			Photos.getLastPhotoFile(true)
		}
	}

	/**
	 * Always refreshes the files tab; because the profile branch above stores newPath first, a
	 * profile upload also makes the equality check below true.
	 */
	private fun refreshPagerAfterUpload(newPath: String) {
		val adapter = pager.adapter as EmployeePager

		adapter.updateFilesTab()

		// Only an upload whose path became the stored profile URL is pushed to the pager as the
		// profile picture.
		if (employee.profilePictureUrl == newPath) {
			adapter.updateProfilePicture(newPath)
		}
	}

	/**
	 * Runs after the menu is built from createMenu; filterMenuItem stays uninitialized until then,
	 * so the page-change handler depends on this call.
	 */
	override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
		super.createdMenu(items, activity)
		// The filter item is the last created menu item; the page-change handler
		// and the filter dialog both rely on this reference.
		filterMenuItem = items.last()
	}

	/**
	 * Dispatches by request code: the crop result goes to the upload flow, the other codes go to
	 * the shared photo helpers on the activity; unknown codes are ignored.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when (requestCode) {
			69 -> handleCropResult(resultCode, data)
			110, 141 -> act.processSelectedPhoto(resultCode, data)
			100, 109 -> act.processTakenPhoto(resultCode)
		}
	}

	/**
	 * Returns BackAction.Own because the activity is finished here after its result is set.
	 */
	override fun onBack(context: Context): BackAction {
		if (employeeChanged) {
			val intent = Intent()
			// Callers get the pnr under the extra key "Pnr" so they can reload that employee.
			intent.putExtra("Pnr", pnr)
			act.setResult(Activity.RESULT_OK, intent)
		} else {
			act.setResult(Activity.RESULT_CANCELED)
		}

		act.finish()
		return BackAction.Own
	}

	override fun onViewCreated(act: MainActivity, bundle: Bundle?) {
		updateUi()
	}

	/**
	 * Each call refetches the employee and replaces the pager adapter, so tab state resets to
	 * scrollToTab and a new page-change listener is attached.
	 */
	fun updateUi() {
		act.lifecycleScope.launch {
			val freshValue = employeeRepository.fetchById(pnr)

			// An employee missing from the repository closes the screen with a short toast instead
			// of showing partial data.
			if (freshValue == null) {
				Toast.makeText(act, R.string.employeeNotPersisted, Toast.LENGTH_SHORT).show()
				act.finish()
				return@launch
			}

			employee = freshValue
			// For pnr 42 with first name Ada and last name Stone the title reads "42 - Ada Stone";
			// the profession becomes the subtitle.
			val title = "${employee.pnr} - ${employee.firstName} ${employee.lastName}"
			val subtitle = employee.profession

			with(checkNotNull(act.supportActionBar)) {
				setTitle(title)
				setSubtitle(subtitle)
			}

			pager.adapter = EmployeePager(act, chatRoomsRepository, employee)
			pager.currentItem = scrollToTab
			pager.disableCaching()

			// On the page at index 3 the filter item is shown and the pager supplies the subtitle;
			// on every other page the filter is hidden and the profession subtitle is restored.
			pager.onPageChanged {
				filterMenuItem.show(it == 3)
				if (it == 3) {
					(pager.adapter as EmployeePager).updateToolbarSubtitle()
				} else {
					checkNotNull(act.supportActionBar).setSubtitle(subtitle)
				}
			}
		}
	}

	/**
	 * Feeds ResourceEmployeePager the employee-specific ids, permissions and detail rows; the
	 * constructor parameter only seeds the overrides below, while method bodies read the outer
	 * employee field.
	 */
	inner class EmployeePager(
		act: MainActivity,
		chatRoomRepo: ChatRoomsRepository,
		employee: EmployeeEntry,
	) : ResourceEmployeePager(act, chatRoomRepo, pager) {

		/**
		 * entityId and entityProfileUrl are captured once at construction, so a later change to
		 * employee.profilePictureUrl reaches the pager only through updateProfilePicture.
		 */
		override val entityId = employee.pnr
		override val entityProfileUrl = employee.profilePictureUrl
		override val profilePicPlaceholder = R.drawable.account_circle
		override val liveTickerPermission = Permission.adm_emp_activity
		override val filePermission = Permission.adm_emp_files
		override val commentType = CommentResourceType.Employees
		override val liveTickerMode = LiveTickerMode.Employee(employee.pnr)

		/**
		 * Updates the pager views first and then persists the new URL, marking the employee
		 * changed for onBack.
		 */
		override suspend fun onProfilePictureChanged(newPath: String) {
			val adapter = pager.adapter as EmployeePager
			profilePictureUpdated = true
			employeeChanged = true

			adapter.updateFilesTab()
			adapter.updateProfilePicture(newPath)

			employee.profilePictureUrl = newPath
			employee.insertOrUpdateAwait()
		}

		override fun onProfilePictureClicked() {
			EmployeeInfoDialog(employee.pnr, act, true)
		}

		/**
		 * Each optional field adds a row only when non-blank; the name row and the codes row are
		 * always added, so the list has at least two rows.
		 */
		override fun createDetailView(
			parent: _LinearLayout,
			rows: MutableList<RowIconText>,
		): Unit = with(employee) {
			val fullName = "${firstName} ${lastName}"
			rows += parent.rowIconText(images = intArrayOf(), body = fullName, subjectResId = R.string.name)
			if (profession.isNotBlank()) rows += parent.rowIconText(images = intArrayOf(), body = profession, subjectResId = R.string.profession)
			if (nationality.isNotBlank()) rows +=
				parent.rowIconText(images = intArrayOf(), body = nationality, subjectResId = R.string.nationality)
			if (birthDate.isNotBlank()) rows += parent.rowIconText(images = intArrayOf(),
				body = birthDate.toHumanReadableDate(DisplayOption.ServerDay, parent.context),
				subjectResId = R.string.birthDate
			)
			if (validSince.isNotBlank()) rows += parent.rowIconText(images = intArrayOf(),
				body = validSince.toHumanReadableDate(DisplayOption.ServerDay, parent.context, true),
				subjectResId = R.string.validFrom
			)
			if (validUntil.isNotBlank()) rows += parent.rowIconText(images = intArrayOf(),
				body = validUntil.toHumanReadableDate(DisplayOption.ServerDay, parent.context, true),
				subjectResId = R.string.validUntil
			)

			// Tapping the address opens a map intent built from the separate address, zip code and
			// city fields, not from combinedAddress.
			if (combinedAddress.isNotBlank()) rows +=
				parent.rowIconText(
					body = combinedAddress,
					subjectResId = R.string.address,
					click = { parent.context.startGeoIntent(address, zipCode, city) },
					imagesTintList = listOf(R.color.black),
					images = intArrayOf(R.drawable.all_google_maps)
				)

			if (phoneNumber.isNotBlank()) rows +=
				parent.rowIconText(body = phoneNumber, images = intArrayOf(R.drawable.phone),
					subjectResId = R.string.phoneNumber, click = { parent.context.call(phoneNumber) })

			if (mobilePhone.isNotBlank()) rows +=
				parent.rowIconText(body = mobilePhone, images = intArrayOf(R.drawable.phone),
					subjectResId = R.string.mobileNumber, click = { parent.context.call(mobilePhone) })

			if (username.isNotBlank()) rows += parent.rowIconText(images = intArrayOf(), body = username, subjectResId = R.string.username)
			if (email.isNotBlank()) rows += parent.rowIconText(body = email, subjectResId = R.string.emailAddress,
				images = intArrayOf(R.drawable.email), imagesTintList = listOf(R.color.secondaryText),
				click = { parent.context.sendEmailTo(email) })

			if (comment.isNotBlank()) rows += parent.rowIconText(images = intArrayOf(), body = comment, subjectResId = R.string.comment)

			// The codes row opens code management for this pnr as an employee-type code owner.
			val codesRow = parent.rowIconText(images = intArrayOf(), subjectResId = R.string.codes, bodyResId = R.string.employeeAdministrationCodesBody,
				click = { act.startAs(ActivityState.ManageCodesState(pnr, QrCodeEntry.Type.Employees.string)) })
			rows += codesRow
			codesRow.body.italic()
			// The row is still added to rows but hidden when the user lacks adm_qr_codes_view.
			codesRow.hideIf(forbidden(Permission.adm_qr_codes_view))
		}

		/**
		 * Supplies the files tab with the files stored for this employee's pnr.
		 */
		override suspend fun fetchFiles() = downloadFilesForPnr(employee.pnr)
	}
}
