/*
 * Shows one full-screen dialog, whose content depends on the DialogState parceled into the
 * launching intent under "state". onCreate turns that state into a single UI object, and every
 * lifecycle, back, result and permission event is then passed on to it. The toolbar menu is built
 * from the ToolbarItem list the UI returns, using each item's 1-based position as its menu id, and
 * a tapped item is looked up again by that id. Results go back through the static dialogCallbacks
 * map, keyed by the state's class. done invokes the callback, and finish always removes it.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.SearchView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.SyncToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarFlag
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.ui.contactevents.CreateContactEventUi
import de.velnenia.scaffolding.app.ui.contactevents.EditContactEventUi
import de.velnenia.scaffolding.app.ui.createworkingorder.PreplannedDateListUi
import de.velnenia.scaffolding.app.ui.dialogs.VideoPreviewDialog
import de.velnenia.scaffolding.app.ui.documentation.DocumentListFilterUI
import de.velnenia.scaffolding.app.ui.employeeadministration.CreateEditEmployeeUI
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryFilterUi
import de.velnenia.scaffolding.app.ui.hoursoverview.view.HoursReportFilterUI
import de.velnenia.scaffolding.app.ui.invoices.CreateInvoiceUI
import de.velnenia.scaffolding.app.ui.liveticker.LiveTickerFilterUI
import de.velnenia.scaffolding.app.ui.qrscanner.QrCodeScannerUI
import de.velnenia.scaffolding.app.ui.quotationrequests.CreateQuotationRequestUi
import de.velnenia.scaffolding.app.ui.quotationrequests.EditQuotationRequestUi
import de.velnenia.scaffolding.app.ui.resourceadministration.CreateEditResourceUi
import de.velnenia.scaffolding.app.ui.securitybox.create.CreateSecurityBoxUI
import de.velnenia.scaffolding.app.ui.updatenotes.UpdateNotesUi
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.applyCustomOrientation
import de.velnenia.scaffolding.app.utilities.extensions.applyCustomTheme
import de.velnenia.scaffolding.app.utilities.extensions.applyCustomUpButton
import de.velnenia.scaffolding.app.utilities.extensions.tintMenuIconWhite
import timber.log.Timber
import org.jetbrains.anko.setContentView
import org.koin.androidx.scope.ScopeActivity

class FullscreenDialogActivity : ScopeActivity() {
    /**
     * Read on first access, which is attachUi during onCreate. requireNotNull throws
     * IllegalArgumentException if the intent carries no "state" extra, so the activity cannot
     * start without one.
     */
    private val stateLazy = lazy {
        requireNotNull(this.intent.getParcelableExtra<DialogState>("state"))
    }

    /**
     * Assigned only by attachUi in onCreate. Every lifecycle override below dereferences it and so
     * relies on onCreate having run first.
     */
    private lateinit var activeUi: UI
    val state: DialogState
        get() = stateLazy.value

    /**
     * Set only when the UI's toolbar list contains a SearchToolbarItem; otherwise it stays null.
     */
    var searchView: SearchView? = null

    private var optionsMenu: Menu? = null

    /**
     * Kept so that onOptionsItemSelected can map a menu id back to its item at index id minus one.
     */
    private var toolbarItems: List<ToolbarItem>? = null

    fun done(data: FullscreenDialogData) {
        // Lookup is by the concrete state class. If no callback was registered, the data is
        // dropped and the dialog still closes.
        val callback = dialogCallbacks[state::class.java]
        callback?.invoke(data)
        Timber.e("Invoked callback for ${state::class.java}")
        finish()
    }

    override fun finish() {
        super.finish()
        Timber.e("Removing callback for ${state::class.java}")
        // Runs on every close path, including the up button and back, so a caller that closes
        // without done gets no callback call and its entry is still cleared.
        dialogCallbacks.remove(state::class.java)
        overridePendingTransition(R.anim.stay, R.anim.slide_out_up)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activeUi.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The UI decides; any BackAction other than SuperOnBackPressed keeps the activity open.
        if (activeUi.onBack(this) == BackAction.SuperOnBackPressed) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Analytics.logScreen(this)
        // Theme and orientation from the intent are applied before super.onCreate. The UI is
        // attached only after it, so the content view is set on an initialised activity.
        applyCustomTheme(intent)
        applyCustomOrientation(intent)
        super.onCreate(savedInstanceState)
        attachUi(state)
        applyCustomUpButton(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuItems = mutableListOf<MenuItem>()
        // The list is stored before the search lookup because findSearchItem reads toolbarItems,
        // not the local list.
        val createdItems = activeUi.createMenu(this)
        toolbarItems = createdItems
        createdItems.apply {
            if (containsSearchItem(this)) {
                // This cannot be null, since containsSearchItem just checked the same list that
                // toolbarItems now holds.
                val searchMenu = findSearchItem()!!
                this@FullscreenDialogActivity.menuInflater.inflate(R.menu.search, menu)
                val searchMenuItem = menu.findItem(R.id.search)
                val searchView = searchMenuItem.actionView as SearchView
                this@FullscreenDialogActivity.searchView = searchView
                menuItems += searchMenuItem

                // A hidden search item is still inflated, so searchView exists and the UI can
                // reveal the item later.
                if (searchMenu.hide) {
                    searchMenuItem.isVisible = false
                }

                searchView.setOnQueryTextListener(object :
                    SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Submitting only drops focus; the query has already reached the UI
                        // through onQueryTextChange on each change, and returning true marks the
                        // submit as handled.
                        this@FullscreenDialogActivity.searchView!!.clearFocus()
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // A null text is ignored; an empty string is still forwarded to the UI.
                        newText?.let { activeUi.onSearched(it) }
                        return false
                    }
                })

            }

            // Menu ids are the 1-based list positions, resolved back in onOptionsItemSelected
            forEachIndexed { index, toolbarItem ->
                val order = index + 1
                // The search entry was inflated above, but it still takes up its index, so later
                // ids stay aligned. With [Search, Regular, Sync], Regular gets id 2 and Sync gets
                // id 3.
                if (toolbarItem is SearchToolbarItem) return@forEachIndexed
                if (toolbarItem is RegularToolbarItem) {
                    val menuId = index + 1
                    menuItems += addMenuItem(
                        menu = menu,
                        menuId = menuId,
                        titleResId = toolbarItem.textResId,
                        iconResId = toolbarItem.iconResId,
                        order = order,
                        flag = toolbarItem.flag
                    ).apply {
                        if (toolbarItem.hide) {
                            isVisible = false
                        }
                    }
                } else {
                    // Any item that is neither search nor regular gets a fixed refresh title and
                    // icon. Its hide flag is not applied, and it is not added to menuItems, so
                    // createdMenu never receives it.
                    addMenuItem(menu, menuId = order, titleResId = R.string.refresh, iconResId = R.drawable.ic_refresh_white_24dp, order = order, flag = toolbarItem.flag)
                }
            }
        }

        // Tinting runs after every item has been added so that all icons, including the inflated
        // search one, are covered.
        tintMenuIconWhite(menu)
        optionsMenu = menu
        // The UI receives only the search item and the regular items, in that order.
        activeUi.createdMenu(menuItems, this)

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The UI is torn down first, then its scanner, if it has one, is released.
        activeUi.onDestroy()
        activeUi.qrCodeScanner?.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The up arrow uses finish, so the callback entry is removed without being invoked.
            item.itemId == android.R.id.home -> finish()
            // The search item opens its action view itself; returning early keeps its id out of
            // the toolbarItems lookup.
            item.itemId == R.id.search -> return true
            else -> {
                // Ids were set to index plus one in onCreateOptionsMenu. For example, id 3
                // resolves to toolbarItems[2].
                val toolbarItem = toolbarItems!![item.itemId - 1]

                if (toolbarItem is RegularToolbarItem) {
                    toolbarItem.click()
                } else if (toolbarItem is SyncToolbarItem) {
                    toolbarItem.click()
                    // The toolbar is passed as parent only for layout parameters; attachToRoot
                    // false leaves attaching to setting actionView.
                    val view = layoutInflater.inflate(R.layout.iv_refresh, findViewById<ViewGroup>(R.id.toolbar), false)
                    // The action view goes onto the tapped sync item, wherever it sits in the
                    // menu.
                    item.actionView = view
                    val anim = AnimationUtils.loadAnimation(this, R.anim.rotation)
                    // The rotation repeats without end; nothing in this method stops it.
                    anim.repeatCount = Animation.INFINITE
                    view.animation = anim
                }
            }
        }

        return true
    }

    override fun onPause() {
        super.onPause()
        activeUi.onPause()
        // The scanner is stopped after the UI's own pause handling and restarted in onResume.
        activeUi.qrCodeScanner?.stop()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Called once onCreate has finished and the content view is in place.
        activeUi.onViewCreated()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go to the shared PermissionsManager rather than to the active UI.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        activeUi.onRestoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        activeUi.onResume()
        activeUi.qrCodeScanner?.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activeUi.onSavedState(outState)
    }

    override fun onStart() {
        super.onStart()
        activeUi.onStart()
    }

    override fun onStop() {
        super.onStop()
        activeUi.onStop()
    }

    companion object {
        /**
         * Keyed by state class, so each class has only one slot. A second registration for the
         * same class replaces the first, and whichever dialog of that class finishes first clears
         * it.
         */
        var dialogCallbacks = mutableMapOf<Class<out DialogState>, ((FullscreenDialogData) -> Unit)?>()

        private fun FullscreenDialogActivity.attachUi(state: DialogState) {
            // This is a when expression without else, so it must cover every DialogState subtype.
            // Adding a subtype requires a branch here.
            this.activeUi = when (state) {
                is DialogState.ComposeTeam -> ComposeTeamUi(state)
                is DialogState.HelpState -> HelpUi()
                is DialogState.ImportContactsState -> ImportContactsUi()
                is DialogState.HoursReportFilter -> HoursReportFilterUI(state)
                is DialogState.ReLogin -> ReLoginUI()
                is DialogState.SecurityAdvice -> SecurityAdviceUi(state)
                is DialogState.ComposeTeamOffline -> ComposeTeamOfflineUi(state)
                is DialogState.SinglePhotoPreview -> SinglePhotoPreviewUI(state)
                is DialogState.InvoiceCreation -> CreateInvoiceUI(state)
                is DialogState.EditInvoice -> EditInvoiceUI(state)
                is DialogState.EmployeeFilter -> EmployeeFilterUI(state)
                is DialogState.CreateEditEmployee -> CreateEditEmployeeUI(state)
                is DialogState.ProjectListFilter -> ProjectListFilterUi()
                is DialogState.CreateSecurityBox -> CreateSecurityBoxUI()
                is DialogState.QrCodeScanner -> QrCodeScannerUI()
                is DialogState.CreateContactEvent -> CreateContactEventUi(state)
                is DialogState.EditContactEvent -> EditContactEventUi(state)
                is DialogState.ComposeVehicles -> ComposeVehiclesUi(state)
                is DialogState.SelectScaffold -> SelectScaffoldUi(state)
                is DialogState.SignaturePad -> SignaturePadUi(state)
                is DialogState.CreateQuotationRequest -> CreateQuotationRequestUi(state)
                is DialogState.EditQuotationRequest -> EditQuotationRequestUi(state)
                is DialogState.PreplannedDateList -> PreplannedDateListUi(state)
                is DialogState.CreateEditResource -> CreateEditResourceUi(state)
                is DialogState.LiveTickerFilter -> LiveTickerFilterUI()
                is DialogState.FilterableWorkingOrderFilter -> FilterableWorkingOrderFilterUi(state)
                is DialogState.SelectPartners -> SelectPartnersUI(state)
                is DialogState.GalleryFilter -> FilterableGalleryFilterUi(state)
                is DialogState.SelectImages -> SelectMediaUI(state)
                is DialogState.MultiplePhotoPreview -> MultiplePhotoPreviewUI(state)
                is DialogState.WorkingOrderFilter -> WorkingOrderFilterDialog(state)
                is DialogState.DocumentListFilter -> DocumentListFilterUI(state)
                is DialogState.UpdateNotes -> UpdateNotesUi()
                is DialogState.VideoPreview -> VideoPreviewDialog(state.params)
            }

            // act is set before setContentView so the UI can use the activity while it builds its
            // views.
            activeUi.act = this
            activeUi.setContentView(this)
        }

        private fun addMenuItem(menu: Menu, menuId: Int, titleResId: Int, iconResId: Int?, order: Int, flag: ToolbarFlag): MenuItem {
            // Menu.NONE puts every item in the default group; the given order controls placement.
            return menu.add(Menu.NONE, menuId, order, titleResId).apply {
                if (iconResId != null) setIcon(iconResId)
                // Each of the two ToolbarFlag values maps to the matching MenuItem show-as-action
                // constant.
                setShowAsActionFlags(when (flag) {
                    ToolbarFlag.ShowAsActionIfRoom -> MenuItem.SHOW_AS_ACTION_IF_ROOM
                    ToolbarFlag.ShowAsActionAlways -> MenuItem.SHOW_AS_ACTION_ALWAYS
                })
            }
        }

        private fun containsSearchItem(toolbars: List<ToolbarItem>): Boolean {
            return toolbars.any { it is SearchToolbarItem }
        }

        private fun FullscreenDialogActivity.findSearchItem(): SearchToolbarItem? {
            // If several search items are present, only the first one's settings are used.
            return toolbarItems?.filterIsInstance<SearchToolbarItem>()?.firstOrNull()
        }
    }
}
