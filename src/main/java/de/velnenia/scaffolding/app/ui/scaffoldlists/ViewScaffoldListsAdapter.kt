/*
 * Shows scaffold entries in a RecyclerView grouped under sticky date headers. The full list is
 * kept in `scaffolds`, and the rows actually shown come from `displayedScaffolds`. Searching or
 * loading new data rebuilds the shown list first, then regroups it by date, then notifies the
 * view. A tap either moves the row selection (when selectable) or opens the scaffold detail
 * screen. A long press opens a dialog for editing the scaffold or starting a working order from
 * it.
 */
package de.velnenia.scaffolding.app.ui.scaffoldlists

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createworkingorder.CreateWorkingOrderActivity
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntryFilter
import de.velnenia.scaffolding.app.database.scaffolds.filter
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.filterBySearch
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toDate
import de.velnenia.scaffolding.app.utilities.toHumanReadableDate
import de.velnenia.scaffolding.app.utilities.extensions.customView
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

import java.util.SortedMap

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

/**
 * `isSelectable` decides whether a tap selects the row or opens its detail screen. `clearTop` is
 * only forwarded into the detail screen's parameters.
 */
class ViewScaffoldListsAdapter(
        var scaffolds: List<ScaffoldEntry>,
        val act: Activity,
        val isSelectable: Boolean = false,
        val clearTop: Boolean = false
) : RecyclerView.Adapter<ViewScaffoldListsAdapter.ViewHolder>(), StickyRecyclerHeadersAdapter<ViewScaffoldListsAdapter.HeaderViewHolder> {
    /**
     * Every position-based method indexes into this list, never into `scaffolds`. It starts as a
     * mutable copy of the full list, so in-place edits leave `scaffolds` untouched.
     */
    private var displayedScaffolds: MutableList<ScaffoldEntry> = scaffolds.toMutableList()
    lateinit var dates: SortedMap<String, List<ScaffoldEntry>> // server dates (pre formatting)
    /**
     * Compared with `==` when highlighting, so the highlighted row is the one whose entry equals
     * this value. Null means no row is highlighted.
     */
    var selectedScaffold: ScaffoldEntry? = null
    // date headers are hidden while the aggregated list is shown
    private var showDateHeaders = true

    init {
        // Stable ids are supplied by getItemId below.
        setHasStableIds(true)
        buildDateGroups()
    }

    /**
     * Groups the shown rows by their raw date string, keeping the displayed order inside each
     * group. For example, rows dated A, B, A become {A: [first, third], B: [second]}. The map is
     * sorted by string order of the keys.
     */
    private fun buildDateGroups() {
        val map = mutableMapOf<String, MutableList<ScaffoldEntry>>()
        for (it in displayedScaffolds) {
            map.getOrPut(it.date, { mutableListOf() }).add(it)
        }
        this.dates = map.toSortedMap()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.list_item_scaffold, parent, false)
        return ViewHolder(view)
    }

    override fun getHeaderId(position: Int): Long {
        // Rows whose date strings parse to the same millisecond value get the same header id, so
        // they share one sticky header.
        return displayedScaffolds[position].date.toDate(DisplayOption.ServerDay).millis
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(createHeaderView(parent))
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        val scaffold = displayedScaffolds[position]
        // When headers are switched off they are still bound, but their title is hidden.
        if (showDateHeaders) {
            holder.title.show()
            holder.title.text = scaffold.date.toHumanReadableDate(DisplayOption.ServerDay, act)
        } else {
            holder.title.hide()
        }
    }

    override fun getItemCount(): Int {
        return displayedScaffolds.size
    }

    override fun getItemId(position: Int): Long {
        // Derives the id from the hash of generateId(), widened to Long, so a row keeps its id
        // across rebinds as long as generateId() returns the same value.
        return displayedScaffolds[position].generateId().hashCode().toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val scaffold = displayedScaffolds[position]
        holder.title.text = scaffold.getDisplayedString()
        holder.firstSubTitle.text = scaffold.orderNumber
        holder.secondSubTitle.text = scaffold.location
        holder.thirdSubtitle.text = scaffold.description
        // Listeners are set again on every bind because holders are recycled. The position and
        // entry captured here belong to this bind only.
        bindClick(holder, this, position, scaffold)
        bindLongClick(holder, this, scaffold)
        highlightSelection(this, holder, scaffold)
    }


    fun onSearched(query: String) {
        // Filters the full `scaffolds` list rather than the current shown list, so each query
        // starts from all entries. This path leaves showDateHeaders unchanged.
        displayedScaffolds = scaffolds.filterBySearch(query, ScaffoldEntry::searchRepr).toMutableList()
        buildDateGroups()
        notifyDataSetChanged()
    }

    /** Updated one of the currently loaded scaffolds. */
    fun updateScaffold(newScaffold: ScaffoldEntry) {
        // Replaces the shown entry with the same id in place. If no shown row has that id, for
        // example because it was filtered out, nothing changes.
        val idx = displayedScaffolds.indexOfFirst { it.id == newScaffold.id }
        if (idx < 0) return
        displayedScaffolds.removeAt(idx)
        displayedScaffolds.add(idx, newScaffold)
        notifyItemChanged(idx)
    }

    fun updateScaffolds(newScaffolds: List<ScaffoldEntry>, sortFilter: ScaffoldEntryFilter, query: String? = null) {
        scaffolds = newScaffolds
        // The order matters here: applyFilter runs first and also sets showDateHeaders, then the
        // search query narrows the result. The date groups are rebuilt only afterwards, from the
        // final list.
        displayedScaffolds = filterBySearchQuery(applyFilter(newScaffolds, this, sortFilter), query).toMutableList()
        buildDateGroups()
        notifyDataSetChanged()
    }

    class ViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        /**
         * Each view id must exist in list_item_scaffold, which onCreateViewHolder inflates.
         */
        val title = itemView.find<TextView>(R.id.title)
        val firstSubTitle = itemView.find<TextView>(R.id.firstSubtitle)
        val secondSubTitle = itemView.find<TextView>(R.id.secondSubtitle)
        val thirdSubtitle = itemView.find<TextView>(R.id.thirdSubtitle)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.find(R.id.textView)
    }

    companion object {
        private fun highlightSelection(adapter: ViewScaffoldListsAdapter, holder: ViewHolder, scaffold: ScaffoldEntry) {
            // The selected row gets a flat soft colour. Every other row gets the ripple drawable
            // back, which undoes an earlier highlight on a recycled holder.
            holder.root.backgroundResource = if (scaffold == adapter.selectedScaffold) R.color.row_selected_soft else R.drawable.ripple
        }

        private fun bindClick(holder: ViewHolder, adapter: ViewScaffoldListsAdapter, pos: Int, scaffold: ScaffoldEntry) {
            holder.root.makeClickableWithRipple {
                if (adapter.isSelectable) {
                    // The old selection's row is refreshed so it loses its highlight, then the
                    // tapped row is refreshed so it gains it. indexOf gives -1 when nothing is
                    // selected or the selection is not shown.
                    val prevPos = adapter.displayedScaffolds.indexOf(adapter.selectedScaffold)
                    adapter.notifyItemChanged(prevPos)
                    adapter.selectedScaffold = scaffold
                    adapter.notifyItemChanged(pos)
                } else {
                    val params = ActivityState.ScaffoldDetailParams(scaffold.ktr, scaffold.generateId(), adapter.clearTop)
                    adapter.act.startAs(ActivityState.ViewScaffoldDetailState(params))
                }
            }
        }

        private fun bindLongClick(holder: ViewHolder, adapter: ViewScaffoldListsAdapter, scaffold: ScaffoldEntry) {
            holder.root.setOnLongClickListener {
                val dialog = MaterialDialog.Builder(adapter.act)
                        .title(R.string.editScaffoldDialogTitle)
                        .customView(R.layout.dialog_scaffold_long_click)
                        .build()
                // If the dialog has no custom view, no actions are wired and the dialog shows only
                // its title.
                val v = dialog.customView
                if (v != null) {
                    val editAction = v.find<View>(R.id.editScaffoldAction)
                    editAction.setOnClickListener {
                        adapter.act.startAs(ActivityState.EditScaffoldState(scaffold.ktr, scaffold.generateId()))
                        dialog.dismissSafe()
                    }
                    val createFromScaffoldAction = v.find<View>(R.id.createFromScaffoldAction)
                    createFromScaffoldAction.setOnClickListener {
                        // The result comes back to `act` under this request code. The extras carry
                        // the resolved customer name, the scaffold's `ktr` as the project and its
                        // `intnr` as the linked scaffold.
                        adapter.act.startActivityForResult<CreateWorkingOrderActivity>(RequestCodes.CreateWorkingOrderActivity,
                                "customer" to resolveCustomerName(scaffold.ktr),
                                "project" to scaffold.ktr,
                                "linkedScaffoldId" to scaffold.intnr
                        )
                        dialog.dismissSafe()
                    }
                }
                dialog.show()
                // Returning true consumes the long press.
                true
            }
        }

        private fun resolveCustomerName(projectId: Long): String {
            val project = ProjectEntry.fetchById(projectId)
            // A blank customerName falls back to the project name, and a missing project gives "".
            // For example, customerName "  " with name "Hall 3" yields "Hall 3".
            return project?.customerName?.orNullIfBlank() ?: project?.name ?: ""
        }

        private fun createHeaderView(group: ViewGroup): View {
            // Builds the header layout in code. The text view gets R.id.textView so that
            // HeaderViewHolder can find it.
            return group.context.verticalLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                gravity = Gravity.CENTER_VERTICAL
                verticalPadding = dip(8)
                backgroundResource = R.color.white
                bodyRegular(Color.Accent) {
                    id = R.id.textView
                }.lparams {
                    horizontalMargin = dip(16)
                }
            }
        }

        private fun filterBySearchQuery(scaffolds: List<ScaffoldEntry>, query: String?): List<ScaffoldEntry> {
            // A null or blank query returns the list unchanged. Otherwise only entries whose
            // searchRepr matches the trimmed-to-non-blank query are kept.
            return if (query == null) scaffolds else query.orNullIfBlank()?.let {
                scaffolds.filterBySearch(it, ScaffoldEntry::searchRepr)
            } ?: scaffolds
        }

        private fun applyFilter(scaffolds: List<ScaffoldEntry>, adapter: ViewScaffoldListsAdapter, sortFilter: ScaffoldEntryFilter): List<ScaffoldEntry> {
            // Side effect on the adapter: date headers are hidden whenever the filter asks for the
            // aggregated list. This must happen before the caller notifies the view, so headers
            // rebind with the new setting.
            adapter.showDateHeaders = !sortFilter.showAggregatedList
            return scaffolds.filter(sortFilter)
        }
    }
}
