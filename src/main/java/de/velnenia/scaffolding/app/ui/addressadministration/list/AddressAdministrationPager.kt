/*
 * Turns the three address lists into the pages of a paging RecyclerView adapter. Each page is a
 * SwipeRefreshLayout that wraps its own list and CustomerListAdapter. Binding a page connects it
 * to the LiveData for its position. Every emission drives the refresh indicator from the LOADING
 * status and replaces the shown entries.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.list

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.utilities.Resource
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The three pages of the address administration: customers, suppliers and addresses, in the tab
 * order of AddressAdministrationUi. Each page lists the matching entries of the shared
 * CustomerListViewModel; pulling a page down syncs again.
 */
class AddressAdministrationPager(
    private val act: MainActivity
) : RecyclerView.Adapter<AddressAdministrationPager.PageVH>() {

    /**
     * Scoped to the activity, so all three pages share one view model and one refresh.
     */
    private val viewModel: CustomerListViewModel = act.getViewModel()

    class PageVH(val refreshLayout: SwipeRefreshLayout, val adapter: CustomerListAdapter) :
        RecyclerView.ViewHolder(refreshLayout)

    override fun getItemCount() = 3

    /**
     * Each position is its own view type, so RecyclerView never reuses one page's holder for
     * another page.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageVH {
        val adapter = CustomerListAdapter(act)
        val list = RecyclerView(act).apply {
            layoutManager = LinearLayoutManager(act)
            this.adapter = adapter
        }
        val refreshLayout = SwipeRefreshLayout(act).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(list)
            // A pull on any page calls the same refresh, which reloads all lists at once.
            setOnRefreshListener { viewModel.refresh() }
        }
        return PageVH(refreshLayout, adapter)
    }

    override fun onBindViewHolder(holder: PageVH, position: Int) {
        // The observer lives as long as the activity's lifecycle, not the holder's.
        entriesFor(position).observe(act) { resource ->
            holder.refreshLayout.isRefreshing = resource.status == Resource.Status.LOADING
            // Null data shows an empty page. A mutable copy is handed over, so the adapter never
            // shares the resource's list.
            holder.adapter.shownCustomers = resource.data.orEmpty().toMutableList()
            holder.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Every position past 1 maps to addresses; with three items that is only position 2.
     */
    private fun entriesFor(position: Int): LiveData<Resource<List<CustomerEntry>>> = when (position) {
        0 -> viewModel.customers
        1 -> viewModel.suppliers
        else -> viewModel.addresses
    }
}
