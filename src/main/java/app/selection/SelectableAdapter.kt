package app.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckBoxItemBinding
import app.ui.applyMultiSelect

/**
 * A generic scaffold for use as an adapter for a [RecyclerView]. Provides support for a reactive
 * callback upon selection/deselection events.
 *
 * The UI is assumed to consist of check boxes, with a single check box shown per item in the
 * list.
 */
class SelectableAdapter<T>(
    private val items: List<SelectableItem<T>>,
    private val multiSelect: Boolean
) : RecyclerView.Adapter<SelectableAdapter<T>.ItemHolder>() {

    /**
     * Cheap default to remove the requirement for null checks.
     */
    private object NoOpSelectionListener : ((Int) -> Unit) {
        /**
         * Ignores the count; assigned until a real listener replaces it.
         */
        override fun invoke(selectedCount: Int) {}
    }

    /**
     * Selection event listener, called with the number of currently selected items.
     */
    var onItemSelected: (Int) -> Unit = NoOpSelectionListener

    /**
     * Inflates a new check box row whose selection changes are reported to [onItemSelected].
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CheckBoxItemBinding.inflate(layoutInflater, parent, false)
        // The callback reads the live selection on each change, so the count reflects every item,
        // including rows currently off screen.
        return ItemHolder(binding) {
            onItemSelected(selectedItems.size)
        }
    }

    /**
     * Each checkbox in the itemView is bound.
     */
    override fun onBindViewHolder(
        holder: ItemHolder,
        position: Int
    ) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    /**
     * Provider of selected items, computed from the current checked state of every item.
     */
    val selectedItems: List<T> get() = items.filter { it.isChecked }.map { it.item }

    /**
     * The metadata holder for the checkbox containing the binding instance for the checkbox item
     * view, along with any other metadata, such as the selection callback handler function.
     */
    inner class ItemHolder(
        private val binding: CheckBoxItemBinding,
        private val onItemSelected: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SelectableItem<T>) {
            binding.root.also { layout ->
                layout.applyMultiSelect(multiSelect)
            }
            binding.checkBox.apply {
                text = item.formatted(item.item)
                // Detach the listener of a previously bound item before restoring the checked state
                setOnCheckedChangeListener(null)
                isChecked = item.isChecked
                setOnCheckedChangeListener { view, isChecked ->
                    onCheckedChanged(item, view, isChecked)
                }
            }
            // Tapping anywhere on the row toggles the check box, which in turn fires the
            // checked-change listener and updates the item.
            binding.root.setOnClickListener(this@ItemHolder::onRowClicked)
        }

        private fun onCheckedChanged(
            item: SelectableItem<T>,
            view: CompoundButton,
            isChecked: Boolean
        ) {
            // The item is the source of truth; the view is rebuilt from it on every bind, so state
            // survives recycling.
            item.isChecked = isChecked
            onItemSelected()
        }

        private fun onRowClicked(view: View) {
            with(binding.checkBox) {
                // Routing through the check box keeps a row tap and a direct check box tap on the
                // same path.
                isChecked = !isChecked
            }
        }

    }

}
