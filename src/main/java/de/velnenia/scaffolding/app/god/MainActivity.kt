/*
 * Hosts many different screens in one activity. The intent carries a parcelable ActivityState, and
 * onCreate turns it into a UI object. The activity then forwards lifecycle, menu, back, search,
 * activity-result, sync and NFC callbacks to that UI. Toolbar entries come from the UI's
 * ToolbarItem list, and menu ids are derived from each entry's position so clicks can be routed
 * back to it. NFC and sync listening are switched on by intent extras; intentForState adds them
 * for each state and also picks the request code, and the startAs helpers use both to launch the
 * activity.
 */
package de.velnenia.scaffolding.app.god

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.github.velbezo.android.nfc.Tag
import com.github.velbezo.nfc.NfcReader
import com.github.velbezo.nfc.NfcService
import com.github.velbezo.nfc.NfcTag
import com.github.velbezo.nfc.service.BackgroundUsbService
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.about.AboutUI
import de.velnenia.scaffolding.app.features.attendanceReport.ui.AttendanceReportUI
import de.velnenia.scaffolding.app.features.document.ui.MyDocumentListUi
import de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecordList
import de.velnenia.scaffolding.app.features.roomstructurelist.RoomStructureList
import de.velnenia.scaffolding.app.god.ActivityState.*
import de.velnenia.scaffolding.app.network.FullBroadcastListener
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.RefreshActivity
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.ui.addEdithours.addEdit.AddEditBookingUI
import de.velnenia.scaffolding.app.ui.addEdithours.list.AddEditHoursListUI
import de.velnenia.scaffolding.app.ui.addEdithours.memberAdjust.SelectMemberToAdjustTimeUI
import de.velnenia.scaffolding.app.ui.addressadministration.detail.CustomerDetailUi
import de.velnenia.scaffolding.app.ui.addressadministration.list.AddressAdministrationUi
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatRoomCreateUI
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatRoomsListUI
import de.velnenia.scaffolding.app.ui.contactevents.ContactEventDetailUi
import de.velnenia.scaffolding.app.ui.contactevents.ContactEventListUi
import de.velnenia.scaffolding.app.ui.contactperson.CreateContactPersonUi
import de.velnenia.scaffolding.app.ui.contactperson.EditContactPersonUi
import de.velnenia.scaffolding.app.ui.customer.CreateEditCustomerUi
import de.velnenia.scaffolding.app.ui.dashboard.DashboardUi
import de.velnenia.scaffolding.app.ui.directoryofservices.DOSListUi
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentationUI
import de.velnenia.scaffolding.app.ui.documentation.CreateInnerDocumentationUI
import de.velnenia.scaffolding.app.ui.documentation.DocumentationDetailUI
import de.velnenia.scaffolding.app.ui.documentation.SelectDocumentationSchemaUI
import de.velnenia.scaffolding.app.ui.documentation.SelectSubProjectForDocumentationUI
import de.velnenia.scaffolding.app.ui.documentation.ViewDocumentationListUi
import de.velnenia.scaffolding.app.ui.editprojects.EditProjectUI
import de.velnenia.scaffolding.app.ui.employeeadministration.EmployeeDetailUI
import de.velnenia.scaffolding.app.ui.employeeadministration.EmployeeListUI
import de.velnenia.scaffolding.app.ui.employeeadministration.ManageCodesUI
import de.velnenia.scaffolding.app.ui.feedback.FeedbackDetailUi
import de.velnenia.scaffolding.app.ui.feedback.FeedbackUi
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryUi
import de.velnenia.scaffolding.app.ui.gpsEntityMap.GpsEntityMapUI
import de.velnenia.scaffolding.app.ui.hoursoverview.view.HoursReportUI
import de.velnenia.scaffolding.app.ui.invoices.DeliveryNoteDetailUI
import de.velnenia.scaffolding.app.ui.invoices.InvoiceDetailUI
import de.velnenia.scaffolding.app.ui.invoices.InvoiceListUI
import de.velnenia.scaffolding.app.ui.kioskmode.KioskUi
import de.velnenia.scaffolding.app.ui.landingpage.LandingPageUI
import de.velnenia.scaffolding.app.ui.liveticker.LiveTickerListUi
import de.velnenia.scaffolding.app.ui.measurements.MeasurementListUi
import de.velnenia.scaffolding.app.ui.nfc.NfcViewModel
import de.velnenia.scaffolding.app.ui.nkgi.detail.NkgiDetailUi
import de.velnenia.scaffolding.app.ui.nkgi.list.NkgiListUi
import de.velnenia.scaffolding.app.ui.partners.PartnersListUi
import de.velnenia.scaffolding.app.ui.pdf.PdfPreviewUI
import de.velnenia.scaffolding.app.ui.permissions.PermissionUi
import de.velnenia.scaffolding.app.ui.photoranking.PhotoRankingUi
import de.velnenia.scaffolding.app.ui.portalcreation.PortalCreationPersonalInfoUi
import de.velnenia.scaffolding.app.ui.portalcreation.PortalCreationUI
import de.velnenia.scaffolding.app.ui.preferences.PreferencesUi
import de.velnenia.scaffolding.app.ui.preplannigboard.PreplanningBoardFilterUI
import de.velnenia.scaffolding.app.ui.preplannigboard.PreplanningBoardUi
import de.velnenia.scaffolding.app.ui.projectlist.FilterableProjectListUi
import de.velnenia.scaffolding.app.ui.resourceadministration.ResourceDetailUi
import de.velnenia.scaffolding.app.ui.resourceadministration.ResourceListUi
import de.velnenia.scaffolding.app.ui.scaffoldlists.CreateScaffoldUI
import de.velnenia.scaffolding.app.ui.scaffoldlists.ScaffoldDetailUi
import de.velnenia.scaffolding.app.ui.scaffoldlists.ViewScaffoldListsUi
import de.velnenia.scaffolding.app.ui.scaffoldlists.editScaffold.EditScaffoldUi
import de.velnenia.scaffolding.app.ui.scoreboard.ScoreboardDetailUi
import de.velnenia.scaffolding.app.ui.scoreboard.ScoreboardListUi
import de.velnenia.scaffolding.app.ui.securitybox.SecurityBoxDetailUI
import de.velnenia.scaffolding.app.ui.securitybox.SecurityBoxListUI
import de.velnenia.scaffolding.app.ui.teampreview.TeamPreviewUi
import de.velnenia.scaffolding.app.ui.webview.WebViewUi
import de.velnenia.scaffolding.app.utilities.BroadcastIntents
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.applyCustomOrientation
import de.velnenia.scaffolding.app.utilities.extensions.applyCustomTheme
import de.velnenia.scaffolding.app.utilities.extensions.applyCustomUpButton
import de.velnenia.scaffolding.app.utilities.extensions.broadcastReceiver
import de.velnenia.scaffolding.app.utilities.extensions.registerLocalReceiver
import de.velnenia.scaffolding.app.utilities.extensions.tintMenuIconWhite
import de.velnenia.scaffolding.app.utilities.extensions.unregisterLocalReceiver
import de.velnenia.scaffolding.app.utilities.nfcTagToHexString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.setContentView
import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements RefreshActivity so sync progress can drive the refresh icon and reach the current UI
 * through startRefreshAnimation and stopRefreshAnimation.
 */
class MainActivity : ScopeActivity(), RefreshActivity {

    companion object {
        // Intent Fields
        const val State = "state"
        /**
         * The Id and Pnr extra keys are kept next to State so callers share the same key strings.
         */
        const val Id = "Id"
        const val Pnr = "Pnr"
        // for startActivityForResult
        const val RESULT_FAILED = 666

        /**
         * Read in onCreate with a default of false, so sync broadcasts are only listened for when
         * the launching intent sets this extra.
         */
        const val UseSyncListener = "syncListener"
        /**
         * Read in onCreate with a default of false; every NFC path (adapter setup, receivers, USB
         * service, onNewIntent) is skipped unless this is true.
         */
        const val UseNfcListener = "nfcListener"
        /**
         * The up-button and action-bar keys below are extras in the launching intent; onCreate
         * hands that intent to the applyCustom* helpers.
         */
        const val UpButtonResource = "upButton"
        // if you don't want to use the default up button
        const val HideUpButton = "hideUpButton"
        const val UseCustomActionBar = "useCustomActionBar"

        /**
         * Theme key for applyCustomTheme, which onCreate runs before super.onCreate.
         */
        const val CustomTheme = "customTheme"

        /**
         * Orientation key for applyCustomOrientation, which onCreate also runs before
         * super.onCreate.
         */
        const val CustomScreenOrientation = "customScreenOrientation"
    }

    /**
     * Assigned by createUi during onCreate. Any callback that runs before that throws
     * UninitializedPropertyAccessException, so nothing may touch it earlier.
     */
    private lateinit var currentUi: UI

    /**
     * Copied from the intent in onCreate and checked in onStart, so changing it later has no
     * effect on an activity that is already running.
     */
    private var syncListenerEnabled = false

    /**
     * Copied from the intent in onCreate. It gates the NFC work in onResume/onPause and
     * onStart/onStop, and it must stay constant between each pair so that every unregister matches
     * a register.
     */
    private var nfcListenerEnabled = false

    /**
     * Stays null until onCreateOptionsMenu has run; other code can read it but only the activity
     * writes it.
     */
    var menu: Menu? = null
        private set

    /**
     * Set only when the UI's items contain a SearchToolbarItem; onBackPressed treats null the same
     * as a collapsed search.
     */
    private var searchView: SearchView? = null

    /**
     * Holds the single sync item. While it is null, the refresh animation methods only notify the
     * UI.
     */
    private var refreshMenuItem: MenuItem? = null

    /**
     * The toolbar taken from the SyncToolbarItem; it is only used as the layout parent when
     * inflating the spinning refresh view.
     */
    private var toolbar: Toolbar? = null

    /**
     * Recreated on every onStart and unregistered in onStop, so each visible period has its own
     * listener.
     */
    private var fullBroadcastListener: FullBroadcastListener? = null

    /**
     * Kept from the last onCreateOptionsMenu so onOptionsItemSelected can turn a menu item id back
     * into the entry at index id - 1.
     */
    private var toolbarItems: List<ToolbarItem>? = null

    /**
     * Lazy so the extra is read only when first needed. requireNotNull throws
     * IllegalArgumentException if the intent has no State extra, so every intent must come from
     * intentForState or set State itself.
     */
    private val stateLazy = lazy { requireNotNull(intent.getParcelableExtra<ActivityState>(State)) }

    /**
     * Stays null when NFC listening is off or the device has no adapter.
     */
    private var nfcAdapter: NfcAdapter? = null

    /**
     * Only created when the adapter exists and is enabled. enableNfcForegroundDispatch returns
     * early while this is null.
     */
    private var nfcPendingIntent: PendingIntent? = null

    /**
     * From Android 12 (API 31, S) a PendingIntent must declare whether it is mutable. Foreground
     * dispatch fills in the tag extras, so the intent must be mutable there; older versions only
     * get FLAG_UPDATE_CURRENT.
     */
    private val pendingIntentFlags = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        else -> PendingIntent.FLAG_UPDATE_CURRENT
    }

    /**
     * The state is read once from the launch intent. onNewIntent does not replace the activity's
     * intent, so this value never changes for the instance.
     */
    val state by stateLazy

    /**
     * Receives tag broadcasts registered in registerNfcTagReceiver and sends them through the same
     * handler as foreground-dispatch intents.
     */
    private val externalNfcReceiver: BroadcastReceiver by broadcastReceiver { _, intent -> handleNfcIntent(intent) }

    /**
     * Receives reader connect and disconnect broadcasts registered in registerNfcReaderReceiver.
     */
    private val externalNfcReaderReceiver: BroadcastReceiver by broadcastReceiver { _, intent -> handleNfcReaderState(intent) }

    /**
     * Koin view model that holds the reader's connection state; the UI observes its serviceState
     * in onPostCreate.
     */
    private val nfcViewModel: NfcViewModel by viewModel()

    /**
     * Turns a reader broadcast into a boolean for the view model. Any other action returns early,
     * so the view model is updated only for the two known actions.
     */
    private fun handleNfcReaderState(intent: Intent) {
        val isConnected = when (intent.action) {
            NfcReader.ACTION_READER_CONNECTED -> true
            NfcReader.ACTION_READER_DISCONNECTED -> false
            else -> return
        }
        // For example, ACTION_READER_DISCONNECTED leads to updateIsConnected(false).
        nfcViewModel.updateIsConnected(isConnected)
    }

    /**
     * Takes tag ids from two sources: broadcasts from the external reader library, which use its
     * own Tag type, and platform NFC intents from foreground dispatch, which arrive through
     * onNewIntent with android.nfc.Tag.
     */
    private fun handleNfcIntent(intent: Intent) {
        // Stays null for any action outside both lists, and also when the extra is missing, so
        // both cases fall into the warning below.
        var tag: ByteArray? = null

        when (intent.action) {
            // NfcTag.ACTION_TAG_REMOVED is registered in registerNfcTagReceiver but is not listed here, so its
            // broadcasts end in the empty-tag warning.
            NfcTag.ACTION_TECH_DISCOVERED,
            NfcTag.ACTION_NDEF_DISCOVERED,
            NfcTag.ACTION_TAG_DISCOVERED -> {
                // Both branches read NfcAdapter.EXTRA_TAG, but each parses it as a different Tag
                // class.
                tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)?.id
            }
            // These platform actions reach here through onNewIntent while foreground dispatch is
            // active.
            NfcAdapter.ACTION_TECH_DISCOVERED,
            NfcAdapter.ACTION_NDEF_DISCOVERED,
            NfcAdapter.ACTION_TAG_DISCOVERED             -> {
                tag = intent.getParcelableExtra<android.nfc.Tag>(NfcAdapter.EXTRA_TAG)?.id
            }
        }

        // Empty or unrecognised intents are only logged; the UI is not notified.
        if (tag == null) {
            Timber.w("Scanned NFC tag is empty")
            return
        }

        // The raw id bytes become a hex string before they are logged and passed on, so UIs always
        // compare tags as strings.
        val nfcString = nfcTagToHexString(tag)
        Timber.tag(MainActivity::class.java.simpleName).i("Scanned in NFC tag with ID: $nfcString")
        // Every accepted tag goes only to the current UI; the activity does not act on it.
        currentUi.onNfcTagDiscovered(nfcString)
    }

    /**
     * Only logs when the NFC service starts or stops; it changes no state.
     */
    private val serviceReceiver: BroadcastReceiver by broadcastReceiver { _, intent ->
        val action = intent.action
        if (NfcService.ACTION_SERVICE_STARTED == action) {
            Timber.i("Service is started $action")
        } else if (NfcService.ACTION_SERVICE_STOPPED == action) {
            Timber.i("Service is stopped $action")
        } else {
            Timber.i("Ignore action $action")
        }
    }

    /**
     * Runs after onCreate, so currentUi already exists when the saved bundle is passed on.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentUi.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * super runs first so the framework's view state is saved before the UI adds its own entries
     * to the same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentUi.onSaveInstanceState(outState)
    }

    /**
     * The UI decides first. Only when it returns SuperOnBackPressed does the activity either
     * collapse an open search or fall back to the default back behaviour.
     */
    override fun onBackPressed() {
        if (currentUi.onBack(this) == BackAction.SuperOnBackPressed) {
            // For example, if the search field is expanded with the query "abc", the first back
            // press clears and collapses it, and only a second press leaves the screen.
            if (!searchView.isNullOrIconified()) {
                // Clearing the query fires onQueryTextChange with an empty string, so the UI also
                // resets its filter.
                searchView!!.setQuery("", false)
                searchView!!.clearFocus()
                searchView!!.isIconified = true
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The order matters: the theme and orientation are applied before super.onCreate, the UI is
     * created and installs its content, and only then are the up button and listener flags
     * handled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Analytics.logScreen(this)

        // A theme has to be set before super.onCreate and before any view is inflated, otherwise
        // it does not apply to this window.
        applyCustomTheme(intent)

        applyCustomOrientation(intent)

        super.onCreate(savedInstanceState)

        // Reading state here triggers the lazy intent lookup, so a missing State extra fails at
        // this point.
        createUi(this, state)

        // Runs after createUi, so the UI's content view is already installed when the up button is
        // configured.
        applyCustomUpButton(intent)

        syncListenerEnabled = intent.getBooleanExtra(UseSyncListener, false)
        nfcListenerEnabled = intent.getBooleanExtra(UseNfcListener, false)

        // Must follow the flag assignments above, because setupNfcAdapter returns immediately when
        // nfcListenerEnabled is false.
        setupNfcAdapter(this)
    }

    /**
     * Takes the activity as a parameter but only ever receives this.
     */
    private fun setupNfcAdapter(activity: MainActivity) {
        if (!activity.nfcListenerEnabled) return

        // Stored even when NFC is disabled, so onPause may still call disableForegroundDispatch on
        // it.
        activity.nfcAdapter = NfcAdapter.getDefaultAdapter(activity)

        // With no adapter, or with NFC switched off, no pending intent is created and foreground
        // dispatch is never enabled.
        if (activity.nfcAdapter == null || !activity.nfcAdapter!!.isEnabled) return

        // The pending intent targets this same activity with FLAG_ACTIVITY_SINGLE_TOP, so tags
        // reach the running instance through onNewIntent instead of starting a new one.
        activity.nfcPendingIntent = PendingIntent.getActivity(activity, 0, Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), activity.pendingIntentFlags)
    }

    /**
     * The when has no else branch, so it must cover every ActivityState subtype; adding a new
     * state requires a branch here or the code does not compile.
     */
    private fun createUi(activity: MainActivity, state: ActivityState) {
        // Most branches copy fields from the state into the UI constructor. Some newer UIs receive
        // the whole state, and CreateCustomerState passes -1 as the first argument where
        // EditCustomerState passes state.knr.
        activity.currentUi = when (state) {
            is AboutState -> AboutUI()
            is PreferencesState -> PreferencesUi()
            is PdfPreviewState -> PdfPreviewUI(state.params)
            is TeamPreview -> TeamPreviewUi(state.pnrList)
            is InvoiceListState -> InvoiceListUI()
            is InvoiceDetailState -> InvoiceDetailUI(state.invoice, state.principal, state.externalUrl)
            is SecurityBoxList -> SecurityBoxListUI()
            is SecurityBoxDetail -> SecurityBoxDetailUI(state.boxId)
            is EditProjectState -> EditProjectUI(state.ktr)
            is FilterableGalleryState -> FilterableGalleryUi(state.keys, state.nameForToolbar)
            is PortalCreationState -> PortalCreationUI()
            is PortalCreationPersonalInfoState -> PortalCreationPersonalInfoUi(state.companyName, state.password, state.confirmationLink)
            is CustomerAdministrationState -> AddressAdministrationUi()
            is CustomerDetailState -> CustomerDetailUi(state.knr, state.customerDisplayName)
            is PreplanningBoardState -> PreplanningBoardUi()
            is PreplanningBoardFilterState -> PreplanningBoardFilterUI(state.preselected)
            is CreateContactPersonState -> CreateContactPersonUi(state.knr, state.importContact)
            is EditContactPersonState -> EditContactPersonUi(state.id)
            is EditCustomerState -> CreateEditCustomerUi(state.knr, state.type)
            is ViewScaffoldListsState -> ViewScaffoldListsUi(state.params)
            is ViewScaffoldDetailState -> ScaffoldDetailUi(state.params)
            is EditScaffoldState -> EditScaffoldUi(state.ktr, state.id)
            is EmployeeListState -> EmployeeListUI()
            is EmployeeDetailState -> EmployeeDetailUI(state.pnr, state.scrollToTab)
            is ViewDocumentationListState -> ViewDocumentationListUi(state.params)
            is SelectDocumentationSchemaState -> SelectDocumentationSchemaUI(state.params)
            is CreateDocumentationState -> CreateDocumentationUI(state.params)
            is DocumentationDetailState -> DocumentationDetailUI(state.params)
            is ScoreboardListState -> ScoreboardListUi()
            is ScoreboardDetailState -> ScoreboardDetailUi(state.date, state.pnr, state.title)
            is FilterableProjectState -> FilterableProjectListUi(state.parentProjectId)
            is ResourceListState -> ResourceListUi()
            is ResourceDetailState -> ResourceDetailUi(state.id, state.scrollToTab)
            is ContactEventListState -> ContactEventListUi(state.filter)
            is ContactEventDetailState -> ContactEventDetailUi(state.id)
            is FeedbackState -> FeedbackUi()
            is FeedbackDetailState -> FeedbackDetailUi(state.id)
            is PhotoRankingState -> PhotoRankingUi()
            is PartnersListState -> PartnersListUi()
            is LiveTickerListState -> LiveTickerListUi()
            is KioskState -> KioskUi(state.projectId)
            is CreateScaffoldState -> CreateScaffoldUI(state.projectId)
            is DeliveryNoteDetailState -> DeliveryNoteDetailUI(state.id)
            is CreateCustomerState -> CreateEditCustomerUi(-1, state.type, state.name, state.phone)
            is AddEditHoursListState -> AddEditHoursListUI(state.params)
            is HoursReportState -> HoursReportUI(state.employeeNo)
            is ManageCodesState -> ManageCodesUI(state.entityId, state.entityTypeString)
            is DOSListState -> DOSListUi(state.viewType)
            is MeasurementListState -> MeasurementListUi(state.rowId, state.projectId, state.preselected)
            is NkgiDetailState -> NkgiDetailUi(state.workingOrderId)
            is NkgiListState -> NkgiListUi()
            is AddEditHoursState -> AddEditBookingUI(state.params)
            is SelectSubProjectForDocumentationState -> SelectSubProjectForDocumentationUI(state.params)
            is CreateInnerDocumentationState -> CreateInnerDocumentationUI(state.params)
            is ProjectChatRoomListState -> ChatRoomsListUI(state.relKeys)
            is ChatRoomCreateState -> ChatRoomCreateUI(state.relKeys, state.chatRoomId)
            is SelectMemberToEditTimeState -> SelectMemberToAdjustTimeUI(state.params)
            is WebViewState -> WebViewUi(state.url, state.title)
            is PermissionState -> PermissionUi()
            is LandingPageState -> LandingPageUI()
            is DashboardState -> DashboardUi()
            is GpsMapEntityState -> GpsEntityMapUI(state)
            is RoomStructureListState -> RoomStructureList(state)
            is MyDocumentListState -> MyDocumentListUi()
            is PerformanceRecordListState -> PerformanceRecordList(state)
            is AttendanceReportState -> AttendanceReportUI(state)
        }

        // act is set before setContentView so the UI can use the activity while it builds its
        // views.
        activity.currentUi.act = activity
        // Anko's setContentView builds the component's view with this activity as context and
        // installs it as the content.
        activity.currentUi.setContentView(activity)
    }

    /**
     * Rebuilds the menu from the UI's current ToolbarItem list. The search item is added through
     * setupSearchMenu, and the others get ids based on their position.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val addedToMenu: MutableList<MenuItem> = ArrayList()

        // The UI's list defines both the visible menu and the id-to-index mapping used later in
        // onOptionsItemSelected.
        val toolbarItems = currentUi.createMenu(this)
        // This runs before anything is stored, so a list with two search or two sync items throws
        // before the menu changes.
        validateToolbarItems(toolbarItems)
        // This must be assigned before setupSearchMenu, because findSearchToolbarItem reads the
        // field, not the local list.
        this.toolbarItems = toolbarItems

        // The search item is inflated with id R.id.search, separate from the index-based ids, and
        // is only collected when the list contains a SearchToolbarItem.
        setupSearchMenu(this, menu)?.let { addedToMenu.add(it) }

        // For example, the list [Search, Regular, Sync] inflates search as R.id.search, gives the
        // Regular item id 2 and the Sync item id 3, and an id of 3 later maps back to index 2.
        for ((index, toolbarItem) in toolbarItems.withIndex()) {
            // menu item ids start at 1, see onOptionsItemSelected
            val id = index + 1
            // The search entry still uses up an index even though it adds nothing here, so the ids
            // of later items keep matching their positions.
            when (toolbarItem) {
                is SearchToolbarItem -> null
                is RegularToolbarItem -> addRegularMenuItem(menu, id, toolbarItem).also { addedToMenu.add(it) }
                is SyncToolbarItem -> {
                    // The sync item's toolbar and menu item are stored so the refresh animation
                    // can swap its action view later. It is not added to addedToMenu, so
                    // createdMenu never receives it.
                    toolbar = toolbarItem.toolbar
                    // The order is set equal to the id, so the sync item sits at its list position
                    // like the regular items.
                    refreshMenuItem = addSyncMenuItem(menu, id, R.string.refresh, R.drawable.ic_refresh_white_24dp, id, toolbarItem.flag)
                }
            }
        }

        // Tinting runs after all items exist so it covers the search, regular and sync icons.
        tintMenuIconWhite(menu)
        this.menu = menu
        // The UI gets the finished search and regular items, for example to keep references or
        // adjust them.
        currentUi.createdMenu(addedToMenu, this)
        return true
    }

    /**
     * The order is set to the id, so items appear in the same order as the UI's list.
     */
    private fun addRegularMenuItem(menu: Menu, id: Int, item: RegularToolbarItem): MenuItem {
        return menu.add(0, id, id, item.textResId).apply {
            if (item.iconResId != null) {
                setIcon(item.iconResId)
            }
            // ToolbarFlag maps one-to-one onto the platform show-as-action constants.
            setShowAsActionFlags(
                when (item.flag) {
                    ToolbarFlag.ShowAsActionIfRoom -> MenuItem.SHOW_AS_ACTION_IF_ROOM
                    ToolbarFlag.ShowAsActionAlways -> MenuItem.SHOW_AS_ACTION_ALWAYS
                }
            )
            // A hidden item is still added, so its id keeps its slot and later indices stay
            // aligned.
            if (item.hide) {
                isVisible = false
            }
        }
    }

    /**
     * Builds the refresh item with the same show-as-action mapping as regular items. It is kept
     * separate because the caller needs the returned item for the animation.
     */
    private fun addSyncMenuItem(menu: Menu, id: Int, @StringRes textResId: Int, @DrawableRes iconResId: Int?, order: Int, flag: ToolbarFlag): MenuItem {
        val menuItem = menu.add(0, id, order, textResId)
        if (iconResId != null) {
            menuItem.setIcon(iconResId)
        }
        menuItem.setShowAsActionFlags(when (flag) {
            ToolbarFlag.ShowAsActionIfRoom -> MenuItem.SHOW_AS_ACTION_IF_ROOM
            ToolbarFlag.ShowAsActionAlways -> MenuItem.SHOW_AS_ACTION_ALWAYS
        })
        return menuItem // Return the added menu item
    }

    /**
     * @throws IllegalStateException if you have 2 of one toolbar entry and they should be unique
     */
    private fun validateToolbarItems(toolbarItems: List<ToolbarItem>) {
        // SearchToolbarItem
        if (toolbarItems.count { it is SearchToolbarItem } >= 2) {
            // One search item is enforced because there is a single searchView field and a single
            // R.id.search menu resource.
            throw IllegalStateException("You can only have a single SearchToolbarItem!")
        }

        // SyncToolbarItem
        if (toolbarItems.count { it is SyncToolbarItem } >= 2) {
            // One sync item is enforced because refreshMenuItem and toolbar can each hold only one
            // reference.
            throw IllegalStateException("You can only have a single SyncToolbarItem!")
        }
    }

    /**
     * Returns null when the menu has not been built yet or the list has no search entry;
     * validateToolbarItems ensures there is never more than one.
     */
    private fun findSearchToolbarItem(activity: MainActivity): SearchToolbarItem? {
        return activity.toolbarItems?.filterIsInstance(SearchToolbarItem::class.java)?.firstOrNull()
    }

    /**
     * Returns null when the UI asked for no search; otherwise it inflates the shared search menu,
     * wires the query listener to the UI and returns the item.
     */
    private fun setupSearchMenu(activity: MainActivity, menu: Menu): MenuItem? {
        val searchToolbarItem = findSearchToolbarItem(activity) ?: return null

        // Inflating adds the search item to this menu, so it must run on each menu rebuild; the
        // searchView reference is replaced every time.
        activity.menuInflater.inflate(R.menu.search, menu)
        activity.searchView = (menu.findItem(R.id.search)).actionView as SearchView

        // Without a customHint the SearchView keeps its default hint.
        searchToolbarItem.customHint?.let { hint -> activity.searchView!!.setQueryHint(hint) }

        // Disables the SearchView widget itself; expanding the search item is not affected by this
        // line.
        activity.searchView!!.isEnabled = false

        // Every keystroke goes straight to the UI, and submitting only hides focus, so search is
        // live filtering rather than a submitted query.
        activity.searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(s: String?): Boolean {
                // The not-null assertion assumes the widget never reports a null query; returning
                // false leaves the default text handling in place.
                activity.currentUi.onSearched(s!!)
                return false
            }

            // Returns true to mark the submit as handled after clearing focus; the UI already has
            // the text from the change callbacks.
            override fun onQueryTextSubmit(s: String?): Boolean {
                activity.searchView!!.clearFocus()
                return true
            }
        })
        // The item is looked up again by id to get the MenuItem rather than its view, so that
        // visibility can be set on it.
        val searchItem = menu.findItem(R.id.search)
        // A hidden search item is still added and returned, so the SearchView exists even when it
        // is not shown.
        if (searchToolbarItem.hide) {
            searchItem.isVisible = false
        }
        return searchItem
    }

    /**
     * The service is only started for users with the external-reader permission; for all others
     * NFC listening relies on the platform adapter alone.
     */
    private fun startBackgroundUsbService() {
        if (can(Permission.auth_external_reader)) {
            // startForegroundService is used, so on newer Android versions the service is expected
            // to promote itself to a foreground service soon after starting.
            ContextCompat.startForegroundService(this, Intent(this, BackgroundUsbService::class.java))
        }
    }

    /**
     * Stopping is done by sending the same service an intent with the action "stopAction" instead
     * of calling stopService, which leaves the shutdown to the service.
     */
    private fun stopBackgroundUsbService() {
        if (can(Permission.auth_external_reader)) {
            // The same permission check as on start keeps the start and stop calls paired.
            ContextCompat.startForegroundService(this, Intent(this, BackgroundUsbService::class.java).apply { action = "stopAction" })
        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so tags are only handled while the
     * activity is in the foreground.
     */
    private fun registerNfcTagReceiver() {
        Timber.i("Start receiving NFC tags")
        val filter = IntentFilter()
        filter.addAction(NfcTag.ACTION_TAG_DISCOVERED)
        filter.addAction(NfcTag.ACTION_NDEF_DISCOVERED)
        filter.addAction(NfcTag.ACTION_TECH_DISCOVERED)
        filter.addAction(NfcTag.ACTION_TAG_REMOVED)
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(this, externalNfcReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Mirrors the tag receiver's lifetime; connection changes end up in the view model.
     */
    private fun registerNfcReaderReceiver() {
        val filter = IntentFilter()
        filter.addAction(NfcReader.ACTION_READER_CONNECTED)
        filter.addAction(NfcReader.ACTION_READER_DISCONNECTED)
        ContextCompat.registerReceiver(this, externalNfcReaderReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Does nothing unless setupNfcAdapter found an enabled adapter and created the pending intent.
     */
    private fun enableNfcForegroundDispatch() {
        val adapter = nfcAdapter ?: return
        val pendingIntent = nfcPendingIntent ?: return
        // Null filters and null tech lists make the platform dispatch every tag to this activity
        // while it is in the foreground. This call must happen while the activity is resumed,
        // which is why onResume is the caller.
        adapter.enableForegroundDispatch(this, pendingIntent, null, null)
    }

    /**
     * Uses the same not-exported registration and the same onResume/onPause lifetime as the other
     * NFC receivers.
     */
    private fun registerNfcServiceReceiver() {
        val filter = IntentFilter()
        filter.addAction(NfcService.ACTION_SERVICE_STARTED)
        filter.addAction(NfcService.ACTION_SERVICE_STOPPED)

        ContextCompat.registerReceiver(this, serviceReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Unregistering a receiver that is not registered throws, so these calls depend on onResume
     * having registered it under the same nfcListenerEnabled value.
     */
    private fun unregisterNfcTagReceiver() {
        Timber.i("Stop receiving NFC tags")
        unregisterReceiver(externalNfcReceiver)
    }

    private fun unregisterNfcReaderReceiver() {
        unregisterReceiver(externalNfcReaderReceiver)
    }

    private fun unregisterNfcServiceReceiver() {
        unregisterReceiver(serviceReceiver)
    }

    /**
     * Part of RefreshActivity. The spinning view is removed only when a sync item exists, but the
     * UI is always told that sync finished.
     */
    override fun stopRefreshAnimation() {
        if (refreshMenuItem != null) {
            resetRefreshActionView(this)
        }
        currentUi.onSyncFinished()
    }

    /**
     * Clears any existing action view first so that repeated starts never leave two spinning
     * views; the UI is always told that sync started.
     */
    override fun startRefreshAnimation() {
        if (refreshMenuItem != null) {
            // Only reached after the null check above, so the not-null assertions inside these
            // helpers hold.
            clearRefreshActionView(this)
            setRefreshAnimation(this)
        }
        currentUi.onSyncStarted()
    }

    /**
     * Does the same as resetRefreshActionView and is used before a new animation is set.
     */
    private fun clearRefreshActionView(activity: MainActivity) {
        activity.refreshMenuItem!!.actionView?.clearAnimation()
        activity.refreshMenuItem!!.actionView = null
    }

    /**
     * Stops the running animation and removes the ActionView again
     */
    private fun resetRefreshActionView(activity: MainActivity) {
        // Assigning null to actionView brings back the item's normal icon.
        val item = activity.refreshMenuItem!!
        item.actionView?.clearAnimation()
        item.actionView = null
    }

    /**
     * Shows a endlessly rotating refresh icon as the ActionView of the refresh menu item
     */
    private fun setRefreshAnimation(activity: MainActivity) {
        // The toolbar is passed as the parent only to get the right layout params; attachToRoot is
        // false, so the menu item becomes the view's owner.
        activity.refreshMenuItem!!.actionView = activity.layoutInflater.inflate(R.layout.iv_refresh, activity.toolbar, false).apply {
            val rotation = AnimationUtils.loadAnimation(activity, R.anim.rotation)
            // An infinite repeat keeps the icon spinning until the reset clears the animation.
            rotation.repeatCount = Animation.INFINITE
            animation = rotation
        }
    }

    /**
     * With SINGLE_TOP foreground dispatch, scanned tags arrive here. The new intent is not stored
     * with setIntent, so state still comes from the original intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When NFC listening is off, new intents are ignored beyond the default handling.
        if (nfcListenerEnabled) {
            handleNfcIntent(intent)
        }
    }

    /**
     * Results for the request codes chosen in intentForState come back here and are handed to the
     * UI unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentUi.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Always returns true, so every selection counts as handled, even an id that matches no
     * toolbar entry.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button goes through onBackPressed, so it respects the UI's onBack decision and
        // the search-collapse rule.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.search) {
            // Search is handled by the SearchView itself, so its selection is only consumed.
            return true
        } else {
            // getOrNull turns ids outside the stored list into a no-op, and only regular and sync
            // entries have click handlers.
            toolbarItems
                ?.let { list -> list.getOrNull(item.itemId - 1) }
                ?.let { toolbarItem ->
                    when (toolbarItem) {
                        is RegularToolbarItem -> toolbarItem.click
                        is SyncToolbarItem -> toolbarItem.click
                        else -> null
                    }?.invoke()
                }
        }
        // Returning true stops the selection from being passed on to fragments or other handlers.
        return true
    }

    /**
     * The UI is notified after the framework has finished destroying the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        currentUi.onDestroy()
    }

    /**
     * onStart and onStop pair the sync receiver and the USB service, while onResume and onPause
     * pair the NFC receivers and dispatch.
     */
    override fun onStart() {
        super.onStart()

        if (syncListenerEnabled) {
            registerLocalSyncReceiver(this)
        }

        if (nfcListenerEnabled) {
            startBackgroundUsbService()
        }

        // The UI registers its own receivers here and releases them in onStopBroadcastReceivers in
        // onStop.
        currentUi.onCreateBroadcastReceivers()
    }

    /**
     * The activity is passed to the listener and it is registered locally for sync start and
     * finish, permission changes and update notes.
     */
    private fun registerLocalSyncReceiver(activity: MainActivity) {
        activity.fullBroadcastListener = FullBroadcastListener(activity)
        val filter = IntentFilter()
        filter.addAction(BroadcastIntents.SyncStarted)
        filter.addAction(BroadcastIntents.SyncFinished)
        filter.addAction(BroadcastIntents.PermissionsChanged)
        filter.addAction(BroadcastIntents.UpdateNotesAvailable)

        // This is a local registration, so only broadcasts sent inside the app arrive here.
        activity.registerLocalReceiver(activity.fullBroadcastListener!!, filter)
    }

    /**
     * Unregisters whichever listener the last onStart created. When syncListenerEnabled is false
     * the field stays null and nothing is unregistered.
     */
    override fun onStop() {
        super.onStop()

        fullBroadcastListener?.let {
            unregisterLocalReceiver(it)
        }

        if (nfcListenerEnabled) {
            stopBackgroundUsbService()
        }

        currentUi.onStopBroadcastReceivers()
        currentUi.onStop()
    }

    /**
     * Undoes onResume in the same flag-guarded block, so receivers and dispatch are never active
     * while the activity is paused.
     */
    override fun onPause() {
        super.onPause()

        if (nfcListenerEnabled) {
            unregisterNfcServiceReceiver()
            unregisterNfcTagReceiver()
            unregisterNfcReaderReceiver()

            // The platform requires foreground dispatch to be disabled before onPause finishes,
            // which is why this call sits here.
            nfcAdapter?.disableForegroundDispatch(this)
        }

        // The UI is notified last, after NFC input has already stopped.
        currentUi.onPause()
    }

    /**
     * Registers NFC input only once the activity is resumed, then lets the UI resume.
     */
    override fun onResume() {
        super.onResume()

        if (nfcListenerEnabled) {
            registerNfcServiceReceiver()
            registerNfcTagReceiver()
            registerNfcReaderReceiver()

            // Returns quietly when there is no enabled adapter, so only the broadcast-based
            // external reader path stays active.
            enableNfcForegroundDispatch()
        }

        currentUi.onResume()
    }

    /**
     * Runs after onCreate and onStart, when the UI's content view exists, so the UI can finish
     * setting up its views here.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (nfcListenerEnabled) {
            // The observer is bound to the activity's lifecycle and to the UI chosen in onCreate,
            // so reader connection changes always reach that UI.
            nfcViewModel.serviceState.observe(this, currentUi::onExternalNfcReaderChanged)
        }

        currentUi.onViewCreated(this, savedInstanceState)
    }

    /**
     * Permission results go to the shared PermissionsManager instead of currentUi; UIs learn about
     * them through that manager.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults)
    }

    /**
     * A null view counts as iconified, so onBackPressed falls through to normal back handling when
     * the screen has no search.
     */
    private fun SearchView?.isNullOrIconified() = this == null || isIconified
}

/**
 * The intent that opens [MainActivity] with the UI of [state]. UIs that handle NFC tags or sync
 * events get the listener extras MainActivity reads in onCreate.
 */
fun intentForState(context: Context, state: ActivityState): StateIntent {
    // For example, KioskState gets both the NFC and the sync listener extras and no request code,
    // so it starts with startActivity; EmployeeDetailState hides the action bar and maps to
    // RequestCodes.EditEmployee.
    val extras = when (state) {
        is KioskState -> mutableMapOf<String, Any>().withNfcListener().withSyncListener()
        is ManageCodesState -> mutableMapOf<String, Any>().withNfcListener()
        is PreplanningBoardState -> mutableMapOf<String, Any>().withSyncListener().withoutActionBar()
        // these UIs set their own toolbar as the action bar; the others use the window's
        is AboutState, is PreferencesState, is InvoiceListState, is InvoiceDetailState, is CustomerAdministrationState,
        is CustomerDetailState, is EmployeeDetailState, is ResourceDetailState, is ContactEventDetailState,
        is FeedbackState, is DOSListState, is HoursReportState -> mutableMapOf<String, Any>().withoutActionBar()
        else -> mutableMapOf()
    }
    // the codes the callers' onActivityResult wait for
    val requestCode = when (state) {
        is NkgiDetailState -> NkgiDetailUi.REQUEST_NKGI_DETAIL
        is AddEditHoursState -> AddEditBookingUI.EDIT_HOURS_ADD_BOOKING
        is SecurityBoxDetail -> RequestCodes.SecurityBoxDetail
        is CreateContactPersonState, is EditContactPersonState -> RequestCodes.CreateEditContactPersonFinished
        is CreateCustomerState -> RequestCodes.CreateCustomerSupplierFinished
        is EmployeeDetailState -> RequestCodes.EditEmployee
        is EditProjectState -> RequestCodes.EditProject
        is PreplanningBoardFilterState -> RequestCodes.PreplanningBoardFilter
        is CreateScaffoldState -> RequestCodes.CreateScaffoldRequestCode
        is CreateDocumentationState, is SelectDocumentationSchemaState -> RequestCodes.CreateDocumentationRequestCode
        is ResourceDetailState -> RequestCodes.EditResource
        is DocumentationDetailState -> RequestCodes.DocumentationDetailRequestCode
        is InvoiceDetailState -> RequestCodes.CreateInvoice
        is DOSListState -> RequestCodes.CreateMeasurementFromDOS
        is MeasurementListState -> RequestCodes.CreateMeasurementForDynDocu
        is CreateInnerDocumentationState -> RequestCodes.CreateInnerDocumentationReqCode
        is ChatRoomCreateState -> RequestCodes.ChatRoomCreate
        is SelectMemberToEditTimeState -> RequestCodes.SelectMemberEditTime
        else -> null
    }
    // The map becomes an array of pairs so it can be spread into Anko's vararg-style intent
    // builder.
    val pairs = extras.toList().toTypedArray<Pair<String, Any?>>()
    // State is appended after the listener extras, and createIntent puts each pair into the intent
    // as an extra; the state must be parcelable because MainActivity reads it with
    // getParcelableExtra.
    val intent = AnkoInternals.createIntent(context, MainActivity::class.java, arrayOf(*pairs, MainActivity.State to state))
    // A null request code tells the caller to start the activity without waiting for a result.
    return StateIntent(intent, requestCode)
}

/**
 * Destructures the StateIntent and uses startActivityForResult only when a request code exists, so
 * the result reaches this activity's onActivityResult.
 */
infix fun Activity.startAs(state: ActivityState) {
    val (intent, requestCode) = intentForState(this, state)
    if (requestCode != null) startActivityForResult(intent, requestCode) else startActivity(intent)
}

/**
 * Calls the Fragment's own startActivityForResult, so the result goes to the fragment.
 * requireContext throws if the fragment is not attached.
 */
infix fun Fragment.startAs(state: ActivityState) {
    val (intent, requestCode) = intentForState(requireContext(), state)
    if (requestCode != null) startActivityForResult(intent, requestCode) else startActivity(intent)
}

/**
 * Thin wrapper over lifecycleScope.launchWhenCreated: the block starts once the owner is at least
 * CREATED, is suspended while the owner is below that state, and is cancelled when the owner is
 * destroyed.
 */
fun LifecycleOwner.launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launchWhenCreated(block)
