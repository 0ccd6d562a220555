/*
 * Shows a list of Content entries in a RecyclerView, using a caller-supplied row layout, and
 * supports single or multiple selection. `displayedCached` keeps the list as constructed, and
 * setQuery refills `displayed` from it. A row click flips isSelected in `displayed`, in
 * single-select mode also clears the other selected entries, and then reports the click. Selection
 * changes are written only to `displayed`, never to `displayedCached`.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createworkingorder.adapter.TextViewHolder
import de.velnenia.scaffolding.app.database.labels.ColorLogic
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.update

class FilterableTextAdapter<T>(content: List<Content<T>>,
                               @LayoutRes private val layoutId: Int,
                               private val multiSelect: Boolean = false,
                               private val onItemClick: ((Content<T>) -> Unit)?)
    : RecyclerView.Adapter<TextViewHolder>() {
    data class Content<T>(val text: String,
                          val text2: String? = null,
                          val item: T,
                          val isSelected: Boolean = false,
                          val colorLogic: ColorLogic = ColorLogic.None,
                          val headerInfo: HeaderInfo? = null)

    data class HeaderInfo(val id: Long, val text: String)

    /**
     * The list bound to the rows; clicks replace its entries with changed copies.
     */
    var displayed: MutableList<Content<T>> = content.toMutableList()
    /**
     * The source that every setQuery call filters from.
     */
    var displayedCached: MutableList<Content<T>> = content.toMutableList()

    private fun setSelectedBackground(holder: TextViewHolder, selected: Boolean) {
        val view = holder.itemView
        if (selected) {
            view.setBackgroundColor(view.context.getColorRes(R.color.row_selected))
        } else {
            view.setBackgroundColor(view.context.getColorRes(R.color.transparent))
            // The ripple drawable set here replaces the transparent colour set on the line before.
            view.setBackgroundResource(R.drawable.ripple)
        }
    }

    override fun getItemCount(): Int {
        return displayed.size
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val entry = displayed[position]
        holder.setText(entry.text)

        // With no callback, rows are not clickable and keep whatever background they already have.
        if (onItemClick == null) {
            holder.view.isClickable = false
        } else {
            setSelectedBackground(holder, entry.isSelected)
            with(holder.view) {
                setOnClickListener {
                    // In single-select mode, every other selected entry is found by data-class
                    // equality and replaced with an unselected copy, each row refreshed on its
                    // own.
                    if (!multiSelect) {
                        // Reset the previously selected item
                        displayed.filter { it.isSelected && it != entry }
                                .map { displayed.indexOfFirstOrNull { item -> item == it } }
                                .forEach {
                                    it?.let {
                                        displayed[it] = displayed[it].copy(isSelected = false)
                                        notifyItemChanged(it)
                                    }
                                }
                    }

                    // `position` and `entry` are captured at bind time. The toggle therefore
                    // writes to the index the row had when it was bound.
                    displayed[position] = entry.copy(isSelected = !entry.isSelected)
                    notifyItemChanged(position)

                    // The callback receives the entry from before the toggle, so its isSelected
                    // still holds the old value.
                    onItemClick.invoke(entry)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        return TextViewHolder(LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false))
    }

    /**
     * Filters the displayed list to the cached items whose text contains the given query,
     * ignoring case. An empty query shows all cached items.
     */
    fun setQuery(query: String) {
        // With an empty query, `displayed` gets the full cached list. Otherwise it gets only the
        // cached items whose text contains the query, case ignored.
        if (query.isEmpty()) {
            displayed.update(displayedCached)
        } else {
            displayed.update(displayedCached.filter {
                it.text.contains(query, ignoreCase = true)
            })
        }

        // Every row is rebound after filtering, because the list can change in any way.
        notifyDataSetChanged()
    }
}
