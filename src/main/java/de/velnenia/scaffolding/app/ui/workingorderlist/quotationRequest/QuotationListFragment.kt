/*
 * Shows quotation requests from an activity-shared EntityListViewModel in a RecyclerView,
 * switching between the list and an empty-state text. onViewCreated sets up the layout manager,
 * the floating action menu's scroll handling and the fake scroll bar, attaches the adapter, then
 * observes the view model's request list and subtitle state. The adapter is built lazily and needs
 * the host to be a WorkingOrderListActivity. Adapter data changes are passed on to onDataChanged.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.quotationRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.EntityListViewModel
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.SubtitleOrigin
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.SubtitleState
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.WoFilterSortPrefs
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.clickedQuotationRequest
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.updateSubtitleState
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.registerDataObserver
import de.velnenia.scaffolding.app.utilities.extensions.registerOnScrollListener
import de.velnenia.scaffolding.app.utilities.extensions.scrollToPos
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.whenNotFinishing
import de.velnenia.scaffolding.app.utilities.views.FakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.linkFakeScrollBarWithByScrolled
import de.velnenia.scaffolding.databinding.FragmentWorkordersBinding
import org.jetbrains.anko.dip
import org.jetbrains.anko.textResource
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Display [QuotationRequestEntry]s in a list.
 * The list and its content is managed by an [EntityListViewModel].
 */
class QuotationListFragment : ScopeFragment() {

    private var _binding: FragmentWorkordersBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any other access throws because _binding
     * is null.
     */
    internal val binding get() = _binding!!

    /** notifies of data changes and provides an updated list. */
    var onDataChanged: ((List<QuotationRequestEntry>) -> Unit)? = null

    private val repository: AddEditHoursRepository by inject()
    /**
     * Scoped to the host activity, so fragments of the same activity share this instance; the
     * WoFilterSortPrefs parameter only matters when the view model is first created.
     */
    private val viewModel: EntityListViewModel by sharedViewModel { parametersOf(WoFilterSortPrefs()) }
    /**
     * Built on first access by casting the host to WorkingOrderListActivity. It throws if the
     * fragment is detached or hosted elsewhere. Item clicks are forwarded to the activity's
     * clickedQuotationRequest.
     */
    val adapter: QuotationEntryAdapter by lazy {
        val activity = requireActivity() as WorkingOrderListActivity
        QuotationEntryAdapter(activity, activity.multiSelectController, repository) { activity.clickedQuotationRequest(it) }
    }

    private fun observeDataChanges(adapter: QuotationEntryAdapter) {
        // The callback reads adapter.requests when it fires, so listeners get the adapter's
        // current list rather than the one passed to updateData.
        adapter.registerDataObserver {
            onDataChanged?.invoke(adapter.requests)
        }
    }

    private fun onQuotationsChanged(list: List<QuotationRequestEntry>) {
        updateData(list)
    }

    private fun onSubtitleStateChanged(origin: SubtitleOrigin.QuotationRequests, state: SubtitleState) {
        (requireActivity() as? WorkingOrderListActivity)?.updateSubtitleState(origin, state)
    }

    private fun populateAdapter() {
        // These guards keep the lazy adapter's cast from throwing. When they fail, the list stays
        // hidden and the empty-state text stays visible.
        if (isAdded && activity is WorkingOrderListActivity) {
            requireActivity().whenNotFinishing {
                binding.recyclerView.adapter = adapter
                binding.recyclerView.show()
                binding.noWorkingOrders.hide()
                observeDataChanges(adapter)
            }
        }
    }

    fun scrollTo(workingOrderId: Int? = adapter.lastSelected) {
        // Returns without scrolling when the id is null or the adapter has no position for it. The
        // default argument reads adapter, which creates it if needed.
        val pos = adapter.positionOf(workingOrderId) ?: return
        binding.recyclerView.scrollToPos(pos)
    }

    private fun updateData(list: List<QuotationRequestEntry>) {
        adapter.updateData(list)
        // For example, three entries show the list and hide the empty text, while an empty list
        // does the reverse.
        binding.recyclerView.showIf(list.isNotEmpty())
        binding.noWorkingOrders.showIf(list.isEmpty())
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWorkordersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.noWorkingOrders.textResource = R.string.noQuotationRequestsAvailable
        binding.noWorkingOrders.show()

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        (requireActivity() as? WorkingOrderListActivity)?.floatingActionMenu?.let {
            // Only runs when the host is a WorkingOrderListActivity whose menu is non-null.
            it.registerOnScrollListener(binding.recyclerView, viewModel.fabPerms)
        }
        binding.recyclerView.linkFakeScrollBarWithByScrolled(
            FakeScrollBar(binding.fakeScrollBar, view.context.dip(64))
        )

        populateAdapter()

        // Observers are tied to viewLifecycleOwner, so updates stop when the view is destroyed and
        // never reach a cleared binding.
        viewModel.quotationRequests.observe(viewLifecycleOwner) {
            onQuotationsChanged(it)
        }

        val requests = SubtitleOrigin.QuotationRequests
        viewModel.subtitleState(requests)
            .observe(viewLifecycleOwner) { onSubtitleStateChanged(requests, it) }
    }

    fun selectAllItems() {
        // mapNotNull drops entries that BookableEntity.from cannot convert. With five requests and
        // one dropped, only rows 0 to 3 are refreshed by the range notification below.
        val items = adapter.requests.mapNotNull { BookableEntity.from(it) }
        adapter.multiSelectController.addSelectedEntries(*items.toTypedArray(), autoSelect = true)
        adapter.notifyItemRangeChanged(0, items.size)
    }
}
