/*
 * Shows a flat list of NestedItem rows in a RecyclerView, indenting and colouring each row by its
 * depth and letting leaf rows be clicked and highlighted. Each item gets an id equal to its index
 * in the constructor list, and parents refer to their children by these ids. setQuery rebuilds
 * `displayed` from allContent, and onBindViewHolder reads only from `displayed`. The highlight
 * changes only through toggleHighlighted, not from the row click itself.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.createworkingorder.adapter.TextViewHolder
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import org.jetbrains.anko.dip

class FilterableNestedListAdapter(val content: List<NestedItem>,
                                  val ctx: Context,
                                  private val onItemClick: ((Content, Int) -> Unit)?)
    : RecyclerView.Adapter<TextViewHolder>() {
    var highlightedId: Int? = null
        private set

    data class Content(val id: Int, val item: NestedItem)

    /**
     * Ids are positions in `content`, so a parent's `children` must hold indices into that same
     * list for setQuery to find them.
     */
    private val allContent = content.mapIndexed { index, nestedItem -> Content(index, nestedItem) }
    var displayed: MutableList<Content> = allContent.toMutableList()

    private fun applyDepthPadding(holder: TextViewHolder, adapter: FilterableNestedListAdapter, item: NestedItem) {
        val textView = holder.view.findViewById<TextView>(R.id.textView)

        // The padding grows by 24dp per level, so depth 2 gives 24 + 48 = 72dp and depth 0 gives
        // 24dp.
        if (item.depth > 0) {
            textView.setPadding(
                    adapter.ctx.dip(24) + adapter.ctx.dip(24) * item.depth,
                    textView.paddingTop,
                    textView.paddingRight,
                    textView.paddingBottom)

            textView.setTextColor(VeroApp.context.getColorRes(R.color.secondaryText))
        } else {
            textView.setPadding(
                    adapter.ctx.dip(24),
                    textView.paddingTop,
                    textView.paddingRight,
                    textView.paddingBottom)

            textView.setTextColor(VeroApp.context.getColorRes(R.color.primaryText))
        }
    }

    private fun setSelectedBackground(holder: TextViewHolder, selected: Boolean) {
        val view = holder.itemView
        if (selected) {
            view.setBackgroundColor(view.context.getColorRes(R.color.row_selected))
        } else {
            view.setBackgroundColor(view.context.getColorRes(R.color.transparent))
            // About 100 ms after the transparent colour is set, the ripple drawable replaces it.
            view.postDelayed({
                setRippleBackground(view)
            }, 100)
        }
    }

    private fun setRippleBackground(view: View) {
        view.setBackgroundResource(R.drawable.ripple)
    }

    override fun getItemCount(): Int {
        return displayed.size
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val entry = displayed[position]
        holder.setText(entry.item.text)
        applyDepthPadding(holder, this, entry.item)

        // Only leaf rows get a click listener, and only when a callback exists. Parents and rows
        // without a callback are marked not clickable.
        if (onItemClick != null && !entry.item.hasChildren()) {
            setSelectedBackground(holder, highlightedId != null && entry.id == highlightedId)
            if (!entry.item.hasChildren()) {
                with(holder.itemView) {
                    setOnClickListener { onItemClick.invoke(entry, entry.id) }
                }
            }
        } else {
            holder.itemView.isClickable = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        return TextViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_dynamic_lines_secondary, parent, false))
    }

    fun setQuery(query: String) {
        // The match is on each item's own text, so a child matches or fails independently of its
        // parent.
        val filtered = allContent.filter {
            it.item.text.contains(query, ignoreCase = true)
        }.toMutableList()

        // A blank query skips moving children under their parents. An empty string is contained in
        // every text, so every item stays in its original order.
        if (query.isNotBlank()) {
            val templates = filtered.filter { it.item.hasChildren() }
            templates.forEach { contentEntry ->
                val children = allContent.filter { contentEntry.item.children.contains(it.id) }
                // Each matched parent gets its children inserted right after it, even children
                // whose own text does not match the query. A child that also matched on its own
                // text is moved there rather than listed twice.
                filtered.removeAll(children)
                // Children are re-added in allContent order. For example, with parent P at
                // filtered index 3 and children at ids 7 and 8, they land at indices 4 and 5.
                filtered.addAll(filtered.indexOf(contentEntry) + 1, children)
            }
        }

        // `displayed` is replaced with a new list rather than edited in place.
        displayed = filtered

        notifyDataSetChanged()
    }

    fun toggleHighlighted(id: Int) {
        // Toggling the highlighted id clears it, and any other id replaces it. For example, with 4
        // highlighted, toggle(4) gives null and toggle(6) gives 6.
        highlightedId = if (highlightedId == null || highlightedId != id) id else null
        notifyDataSetChanged()
    }
}
