@file:JvmName("WorkingOrderListActivityKt")

package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.activity.workingorderdetail.removePhotos
import de.velnenia.scaffolding.app.activity.workingorderlist.OverviewAdapter
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.ui.addEdithours.list.AddEditHoursListUI
import de.velnenia.scaffolding.app.ui.detailview.DetailFragment
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.dialogs.QrCodeScannerDialog
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog
import de.velnenia.scaffolding.app.ui.dialogs.SyncStatusDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.BasicFilterWrapper
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.hoursoverview.model.fetchLatestTimeEventAwait
import de.velnenia.scaffolding.app.ui.quotationrequests.QuotationRequestDetailActivity
import de.velnenia.scaffolding.app.ui.quotationrequests.QuotationRequestDetailFragment
import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClockFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ProjectListFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.quotationRequest.QuotationListFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.QrCodeSearchResult
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.SubtitleOrigin
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.SubtitleState
import de.velnenia.scaffolding.app.utilities.App
import de.velnenia.scaffolding.app.utilities.ContentObserver_
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.launchScreenForBookable
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.validateDayStartedViews
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.analytics.AnalyticsEvent
import de.velnenia.scaffolding.app.utilities.extensions.FilterSortCallback
import de.velnenia.scaffolding.app.utilities.extensions.FilterSortPreselection
import de.velnenia.scaffolding.app.utilities.extensions.handleMediaResult
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showFilterSortDialog
import io.realm.Realm
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.longToast
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread

/**
 * Detail of one Bookable clicked.
 * If Split View is disabled - show new Screen with detail of Bookable
 * If Split View is enabled
 *      - Show the Bookable in SplitView if not selected yet
 *      - Switch Tab
 *      - UpdateUI
 */
@Suppress("KDocUnresolvedReference")
internal fun WorkingOrderListActivity.clickedBookable(bookable: BookableEntity, isProject: Boolean) {
	if (isFinishing)
		return
	val detailFragmentType = bookable.detailFragmentType
		?: return
	if (isSplitViewEnabledInPrefs(this).not() || detailFragmentType == DetailFragmentType.StandaloneTravel) {
		launchScreenForBookable(bookable)
		return
	}
	showInSplitViewIfChanged(detailFragmentType, bookable, isProject)
	getOverviewAdapter()?.let {
		it.selectBookable(bookable, pager.currentItem)
	}
}

/**
 * Clicked a QuotationRequest opens QuotationDetailActivity when Split View is disabled.
 * If enabled a QuotationDetailFragment gets displayed
 *
 * @param requestId the id of the clicked QR
 *
 * @see QuotationRequestEntry
 */
internal fun WorkingOrderListActivity.clickedQuotationRequest(requestId: Int) {
	when {
		isSplitViewEnabledInPrefs(this) -> {
			val detailFragment = splitViewFragment
			// Anything in the split view that is not a DetailFragment is taken to be a
			// QuotationRequestDetailFragment; same request id means it is already shown, so
			// nothing is replaced.
			if (detailFragment != null && detailFragment !is DetailFragment &&
				(detailFragment as QuotationRequestDetailFragment).requestId == requestId)
				return

			showQuotationRequestInSplitView(requestId, this)

			// Prefs.lastSelectedQuotationRequestInList was just set to requestId by the call
			// above, so this check is always true and the second call is never reached.
			if (Prefs.lastSelectedQuotationRequestInList == requestId)
				return

			showQuotationRequestInSplitView(requestId, this)
		}

		else ->
			QuotationRequestDetailActivity.start(
				requestId,
				this
			)
	}
}

private fun showQuotationRequestInSplitView(requestId: Int, activity: WorkingOrderListActivity) {
	// A working order and a quotation request are never both remembered as last selected; the
	// other one is cleared so the restore on start picks only one.
	Prefs.lastSelectedQuotationRequestInList = requestId
	Prefs.lastSelectedWorkingOrderId = null
	activity.splitViewFragment = QuotationRequestDetailFragment.create(
		requestId
	)
	activity.supportFragmentManager
		.beginTransaction()
		.replace(
			R.id.fragment_detail,
			activity.splitViewFragment!!,
			"detail_fragment"
		)
		.commit()
	activity.findViewById<View>(R.id.placeholder)
		.hide()
}

/**
 * Starts the AddEditHoursList screen for editing the hours if the user is permitted to
 * add or edit hours on day end.
 *
 * @param act the activity used to start the screen
 */
internal fun displayEditHoursDialog(act: Activity) {
	if (can(Permission.hours_add_edit_on_end))
		act.startAs(ActivityState.AddEditHoursListState(AddEditHoursListUI.Companion.Params.EditHours))
}

/**
 * Shows the end day (or end travel) dialog. Resumes with [Unit] when confirmed, with null when
 * cancelled or dismissed.
 */
internal suspend fun displayEndDayDialog(context: Context, isTravel: Boolean) =
	suspendCancellableCoroutine<Unit?> { cont ->
		val title = if (isTravel)
			R.string.driversLogbook
		else R.string.endDayDialogTitle
		val content = if (isTravel)
			R.string.endTravel
		else R.string.endDayDialogContent
		val action = if (isTravel)
			R.string.endTravel
		else R.string.endDayDialogTitle

		MaterialDialog.Builder(context)
			.title(title)
			.content(content)
			.positiveText(action)
			.onNegative_(android.R.string.cancel) { cont.resume(null) }
			.onPositive_ { cont.resume(Unit) }
			.dismissListener(DialogInterface.OnDismissListener {
				// Positive and negative buttons already resume the continuation before the dialog
				// is dismissed, so the dismiss listener must only resume when nothing else has;
				// resuming twice would throw.
				if (cont.isActive)
					cont.resume(null)
			})
			.show()
	}

/**
 * Updates the visibility of QrIcon on the ToolbarMenu.
 * Checks the current tab and the permission of user to access this menu item.
 *
 * @see TabPermissions
 */
internal fun WorkingOrderListActivity.displayQrCodeMenuItem() {
	val externalProjectTabPosition = TabPermissions.externalProjects.toPositionByPermissions()
	val isExternalProjectTab = pager?.currentItem?.let { it == externalProjectTabPosition } ?: false
	val showQrIcon = can(Permission.tab_projects_scan_code) && isExternalProjectTab
	qrCode?.show(showQrIcon)
}

/**
 * Updates the visibility of CustomerIcon on the ToolbarMenu.
 * Checks the current tab and the permission of user to access this menu item.
 *
 * @see TabPermissions
 */
internal fun WorkingOrderListActivity.displayToCustomerMenuItem() {
	val externalProjectTabPosition = TabPermissions.externalProjects.toPositionByPermissions()
	val isExternalProjectTab = pager?.currentItem?.let { it == externalProjectTabPosition } ?: false
	val hide = !isExternalProjectTab || forbidden(Permission.adm_cust)
	toCustomer?.hideIf(hide)
}

/**
 * Updates the visibility of [toProject]-Icon on the ToolbarMenu.
 * Checks the current tab and the permission of user to access this menu item.
 *
 * @see TabPermissions
 */
internal fun WorkingOrderListActivity.displayToProjectMenuItem() {
	val externalProjectTabPosition = TabPermissions.externalProjects.toPositionByPermissions()
	val isExternalProjectTab = pager?.currentItem?.let { it == externalProjectTabPosition } ?: false

	val internalProjectTabPosition = TabPermissions.internalProjects.toPositionByPermissions()
	val isInternalTabSelected = pager?.currentItem?.let { it == internalProjectTabPosition } ?: false
	// Hidden on both project tabs and without the project view permission; only working order tabs
	// show it.
	val isProjectViewAllOrPrivateForbidden = isInternalTabSelected
		.or(isExternalProjectTab)
		.or(forbidden(Permission.adm_project_view))
	val hide = isProjectViewAllOrPrivateForbidden
	toProject?.hideIf(hide)
}

/**
 * Returns the Project for the given id, if it is a Project
 */
private suspend fun fetchProjectBookable(ktr: Long): BookableEntity? {
	return withContext(Dispatchers.Main) {
		return@withContext ProjectEntry.fetchById(ktr)?.let(::ProjectBookable)
	}
}

/**
 * Returns the WorkingOrder for the given ids
 *
 * @param ktr: the project id of the WorkingOrder
 * @param aanr: the [WorkingOrderEntry.aanr]
 *
 * @return the containing WorkingOrder
 */
private suspend fun fetchWoBookable(ktr: Long, aanr: Long): BookableEntity? {
	return withContext(Dispatchers.Main) {
		return@withContext WorkingOrderEntry.fetchById("$ktr-$aanr")?.let(::WoBookable)
	}
}

/**
 * Returns the Bookable (either a Project or a WorkingOrder) for the given id
 *
 * @param ktr: the project id
 * @param aanr: the [WorkingOrderEntry.aanr], 0 for a project
 */
suspend fun fetchBookableForId(ktr: Long, aanr: Long): BookableEntity? {
	// A non-zero aanr with ktr 0 falls through both branches and yields null; only a zero aanr
	// means a project is wanted.
	if (ktr != 0L && aanr != 0L)
		return fetchWoBookable(ktr, aanr)
	else if (aanr == 0L)
		return fetchProjectBookable(ktr)

	return null
}


/**
 * fetches the Bookable (either a Project or a WorkingOrder) for the most recent time event
 */
suspend fun fetchBookableForMostRecentEvent(): BookableEntity? = withContext(Dispatchers.Main) {
	val mostRecentEvent = fetchLatestTimeEventAwait() ?: return@withContext null

	// Time events mark a missing project or working order with -1, while fetchBookableForId uses 0
	// for "none", so -1 is mapped to 0 before the lookup.
	val ktr = if (mostRecentEvent.project == -1) 0L else mostRecentEvent.project.toLong()
	val aanr = if (mostRecentEvent.wo == -1) 0L else mostRecentEvent.wo.toLong()
	return@withContext fetchBookableForId(ktr, aanr)
}

/**
 * Checks wether or not the currently displayed SplitView fragment has the same Bookable like
 * the clicked in the [WorkingOrderListActivity].
 * Is the Bookable different, the new SplitView gets displayed.
 */
private fun WorkingOrderListActivity.showInSplitViewIfChanged(
	type: DetailFragmentType,
	bookable: BookableEntity,
	isProject: Boolean
) {
	// Any non-DetailFragment in the split view (e.g. a quotation request) gives a null idRaw,
	// which differs from the bookable's id, so the detail is reopened.
	val shouldOpenSplitView = splitViewFragment == null ||
		(splitViewFragment as? DetailFragment)?.bookable?.idRaw != bookable.idRaw
	if (shouldOpenSplitView.not())
		return

	openBookableInSplitView(bookable, type, isProject = isProject)
}

/**
 * Returns the adapter of the pager
 *
 * @return instance of [OverviewAdapter] if current adapter is the overview adapter, else null
 */
internal fun WorkingOrderListActivity.getOverviewAdapter(): OverviewAdapter? =
	pager.adapter as? OverviewAdapter

/**
 * Used when retrieving the last selected [TabPermissions] for this Intent.
 * Falls back to the first permitted tab if the last one is not permitted.
 *
 * @param intent the Intent of the WorkingOrderListActivity
 */
fun WorkingOrderListActivity.getSafeLastWorkingOrderFilter(intent: Intent): TabPermissions {
	val tab = intent.getStringExtra(WorkingOrderListActivity.IntentSelectTab)
		?.let { TabPermissions.valueOf(it) }
	val lastOpenedTab = tab ?: Prefs.lastWorkingOrderFilter

	// Both the intent extra and the saved tab may name a tab the user may no longer see; then the
	// first permitted tab is used, or all when none are permitted.
	return if (lastOpenedTab !in WorkingOrderListActivity.permissions) {
		if (WorkingOrderListActivity.permissions.isEmpty())
			TabPermissions.all
		else
			WorkingOrderListActivity.permissions.first()
	} else
		lastOpenedTab
}

/**
 * Returns the lifecycle coroutine scope of the activity.
 */
internal fun WorkingOrderListActivity.getScope() = lifecycleScope

/**
 * Invalidates the color indicators of the [OverviewAdapter] on the UI thread.
 *
 * @param activity this instance of the [WorkingOrderListActivity]
 *
 * @see invalidateColorIndicators
 */
private fun refreshColorIndicators(activity: WorkingOrderListActivity) {
	activity.runOnUiThread {
		invalidateColorIndicators(activity)
	}
}

/**
 * Invalidates the color indicator logic of the pager's [OverviewAdapter], if any.
 *
 * @param activity this instance of the [WorkingOrderListActivity]
 */
private fun invalidateColorIndicators(activity: WorkingOrderListActivity) {
	(activity.pager.adapter as? OverviewAdapter)?.invalidateColorIndicatorLogic()
}

/**
 * Creates the refresh button with the rotation animation for Syncing. Starts the [startSync]
 * method if icon was clicked.
 * Sets it as ActionView of the refresh menu item.
 */
internal fun WorkingOrderListActivity.injectSyncAnimation() {
	val iv = layoutInflater.inflate(
		R.layout.iv_refresh,
		toolbar,
		false
	) as ImageButton

	refreshButton = iv
	val rotation = AnimationUtils.loadAnimation(this, R.anim.rotation)
	rotation.repeatCount = Animation.INFINITE
	iv.animation = rotation
	iv.setOnClickListener { startSync() }
	menu
		.findItem(R.id.abRefresh)
		.actionView = refreshButton
}


/**
 * Creates a new [DetailFragment] and displays it inside the SplitView Mode.
 * Unless [isProject], the Tab of the [bookable] is getting selected. The toProject and toCustomer
 * menu items get updated. If the fragment can't be shown, the activity gets restarted.
 *
 * @param bookable The bookable for which the DetailFragment gets created
 * @param type [DetailFragmentType] of the Fragment to display the correct content
 * @param isProject boolean if is project or working order
 *
 * @see DetailFragment
 * @see DetailFragmentType
 */
private fun WorkingOrderListActivity.openBookableInSplitView(
	bookable: BookableEntity,
	type: DetailFragmentType,
	isProject: Boolean
) {
	splitViewFragment = DetailFragment.init(
		bookable.ktr,
		bookable.aanr,
		bookable.projectYear(),
		type,
		false,
		false,
		false
	)

	// Ids are narrowed to Int for storage; ProjectWo keeps the wo part as nullable, and
	// loadLastBookable maps null back to 0.
	Prefs.lastSelectedWorkingOrderId = ProjectWo(bookable.ktr.toInt(), bookable.aanr.toInt())
	// -1 is the "no quotation request" value that loadLastQuotationRequest checks for.
	Prefs.lastSelectedQuotationRequestInList = -1

	try {
		supportFragmentManager
			.beginTransaction()
			.replace(R.id.fragment_detail, splitViewFragment!!, "detail_fragment")
			.commit()

		if (isProject.not())
			switchTab(bookable)

		findViewById<View>(R.id.placeholder)
			.hide()

		displayToProjectMenuItem()
		displayToCustomerMenuItem()
	} catch (ex: IllegalStateException) {
		val openWorkingOrderListActivity = Intent(this, WorkingOrderListActivity::class.java)
		openWorkingOrderListActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
		openWorkingOrderListActivity.action = Intent.ACTION_VIEW
		// The data is cleared so the restarted activity does not re-handle a selection from the
		// old intent.
		openWorkingOrderListActivity.data = null
		startActivity(openWorkingOrderListActivity)
	}
}

/**
 * The QrCode was found in one of the projects.
 * If the project itself was found, it gets selected.
 * If only its parent was found, [showQrFoundParent] is called.
 *
 * @param found: a [QrCodeSearchResult.Found] containing all information needed to show the
 *               project for the given WorkingOrder / Project
 */
private fun WorkingOrderListActivity.handleQrCodeSearchResult(found: QrCodeSearchResult.Found) {
	if (found is QrCodeSearchResult.Found.Itself)
		selectBookable(found.searchedKtr, 0)
	else if (found is QrCodeSearchResult.Found.Parent)
		showQrFoundParent(found)
}

/**
 * Scrolls to the parent project of the searchedKtr in the ProjectList, fetches the hierarchy of
 * the searchedKtr and selects it afterwards.
 *
 * @param parent [QrCodeSearchResult.Found.Parent] containing the searchedKtr and it's parent
 *
 * @see QrCodeSearchResult.Found.Parent
 * @see ProjectListFragment
 */
private fun WorkingOrderListActivity.showQrFoundParent(parent: QrCodeSearchResult.Found.Parent) {
	val bookableToHighlight = ProjectBookable(parent.parent)
	(pager.adapter as? OverviewAdapter)?.scrollToBookable(
		bookableToHighlight,
		this.pager.currentItem
	)
	viewModel.value.fetchHierarchy(parent.searchedKtr, parent.parent) {
		selectBookable(parent.searchedKtr, 0)
	}
}

/**
 * Shows the Help as fullscreen dialog if it has not been seen yet and the user is permitted
 * to see it.
 */
internal fun WorkingOrderListActivity.launchHelp() {
	if (Prefs.hasSeenHelp)
		return
	if (can(Permission.user_help))
		launchFullscreenDialog(
			DialogState.HelpState
		) { }
}

/**
 * Opens the [DetailActivity] with the Project detail for the given [ProjectWo].
 *
 * @param projectWo: The Project that will be displayed in DetailActivity
 *
 * @see DetailActivity
 * @see ProjectWo
 */
fun WorkingOrderListActivity.launchSingleModeProject(projectWo: ProjectWo) {
	val intent = Intent(this, DetailActivity::class.java)
		.apply {
			putExtra("project", projectWo.project.toLong())
			putExtra("wo", projectWo.wo?.toLong() ?: 0L)
			putExtra("fragmentType", DetailFragmentType.Project)
			putExtra("DisplayActionBar", true)
		}

	startActivity(intent)
}

/**
 * Fetches the last Bookable (WorkingOrder or Project) and calls [clickedBookable] with this
 * [BookableEntity]
 */
internal fun WorkingOrderListActivity.loadLastBookable() {
	lifecycleScope.launch {
		// detect if we wanted to restore a certain working order
		val last = Prefs.lastSelectedWorkingOrderId
			?: return@launch

		val ktr = last.project.toLong()
		val aanr = last.wo?.toLong() ?: 0L
		val bookable = fetchBookableForId(ktr, aanr)
			?: return@launch

		clickedBookable(bookable, bookable is ProjectEntry)
	}
}

/**
 * Loads the last clicked QuotationRequest and opens it through a delayed call of
 * [clickedQuotationRequest].
 */
internal fun WorkingOrderListActivity.loadLastQuotationRequest() {
	val lastQuotationRequest = Prefs.lastSelectedQuotationRequestInList
	if (lastQuotationRequest != -1) {
		// The short delay gives the split view layout time to come up before the request is
		// opened.
		onUiThreadDelayed(150L) {
			clickedQuotationRequest(lastQuotationRequest)
		}
	}
}

/**
 * Gets the Current Sorting based on the current Tab.
 *
 * @param isProject if the current tab is the Project Tab
 * @param isQuotation if the current tab is the Quotation Requests Tab
 */
private fun getSortTypeFor(isProject: Boolean, isQuotation: Boolean) =
	when {
		isProject -> Prefs.projectSortType
		isQuotation -> Prefs.quotationRequestSortType
		else -> Prefs.workingOrderSortType
	}

/**
 * Creates a [ContentObserver_] which calls [callback] on every change.
 */
private fun createContentObserver(callback: () -> Unit): ContentObserver_ =
	ContentObserver_ {
		callback()
	}

/**
 * Resets the DetailFragment if the item it displays is one of the selected items
 */
private fun resetDetailFragmentIfSelected(activity: WorkingOrderListActivity) {
	val selectedItems = activity
		.multiSelectController
		.selectedItems

	// Both fragment types are reduced to a string id so they can be compared with idRaw of the
	// selected items; no fragment gives the string "null".
	val currentFragmentId = when (val detailFragment = activity.supportFragmentManager.findFragmentByTag("detail_fragment")) {
		is DetailFragment -> detailFragment.bookable?.idRaw ?: ""
		else -> (detailFragment as? QuotationRequestDetailFragment)?.requestId.toString()
	}

	if (selectedItems.any { it.idRaw == currentFragmentId })
		activity.resetDetailFragment()
}

fun WorkingOrderListActivity.onActionModeFinished() {
	resetDetailFragmentIfSelected(this)

	getOverviewAdapter()?.clearSelectionColorFromAdapters()
	getOverviewAdapter()?.applyLastSelectedItemsColor()
}

internal fun WorkingOrderListActivity.onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
	// Every request code below only reacts to a successful result.
	if (resultCode != Activity.RESULT_OK)
		return

	when (requestCode) {
		// security box row needs to be refreshed
		103 -> {
			(this.splitViewFragment as? DetailFragment)?.updateSecurityBoxRow()
		}

		// photos were deleted
		119 -> {
			// Photos deleted elsewhere are removed from the punch clock fragment so it stops
			// showing them.
			val ids = intent
				?.getIntegerArrayListExtra("deletedPhotos")
				?: return

			val punchClockFragment = this.splitViewFragment as? PunchClockFragment
			punchClockFragment?.removePhotos(ids)
		}

		// a documentation was created
		128 -> {
			toast(R.string.viewDocumentationListCreateDocumentSuccessToast)
		}

		else -> {
			val bookable = (this.splitViewFragment as? DetailFragment)?.bookable
				?: return
			// Any other request code is treated as a media result for the bookable in the split
			// view; without a DetailFragment or a known relation key it is ignored.
			val entityAndRelKey = RelKeys.fromBookable(bookable)
				?: return
			this.handleMediaResult(requestCode, resultCode, intent, entityAndRelKey)
		}
	}
}


/**
 * Saves the selected tab and updates the toolbar title, the [ToolbarMenu] entries and the
 * subtitle for it
 *
 * @param position of the selected item
 */
internal fun WorkingOrderListActivity.onPageSelectedWrapper(position: Int) {
	// Position indexes the permissions list, so the pager order must match the order built in
	// setupTabPermissions.
	val tab = WorkingOrderListActivity.permissions[position]

	Prefs.lastWorkingOrderFilter = tab
	navigationView.setCheckedItem(tab.toDrawerViewId())
	updateToolbarTitle(tab)
	displayToProjectMenuItem()
	displayToCustomerMenuItem()
	displayQrCodeMenuItem()
	updateFilterSortMenuItem()
	updateSubtitle()
}

/**
 * The Icon has been clicked, the Dialog-Flow to the QrScanning gets created and when the QrCode is
 * received it is searched in the ProjectList of the current tab
 *
 * @see QrCodeScannerDialog
 */
internal fun WorkingOrderListActivity.onQrCodeIconClicked() {
	QrCodeScannerDialog(this) { qrCode, dialog ->
		runOnUiThread {
			dialog.dismiss()
			((pager.adapter as OverviewAdapter).positionToFragment.get(pager.currentItem) as? ProjectListFragment)
				?.searchByQrCode(qrCode)
				?.let { result ->
					if (result is QrCodeSearchResult.NotFound)
						longToast(R.string.unknownProjectScanned)
					else if (result is QrCodeSearchResult.Found)
						handleQrCodeSearchResult(result)
				}
		}
	}
}

/**
 * Opens the customer detail for the customer of the project with the given [projectId]
 *
 * @param projectId the projectId for the user want opens the customer of
 */
internal fun Activity.openCustomerDetailForProject(projectId: Long) {
	asyn {
		val project = ProjectEntry.fetchById(projectId)
		// A knr of -1 marks a project without a customer.
		if (project == null || project.knr == -1) {
			showErrorToastOnUi(R.string.projectHasNoCustomer)
			return@asyn
		}

		// This runs on a background thread via asyn, so blocking on the suspend lookup does not
		// stall the UI.
		val customer = runBlocking { CustomerEntry.fetchByKnr(project.knr) }
		if (customer == null) {
			showErrorToastOnUi(R.string.customerNotFound)
			return@asyn
		}

		uiThread {
			this@openCustomerDetailForProject.startAs(
				ActivityState.CustomerDetailState(project.knr, customer.searchName)
			)
		}
	}
}

/**
 * Opens the customer detail for the customer of the given [request]
 *
 * @param request a complete QuotationRequest containing the Customer Id / Number
 */
internal fun Activity.openCustomerDetailForQuotationRequest(request: QuotationRequestEntry) {
	asyn {
		val customerNo = request.customerNo
		if (customerNo == null) {
			showErrorToastOnUi(R.string.projectHasNoCustomer)
			return@asyn
		}

		val customer = runBlocking { CustomerEntry.fetchByKnr(customerNo.toInt()) }
		if (customer == null) {
			showErrorToastOnUi(R.string.customerNotFound)
			return@asyn
		}

		uiThread {
			this@openCustomerDetailForQuotationRequest.startAs(
				ActivityState.CustomerDetailState(customerNo.toInt(), customer.searchName)
			)
		}
	}
}

/**
 * Launches the customer detail for the SplitViewFragment currently opened.
 * Whether Working-Order or Project it will try to open the according customer detail
 * for the clicked Bookable(WorkingOrder or Project)
 */
internal fun WorkingOrderListActivity.openCustomerFromSplitView() {
	if (splitViewFragment == null && isFinishing.not())
		toast(R.string.noWorkingOrderSelected)
	else {
		val fragment = splitViewFragment as? DetailFragment
			?: return


		if (fragment.extras.isWorkingOrder) {
			val workingOrder = (fragment.bookable as WoBookable).wo
			startCustomerDetailForWorkingOrder(workingOrder)
		} else {
			openCustomerDetailForProject(fragment.extras.ktr)
		}
	}
}

/**
 * Opens the Project which belongs to the WorkingOrder currently displayed in SplitView.
 * For a displayed Project or QuotationRequest the according customer gets opened.
 */
internal fun WorkingOrderListActivity.openProjectInSplitView() {
	if (splitViewFragment == null && isFinishing.not()) {
		toast(R.string.noWorkingOrderSelected)
		return
	}
	
	if (splitViewFragment is DetailFragment) {
		val fragment = splitViewFragment as DetailFragment
		val bookable = fragment.bookable ?: return

		val aanr = bookable.aanr
		val ktr = bookable.ktr

		// The aanr is 0 for a project; for a working order its parent project (ktr, aanr 0) is
		// selected.
		if (aanr == 0L) {
			// aanr is 0 meaning it's a project, open the according customer
			openCustomerDetailForProject(ktr)
		} else {
			selectBookable(ktr, 0L)
		}
	} else if (splitViewFragment is QuotationRequestDetailFragment) {
		val fragment = splitViewFragment as QuotationRequestDetailFragment
		val quotationRequest = fragment.request ?: return
		openCustomerDetailForQuotationRequest(quotationRequest)
	}
}

/**
 * Wrapper method to call [selectBookable] with a [String] of the project id and the
 * [WorkingOrderEntry.aanr] divided by separator (-) where the left number is the project id and
 * the right number is the aanr
 *
 * @param ids string with numbers divided by '-'
 */
internal fun selectBookableFromIntentString(ids: String, activity: WorkingOrderListActivity) =
	with(ids.split('-').map(String::toLong)) {
		activity.selectBookable(this[0], this[1])
	}

/**
 * Called when the user swipes to refresh.
 * Calls [startSync]
 */
private fun WorkingOrderListActivity.performSwipeRefresh() {
	// The refresh spinner is stopped right away; sync progress is shown by the sync status dialog
	// instead.
	startSync()
	swipeLayout.isRefreshing = false
}

private fun AnkoAsyncContext<Activity>.showErrorToastOnUi(@StringRes messageResource: Int) {
	uiThread {
		// Reads through the weak reference so a destroyed activity is skipped.
		weakRef.get()?.let {
			it.toast(messageResource)
		}
	}
}

/**
 * Registers the Observers on the time events and the color indicators to get notified when
 * something was changed. See [contentResolver.registerContentObserver]
 */
fun WorkingOrderListActivity.registerObserver() {
	hoursObserver = createContentObserver {
		this.validateDayStartedViews()
	}
	colorIndicatorObserver = createContentObserver {
		refreshColorIndicators(this)
	}
	// false: only changes to exactly these URIs notify, not to their child URIs.
	contentResolver.registerContentObserver(
		Contract.TimeUri,
		false,
		hoursObserver
	)
	contentResolver.registerContentObserver(
		Contract.ColorIndicatorUri,
		false,
		colorIndicatorObserver
	)
}

/**
 * Resets the DetailFragment: clears the last selection, hides the toProject and toCustomer menu
 * items, removes the SplitView fragment and shows the placeholder.
 */
fun WorkingOrderListActivity.resetDetailFragment() {
	Prefs.lastSelectedWorkingOrderId = null
	Prefs.lastSelectedQuotationRequestInList = -1

	toProject.setVisible(false)
	toCustomer.setVisible(false)

	splitViewFragment?.let {
		supportFragmentManager
			.beginTransaction()
			.remove(it)
			.commit()
	}
	findViewById<View>(R.id.placeholder)
		.show()
}

private fun saveWorkingOrderFilter(list: List<BasicFilterWrapper>) {
	Prefs.workingOrderFilter = list
}

/**
 * Tries to fetch a Bookable from the passed IDs and selects it
 *
 * @param ktr the project id
 * @param aanr the WorkingOrder number.
 *
 * When this is a non-zero Value, the WorkingOrder gets selected, otherwise the Project.
 */
fun WorkingOrderListActivity.selectBookable(ktr: Long, aanr: Long) =
	lifecycleScope.launch {
		val bookable = fetchBookableForId(ktr, aanr)
			?: return@launch

		switchTab(bookable)

		// switchTab runs first so the adapter selects and scrolls within the tab that holds the
		// bookable.
		clickedBookable(bookable, isProject = bookable is ProjectBookable)
		getOverviewAdapter()?.scrollToSelectedBookable(pager.currentItem)
	}

/**
 * Selects the incoming WorkingOrder if an Intent of WorkingOrderList sets it.
 *
 * @return True if a `selectProjectWo` was found in the [Intent], else False
 */
internal fun WorkingOrderListActivity.selectedWorkingOrderFromIntent(): Boolean {
	if (intent.hasExtra("selectProjectWo").not())
		return false

	intent.getStringExtra("selectProjectWo")?.let {
		// open DetailFragment for selectProjectWo coming from intent
		runOnUiThread {
			selectBookableFromIntentString(it, this)
		}
	} ?: return false

	return true
}


internal fun WorkingOrderListActivity.setIsEnabledSwipeLayout() {
	swipeLayout.isEnabled = Prefs.pullToSync
}

/**
 * Sets the query listener up to listen for search queries by the user
 * After every change of query, the new query is sent to the view model
 * When text input is submitted, the search view loses the focus
 */
internal fun WorkingOrderListActivity.setupSearchView() {
	searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
		override fun onQueryTextChange(query: String): Boolean {
			viewModel.value.search(query)
			return true
		}

		override fun onQueryTextSubmit(query: String?): Boolean {
			searchView!!.clearFocus()

			return true
		}
	})
}

/**
 * Initializes and sets up the swipe-to-refresh functionality for the [WorkingOrderListActivity].
 *
 * This method configures the [SwipeRefreshLayout] associated with the activity to enable or disable
 * the refresh functionality based on the user's preference stored in [Prefs.pullToSync]. It also sets
 * the color scheme for the refresh indicator and assigns a listener to handle refresh actions.
 *
 * The swipe-to-refresh layout will be enabled or disabled according to the user's preference. When
 * the user performs a refresh gesture, the [performSwipeRefresh] method is called.
 */
internal fun WorkingOrderListActivity.setupSwipeToRefresh() {
	swipeLayout.isEnabled = Prefs.pullToSync
	swipeLayout.setColorSchemeResources(R.color.primaryDark, R.color.primary, R.color.accent)
	swipeLayout.setOnRefreshListener {
		performSwipeRefresh()
	}
}

/**
 * Evaluates the permissions for the user and initializes the list of available tabs in the
 * WorkingOrderListActivity. The method checks for various permissions and adds the corresponding
 * tabs to a list based on the user's access rights. If the new list of permissions differs from
 * the existing list, observers are notified of the change.
 */
@Suppress("ComplexMethod")
internal fun WorkingOrderListActivity.setupTabPermissions() {
	val oldList = WorkingOrderListActivity.permissions
	val newList = mutableListOf<TabPermissions>()

	// The order of these checks decides the tab order and so every tab position.
	if (can(Permission.tab_day_overview))
		newList += TabPermissions.day_overview
	if (can(Permission.wo_show_mine))
		newList += TabPermissions.mine
	if (can(Permission.wo_show_all))
		newList += TabPermissions.all
	if (can(Permission.tab_internal))
		newList += TabPermissions.internalProjects

	if (can(Permission.tab_quotation_requests))
		newList += TabPermissions.quotation_request

	if (can(Permission.tab_projects))
		newList += TabPermissions.externalProjects

	// Observers are only told when the set or order of tabs changes, since positions depend on it.
	if (newList != oldList && tabObservers.isNotEmpty()) {
		Timber.d("Permissions changed to $newList --> notifying ${tabObservers.size} observers")
		tabObservers.forEach { it.onChanged(newList) }
	}

	WorkingOrderListActivity.permissions = newList
}

/**
 * Sets up the home button of the ActionBar with the menu icon
 */
internal fun WorkingOrderListActivity.setupToolbar() {
	supportActionBar?.setDisplayHomeAsUpEnabled(true)
	supportActionBar?.setHomeAsUpIndicator(R.drawable.menu_white)
}

/**
 * Starts the Dialog to set the Filter and / or the Sorting of the WorkingOrderList
 *
 * @param actionButtonView the view of the clicked action button
 * @param isProject if the current tab is a Project Tab
 * @param isQuotation if the current tab is the Quotation Requests Tab
 */
internal fun WorkingOrderListActivity.showFilterSortDialog(
	actionButtonView: View?,
	isProject: Boolean,
	isQuotation: Boolean,
) {
	val type = getSortTypeFor(isProject, isQuotation)
	val preselection =
		FilterSortPreselection(Prefs.workingOrderFilter, type)

	showFilterSortDialog(actionButtonView, menu, isProject, isQuotation, preselection) { callback ->
		val overviewAdapter = pager.adapter as OverviewAdapter

		when (callback) {
			is FilterSortCallback.OnSort -> {
				saveSortType(callback.sortType, isProject, isQuotation)
				overviewAdapter.applySortType(callback.sortType, isProject, isQuotation)
			}

			is FilterSortCallback.OnFilter -> {
				saveWorkingOrderFilter(callback.filter)
				overviewAdapter.applyFilter(callback.filter)
			}
		}

		updateFilterSortMenuItem()
	}
}

/**
 * Opens the customer detail for the customer of the given [workingOrder]. Shows a toast if the
 * WorkingOrder has no customer or the customer can't be found.
 */
internal fun AppCompatActivity.startCustomerDetailForWorkingOrder(workingOrder: WorkingOrderEntry?) {
	val toast = when {
		// A customerId of -1 marks a working order without a customer.
		workingOrder == null || workingOrder.customerId == -1 ->
			Toast.makeText(this, R.string.projectHasNoCustomer, Toast.LENGTH_SHORT)

		else -> {
			// Looked up on this (main) thread's Realm; fetchByKnr returns an unmanaged copy.
			val customer = Realm.getDefaultInstance().use { CustomerEntry.fetchByKnr(workingOrder.customerId.toLong(), it) }
			if (customer != null) {
				this.startAs(ActivityState.CustomerDetailState(workingOrder.customerId, customer.searchName))
				return
			}
			Toast.makeText(this, R.string.customerNotFound, Toast.LENGTH_SHORT)
		}
	}

	toast.show()
}

/**
 * Refresh function.
 * Shows the sync status dialog and starts a manual sync if the network is available and no sync
 * is running yet.
 */
fun WorkingOrderListActivity.startSync() {
	SyncStatusDialog.show(this)

	// The status dialog is shown even when offline or already syncing; a sync starts only when
	// neither applies.
	if (App.isNetworkAvailable().not())
		return

	if (App.isSyncActive()) {
		return
	}

	Analytics.logEvent(AnalyticsEvent.ManualSync)
	// Set before sync so the sync dialog is shown for this manual sync.
	VeroApp.shouldShowSyncDialog = true
	sync(null, true)
}

/**
 * Ends the current refresh animation in [ToolbarMenu]
 */
internal fun WorkingOrderListActivity.stopRefreshAnimationWrapper() {
	menu?.let { menu ->
		menu.findItem(R.id.abRefresh)?.let { item ->
			item.actionView?.let {
				it.clearAnimation()
				// The action view is dropped so the plain refresh icon is shown again.
				item.actionView = null
			}
			item.setIcon(R.drawable.ic_refresh_white_24dp)
		}
	}
}


/**
 * Switches the pager to the tab where the given [bookable] is displayed
 *
 * @param bookable the bookable instance and tab where it should be displayed
 */
fun WorkingOrderListActivity.switchTab(bookable: BookableEntity) {
	// Tabs the user is not permitted to see give no position, and the pager is left as is.
	bookable.tabPermission?.toPositionByPermissions()
		?.let { pager.setCurrentItem(it) }
}

private fun saveSortType(type: SortTypeDialog.SortType, isProject: Boolean, isQuotation: Boolean) {
	when {
		isProject -> Prefs.projectSortType = type
		isQuotation -> Prefs.quotationRequestSortType = type
		else -> Prefs.workingOrderSortType = type
	}
}

/**
 * Removes the Observers registered in [registerObserver]. See [contentResolver.unregisterContentObserver]
 */
fun WorkingOrderListActivity.unregisterObserver() {
	contentResolver.unregisterContentObserver(hoursObserver)
	contentResolver.unregisterContentObserver(colorIndicatorObserver)
}

/**
 * Updates the [ToolbarMenu] MenuItem sortType. It is shown if the user may sort or filter,
 * its icon depends on whether a filter is applied.
 */
internal fun WorkingOrderListActivity.updateFilterSortMenuItem() {
	// The menu item is shown if either sort permission or the filter permission is granted.
	val sortView = canAny(Permission.wo_sort_position, Permission.wo_sort_distance) or can(Permission.wo_filter)
	sortType?.show(sortView)

	val icon = when {
		viewModel.value.isFilterApplied() -> {
			R.drawable.filter
		}

		else -> {
			R.drawable.filter_outline
		}
	}

	sortType?.setIcon(icon)
}

/**
 * Updates the subtitle of the AppBar.
 *
 * Updates the subtitle according to the current [SubtitleState] of the selected tab
 * Set based on
 * * [WorkingOrderList] - [WorkingOrderListFragment]
 * * [ProjectList] - [ProjectListFragment]
 * * [QuotationRequest] - [QuotationListFragment]
 */
internal fun WorkingOrderListActivity.updateSubtitle() {
	val currentTab = this.pager.currentItem
	val adapter = this.pager.adapter as? OverviewAdapter
		?: return

	val fragment = adapter.positionToFragment[currentTab]

	val origin = when (fragment) {
		is WorkingOrderListFragment -> SubtitleOrigin.fromTabPermissions(fragment.type)
		is ProjectListFragment -> SubtitleOrigin.fromProjectType(projectType = fragment.projectType)
		is QuotationListFragment -> SubtitleOrigin.QuotationRequests
		else -> return
	}

	Timber.d("Updating toolbar (tab: $currentTab) --> ${originToSubtitle[origin]}")
	// A tab without a stored subtitle state gets an empty subtitle.
	supportActionBar?.setSubtitle(originToSubtitle[origin]?.formatted() ?: "")
}

/**
 * Saves the given [SubtitleState] in the subtitle mapping.
 * After adding to the map [WorkingOrderListActivity.updateSubtitle] gets called which decides which state
 * needs to be set on the toolbarView.
 *
 * @param origin the [SubtitleOrigin] where this subtitle belongs
 * @param state: computed SubtitleState to set this text as Toolbars's SubtitleView
 * @see SubtitleState
 * @see SubtitleOrigin
 */
internal fun WorkingOrderListActivity.updateSubtitleState(origin: SubtitleOrigin, state: SubtitleState) {
	originToSubtitle[origin] = state
	updateSubtitle()
}

/**
 * Updates the title of the MainScreen.
 * In SplitViewMode the tab layout title of the tab is used, else its toolbar title.
 *
 * @param tab the filter settings to identify what title to set
 */
internal fun WorkingOrderListActivity.updateToolbarTitle(tab: TabPermissions) {
	val titleRes = when (isSplitViewEnabledInPrefs(this)) {
		true -> tab.toTabLayoutTitleRes()
		false -> tab.toToolbarTitleRes()
	}

	toolbar.setTitle(titleRes)
}
