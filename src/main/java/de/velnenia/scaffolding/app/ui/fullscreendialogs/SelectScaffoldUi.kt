/*
 * Shows a full-screen list of one project's scaffolds so the user can pick one. createView builds
 * a RecyclerView with a fake scroll bar and calls updateUi. updateUi loads the entries in the
 * background, sorts them newest first, then on the UI thread installs a selectable adapter and
 * sticky headers and shows the toolbar items. The menu can be created before or after the data
 * arrives, so pendingMenuShow covers both orders. The filter item replaces filter and reapplies it
 * to the full list, and the done item returns the selected entry's intnr.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.app.Activity
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntryFilter
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.ui.dialogs.FilterScaffoldListDialog
import de.velnenia.scaffolding.app.ui.scaffoldlists.ViewScaffoldListsAdapter
import de.velnenia.scaffolding.app.utilities.addStickyHeaders
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.removeItemDecoration
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.views.FakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.createFakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.linkFakeScrollBarWithByScrolled
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView

class SelectScaffoldUi(state: DialogState.SelectScaffold) : UI() {
	// Initialization

	val ktr = state.ktr

	private val woName = state.woName

	/**
	 * The order matters: createdMenu reads these back by index, with 0 as search, 1 as filter and
	 * 2 as done.
	 */
	override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
		return listOf(
				SearchToolbarItem(true),
				createFilterItem(this, act),
				createDoneItem(this, act)
		)
	}

	// Views

	private lateinit var scaffoldList: RecyclerView

	override fun createView(ui: AnkoContext<FullscreenDialogActivity>): RelativeLayout {
		ui.setToolbarTitle(R.string.selectScaffold.s())
		ui.setToolbarSubtitle(R.string.viewScaffoldsFor.s(ui.ctx, woName))

		val layout = ui.relativeLayout {
			backgroundResource = R.color.white

			verticalLayout {
				scaffoldList = recyclerView {
					layoutManager = LinearLayoutManager(ui.ctx)
				}.lparams(matchParent, matchParent)

				fakeScrollBar = createFakeScrollBar(this)
			}.lparams(matchParent, matchParent)
		}

		// ui.owner is the hosting activity, and the adapter built later in updateUi receives it.
		updateUi(ui.owner)

		return layout
	}


	// Toolbar menu

	private lateinit var filterMenuItem: MenuItem
	lateinit var searchMenuItem: MenuItem
	private lateinit var doneItem: MenuItem

	/**
	 * The indices mirror the item order in createMenu. If updateUi finished first, it only set
	 * pendingMenuShow, so the items are shown here instead.
	 */
	override fun createdMenu(items: List<MenuItem>, activity: FullscreenDialogActivity) {
		searchMenuItem = items[0]
		filterMenuItem = items[1]
		doneItem = items[2]

		if (pendingMenuShow) for (menuItem in items) menuItem.show()
	}

	override fun onSearched(query: String) = adapter.onSearched(query)

	private fun createDoneItem(ui: SelectScaffoldUi, act: FullscreenDialogActivity) = RegularToolbarItem(
			R.string.done,
			R.drawable.check,
			hide = false,
			click = {
				val selectedScaffold = adapter.selectedScaffold
				if (selectedScaffold == null) act.finish()
				else ui.act.done(SelectScaffoldData(selectedScaffold.intnr))
			}
	)

	private fun createFilterItem(ui: SelectScaffoldUi, act: FullscreenDialogActivity) = RegularToolbarItem(
			R.string.filter,
			R.drawable.filter_outline,
			hide = false,
			click = {
				FilterScaffoldListDialog(
						ui.filter,
						act,
						{
							// The new filter is stored before it is applied, so reopening the
							// dialog starts from it. It filters allScaffolds, not the currently
							// shown subset, so a looser filter brings entries back.
							ui.filter = it
							adapter.updateScaffolds(ui.allScaffolds, ui.filter)
						}
				)
			}
	)


	// Other attributes

	private var pendingMenuShow = false
	lateinit var adapter: ViewScaffoldListsAdapter
	private var stickyHeaderDecoration: RecyclerView.ItemDecoration? = null
	lateinit var fakeScrollBar: FakeScrollBar

	/**
	 * This is the full unfiltered list from the last load, kept so that filter changes can be
	 * reapplied without fetching again.
	 */
	private lateinit var allScaffolds: List<ScaffoldEntry>
	/**
	 * By default no montage, dismantling or approval filter is set.
	 */
	var filter = ScaffoldEntryFilter(
			isMontage = false,
			isDismantling = false,
			isApproved = false
	)

	fun updateUi(act: Activity) {
		asyn {
			// The fetch runs off the main thread. The descending sort puts the latest date first,
			// which is the order the adapter receives.
			allScaffolds = ScaffoldEntry.fetchAllForProject(ktr)
					.sortedByDescending { it.date }

			uiThread {
				adapter = ViewScaffoldListsAdapter(
						scaffolds = allScaffolds,
						act = act,
						isSelectable = true
				)

				scaffoldList.linkFakeScrollBarWithByScrolled(fakeScrollBar)

				// The decoration from an earlier updateUi call is removed first, so repeated loads
				// don't stack sticky headers on the list.
				scaffoldList.removeItemDecoration(stickyHeaderDecoration)

				stickyHeaderDecoration = scaffoldList.addStickyHeaders(adapter)

				scaffoldList.adapter = adapter

				// If the menu does not exist yet, its items are shown once it is created
				if (::filterMenuItem.isInitialized) {
					// Checking only filterMenuItem works because createdMenu assigns all three
					// items together.
					filterMenuItem.show()
					searchMenuItem.show()
					doneItem.show()
				} else pendingMenuShow = true
			}
		}
	}
}
