package de.velnenia.scaffolding.app.activity.workingorderlist

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.ui.detailview.DetailFragment
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.BasicFilterWrapper
import de.velnenia.scaffolding.app.ui.quotationrequests.QuotationRequestDetailFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ProjectListFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.quotationRequest.QuotationListFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.RequestBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.TabPermissions
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.resetDetailFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WorkingOrderListFragment
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.update
import timber.log.Timber

/**
 * Adapter for tabs in WOListActivity
 */
class OverviewAdapter(
    val act: WorkingOrderListActivity,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Copied so updateTabs can replace the contents in place without altering the activity's
     * shared list.
     */
    private val tabPermissions: MutableList<TabPermissions> = WorkingOrderListActivity.permissions.toMutableList()
    @JvmField var positionToFragment: MutableMap<Int, Fragment> = mutableMapOf<Int, Fragment>()
    private var baseId: Int = 0

    init {
        act.addTabObserver(::updateTabs)
    }

    /**
     * Updates the adapter. This will be needed if a tab is added or removed.
     * @param tabs the new list of tabs
     */
    private fun updateTabs(tabs: List<TabPermissions>) {
        // Tabs must be replaced before notifyDataSetChanged, since getCount and getItem read this
        // list during the rebuild.
        tabPermissions.update(tabs)
        notifyDataSetChanged()
    }

    /**
     * @param permissions the permission to check
     * @return the localized string for the permissions tab title
     */
    private fun getTabTitle(permissions: TabPermissions): String {
        val titleResId = when (permissions) {
            TabPermissions.day_overview -> R.string.todayTab
            TabPermissions.mine -> R.string.myTab
            TabPermissions.all -> R.string.allTab
            TabPermissions.internalProjects -> R.string.internalTab
            TabPermissions.quotation_request -> R.string.quotationRequests
            TabPermissions.externalProjects -> R.string.projects
        }
        return titleResId.string()
    }

    /**
     * Called when the dataset of a projectlist changes
     * Checks if there is still a project selected in the detail view.
     * @param projects the projects of the current fragment
     * @param position the position which called this method
     */
    private fun onProjectsChanged(projects: List<ProjectEntry>, position: Int) {
        // Only the visible tab owns the split view detail, so data changes from off-screen tabs
        // must not clear it.
        if (act.pager.currentItem != position) return
        // Returns early when the split view shows nothing or a detail of another kind, so a
        // project list never clears a quotation request detail.
        val detailFragment = act.splitViewFragment as? DetailFragment ?: return

        // The currently open project is not contained in the list
        val projectRemoved = !projects.contains(detailFragment.projectEntry)
        clearDetailIfChanged(projectRemoved)
    }

    /**
     * Called when the dataset of a quotation requests list changes
     * @param requests the quotation requests of the current fragment
     * @param position the position which called this method
     */
    private fun onQuotationRequestsChanged(requests: List<QuotationRequestEntry>, position: Int) {
        if (act.pager.currentItem != position) return
        val detailFragment = act.splitViewFragment  as? QuotationRequestDetailFragment ?: return
        val requestRemoved = !requests.contains(detailFragment.request)
        clearDetailIfChanged(requestRemoved)
    }

    /**
     * Called when the dataset of a woListFragment changes
     * Checks if there is still a working order selected in the detail view.
     * @param workingOrders the working orders of the current fragment
     * @param position the position which called this method
     */
    private fun onWorkingOrdersChanged(workingOrders: List<WorkingOrderEntry>, position: Int) {
        if (act.pager.currentItem != position) return

        val detailFragment = act.splitViewFragment as? DetailFragment ?: return

        // Equality is decided by WorkingOrderEntry's equals, so an entry whose equality-relevant
        // data changed counts as removed and the detail is reset.
        val woRemoved = !workingOrders.contains(detailFragment.workingOrder)
        clearDetailIfChanged(woRemoved)

        // Only working order lists reselect after a reset; project and quotation lists leave the
        // detail empty.
        if (woRemoved) {
            // detail view has been cleared so select new wo from new wo list
            selectFirstWorkingOrder(workingOrders, position)
        }
    }

    /**
     * Clears the detail view if changed is true
     * @param changed true if resetDetailFragment() should be called
     */
    private fun clearDetailIfChanged(changed: Boolean) {
        if (changed) act.resetDetailFragment()
    }

    /**
     * Selects the first wo in the wo list and launches detail in splitview
     * @param workingOrders the wos that are used to select the first one from
     * @param position where the wo list is contained at
     */
    private fun selectFirstWorkingOrder(workingOrders: List<WorkingOrderEntry>, position: Int) {
        // An empty list leaves the detail view cleared with nothing selected.
        val firstWo = workingOrders.firstOrNull() ?: return
        // Selection only drives the detail pane in split view; without it a click would open a
        // separate screen, so nothing is selected.
        if (isSplitViewEnabledInPrefs(act)) {
            // The fragment may not be instantiated yet, or the tab may now hold another list type;
            // selection is skipped silently in both cases.
            val woFragment = positionToFragment[position] as? WorkingOrderListFragment ?: return
            Timber.d("Selecting ${firstWo.id} as detail has been reset")
            woFragment.woAdapter.onWoClicked(firstWo)
        }
    }

    /**
     * Selects a project and starts detail in splitview
     * @param project the project to select
     * @param position the position of the projects list it is contained at
     */
    private fun selectProject(project: ProjectEntry, position: Int) {
        if (isSplitViewEnabledInPrefs(act)) {
            val projectFragment = positionToFragment[position] as? ProjectListFragment ?: return

            Timber.d("Selecting ${project.id}")
            projectFragment.selectProject(project)
        }
    }


    /**
     * Selects a quotation request and starts detail in splitview
     * @param request the request to select
     * @param position the position which it is contained at
     */
    private fun selectQuotationRequest(request: QuotationRequestEntry, position: Int) {
        if (isSplitViewEnabledInPrefs(act)) {
            val requestFragment = positionToFragment[position] as? QuotationListFragment ?: return

            Timber.d("Selecting ${request.id}")
            requestFragment.adapter.selectRequest(request)
        }
    }


    /**
     * Selects a wo and launches detail in splitview
     * @param workingOrder the wo to select
     * @param position the position of the wo list it is contained at
     */
    private fun selectWorkingOrder(workingOrder: WorkingOrderEntry, position: Int) {
        if (isSplitViewEnabledInPrefs(act)) {
            val woFragment = positionToFragment[position] as? WorkingOrderListFragment ?: return

            Timber.d("Selecting ${workingOrder.id}")
            woFragment.woAdapter.selectWo(workingOrder)
        }
    }

    /**
     * Selects all items for the current position
     */
    fun selectAllItemsForPosition(position: Int = act.pager.currentItem) {
        // Tabs not yet instantiated, or of another type, are ignored.
        when (val fragment = positionToFragment[position]) {
            is WorkingOrderListFragment -> fragment.selectAllItems()
            is ProjectListFragment -> fragment.selectAllItems()
            is QuotationListFragment -> fragment.selectAllItems()
        }
    }

    /**
     * Applies the currently applied filters to the viewmodel
     */
    fun applyFilter(filters: List<BasicFilterWrapper>) {
        act.viewModel.value.filter(filters)
    }

    /**
     * Sets the last selected item from the prefs on all registered fragments and refreshes them.
     */
    fun applyLastSelectedItemsColor() {
        positionToFragment.forEach {
            when (val fragment = it.value) {
                is ProjectListFragment -> {
                    // Project lists also take the last selected working order id, as the quotation
                    // list is the only one with its own stored selection.
                    fragment.adapter.lastSelected = Prefs.lastSelectedWorkingOrderId
                    fragment.notifyDataSetChanged()
                }
                is WorkingOrderListFragment -> {
                    fragment.woAdapter.lastSelected = Prefs.lastSelectedWorkingOrderId
                    fragment.notifyDataSetChanged()
                }
                is QuotationListFragment -> {
                    fragment.adapter.lastSelected = Prefs.lastSelectedQuotationRequestInList
                    fragment.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * Sorts the projects, quotation requests or working orders of the viewmodel.
     *
     * @param sortType the sort type to use
     * @param isProjects if projects should be sorted
     * @param isQuotationRequests if quotation requests should be sorted instead of working orders
     */
    fun applySortType(
        sortType: SortTypeDialog.SortType,
        isProjects: Boolean,
        isQuotationRequests: Boolean
    ) {
        // Distance sorting reads the stored location, so the current position is saved before the
        // viewmodel sorts.
        if (sortType.isDistance) {
            // save current gps position
            Prefs.lastLocation = VeroApp.getLastLocation()
        }
        // isProjects wins over isQuotationRequests when both are true.
        if (isProjects) {
            act.viewModel.value.sortProjects(sortType)
        } else {
            act.viewModel.value.apply { if (isQuotationRequests) sortQuotationRequests(sortType) else sortWorkingOrders(sortType) }
        }
    }

    /**
     * Clears the selected item from the currently not selected fragments.
     */
    fun clearSelectedItemsFromInactiveFragments() {
        // Inactive tabs lose their highlight so only the current tab shows a selected row.
        positionToFragment.forEach {
            if (it.key != act.pager.currentItem) {
                when (val fragment = it.value) {
                    is ProjectListFragment -> {
                        fragment.adapter.lastSelected = null
                        fragment.notifyDataSetChanged()
                    }
                    is WorkingOrderListFragment -> {
                        fragment.woAdapter.lastSelected = null
                        fragment.notifyDataSetChanged()
                    }
                    is QuotationListFragment -> {
                        // Quotation lists use -1 as their 'nothing selected' id, unlike the
                        // nullable ids of the other two lists.
                        fragment.adapter.lastSelected = -1
                        fragment.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Refreshes all registered list fragments so their selection color is redrawn.
     */
    fun clearSelectionColorFromAdapters() {
        positionToFragment.values.forEach {
            when (it) {
                is WorkingOrderListFragment -> it.notifyDataSetChanged()
                is ProjectListFragment -> it.notifyDataSetChanged()
                is QuotationListFragment -> it.notifyDataSetChanged()
            }
        }
    }


    override fun getCount() = tabPermissions.size

    override fun getItem(position: Int): Fragment {
        // The listener is attached here and again in instantiateItem, so restored fragments get it
        // too; it captures position, which stays correct only while tabs are rebuilt via
        // POSITION_NONE whenever they change.
        val onDataChanged: (Fragment) -> Unit = { fragment: Fragment ->
            when (fragment) {
                is WorkingOrderListFragment -> {
                    fragment.onDataChanged = { onWorkingOrdersChanged(it, position) }
                }
                is ProjectListFragment -> {
                    fragment.onDataChanged = { onProjectsChanged(it, position) }
                }
                is QuotationListFragment -> {
                   fragment.onDataChanged = { onQuotationRequestsChanged(it, position)}
                }
            }
        }
        // Every permission without a dedicated list type, such as day overview, mine and all,
        // becomes a working order list filtered by that permission.
        return when (val permission = tabPermissions[position]) {
            TabPermissions.internalProjects -> ProjectListFragment.createInstance(ProjectEntry.Type.INTERNAL_WRITABLE).also(
                onDataChanged)
            TabPermissions.externalProjects -> ProjectListFragment.createInstance(ProjectEntry.Type.EXTERNAL).also(
                onDataChanged)
            TabPermissions.quotation_request -> QuotationListFragment().also(onDataChanged)
            else -> WorkingOrderListFragment.createInstance(permission).also(onDataChanged)
        }
    }

    /**
     * Fragment tags are derived from this id, so shifting baseId (e.g. baseId 100 makes position 2
     * return 102) forces the pager to create new fragments instead of reusing cached ones after
     * the tab set changes.
     */
    override fun getItemId(position: Int) = baseId + position.toLong()

    /**
     * Returning POSITION_NONE for every object makes notifyDataSetChanged() drop and rebuild all
     * pages, which is required because updateTabs can reorder or remove tabs and an old fragment
     * at a position may no longer match its permission.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence {
        val tabPermission = tabPermissions[position]
        return getTabTitle(tabPermission)
    }

    /**
     * getItem is only called when no fragment exists yet; a restored or cached fragment comes back
     * only through instantiateItem, so the position map is filled here to cover both cases.
     */
    override fun instantiateItem(container: ViewGroup, position: Int) = super.instantiateItem(
        container,
        position
    ).also {
        positionToFragment[position] = it as Fragment
        attachDataChangedListener(it, position)
    }

    /**
     * Sets the data changed listener of a list fragment for the given position.
     */
    private fun attachDataChangedListener(fragment: Fragment, position: Int) {
        when (fragment) {
            is WorkingOrderListFragment -> fragment.onDataChanged = { onWorkingOrdersChanged(it, position) }
            is ProjectListFragment -> fragment.onDataChanged = { onProjectsChanged(it, position) }
            is QuotationListFragment -> fragment.onDataChanged = { onQuotationRequestsChanged(it, position) }
        }
    }

    /**
     * Runs [invalidateColorIndicatorLogic] on all [WorkingOrderListFragment] fragments, see [positionToFragment]
     */
    fun invalidateColorIndicatorLogic() {
        positionToFragment.values.filterIsInstance<WorkingOrderListFragment>()
            .forEach { it.invalidateColorIndicatorLogic() }
    }


    /**
     * Returns the live map, so callers' changes affect lookups here.
     */
    fun getPositionToFragment(): MutableMap<Int, Fragment> {
        return positionToFragment
    }

    fun scrollToBookable(bookable: BookableEntity, position: Int) {
        val fragment = positionToFragment[position]
        when (fragment) {
            is ProjectListFragment -> fragment.scrollTo(bookable.projectWo())
            is WorkingOrderListFragment -> fragment.scrollTo(bookable.projectWo())
            is QuotationListFragment -> fragment.scrollTo((bookable as? RequestBookable)?.requestEntry?.id)
        }
    }

    fun scrollToSelectedBookable(position: Int) {
        val fragment = positionToFragment[position]
        when (fragment) {
            is ProjectListFragment -> fragment.scrollTo()
            is WorkingOrderListFragment -> fragment.scrollTo()
            is QuotationListFragment -> fragment.scrollTo()

        }
    }

    fun setBaseId(id: Int) {
        this.baseId = id
    }

    fun selectBookable(bookable: BookableEntity, position: Int) {
        when (bookable) {
            is ProjectBookable -> selectProject(bookable.project, position)
            is WoBookable -> selectWorkingOrder(bookable.wo, position)
            is RequestBookable -> selectQuotationRequest(bookable.requestEntry, position)
        }
    }

    fun getBaseId() = baseId

    fun getTabPermissions() = tabPermissions

    /**
     * Replaces the map wholesale, so entries added later by instantiateItem go into the supplied
     * map and that map is shared with the caller.
     */
    fun setPositionToFragment(positionToFragment: MutableMap<Int, Fragment>) {
        this.positionToFragment = positionToFragment
    }
}
