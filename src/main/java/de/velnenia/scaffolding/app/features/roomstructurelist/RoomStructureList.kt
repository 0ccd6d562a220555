/*
 * Shows the sub projects of one project in a ViewPager2, with one tab per status, and feeds it
 * from a view model bound to the project id. createView builds the tab strip and the pager and
 * must run before onViewCreated, because both views are lateinit fields used there. onViewCreated
 * links tabs to pages, observes the view model's map of status to list and pushes each list into
 * the adapter, then calls refresh. Adapter callbacks for selection and expansion go through
 * currentTab(), so they act on the status of the visible page. Selected items in action mode are
 * handed on to the working order screen.
 */
package de.velnenia.scaffolding.app.features.roomstructurelist

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createworkingorder.CreateWorkingOrderActivity
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ExpandType
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.utilities.extensions.startProjectDetail
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The sub projects of one project as a flat list, one tab per entity status.
 */
class RoomStructureList(private val state: ActivityState.RoomStructureListState) : UI() {

    /**
     * Set only in createView; onViewCreated and currentTab read them, so calling either earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tabLayout: TabLayout
    private lateinit var pager: ViewPager2

    private val addEditHoursRepository by inject<AddEditHoursRepository>()

    /**
     * The project id from the screen state is the view model's parameter, so every query it runs
     * concerns that one project.
     */
    private val viewModel by bindViewModel<RoomStructureListViewModel> { parametersOf(state.projectId) }

    /**
     * Built on first use; every menu item clicked in the action mode is passed back to
     * onActionItemClicked.
     */
    private val actionMode by lazy { RoomStructureListActionMode(this) { onActionItemClicked(it) } }

    /**
     * The selection lambda refers to pagesAdapter itself, which works because it only runs after
     * the lazy value exists. A selection made while currentTab() is null is dropped. The last
     * callback opens the project detail by the project's ktr.
     */
    private val pagesAdapter: RoomStructureListAdapter by lazy {
        RoomStructureListAdapter(
            act,
            actionMode,
            addEditHoursRepository,
            { item, checked -> currentTab()?.let { pagesAdapter.onItemSelected(item, checked, it) } },
            this::onExpand,
            { act.startProjectDetail(it.ktr) }
        )
    }

    /**
     * Search is the only toolbar item; its queries arrive through onSearched.
     */
    override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(SearchToolbarItem())

    /**
     * The tab strip scrolls sideways, so any number of statuses fits on it.
     */
    override fun createView(ui: AnkoContext<MainActivity>): View {
        tabLayout = TabLayout(act).apply { tabMode = TabLayout.MODE_SCROLLABLE }
        pager = ViewPager2(act).apply { adapter = pagesAdapter }
        ui.setToolbarTitle(state.projectName)
        return LinearLayout(act).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.color.white)
            addView(tabLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            // A height of 0 with weight 1 gives the pager all the height left below the tab strip.
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }.also { AnkoInternals.addView(ui, it) }
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)
        // The mediator takes each tab title from the adapter by position, so tabs and pages follow
        // the same order.
        TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = pagesAdapter.getTitle(position) }.attach()
        // A changed list only renames its own tab, so the item counts in the titles stay current.
        pagesAdapter.onListChanged = { index -> if (index >= 0) tabLayout.getTabAt(index)?.text = pagesAdapter.getTitle(index) }
        // The map's key order becomes the tab order. currentTab maps a pager position back to a
        // status through this same list. Each status has its own LiveData, so a page is refilled
        // only when its own list changes.
        viewModel.tabToProjects.observe(act) { tabs ->
            pagesAdapter.tabs = tabs.keys.toList()
            tabs.forEach { (status, projects) -> projects.observe(act) { pagesAdapter.submit(status, it) } }
        }
        // Runs after the observers are attached, so the first result reaches the adapter.
        viewModel.refresh()
    }

    override fun onSearched(query: String) {
        super.onSearched(query)
        // The view model runs the search.
        viewModel.search(query)
    }

    /**
     * Clears the multi-select state and redraws, so no item stays checked.
     */
    fun resetSelections() {
        pagesAdapter.clearMultiSelectController()
        pagesAdapter.notifyChanges()
    }

    /**
     * Null while no tabs have been delivered or when the pager position has no matching status.
     */
    private fun currentTab() = pagesAdapter.tabs.getOrNull(pager.currentItem)

    /**
     * Does nothing when no tab is current; otherwise expand or collapse follows the flag carried
     * by ExpandCollapse.
     */
    private fun onExpand(project: ProjectEntry, type: ExpandType) {
        val status = currentTab() ?: return
        when (type) {
            is ExpandType.ExpandCollapse -> if (type.expand) viewModel.expand(project, status) else viewModel.collapse(project, status)
            // FetchOnly loads sub projects without changing expansion state.
            ExpandType.FetchOnly -> viewModel.fetchSubProjects(project, status)
        }
    }

    /**
     * Create Working Orders hands the selected sub projects to the working order screen.
     */
    private fun onActionItemClicked(item: MenuItem) {
        // Every other action item is ignored.
        if (item.itemId != R.id.createWorkingOrders) return
        // Only ProjectBookable selections give an id; for example, 3 selected items of which 2 are
        // ProjectBookable give 2 ids.
        val projectIds = pagesAdapter.selectedItems()
            .filterIsInstance<ProjectBookable>()
            .map { it.project.id }
        // The ids go out as a long array under EXTRA_SUB_PROJECT_IDS.
        act.startActivity(
            Intent(act, CreateWorkingOrderActivity::class.java)
                .putExtra(EXTRA_SUB_PROJECT_IDS, projectIds.toLongArray())
        )
    }

    companion object {
        /**
         * Intent extra key for the selected sub project ids.
         */
        const val EXTRA_SUB_PROJECT_IDS = "subProjectIds"
    }
}
