/*
 * Shows directory-of-services items in a tabbed pager, one tab per DOSType, driven by LiveData on
 * DOSViewModel. onViewCreated restores the selected tab, measurement info and selections from the
 * saved Bundle and then registers observers. Each items emission passes data to updateViewPager
 * and dispatches on the resource status. Only syncable view types observe the sync streams, which
 * feed a progress dialog and the action bar subtitle. The toolbar offers search, a supplier filter
 * that loads its choices off the main thread and pushes FilterValues back into the view model, and
 * an optional done action.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.scaffolds.DOSType
import de.velnenia.scaffolding.app.database.scaffolds.DirectoryOfServiceItem
import de.velnenia.scaffolding.app.god.FilterToolbarItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.ui.dialogs.ManualMeasurementInfo
import de.velnenia.scaffolding.app.ui.dialogs.MeasurementValues
import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableMultiSelectDialog
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.addStickyHeaders
import de.velnenia.scaffolding.app.utilities.elapsedTimeUntilNow
import de.velnenia.scaffolding.app.utilities.extensions.disable
import de.velnenia.scaffolding.app.utilities.extensions.enable
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createScrollbarRecyclerView
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DOSListUi(val viewType: DOSListViewType) : UI() {
    companion object {
        /**
         * Bundle keys for saved state; the selected tab uses the literal "SELECTED_TAB" key
         * instead of a constant.
         */
        const val MEASUREMENT_INFO = "MEASUREMENT_INFO"
        const val SELECTED_ITEMS = "SELECTED_ITEMS"
    }

    /**
     * Assigned in createView; reading it earlier, as onSaveInstanceState does, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var view: DOSListView

    /**
     * Set to true by the dialog's hide button; updateProgress then returns early, so the dialog is
     * not shown again while this UI lives.
     */
    internal var hideDialog: Boolean = false
    internal var snackbar: Snackbar? = null

    private var searchMenuItem: MenuItem? = null
    internal var filterMenuItem: MenuItem? = null

    /**
     * Lazy so that act is only read on first use, after the activity is attached.
     */
    val viewModel: DOSViewModel by lazy { act.getViewModel<DOSViewModel>() }
    /**
     * Built once as a determinate 0..100 bar that cannot be cancelled by back or outside taps.
     */
    private val progressDialog: MaterialDialog by lazy {
        MaterialDialog.Builder(act)
            .content(R.string.dosProgress)
            .onPositive_(R.string.hideDialog) { hideDialog = true }
            .cancelable(false)
            .progress(false, 100)
            .build()
    }

    private fun observeMeasurementInfo() {
        viewModel.measurementInfo.observe(act) { info -> updateTitle(info) }
    }

    private fun observeSyncState() {
        if (this.viewType.isSyncable()) {
            // Both lastSynced and elapsedTime write the same subtitle, so whichever emitted last
            // is shown.
            viewModel.lastSynced.observe(act) { dateTime -> updateLastSynced(dateTime) }
            viewModel.elapsedTime.observe(act) { elapsed -> updateLastSynced(elapsed) }
            viewModel.progress.observe(act) { progress -> updateProgress(progress) }
        }
    }

    private fun observeItems(selectedTab: Int?, selectedValues: Map<DOSType, Map<String, MeasurementValues>>?) {
        // The restored tab and selections are captured by this closure and reused on every
        // emission, not only the first.
        viewModel.items.observe(act) { resource -> updateItems(selectedTab, selectedValues, resource) }
    }

    private fun updateItems(selectedTab: Int?, selectedValues: Map<DOSType, Map<String, MeasurementValues>>?, resource: Resource<@JvmSuppressWildcards Map<DOSType, List<DirectoryOfServiceItem>>>) {
        this.dismissSnackbar()
        // Data is applied whatever the status, so cached items stay visible during LOADING or
        // ERROR when the resource carries them.
        resource.data?.let { this.updateViewPager(it, selectedTab, selectedValues) }
        when (resource.status) {
            Resource.Status.SUCCESS -> this.onSuccess()
            Resource.Status.NO_INTERNET -> this.onNoInternet()
            Resource.Status.ERROR -> this.onError(resource.message)
            Resource.Status.LOADING -> this.onLoading()
        }
    }

    /**
     * Returns null for non-selectable view types; listOfNotNull in createMenu then drops it.
     */
    private fun createDoneItem(): RegularToolbarItem? =
        if (this.viewType.isSelectable()) RegularToolbarItem(
            R.string.done,
            R.drawable.check
        ) { this.onDone() } else null

    private fun createFilterItem(): FilterToolbarItem =
        FilterToolbarItem {
            // Disabled while heads are fetched so the dialog cannot be opened twice, and
            // re-enabled on the UI thread before it opens.
            this.filterMenuItem?.disable()

            doAsync {
                val items = this@DOSListUi.viewModel.fetchHeads().map { SearchableItem(it.id, it.displayString) }
                val selected = this@DOSListUi.viewModel.filterValues.suppliers ?: listOf()

                uiThread {
                    this@DOSListUi.filterMenuItem?.enable()
                    SearchableMultiSelectDialog(act, R.string.filter, items = items, preselectedItems = selected) { ids ->
                        val filterValues = FilterValues(ids.orNullIfEmpty())

                        updateFilterIcon(filterValues)
                        this@DOSListUi.viewModel.filter(filterValues)
                    }
                }
            }
        }

    private fun updateProgress(progress: Int) {
        if (this.hideDialog) return

        this.progressDialog.setProgress(progress)
        // Only a value of exactly 100 switches the text to the done message; for example 99 still
        // shows the in-progress text.
        val message = if (progress == 100) R.string.dosProgressDone else R.string.dosProgress
        this.progressDialog.setContent(message)

        if (!this.progressDialog.isShowing)
            this.progressDialog.show()
    }

    internal fun updateFilterIcon(filterValues: FilterValues) {
        val filterIcon = if (filterValues.suppliers.isNullOrEmpty()) R.drawable.filter_outline else R.drawable.filter
        this.filterMenuItem?.setIcon(filterIcon)
    }

    private fun updateLastSynced(lastSyncDateTime: DateTime?) {
        // A null date yields the "never" string, giving "<last sync label>: <never>".
        val elapsed = lastSyncDateTime?.elapsedTimeUntilNow(act) ?: R.string.never.string()
        act.supportActionBar?.subtitle = "${R.string.allLastSync.string()}: $elapsed"
    }

    private fun updateTitle(info: ManualMeasurementInfo) {
        // A blank name keeps the generic title and leaves the subtitle alone; a non-blank name
        // becomes the subtitle, which updateLastSynced may later overwrite.
        val title = if (info.name.isBlank()) {
            R.string.directoryOfServices
        } else {
            val subtitle = info.name
            act.supportActionBar?.subtitle = subtitle

            R.string.dosListToolbarTitle
        }.string()

        act.supportActionBar?.title = title
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        super.createMenu(activity)

        // Order matters: createdMenu reads index 0 as search and index 1 as filter, and the
        // optional done item can only come last.
        return listOfNotNull(
            SearchToolbarItem(),
            createFilterItem(),
            createDoneItem()
        )
    }

    override fun createView(ui: AnkoContext<MainActivity>): View {
        // Pull-to-refresh on the view is routed to handleRefresh.
        this.view = DOSListView.instantiate(ui, viewType) { this.handleRefresh() }
        ui.setToolbarTitle(R.string.directoryOfServices)

        return view.refreshLayout
    }

    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        super.createdMenu(items, activity)
        this.searchMenuItem = items[0]
        this.filterMenuItem = items[1]
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("SELECTED_TAB", view.viewPager.currentItem)
        outState.putParcelable(MEASUREMENT_INFO, this.viewModel.measurementInfo.value)
        // Copied into a HashMap because putSerializable needs a Serializable; an absent adapter
        // stores an empty map.
        outState.putSerializable(SELECTED_ITEMS, HashMap(view.pagerAdapter?.selectedItems ?: emptyMap()))
    }

    override fun onSearched(query: String) {
        super.onSearched(query)
        search(query)
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)

        // Null only when there is no saved state; a Bundle lacking the key yields 0, the first
        // tab.
        val selectedTab = savedInstanceState?.getInt("SELECTED_TAB")
        val measurementInfo = savedInstanceState?.getParcelable<ManualMeasurementInfo>(MEASUREMENT_INFO)
        // Null when nothing was saved or the stored value is not a Map.
        val selectedValues = savedInstanceState?.getSerializable(SELECTED_ITEMS) as? Map<DOSType, Map<String, MeasurementValues>>

        observeMeasurementInfo()
        observeSyncState()
        observeItems(selectedTab, selectedValues)

        // Runs after the observers are registered, handing over the restored measurement info.
        this.onViewCreated(measurementInfo)
    }

    // region Adapter
    class Adapter(
        private val multiSelect: Boolean,
        private val preselected: Map<DOSType, Map<String, MeasurementValues>>
    ) : PagerAdapter() {

        /**
         * Unknown is excluded, so a tab position indexes this list directly, for example position
         * 0 is the first non-Unknown type.
         */
        val types: List<DOSType> = DOSType.values().filter { it != DOSType.Unknown }
        /**
         * One list adapter per type, created once with that type's preselected entries, which may
         * be null.
         */
        private val adapters: Map<DOSType, DOSListAdapter> = types.map { it to DOSListAdapter(multiSelect, preselected[it]) }.toMap()
        private val itemCounts = mutableMapOf<DOSType, Int>()

        /**
         * Builds a fresh RecyclerView each time but reuses the type's adapter, so its list and
         * selections survive page recreation.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val type = types[position]
            val adapter = adapters[type]
            return container.createScrollbarRecyclerView().apply {
                this.adapter = adapter
                this.addStickyHeaders(adapter as DOSListAdapter)
            }
        }

        internal val selectedItems: Map<DOSType, Map<String, MeasurementValues>>
            get() = this.adapters.mapValues { it.value.selected }

        internal val selectedValues: Map<String, MeasurementValues>
            get() = this.selectedItems.values.reduce { acc, map -> acc + map }

        fun submit(type: DOSType, items: List<DirectoryOfServiceItem>) {
            this.adapters[type]?.submitList(items)
            // The count is stored for getPageTitle, and notifyDataSetChanged refreshes the tab
            // titles.
            this.itemCounts[type] = items.size
            this.notifyDataSetChanged()
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager destroy and rebuild every page on each
            // notifyDataSetChanged.
            return PagerAdapter.POSITION_NONE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as the key object, so identity with the
            // view decides the match.
            return `object` == view
        }

        override fun getPageTitle(position: Int): CharSequence {
            val type = this.types[position]
            // Before the first submit for a type the count is null, rendering as "Name (null)";
            // after submitting 3 items it reads "Name (3)".
            val count = this.itemCounts[type]

            return "${type.toDisplayString()} ($count)"
        }

        override fun getCount(): Int = this.types.size

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key object is the page view, so it can be removed from the container directly.
            container.removeView(`object` as View)
        }

    }
    // endregion
}
