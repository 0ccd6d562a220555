/*
 * Lists a project's scaffolds with search and a filter dialog. createView builds the list and a
 * fake scroll bar, then updateUi loads the scaffolds and the project name in the background. On
 * the UI thread it builds a new adapter, applies the current filter, links the scroll bar and
 * replaces the sticky header decoration. The toolbar menu is created on its own path, so whichever
 * of createdMenu and the load finishes last shows the hidden search and filter items, with
 * pendingMenuShow as the hand-over between them.
 */
package de.velnenia.scaffolding.app.ui.scaffoldlists

import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntryFilter
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.ui.dialogs.FilterScaffoldListDialog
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
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout

/**
 * All scaffolds of one project, grouped by date. A tap opens the scaffold's detail screen, a long
 * press offers editing and creating a working order from it.
 */
class ViewScaffoldListsUi(val params: ActivityState.ViewScaffoldListParams) : UI() {

	/**
	 * The project number, used for the fetch and as the subtitle fallback.
	 */
	val ktr = params.ktr

	private lateinit var scaffoldList: RecyclerView
	lateinit var fakeScrollBar: FakeScrollBar
	/**
	 * Null until the first load ends: search queries before then are dropped, while a filter
	 * chosen before then is kept in filter and applied by the load.
	 */
	private var adapter: ViewScaffoldListsAdapter? = null
	private var stickyHeaderDecoration: RecyclerView.ItemDecoration? = null

	/**
	 * The unfiltered list from the last load.
	 */
	private var allScaffolds: List<ScaffoldEntry> = emptyList()

	/**
	 * No filter at first, the same value the filter dialog resets to.
	 */
	var filter = ScaffoldEntryFilter(
			isMontage = false,
			isDismantling = false,
			isApproved = false
	)

	private lateinit var searchMenuItem: MenuItem
	private lateinit var filterMenuItem: MenuItem
	/**
	 * Set when the load finishes before the menu exists, so that createdMenu shows the items
	 * instead.
	 */
	private var pendingMenuShow = false

	override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(
			SearchToolbarItem(true),
			createFilterItem(activity)
	)

	override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
		// The indices follow the order of createMenu: search, filter.
		searchMenuItem = items[0]
		filterMenuItem = items[1]
		if (pendingMenuShow) for (menuItem in items) menuItem.show()
	}

	/**
	 * Starts hidden; it is shown only after a load, by updateUi or by createdMenu.
	 */
	private fun createFilterItem(activity: MainActivity) = RegularToolbarItem(
			R.string.filter,
			R.drawable.filter_outline,
			hide = true,
			click = {
				FilterScaffoldListDialog(filter, activity) {
					// The filter is always applied to the full list, not to an already filtered one.
					filter = it
					adapter?.updateScaffolds(allScaffolds, filter)
				}
			}
	)

	override fun createView(ui: AnkoContext<MainActivity>): RelativeLayout {
		ui.setToolbarTitle(R.string.allScaffold)

		val layout = ui.relativeLayout {
			backgroundResource = R.color.white

			verticalLayout {
				scaffoldList = recyclerView {
					layoutManager = LinearLayoutManager(ui.ctx)
				}.lparams(matchParent, matchParent)

				fakeScrollBar = createFakeScrollBar(this)
			}.lparams(matchParent, matchParent)
		}

		// Loading starts only after the list and the scroll bar exist.
		updateUi(ui)

		return layout
	}

	override fun onSearched(query: String) {
		// Forwarded to the current adapter, which does the searching.
		adapter?.onSearched(query)
	}

	private fun updateUi(ui: AnkoContext<MainActivity>) {
		asyn {
			// Newest date first.
			val scaffolds = ScaffoldEntry.fetchAllForProject(ktr).sortedByDescending { it.date }
			// Without a stored project the number itself is shown, so 4711 becomes "4711".
			val projectName = ProjectEntry.fetchById(ktr)?.name ?: ktr.toString()

			uiThread {
				ui.setToolbarSubtitle(R.string.viewScaffoldsFor.s(ui.ctx, projectName))
				allScaffolds = scaffolds
				val newAdapter = ViewScaffoldListsAdapter(
						scaffolds = scaffolds,
						act = act,
						clearTop = params.useClearTop
				)
				adapter = newAdapter
				// The stored filter is applied at once, so a reload keeps the filter chosen before
				// it.
				newAdapter.updateScaffolds(allScaffolds, filter)

				scaffoldList.linkFakeScrollBarWithByScrolled(fakeScrollBar)
				// Drops the decoration of an earlier load so sticky headers never stack.
				scaffoldList.removeItemDecoration(stickyHeaderDecoration)
				stickyHeaderDecoration = scaffoldList.addStickyHeaders(newAdapter)
				// Set after the decoration, which is built from the same adapter.
				scaffoldList.adapter = newAdapter

				// isInitialized tells whether createdMenu has run yet.
				if (::searchMenuItem.isInitialized) {
					searchMenuItem.show()
					filterMenuItem.show()
				} else pendingMenuShow = true
			}
		}
	}
}
