/*
 * Builds the security-box list screen and keeps it in step with the box data. createView assembles
 * a refresh layout that holds an empty-state text, the RecyclerView and a create button. Building
 * the RecyclerView starts the first loadBoxes, whose results BoxControl turns into per-box maps
 * that become BoxListItems for the one shared adapter. The toolbar items are created hidden by
 * createMenu and wired in createdMenu. They are shown through updateSearchMenuItem and
 * updateQrMenuItem only after a non-empty load, using the flags and references kept in
 * searchMenuState and qrMenuState. Creating a box, editing it from the long-click dialog and
 * deleting it from the detail screen each change the adapter in place.
 */
package de.velnenia.scaffolding.app.ui.securitybox

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.app.utilities.RequestCodes
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.SecurityBoxEntry
import de.velnenia.scaffolding.app.database.SecurityBoxStateEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.createBox
import de.velnenia.scaffolding.app.network.getSecurityBoxes
import de.velnenia.scaffolding.app.network.syncSecurityBoxes
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.dialogs.QrCodeScannerDialog
import de.velnenia.scaffolding.app.ui.dialogs.SecurityBoxLongClickDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.securitybox.create.SecurityBoxData
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.onUiThreadMainLooper
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.showSnackbarOnUi
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.onQueryListener
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.content
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.textSubheading
import de.velnenia.scaffolding.app.libraries.FixedDividerItemDecoration

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design._CoordinatorLayout
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.include
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textResource

/**
 * Lists security boxes with pull-to-refresh, search, QR scanning and a button for creating a box.
 * The list stays hidden until a load has finished, the menu items until a non-empty one has.
 */
class SecurityBoxListUI : UI() {
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var noBoxesAvailableText: TextView
    /**
     * Set from ui.ctx in createView and later used by the long-click dialog, so it must not be
     * read before createView has run.
     */
    lateinit var context: Context
    lateinit var recyclerView: RecyclerView
    /**
     * One adapter instance is reused across every reload; updateRecyclerView refills it and
     * attaches it again.
     */
    val adapter = SecurityBoxListAdapter()
    /**
     * Holds the wanted visibility of the search item, plus the menu item and its SearchView once
     * createdMenu supplies them. Keeping the flag lets a load that finishes before the menu exists
     * still take effect when the item arrives.
     */
    var searchMenuState = Triple(false, null, null) as Triple<Boolean, MenuItem?, SearchView?>
    /**
     * Same scheme for the QR item; its flag becomes true only after a non-empty load and only with
     * the adm_qr_codes_view permission.
     */
    private var qrMenuState = Pair(false, null) as Pair<Boolean, MenuItem?>

    override
    fun createView(ui: AnkoContext<MainActivity>): SwipeRefreshLayout {
        context = ui.ctx
        ui.setToolbarTitle(R.string.boxListTitle)
        return ui.ankoView(::SwipeRefreshLayout, 0) {
            // Must be assigned before the coordinator block below, because addRecyclerView starts
            // loadBoxes, which sets refreshLayout.isRefreshing.
            refreshLayout = this
            // A pull reloads with the context captured at createView, not with a fresh one.
            setOnRefreshListener { loadBoxes(context) }
            coordinatorLayout {
                setBackgroundResource(R.color.white)
                noBoxesAvailableText = textSubheading {
                    textResource = R.string.noBoxesFound
                    // Shown only when a load returns no boxes, and hidden again once a box is
                    // created.
                    hide()
                }.lparams { gravity = Gravity.CENTER }

                addRecyclerView(this, ui)
                addFloatingButton(this, ui, this@SecurityBoxListUI)
                lparams(matchParent, matchParent)
            }
        }
    }

    /**
     * The RecyclerView stays hidden until updateRecyclerView attaches its adapter. The first load
     * starts here, once the view exists.
     */
    private fun addRecyclerView(layout: _CoordinatorLayout, ui: AnkoContext<MainActivity>) = with(layout) {
        include<RecyclerView>(R.layout.recyclerview_with_scrollbars) {
            this@SecurityBoxListUI.recyclerView = this
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(ui.ctx)
            hide()
            // recyclerView is already assigned above this call, which updateRecyclerView relies on
            // when the load finishes.
            loadBoxes(ui.ctx)
        }.lparams(matchParent, matchParent)
    }

    /**
     * Built hidden. Each click opens a new scanner dialog whose result goes to onQrCodeScanned.
     */
    private fun createQrMenuItem(activity: MainActivity) = RegularToolbarItem(
        R.string.scanQrCode, R.drawable.qrcode, hide = true,
        click = {
            QrCodeScannerDialog(activity) { data, dialog -> onQrCodeScanned(data, dialog) }
        }
    )

    /**
     * Runs its body through onUiThreadMainLooper because it touches the dialog and the toolbar
     * views.
     */
    private fun onQrCodeScanned(data: String, dialog: MaterialDialog) = onUiThreadMainLooper {
        dialog.dismiss()
        // Open the search view and initiate the search.
        searchMenuState.second?.expandActionView()
        searchMenuState.third?.run {
            // Passing true submits the query, so the listener from setupSearchView filters the
            // adapter by the scanned text; clearFocus keeps the field from holding input focus.
            setQuery(data, true)
            clearFocus()
        }
    }

    private fun setupSearchView(ui: SecurityBoxListUI) {
        // Does nothing while third is null, that is, before createdMenu or when the action view is
        // not a SearchView. Each query text goes to the adapter's filter.
        ui.searchMenuState.third?.onQueryListener { ui.adapter.onSearched(it) }
    }

    /**
     * Shows the refresh spinner and loads the boxes off the UI call. On an empty result the
     * empty-state text is shown as well, and search and QR stay hidden.
     */
    private fun loadBoxes(ctx: Context) {
        // The spinner also shows for the first load started from addRecyclerView, not only for a
        // pull.
        refreshLayout.isRefreshing = true

        act.lifecycleScope.launch {
            val boxes = fetchBoxes(ctx)
            // Each of these maps is keyed by box id, and updateRecyclerView looks up every box in
            // them.
            val boxStates = BoxControl.toEntities(boxes)
            val boxStateHumans = BoxControl.toHumans(boxes)
            val boxCreators = BoxControl.fetchCreators(boxes)

            // The spinner stops before the branch, whatever the result.
            refreshLayout.isRefreshing = false

            when (boxes.isNotEmpty()) {
                true -> {
                    updateRecyclerView(
                        this@SecurityBoxListUI,
                        boxes,
                        boxCreators,
                        boxStates,
                        boxStateHumans
                    )
                    // copy keeps any menu item already stored, so the item shows now if
                    // createdMenu has run, or later when it does.
                    updateSearchMenuItem(searchMenuState.copy(first = true))
                    updateQrMenuItem(qrMenuState.copy(first = can(Permission.adm_qr_codes_view)))
                }
                // The empty list is attached too, so that a box created on it is shown and opens.
                false -> {
                    updateRecyclerView(this@SecurityBoxListUI, boxes, boxCreators, boxStates, boxStateHumans)
                    noBoxesAvailableText.show()
                }
            }
        }
    }

    /**
     * With a network available, syncSecurityBoxes supplies the list; without one, getSecurityBoxes
     * does.
     */
    private suspend fun fetchBoxes(ctx: Context) = when (ctx.isNetworkAvailable()) {
        true -> syncSecurityBoxes()
        false -> getSecurityBoxes()
    }

    private fun updateRecyclerView(
        ui: SecurityBoxListUI,
        boxes: List<SecurityBoxEntry>,
        boxCreators: Map<Int, String>,
        boxStates: Map<Int, BoxMatch>,
        boxStateHumans: Map<Int, Map<SecurityBoxStateEntry, EmployeeEntry>>
    ) {
        // Every box needs an entry in boxCreators and boxStateHumans, or the !! throws; a missing
        // state is allowed and passed on as null.
        val items = boxes.map { box ->
            BoxListItem(
                box,
                boxCreators[box.id]!!,
                boxStates[box.id],
                boxStateHumans[box.id]!!
            )
        }
        ui.recyclerView.run {
            ui.adapter.updateItems(items)
            // The click handlers are set again on each reload, so the long-click handler captures
            // this load's state maps.
            ui.adapter.onClick = { item -> ui.openBoxDetail(item) }
            ui.adapter.onLongClick = { item ->
                ui.showLongClickDialog(
                    item,
                    boxStates,
                    boxStateHumans
                )
            }
            ui.adapter.updateItems(items)
            // Attaching the same adapter again on each reload rebinds the view to the refreshed
            // items.
            adapter = ui.adapter
            // Reloading must not stack another divider on top of the existing one.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    FixedDividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
            // The first load to get here reveals the list that addRecyclerView hid.
            show()
        }

    }

    /**
     * Called when the detail screen reports that a box was deleted.
     */
    private fun removeBoxWithId(ui: SecurityBoxListUI, id: Int) {
        ui.adapter.removeItemWithId(id)
    }

    private fun openBoxDetail(item: BoxListItem) {
        // Only the box id travels to the detail screen.
        act.startAs(ActivityState.SecurityBoxDetail(item.box.id))
    }

    fun showSnackbar(message: String) {
        // Uses the long duration and posts through showSnackbarOnUi, so coroutine callbacks can
        // call it.
        act.showSnackbarOnUi(message, Duration.Long)
    }

    private fun addFloatingButton(
        coordinatorLayout: _CoordinatorLayout,
        ctx: AnkoContext<MainActivity>,
        ui: SecurityBoxListUI
    ) {
        // The button is built in code rather than through the Anko DSL, so it is added with
        // addView and then given CoordinatorLayout params.
        val button = FloatingActionButton(coordinatorLayout.context)
        button.size = FloatingActionButton.SIZE_NORMAL
        button.setImageResource(R.drawable.plus)
        button.backgroundTintList = ColorStateList.valueOf(ctx.ctx.getColorRes(R.color.primary))
        button.setOnClickListener {
            // The result is cast to SecurityBoxData, so the CreateSecurityBox dialog must hand
            // back that type or the cast throws.
            ctx.ctx.launchFullscreenDialog(DialogState.CreateSecurityBox) { data ->
                ui.act.lifecycleScope.launch {
                    // On success the returned box is added locally without a reload; on error the
                    // response message is shown as a snackbar.
                    when (val response = createBox(data as SecurityBoxData)) {
                        is ApiResponse.Success -> ui.onCreateBoxSuccess(response.body)
                        is ApiResponse.Error -> ui.showSnackbar(response.message)
                    }
                }
            }
        }
        coordinatorLayout.addView(button)
        button.layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.WRAP_CONTENT,
            CoordinatorLayout.LayoutParams.WRAP_CONTENT
        ).apply {

            // 16dp on every side, with the button pinned to the bottom end corner.
            margin = coordinatorLayout.context.dip(16)
            gravity = Gravity.BOTTOM or Gravity.END
        }
    }

    /**
     * Builds one item with the same BoxControl calls that loadBoxes uses, applied to a one-element
     * list, so the new item matches a loaded one. The box must get a creator and a humans entry,
     * or the !! throws.
     */
    private suspend fun onCreateBoxSuccess(
        localBox: SecurityBoxEntry
    ) {
        val creator = BoxControl.fetchCreators(listOf(localBox))[localBox.id]!!
        val state = BoxControl.toEntities(listOf(localBox))[localBox.id]
        val humans = BoxControl.toHumans(listOf(localBox))[localBox.id]!!
        adapter.addItem(BoxListItem(localBox, creator, state, humans))
        // Hides the empty-state text in case the list was empty before this box was created.
        noBoxesAvailableText.hide()
    }

    /**
     * In the immediate update the creator is kept from item. A box missing from boxStates gets a
     * null state, while a box missing from boxStateHumans falls back to item.humans.
     */
    private fun showLongClickDialog(
        item: BoxListItem,
        boxStates: Map<Int, BoxMatch>,
        boxStateHumans: Map<Int, Map<SecurityBoxStateEntry, EmployeeEntry>>
    ) {
        // The maps come from the load that built this list; a box created since keeps its own humans.
        SecurityBoxLongClickDialog(context, item.box) { updatedBox ->
            adapter.updateItem(
                item, BoxListItem(
                    updatedBox,
                    item.creator,
                    boxStates[updatedBox.id],
                    boxStateHumans[updatedBox.id] ?: item.humans
                )
            )

            // After the item is updated locally, the boxes are synced again and the whole list is
            // replaced. Creators are taken from the current adapter items, and fetched for a synced
            // box that is not already listed.
            act.lifecycleScope.launch {
                val boxes = syncSecurityBoxes()
                val boxStates = BoxControl.toEntities(boxes)
                val boxStateHumans = BoxControl.toHumans(boxes)
                // Example: the adapter lists boxes 1 and 2 and the sync returns 1, 2 and 3. The
                // known map is {1, 2}, so fetchCreators runs for box 3 alone, and the two maps are
                // joined.
                val boxCreators = adapter.adapterItems().map { Pair(it.box.id, it.creator) }.toMap()
                    .let { known -> known + BoxControl.fetchCreators(boxes.filter { it.id !in known }) }

                val items = boxes.map { box ->
                    BoxListItem(
                        box,
                        boxCreators[box.id]!!,
                        boxStates[box.id],
                        boxStateHumans[box.id]!!
                    )
                }

                // Only the items are replaced. The click handlers from the last updateRecyclerView
                // stay, so later long clicks still see that load's maps.
                adapter.updateItems(items)
            }
        }
    }

    /**
     * createdMenu reads the search item at index 0 and the QR item at index 1, so this order must
     * be kept.
     */
    override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(
        SearchToolbarItem(hide = true),
        createQrMenuItem(activity)
    )

    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        val searchItem = items[0]
        updateSearchMenuItem(searchMenuState.copy(
            second = searchItem,
            third = searchItem.actionView as? SearchView))

        val qrItem = items[1]
        updateQrMenuItem(qrMenuState.copy(second = qrItem))

        setupSearchView(this)
    }

    private fun updateQrMenuItem(state: Pair<Boolean, MenuItem?>) {
        // The state is stored even while the item is still null, so the visibility is applied once
        // the item arrives.
        state.second?.isVisible = state.first
        qrMenuState = state
    }

    private fun updateSearchMenuItem(state: Triple<Boolean, MenuItem?, SearchView?>) {
        // Same store-then-apply rule as for the QR item.
        state.second?.isVisible = state.first
        searchMenuState = state
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of deleting a box
        if (requestCode == RequestCodes.SecurityBoxDetail) {
            when (resultCode) {
                // Removes the box whose id the detail screen returned under the extra "Id"; when
                // extras are null, both the removal and the toast are skipped.
                Activity.RESULT_OK -> data?.extras?.also { extras ->
                    removeBoxWithId(this, extras.getInt("Id"))
                    Toast.makeText(act, R.string.boxDeleted, Toast.LENGTH_SHORT).show()
                }

                // The box could not be deleted
                104 -> showSnackbar(R.string.couldNotDeleteBox, act.content())
            }
        }
    }

    override fun onBack(context: Context) = when {
        // An open search view consumes back: the query is cleared without submitting, focus is
        // dropped, and the view collapses.
        searchMenuState.third?.isIconified == false -> {
            searchMenuState.third?.run {
                setQuery("", false)
                clearFocus()
                isIconified = true
            }
            BackAction.Own
        }
        else -> BackAction.SuperOnBackPressed
    }

    override fun onSearched(query: String) {
        // Toolbar searches reach the same adapter filter as queries typed into the SearchView.
        adapter.onSearched(query)
    }
}
