/*
 * Shows a filterable, selectable list of two-line rows with optional sticky headers. Two lists
 * hold the rows: displayed is what the RecyclerView binds, and displayedCached keeps the
 * unfiltered set. setQuery filters from displayedCached, and each click copies its new selection
 * into displayedCached. update refills both lists, setQuery changes only displayed, and each click
 * toggles a row's isSelected before reporting the row to onItemClick. Header ids and bound headers
 * come from each displayed row's headerInfo.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.createproject.setColorCodeIcon
import de.velnenia.scaffolding.app.database.labels.ColorLogic
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter.Content
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter.HeaderInfo
import de.velnenia.scaffolding.app.utilities.extensions.clearDrawableCompat
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.databinding.ItemHeaderBinding

import org.jetbrains.anko.backgroundResource

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

@SuppressLint("NotifyDataSetChanged")
class FilterableTwoTextAdapter<T>(
    content: List<Content<T>> = listOf(),
    private val multiSelect: Boolean = false,
    private val onItemClick: ((Content<T>) -> Unit)?
) : RecyclerView.Adapter<FilterableTwoTextAdapter<T>.VH>(),
    StickyRecyclerHeadersAdapter<FilterableTwoTextAdapter<T>.HeaderVH> {

    /**
     * Rows currently bound; getItemCount, header lookups, highlighting and click handling all
     * index into this list.
     */
    var displayed: MutableList<Content<T>> = content.toMutableList()
    /**
     * Unfiltered rows; setQuery only reads this list, so every query, including an empty one,
     * starts again from the full set rather than from the previous result.
     */
    var displayedCached: MutableList<Content<T>> = content.toMutableList()

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text1: AppCompatTextView = itemView.findViewById(R.id.text1)
        val text2: TextView = itemView.findViewById(R.id.text2)
    }

    inner class HeaderVH(
        private val binding: ItemHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(info: HeaderInfo) {
            binding.root.show()
            binding.header.text = info.text
        }
    }

    /**
     * Rows without headerInfo get -1, and onBindHeaderViewHolder returns early for them, leaving
     * the header holder unbound.
     */
    override fun getHeaderId(position: Int): Long =
        displayed[position].headerInfo?.id ?: -1L

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderVH {
        val binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return HeaderVH(binding)
    }

    override fun onBindHeaderViewHolder(vh: HeaderVH?, position: Int) {
        val info = displayed[position].headerInfo ?: return
        vh?.bind(info)
    }

    override fun getItemCount() =
        this.displayed.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(
        LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_dynamic_two_lines,
            parent, false
        )
    )

    private fun highlight(position: Int) {
        // The position found in displayed is also used for displayedCached, so both lists are
        // indexed alike here.
        displayed[position] = displayed[position].copy(isSelected = true)
        displayedCached[position] = displayedCached[position].copy(isSelected = true)
        notifyItemChanged(position)
    }

    /**
     * An item that is not listed leaves every row unhighlighted.
     */
    fun setHighlighted(item: T) =
        displayed.indexOfFirstOrNull {
            it.item == item
        }?.let { highlight(it) }

    /**
     * An empty query restores the cached rows.
     */
    fun setQuery(query: String) {
        if (query.isEmpty()) {
            displayed.update(displayedCached)
            notifyDataSetChanged()
            return
        }

        val filtered = displayedCached.filter {
            // Case-insensitive substring match on the first text only; text2 is never searched.
            // Example: query "ab" keeps a row with text "Cable", but not a row whose "ab" appears
            // only in text2.
            it.text.contains(query, true)
        }

        displayed.update(filtered)
        notifyDataSetChanged()
    }

    fun update(items: List<Content<T>>) {
        displayed.update(items)
        displayedCached.update(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val content = displayed[position]

        applyStyle(content, holder)

        // Rows stay non-clickable when no callback is given, so selection can then change only
        // through setHighlighted or update.
        if (onItemClick == null) {
            holder.itemView.isClickable = false
        } else {
            holder.itemView.setOnClickListener {
                // When multiSelect is false, every other selected row is cleared before this one
                // toggles.
                if (!multiSelect) {
                    // Rows are compared with data-class equality, so a selected row equal to the
                    // clicked content is not cleared here, and each match maps to the first equal
                    // row in displayed.
                    val selected = displayed.filter { it.isSelected && it != content }
                    val indices = selected.map { dis ->
                        displayed.indexOfFirstOrNull { it == dis }
                    }

                    indices.forEach {
                        it?.let {
                            displayed[it] = displayed[it].copy(isSelected = false)
                            notifyItemChanged(it)
                        }
                    }
                }

                // Example: with multiSelect false, row A selected and row B clicked, A is cleared
                // above and B becomes selected; clicking B again deselects it.
                displayed[position] = content.copy(isSelected = !content.isSelected)
                // The unfiltered rows take the same selection, so it survives clearing the query.
                displayedCached.update(displayedCached.map {
                    if (it.item == content.item) it.copy(isSelected = !content.isSelected)
                    else if (multiSelect) it else it.copy(isSelected = false)
                })

                notifyItemChanged(position)
                // The callback receives content as it was bound, so its isSelected still holds the
                // value from before this toggle.
                onItemClick.invoke(content)
            }
        }

        holder.text1.text = content.text
        // A null or blank second text hides the second line; otherwise it is set and shown again,
        // which matters for recycled holders.
        if (content.text2.isNullOrBlank()) {
            holder.text2.hide()
        } else {
            holder.text2.text = content.text2
            holder.text2.show()
        }
    }

    private fun applyStyle(content: Content<T>, vh: VH) {
        // ColorLogic.None clears the icon drawable and resets the background; FromApi sets a
        // color-code icon from its value; any other case leaves the icon as the recycled view had
        // it.
        when (content.colorLogic) {
            ColorLogic.None -> {
                vh.text1.clearDrawableCompat()
                vh.itemView.setBackgroundColor(vh.itemView.context.getColorRes(R.color.transparent))
                vh.itemView.backgroundResource = R.drawable.ripple
            }
            is ColorLogic.FromApi -> {
                setColorCodeIcon(vh.text1, content.colorLogic.value)
            }
            else -> {
            }
        }

        // Applied last for every row, so this selection color replaces any background set in the
        // None branch above.
        val color =
            if (content.isSelected) R.color.row_selected
            else android.R.color.transparent

        vh.itemView.setBackgroundColor(vh.itemView.context.getColorRes(color))
    }
}
