/*
 * Shows a list of two-line text rows, one per FilterableTextAdapter.Content item, and passes the
 * tapped item to onClick. The adapter keeps its own mutable list, which update refills before
 * redrawing every row. Each bind sets the first line, shows the second line only when it has text,
 * and picks a grey ripple for odd rows when striping is on.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ListItemDynamicTwoLinesBinding

class TwoLinesTextAdapter<T>(
    content: List<FilterableTextAdapter.Content<T>> = emptyList(),
    private val striped: Boolean = false,
    private val onClick: (FilterableTextAdapter.Content<T>) -> Unit
) : RecyclerView.Adapter<TwoLinesTextAdapter<T>.VH>() {

    /**
     * A separate mutable copy, so later changes go through update and not through the caller's
     * list.
     */
    private val list: MutableList<FilterableTextAdapter.Content<T>> = content.toMutableList()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Only odd positions are striped; with striped true, rows 1 and 3 get the grey ripple and
        // rows 0 and 2 the plain one.
        val striped = striped && position % 2 == 1
        holder.bind(list[position], striped)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemDynamicTwoLinesBinding.inflate(inflater, parent, false)
        return VH(binding, onClick)
    }

    inner class VH(
        private val binding: ListItemDynamicTwoLinesBinding,
        private val onClick: (FilterableTextAdapter.Content<T>) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FilterableTextAdapter.Content<T>, striped: Boolean) {
            // The ripple is chosen on every bind because a recycled holder can move between odd
            // and even positions.
            binding.root.makeClickableWithRipple(if (striped) R.drawable.ripple_grey else R.drawable.ripple) {
                onClick.invoke(item)
            }

            binding.text1.text = item.text
            // A null or blank second line hides the view; the else branch calls show because a
            // recycled holder may still be hidden.
            if (item.text2 == null || item.text2.isBlank()) {
                binding.text2.hide()
            } else {
                binding.text2.text = item.text2
                binding.text2.show()
            }
        }
    }

    /**
     * Redraws all rows because no per-item change is computed.
     */
    fun update(items: List<FilterableTextAdapter.Content<T>>) {
        list.update(items)
        notifyDataSetChanged()
    }

}
