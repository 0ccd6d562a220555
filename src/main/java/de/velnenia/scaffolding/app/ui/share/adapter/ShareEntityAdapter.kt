/*
 * Displays a searchable list of share entities made of header rows and body rows, and a tapped
 * body row reports its shareInfo. Two lists are kept: allItems holds the last list given to
 * updateItems, and visibleItems holds what the RecyclerView currently shows. updateItems hands the
 * new list to both. search rebuilds visibleItems from allItems, restoring every entry for a blank
 * query or filtering by each entry's repr otherwise. Both methods call notifyDataSetChanged, so
 * every visible row is rebound.
 */
package de.velnenia.scaffolding.app.ui.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.app.ui.share.viewmodel.SelectedShareViewTypeInfo
import de.velnenia.scaffolding.app.utilities.filterBySearch
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrBlank
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ItemHeaderWorkingOrderDateBinding
import de.velnenia.scaffolding.databinding.ListItemShareEntityBinding

class ShareEntityAdapter(
    val onClick: (SelectedShareViewTypeInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val visibleItems = arrayListOf<ShareEntityType>()
    private val allItems = arrayListOf<ShareEntityType>()

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // For header entries viewType.value must equal ShareEntityViewType.Header.value, because
        // onCreateViewHolder picks the layout by that comparison.
        return visibleItems[position].viewType.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = visibleItems[position]

        if (item is ShareEntityType.Header) {
            (holder as ShareItemHeaderVH).header.text = item.headLine
        } else {
            // Every non-header entry is bound as a body row, so this cast assumes the entry's view
            // type differed from the header value.
            val _holder = holder as ShareItemBodyVH
            _holder.headline.text = item.headLine
            _holder.subheadline.text = item.subHeadLine
            _holder.subheadline2.text = item.subHeadLine2
            // Visibility is decided again on every bind, so a subheadline is hidden when its text
            // is null or blank even if the recycled holder showed one before.
            _holder.subheadline.showIf(item.subHeadLine.isNotNullOrBlank())
            _holder.subheadline2.showIf(item.subHeadLine2.isNotNullOrBlank())
            holder.itemView.makeClickableWithRipple(call = {
                onClick.invoke(item.shareInfo)
            })
            val dashedViewState = item.dashedViewState
            // Both branches set the indicator's visibility, so a recycled holder that showed an
            // indicator hides it for an entry with no dashedViewState.
            if (dashedViewState == null) {
                _holder.colorIndicator.hide()
            } else {
                _holder.colorIndicator.apply {
                    color = dashedViewState.color
                    effect = dashedViewState.effect
                    show()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ShareEntityViewType.Header.value) {
            val binding = ItemHeaderWorkingOrderDateBinding
                .inflate(inflater, parent, false)
            ShareItemHeaderVH(binding)
        } else {
            val binding = ListItemShareEntityBinding
                .inflate(inflater, parent, false)
            ShareItemBodyVH(binding)
        }
    }

    class ShareItemHeaderVH(binding: ItemHeaderWorkingOrderDateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val header = binding.textViewDate
    }

    class ShareItemBodyVH(binding: ListItemShareEntityBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val headline = binding.headline
        val subheadline = binding.subHeadline
        val subheadline2 = binding.subheadline2
        val colorIndicator = binding.colorIndicator
    }

    fun search(query: String) {
        // query is non-null, so this only checks for blank text. For example, a query of two
        // spaces restores the full list.
        if (query.isNullOrBlank()) {
            visibleItems.update(allItems)
        } else {
            // Filtering always starts from allItems rather than visibleItems, so both narrowing
            // and widening a query work against the full list.
            val filteredList = allItems.filterBySearch(query, ShareEntityType::repr)
            visibleItems.update(filteredList)
        }
        notifyDataSetChanged()
    }

    fun updateItems(newItems: List<ShareEntityType>) {
        // visibleItems is replaced as well, so any active search filter is dropped until search is
        // called again.
        visibleItems.update(newItems)
        allItems.update(newItems)
        notifyDataSetChanged()
    }
}
