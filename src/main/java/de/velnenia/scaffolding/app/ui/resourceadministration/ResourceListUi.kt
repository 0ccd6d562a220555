/*
 * Shows the resource administration list, a RecyclerView fed by the items LiveData of
 * ResourceListViewModel, where each emission's Resource status routes to a success, loading,
 * offline or error handler. The success, loading and offline paths pass through updateUi, which
 * refreshes the rows, placeholder, filter icon and title, and then consumes pendingRnr. The
 * toolbar filter, search, floating create button and long-press edit dialog all call back into the
 * view model, so new data always arrives through the same observer. createView must assign binding
 * before onViewCreated starts observing and loading, because every handler touches the binding.
 */
package de.velnenia.scaffolding.app.ui.resourceadministration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.ResourceState
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarFlag
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.adapters.list.AvatarTripleLineVH
import de.velnenia.scaffolding.app.ui.dialogs.ResourceLongClickDialog
import de.velnenia.scaffolding.app.ui.dialogs.SelectFilterDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.AdapterType
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.createSnackbar
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.italic
import de.velnenia.scaffolding.app.utilities.extensions.normal
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.scrollToPos
import de.velnenia.scaffolding.app.utilities.extensions.setDividerDecoration
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.databinding.ResourceListUiBinding

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

class ResourceListUi : UI() {

    // Resource to scroll to once the next list update arrives
    private var pendingRnr: Long? = null
    /**
     * Both stay null until createdMenu runs, which is why every use of them goes through a safe
     * call.
     */
    private var searchMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null
    /**
     * Built eagerly with this screen's click handlers bound, so it exists before the view and the
     * menu do.
     */
    private val resourceAdapter = ResourceAdapterThreeLines(
        this::onClick,
        this::onLongClick
    )
    /**
     * Initialised from the last filter saved in Prefs and written back whenever the user picks
     * another; updateTitle and updateFilterIcon read it.
     */
    internal var currentFilter = Prefs.lastResourceState

    /**
     * Assigned in createView; any handler that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ResourceListUiBinding
    private val viewModel: ResourceListViewModel by bindViewModel()

    private fun observeItems() {
        viewModel.items.observe(act) { dispatchResource(it) }
    }

    private fun dispatchResource(resource: Resource<List<ResourceEntry>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> onSuccess(resource.data)
            Resource.Status.NO_INTERNET -> onNoInternet(resource.data)
            Resource.Status.LOADING -> showLoading(resource.data)
            Resource.Status.ERROR -> showError(resource)
        }
    }

    /**
     * With 5 rows the placeholder is hidden; with 0 it stays visible above a shown but empty list.
     */
    private fun updateListVisibility(listSize: Int) {
        binding.placeholder.hideIf(listSize > 0)
        binding.recyclerView.show()
        searchMenuItem?.show()
    }

    private fun setupViews() {
        binding.preload.show()
        // The create button appears only when the user holds the create permission.
        binding.floatingActionButton.showIf(can(Permission.adm_res_create))

        binding.floatingActionButton.setOnClickListener { showCreateDialog(it) }

        binding.recyclerView.run {
            adapter = resourceAdapter
            setDividerDecoration(act)
        }
    }

    private fun createFilterItem(ui: ResourceListUi) = RegularToolbarItem(
        textResId = R.string.setFilter,
        iconResId = R.drawable.filter_outline,
        flag = ToolbarFlag.ShowAsActionAlways,
        click = {
            val filterVals =
                ResourceState.values().map { it.toString() }
            SelectFilterDialog(filterVals, R.string.filterResources, ui.act) { filter, _ ->
                currentFilter =
                        if (filter == null) ResourceState.All else ResourceState.fromPrettyString(
                            filter
                        )
                // The icon is updated before and inside applyFilter; the title is set last so it
                // shows the new filter.
                updateFilterIcon()
                applyFilter(currentFilter)
                Prefs.lastResourceState = currentFilter
                updateTitle()
            }
        }
    )

    private fun showEmptyPlaceholder() {
        binding.recyclerView.hide()
        binding.placeholder.show()
        binding.preload.hide()
    }

    private fun onClick(entry: ResourceEntry) {
        act.startAs(ActivityState.ResourceDetailState(entry.id))
    }

    private fun showCreateDialog(view: View) {
        act.launchFullscreenDialog(
            DialogState.CreateEditResource()
        ) {
            // The dialog result must be a CreateEditResourceResult, or the cast throws; a null rnr
            // means nothing is refreshed or selected.
            val data = it as CreateEditResourceResult
            data.rnr?.let { rnr ->
                refreshAndSelect(rnr)
            }
        }
    }

    private fun showError(resource: Resource<List<ResourceEntry>>) {
        binding.preload.hide()
        // The !! on message throws if an error Resource carries no message.
        act.showSnackbar(
            R.string.errorDownloadingResources.s(
                resource.message!!
            )
        )
        // Stale rows that came with the error stay on screen; the placeholder appears only when
        // there are none.
        if (resource.data.isNullOrEmpty()) {
            showEmptyPlaceholder()
        }
    }

    private fun showLoading(items: List<ResourceEntry>?) {
        // When the loading emission already carries rows, they are rendered at once rather than
        // waiting for success.
        if (items.isNullOrEmpty()) {
            binding.preload.hide()
        } else {
            updateUi(items)
        }
    }

    private fun onLongClick(resource: ResourceEntry) {
        // After the dialog finishes, the list is reloaded and scrolled back to the long-pressed
        // resource.
        ResourceLongClickDialog(resource, act) {
            refreshAndSelect(resource.id)
        }
    }

    private fun onNoInternet(items: List<ResourceEntry>?) {
        binding.preload.hide()
        // The snackbar stays until dismissed, while any cached rows are still rendered below it.
        act.createSnackbar(R.string.noInternetConnection, Duration.Indefinite)
        updateUi(items)
        if (items.isNullOrEmpty()) showEmptyPlaceholder()
    }

    private fun onSuccess(items: List<ResourceEntry>?) {
        updateUi(items)
        binding.preload.hide()
    }

    /**
     * Stores rnr so that the next updateUi scrolls to that row once the reloaded list is in the
     * adapter.
     */
    private fun refreshAndSelect(rnr: Long?) {
        viewModel.refresh(true)
        pendingRnr = rnr
    }

    private fun scrollToPendingRnr(pendingRnr: Long) {
        // Cleared before scrolling so later updates do not jump to the same row again.
        this.pendingRnr = null
        resourceAdapter.scrollTo(pendingRnr)
    }

    internal fun updateTitle() {
        // With three rows the title becomes the filter's string form plus " (3)"; with no rows
        // only the filter text and a trailing space remain.
        val count = if (resourceAdapter.items.isEmpty()) "" else "(${resourceAdapter.itemCount})"
        act.supportActionBar!!.title = "${currentFilter} $count"
    }

    private fun setAdapterItems(items: List<ResourceEntry>) {
        resourceAdapter.updateItems(items)
    }

    internal fun updateFilterIcon() {
        // The outlined icon marks the unfiltered All state, and the filled icon marks any narrower
        // filter.
        val filterIcon = if (currentFilter == ResourceState.All) {
            R.drawable.filter_outline
        } else {
            R.drawable.filter
        }
        filterMenuItem?.show()
        filterMenuItem?.setIcon(filterIcon)
    }

    private fun updateUi(items: List<ResourceEntry>?) {
        // A null list leaves the adapter's rows untouched, yet visibility is computed as if the
        // list were empty.
        items?.let {
            setAdapterItems(it)
        }
        updateListVisibility(items?.size ?: 0)
        updateFilterIcon()
        updateTitle()
        // Scrolling happens last so that the index lookup searches the list just set.
        pendingRnr?.let { scrollToPendingRnr(it) }
    }

    /**
     * Pushes the filter to the view model, whose next emission redraws the list through the
     * observer.
     */
    fun applyFilter(filter: ResourceState) {
        viewModel.filter(filter)
        updateFilterIcon()
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        return listOf(
            createFilterItem(this@ResourceListUi),
            SearchToolbarItem(true)
        )
    }

    override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
        binding = ResourceListUiBinding.inflate(LayoutInflater.from(act))
        setToolbarTitle(R.string.manageResources)
        AnkoInternals.addView(ui, binding.root)
        setupViews()
        binding.root
    }

    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        // Keeps references to the created menu items; they are shown here only when rows are
        // already loaded, otherwise updateListVisibility and updateFilterIcon show them later.
        searchMenuItem = items[0]
        filterMenuItem = items[1]

        if (resourceAdapter.itemCount > 0) {
            searchMenuItem!!.show()
            filterMenuItem!!.show()
        }
    }

    // Reloads the picture of the resource whose picture was changed
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RequestCodes.EditResource && resultCode == Activity.RESULT_OK) {
            // The !! throws on an OK result without an Intent; a missing extra yields -1, which is
            // passed on to invalidatePicture.
            val pnr = data!!.getLongExtra("Pnr", -1)
            resourceAdapter.invalidatePicture(pnr)
        }
    }

    override fun onSearched(query: String) {
        // The title is refreshed at once from the adapter's current rows; the search results
        // arrive through the observer.
        viewModel.search(query)
        updateTitle()
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)
        // Observation begins before the first load is requested.
        observeItems()
        viewModel.refresh()
    }

    /**
     * Adapter that binds each ResourceEntry to a three-line avatar row and passes resource ids to
     * ProfilePictureAdapter for picture handling.
     */
    class ResourceAdapterThreeLines(
        private val onClick: (ResourceEntry) -> Unit,
        private val onLongClick: (ResourceEntry) -> Unit,
        var items: List<ResourceEntry> = listOf()
    ) : ProfilePictureAdapter<AvatarTripleLineVH>(
        items.map { it.id }, AdapterType.Resource
    ) {
        init {
            // Stable ids come from the resource id, so a row keeps its identity across updateItems
            // calls.
            setHasStableIds(true)
        }

        override fun getItemCount() = items.size

        override fun getItemId(position: Int): Long {
            return items[position].id
        }

        override fun onBindViewHolder(holder: AvatarTripleLineVH, position: Int) {
            val item = items[position]
            // An entry with id 42 and kurzname "Drill" shows as "42 - Drill".
            holder.name.text = "${item.id} - ${item.kurzname}"

            holder.itemView.setOnClickListener {
                onClick(item)
            }

            bindLabels(
                holder,
                item
            )
            bindLongClick(
                holder,
                this,
                item
            )
            // The picture is loaded for the resource id on every bind.
            holder.run { forceLoadPicture(item.id, avatar, avatarIcon) }

        }
        private fun bindLabels(
            holder: AvatarTripleLineVH,
            item: ResourceEntry
        ) {
            // When both fields are blank, text1 shows an italic hint and text2 is hidden; when
            // only one is blank, that line shows an italic placeholder and the other shows its
            // value in normal style.
            if (item.gruppe.isBlank() && item.lagerort.isBlank()) {
                holder.text1.text = R.string.longPressToEdit.s()
                holder.text1.italic()
                holder.text2.hide()
            } else {
                if (item.gruppe.isBlank()) {
                    holder.text1.text = R.string.noGroup.s()
                    holder.text1.italic()
                } else {
                    holder.text1.text = item.gruppe
                    holder.text1.normal()
                }
                if (item.lagerort.isBlank()) {
                    holder.text2.text = R.string.noLocation.s()
                    holder.text2.italic()
                } else {
                    holder.text2.text = item.lagerort
                    holder.text2.normal()
                }
            }
        }

        private fun bindLongClick(holder: AvatarTripleLineVH, adapter: ResourceAdapterThreeLines, item: ResourceEntry
        ) {

            // Without the edit permission no long-click listener is set, so long presses do
            // nothing.
            if(can(Permission.adm_res_edit)) {
                holder.itemView.setOnLongClickListener {
                    adapter.onLongClick(item)
                    // Returning true consumes the long press, so no normal click fires after it.
                    true
                }
            }
        }



        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarTripleLineVH {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.avatar_triple_line_text, parent, false)
            return AvatarTripleLineVH(
                view
            )
        }

        fun scrollTo(pendingRnr: Long) {
            val toPos = getIndexOfRnr(pendingRnr)
            recyclerView.scrollToPos(toPos)
        }

        // Linear search by id that returns -1 when the resource is not in the current list.
        fun getIndexOfRnr(rnr: Long): Int {
            items.forEachIndexed { index, item ->
                if (item.id == rnr) return index
            }
            return -1
        }

        fun updateItems(
            updatedItems: List<ResourceEntry>
        ) {
            this.items = updatedItems
            // updateIds keeps the picture adapter's id list aligned with the rows before the full
            // redraw.
            updateIds(updatedItems.map { it.id })
            notifyDataSetChanged()
        }

    }
}
