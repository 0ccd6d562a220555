/*
 * Shows one tab of working orders in a RecyclerView, where the tab kind is passed in as an
 * argument and read back in onCreate. onViewCreated sets up the fake scroll bar and the empty-list
 * placeholder, then initUi builds the adapter, observes the view model list that matches the tab
 * and sends each list to the adapter and each subtitle to the hosting activity. Swipes, clicks and
 * select-all hand their work to the activity, the dialog helpers and the adapter's multi-select
 * controller. The view model is shared with the activity through Koin, while the binding and
 * adapter belong to the current view, so initUi must run before addDataObserver.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createworkingorder.CreateWorkingOrderActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.dialogs.EntityLongClickDialog
import de.velnenia.scaffolding.app.ui.dialogs.WorkingOrderDialogAction
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.EntityListViewModel
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.SubtitleOrigin
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.SubtitleState
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.WoFilterSortPrefs
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.WoViewState
import de.velnenia.scaffolding.app.utilities.ForegroundObserver
import de.velnenia.scaffolding.app.utilities.addStickyHeaders
import de.velnenia.scaffolding.app.utilities.extensions.dp
import de.velnenia.scaffolding.app.utilities.extensions.registerDataObserver
import de.velnenia.scaffolding.app.utilities.extensions.registerOnScrollListener
import de.velnenia.scaffolding.app.utilities.extensions.removeItemDecoration
import de.velnenia.scaffolding.app.utilities.extensions.scrollToPos
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.views.NPALinearLayoutManager
import de.velnenia.scaffolding.app.utilities.views.SwipeDirection
import de.velnenia.scaffolding.app.utilities.views.SwipeInfo
import de.velnenia.scaffolding.app.utilities.views.linkFakeScrollBarWithByScrolled
import de.velnenia.scaffolding.databinding.FragmentWorkordersBinding
import timber.log.Timber
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class WorkingOrderListFragment : ScopeFragment(), ForegroundObserver {

    companion object {
        /**
         * The tab is stored as its enum ordinal, and onCreate indexes values() with it, so the
         * order of TabPermissions decides which tab a recreated fragment restores.
         */
        fun createInstance(type: TabPermissions) = WorkingOrderListFragment().also {
            it.arguments = Bundle().apply {
                putInt("type", type.ordinal)
            }
        }

        /**
         * Needs an inflated binding and an attached WorkingOrderListActivity. Observers use
         * viewLifecycleOwner, so they detach when the view is destroyed. Tab kinds outside the
         * three listed observe no list, so their adapter stays empty and the placeholder is never
         * toggled.
         */
        private fun initUi(fragment: WorkingOrderListFragment) {
            with(fragment) {
                woAdapter = WoListAdapter(act, addEditHoursRepository, act.multiSelectController) { onWorkingOrderClicked(fragment, it) }
                binding.recyclerView.layoutManager = NPALinearLayoutManager(act)

                val fab = act.floatingActionMenu
                fab.registerOnScrollListener(binding.recyclerView, entityViewModel.fabPerms)
                binding.recyclerView.adapter = woAdapter

                // Removes the decoration recorded earlier before adding a new one, so a second
                // call on the same RecyclerView does not stack two sticky-header decorations.
                binding.recyclerView.removeItemDecoration(itemDecoration)
                itemDecoration = binding.recyclerView.addStickyHeaders(woAdapter)

                when (type) {
                    TabPermissions.day_overview -> entityViewModel.todayWos.observe(viewLifecycleOwner) { updateWorkingOrders(fragment, it) }
                    TabPermissions.mine -> entityViewModel.myWos.observe(viewLifecycleOwner) { updateWorkingOrders(fragment, it) }
                    TabPermissions.all -> entityViewModel.wos.observe(viewLifecycleOwner) { updateWorkingOrders(fragment, it) }
                    else -> {}
                }

                val origin = SubtitleOrigin.fromTabPermissions(type)
                entityViewModel.subtitleState(origin).observe(viewLifecycleOwner) {
                    updateSubtitle(fragment, origin, it)
                }
                // Uses only the entries the adapter holds at this point; if none are past,
                // indexOfLastPastWo returns -1 and nothing scrolls.
                scrollToToday()
            }
        }

        private fun updateSubtitle(fragment: WorkingOrderListFragment, origin: SubtitleOrigin, state: SubtitleState) {
            fragment.act.updateSubtitleState(origin, state)
        }

        private fun updateWorkingOrders(fragment: WorkingOrderListFragment, list: List<WoViewState>) {
            Timber.d("OnNewWorkingOrder: ${list.size} (${fragment.type})")
            fragment.woAdapter.updateWos(list)
            // An empty list shows the placeholder text instead of the list.
            fragment.binding.noWorkingOrders.showIf(list.isEmpty())
        }

        private fun onWorkingOrderClicked(fragment: WorkingOrderListFragment, workingOrderEntry: WorkingOrderEntry) {
            fragment.act.clickedBookable(WoBookable(workingOrderEntry), true)
        }

        /**
         * Returns -1 for tabs other than all and mine. It keeps entries whose dateUtc is before
         * now and takes the one that sorted() places last. It then finds that entry's index in the
         * full, unfiltered adapter list. Example: if the adapter holds entries dated tomorrow and
         * next week, the filter is empty, lastOrNull gives null, indexOf(null) gives -1, and
         * scrollToToday does nothing. A null dateUtc throws at the !!.
         */
        private fun indexOfLastPastWo(fragment: WorkingOrderListFragment): Int {
            if (!fragment.isAllOrMineTab) return -1
            return fragment.woAdapter.viewStateList
                    .filter { it.wo.dateUtc!!.isBeforeNow }
                    .map { it.wo }
                    .sorted()
                    .lastOrNull()
                    .let { fragment.woAdapter.viewStateList.map { it.wo }.indexOf(it) }
        }
    }

    private val isAllOrMineTab: Boolean
        get() = type == TabPermissions.all || type == TabPermissions.mine
    /**
     * Cached on first use; any host other than WorkingOrderListActivity fails here with a
     * ClassCastException.
     */
    private val act by lazy {
        activity as WorkingOrderListActivity
    }
    /**
     * Scoped to the activity, so every tab of this activity shares one EntityListViewModel; the
     * WoFilterSortPrefs parameter only matters when that instance is first created.
     */
    private val entityViewModel: EntityListViewModel by sharedViewModel {
        parametersOf(WoFilterSortPrefs())
    }
    private val addEditHoursRepository: AddEditHoursRepository by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * window.
     */
    private var _binding: FragmentWorkordersBinding? = null
    lateinit var woAdapter: WoListAdapter
    internal val binding get() = _binding!!
    lateinit var type: TabPermissions
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    private fun configureRecycler(recyclerView: RecyclerView) {
    }

    /**
     * After each adapter data change, passes the adapter's current entries to onDataChanged, if
     * one is set. If no adapter is attached yet, nothing is registered.
     */
    private fun addDataObserver() {
        binding.recyclerView.adapter?.registerDataObserver {
            onDataChanged?.invoke(woAdapter.viewStateList.map { it.wo })
        }
    }

    /**
     * Positions outside the adapter list are ignored through getOrNull. A right swipe opens the
     * documentation for the entry, and a left swipe finishes it.
     */
    fun handleSwipe(info: SwipeInfo) = with(info) {
        Timber.d("$this")
        woAdapter.viewStateList.getOrNull(position)?.let {
            when (direction) {
                SwipeDirection.RIGHT -> documentWorkingOrder(it.wo, position)
                SwipeDirection.LEFT -> finishWorkingOrder(it.wo)
                else -> Unit
            }
        }
    }
    /**
     * Set by the owner of the fragment; while it is null, data changes are not reported.
     */
    var onDataChanged: ((List<WorkingOrderEntry>) -> Unit)? = null

    /**
     * Does nothing when BookableEntity.from returns null. Otherwise it removes the row from the
     * adapter before starting the finish action.
     */
    private fun finishWorkingOrder(workingOrder: WorkingOrderEntry) {
        BookableEntity.from(workingOrder)?.let {
            woAdapter.removeWo(workingOrder)
            WorkingOrderDialogAction.executeSingleItemAction(it, UpdateAction.FINISH, EntityLongClickDialog.FinishedAction.Finished, act)
        }
    }

    private fun documentWorkingOrder(workingOrder: WorkingOrderEntry, position: Int) {
        // Rebinds the swiped row, which stays in the list, before the documentation screen opens.
        woAdapter.notifyItemChanged(position)
        WorkingOrderDialogAction.onDocumentationClicked(act, workingOrder)
    }

    private fun scrollToToday() {
        val index = indexOfLastPastWo(this)
        if (index != -1) {
            binding.recyclerView.scrollToPos(index)
        }
    }

    fun invalidateColorIndicatorLogic() {
        // Resets the adapter's colour-indicator state first, so the full rebind that follows
        // computes the indicators again.
        woAdapter.invalidateColorIndicatorLogic()
        woAdapter.notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        woAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without createInstance.
        type = TabPermissions.values()[requireArguments().getInt("type")]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWorkordersBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onForeground() {
        // Refreshes the day overview whenever the app returns to the foreground, whatever this
        // tab's type is.
        entityViewModel.refreshDayOverview()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerForegroundObserver(viewLifecycleOwner)

        val recyclerView = binding.recyclerView
        val fakeScrollBar = view.findViewById<View>(R.id.fakeScrollBar)
        // Ties the fake scroll bar to the list's scrolling, using 64 dp converted to pixels.
        recyclerView.linkFakeScrollBarWithByScrolled(fakeScrollBar, 64.dp)

        configureRecycler(recyclerView)
        binding.noWorkingOrders.apply {
            // With create permission, the placeholder opens the create screen; without it, the
            // placeholder is plain text that cannot be clicked or focused.
            if (can(Permission.adm_wo_create)) {
                setOnClickListener { activity?.startActivity(Intent(activity, CreateWorkingOrderActivity::class.java)) }
                setText(R.string.noWorkingOrdersPlaceholderToCreate)
            } else {
                isClickable = false
                isFocusable = false
                setText(R.string.noWorkingOrdersAvailable)
            }
        }

        initUi(this)
        addDataObserver()
    }

    /**
     * The default argument is read when the call is made; if the adapter has no position for the
     * order, the method returns without scrolling.
     */
    fun scrollTo(wo: ProjectWo? = woAdapter.lastSelected) {
        val pos = woAdapter.positionOf(wo) ?: return
        binding.recyclerView.scrollToPos(pos)
    }

    /**
     * Entries that BookableEntity.from cannot convert are skipped. The rest are added to the
     * multi-select controller, if there is one, and the first rows, as many as were converted, are
     * rebound.
     */
    fun selectAllItems() {
        woAdapter.viewStateList
                .mapNotNull { BookableEntity.from(it.wo) }
                .also {
                    woAdapter.multiSelectController?.addSelectedEntries(*it.toTypedArray(), autoSelect = true)
                    woAdapter.notifyItemRangeChanged(0, it.size)
                }
    }
}
