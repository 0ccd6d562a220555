/*
 * Shows measurements in a RecyclerView, where each row is either a predefined value marked "V" or
 * a manual entry marked "M" whose values appear as nested child rows behind a collapse icon.
 * onBindViewHolder hands every row to VH.bindItem, which sets the background, collapse icon,
 * overflow menu and child rows in turn. The overflow menu goes through deleteItem or editItem.
 * These change items or a manual parent's values, call onItemModified and notify the adapter.
 * Deletes also show a snackbar whose undo puts the entry back where it was.
 */
package de.velnenia.scaffolding.app.ui.measurements

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.dialogs.CreateMeasurementDialog
import de.velnenia.scaffolding.app.ui.dialogs.ManualMeasurementDialog
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showPopupMenu
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toggle
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ItemMeasurementBinding
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource

/**
 * onItemModified runs on every delete and on every edit whose dialog result differs from the
 * current value; it runs before the snackbar, and undo does not call it again.
 */
class MeasurementsAdapter(
  val onItemModified: () -> Unit
) : RecyclerView.Adapter<MeasurementsAdapter.VH>() {

  @JvmField val items = mutableListOf<MeasurementWrapper>()
  // Positions of manual items whose child rows are currently expanded
  internal val expandedPositions = mutableSetOf<Int>()

  init {
    setHasStableIds(true)
  }

  fun addItems(new: List<MeasurementWrapper>) {
    // Appends after the existing items and redraws the whole list rather than notifying only the
    // inserted range.
    items.addAll(new)
    notifyDataSetChanged()
  }

  override fun getItemCount() = items.size

  /**
   * Items with equal names get equal ids, since the id is just the name's hashCode.
   */
  override fun getItemId(position: Int) = items[position].name.hashCode().toLong()


  fun getItems(): List<MeasurementWrapper> {
    // Returns a snapshot, so later changes to items are not reflected in it.
    return items.toList()
  }

  override fun onBindViewHolder(holder: VH, position: Int) {
    val item = items[position]
    holder.bindItem(item, position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
    val binding = ItemMeasurementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return VH(binding)
  }

  private fun removeItem(position: Int) {
    // Only changes the top-level list; a manual parent's values are changed separately by
    // deleteChildItem.
    items.removeAt(position)
    notifyItemRemoved(position)
  }

  internal fun insertItem(
    it: MeasurementWrapper,
    position: Int
  ) {
    // position must lie in 0..items.size, otherwise add throws IndexOutOfBoundsException.
    items.add(position, it)
    notifyItemInserted(position)
  }

  private fun showSnackbar(
    view: View,
    text: String,
    onUndoClick: () -> Unit
  ) {
    Snackbar.make(view, formattedString(R.string.measurementSnackbar, text), Snackbar.LENGTH_LONG)
      .setAction(string(R.string.undo)) { onUndoClick() }
      .show()
  }

  inner class VH(val binding: ItemMeasurementBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Lazy, so rows without child rows never look up an inflater; only addChildRow uses it,
     * through getInflater.
     */
    private val inflater = lazy { LayoutInflater.from(itemView.context) }

    // Alternate row colours for even and odd positions
    private fun updateBackground(position: Int) {
      // For example, position 0 stays transparent and position 3 gets row_selected.
      val color = if (position % 2 == 0) R.color.transparent else R.color.row_selected
      binding.root.backgroundResource = color
    }

    private fun bindCollapseIcon(item: MeasurementWrapper, position: Int) {
      if (item is MeasurementWrapper.Manual) {
        binding.collapse.show()
        if (expandedPositions.contains(position)) {
          binding.collapse.imageResource = R.drawable.collapse_up
          binding.childContainer.show()
        } else {
          binding.collapse.imageResource = R.drawable.collapse_down
          binding.childContainer.hide()
        }
        binding.collapse.makeClickableWithRipple {
          expandedPositions.toggle(position)
          // Rebinding this row runs bindCollapseIcon again, which reads the new state from
          // expandedPositions and flips the icon and container.
          notifyItemChanged(position)
        }
      } else {
        // This hides the icon for Predefined rows; the Manual branch shows it again on a recycled
        // holder.
        binding.collapse.hide()
      }
    }

    @SuppressLint("SetTextI18n")
    private fun bindManualItem(item: MeasurementWrapper.Manual, position: Int) {
      binding.serviceItemNo.text = "M"
      binding.description.text = item.name
      binding.quantity.text = item.info.quantity.toString()
      // Each value gets its own child row; bindChildContainer has already removed the rows from an
      // earlier bind, so they are not duplicated.
      item.values.forEach {
        addChildRow(position, binding.childContainer, it)
      }
    }

    private fun addChildRow(
      position: Int,
      childContainer: LinearLayout,
      it: MeasurementWrapper.Predefined
    ) {
      // Attaching to childContainer adds the row at once; its collapse icon is hidden because
      // child rows have no children of their own.
      val childBinding = ItemMeasurementBinding.inflate(getInflater(), childContainer, true)
      childBinding.serviceItemNo.text = "M"
      childBinding.description.text = it.name
      // A null values shows the text "null", because toString on a null receiver returns that
      // string.
      childBinding.quantity.text = it.values?.amount.toString()
      childBinding.collapse.hide()
      // The child's overflow carries the child item itself, so delete reaches
      // deletePredefinedItem, which looks up the manual parent.
      bindOverflowItem(childBinding.overflow, it, position)
    }

    private fun bindOverflowItem(view: ImageView, item: MeasurementWrapper, position: Int) {
      view.makeClickableWithRipple {
        showPopupMenu(R.menu.menu_measurements) { itemId ->
          val current = adapterPosition
          // Uses the holder's adapterPosition at the moment a menu item is picked, not the
          // position from bind time; NO_POSITION means the row has left the adapter and the pick
          // is ignored.
          if (current != RecyclerView.NO_POSITION) when (itemId) {
            R.id.delete -> deleteItem(this, item, current)
            R.id.edit -> editItem(this, item, current)
          }
        }
      }
    }

    private fun bindPredefinedItem(item: MeasurementWrapper.Predefined) {
      binding.serviceItemNo.text = "V"
      binding.description.text = item.name
      binding.quantity.text = item.values?.amount.toString()
      binding.childContainer.hide()
    }

    private fun bindChildContainer(item: MeasurementWrapper, position: Int) {
      // A recycled holder may still hold child rows from another item, so they are cleared before
      // either branch runs.
      binding.childContainer.removeAllViews()

      when (item) {
        is MeasurementWrapper.Predefined -> bindPredefinedItem(item)
        is MeasurementWrapper.Manual -> bindManualItem(item, position)
      }
    }

    // Removes a value from its manual parent; the parent row goes away once it has no values left
    private fun deleteChildItem(
      it: View,
      item: MeasurementWrapper.Predefined,
      parent: MeasurementWrapper.Manual,
      position: Int
    ) {
      onItemModified()
      // Saved so undo restores the old order: values [a, b, c] with b deleted saves 1 and leaves
      // [a, c], and undo gives [a, b, c] again.
      val originalIndex = parent.values.indexOf(item)
      parent.values -= item
      // When the last value goes, the whole parent row is removed; undo re-adds the value and
      // reinserts the parent at the same position.
      if (parent.values.isEmpty()) {
        removeItem(position)
        showSnackbar(it, parent.name) {
          parent.values += item
          insertItem(parent, position)
        }
      } else {
        notifyItemChanged(position)
        showSnackbar(it, "${item.name} - ${item.values}") {
          parent.values = parent.values.toMutableList()
            .apply { add(originalIndex, item) }
          notifyItemChanged(position)
        }
      }
    }

    /**
     * For a child row, item is a Predefined and position is the row of its manual parent.
     */
    fun deleteItem(
      it: View,
      item: MeasurementWrapper,
      position: Int
    ) {
      when (item) {
        is MeasurementWrapper.Predefined -> deletePredefinedItem(it, item, position)
        is MeasurementWrapper.Manual -> deleteManualItem(it, item, position)
      }
    }

    private fun deleteManualItem(
      it: View,
      item: MeasurementWrapper.Manual,
      position: Int
    ) {
      onItemModified()
      removeItem(position)
      showSnackbar(it, "${item.name} - ${item.info.quantity}") {
        insertItem(item, position)
      }
    }

    // A predefined item that belongs to a manual item is only removed from that parent
    private fun deletePredefinedItem(it: View, item: MeasurementWrapper.Predefined, position: Int) = getItems()
      .filterIsInstance<MeasurementWrapper.Manual>()
      .firstOrNull { item in it.values }
      .let { parent ->
        when (parent) {
          // parent is the first manual item whose values hold an equal entry; inside firstOrNull,
          // it is that candidate, while here it is the clicked view again. With no parent, the row
          // is removed from the top-level list like a manual row.
          null -> {
            onItemModified()
            removeItem(position)
            showSnackbar(it, "${item.name} - ${item.values}") {
              insertItem(item, position)
            }
          }
          else -> deleteChildItem(it, item, parent, position)
        }
      }

    /**
     * For a child row, editPredefinedItem changes the value inside the parent, and the parent's
     * row is the one that gets notified.
     */
    fun editItem(
      it: View,
      item: MeasurementWrapper,
      position: Int
    ) = when (item) {
      is MeasurementWrapper.Predefined -> editPredefinedItem(it, item, position)
      is MeasurementWrapper.Manual -> editManualItem(it, item, position)
    }

    private fun editManualItem(
      it: View,
      item: MeasurementWrapper.Manual,
      position: Int
    ) {
      // The result is only applied when it differs from the current info; an equal result neither
      // notifies nor calls onItemModified.
      ManualMeasurementDialog.show(it.context, item.info) { values ->
        if (item.info != values) {
          item.info = values
          onItemModified()
          notifyItemChanged(position)
        }
      }
    }

    private fun editPredefinedItem(
      it: View,
      item: MeasurementWrapper.Predefined,
      position: Int
    ) {
      // Likewise, an equal result leaves the item alone and skips onItemModified.
      CreateMeasurementDialog.show(it.context, item.name, item.values) { values ->
        if (item.values != values) {
          // Only the amount is taken from the dialog result; when values is null the dialog
          // result is used as a whole.
          item.values = item.values?.copy(amount = values.amount) ?: values
          onItemModified()
          notifyItemChanged(position)
        }
      }
    }

    private fun getInflater() = inflater.value

    /**
     * bindCollapseIcon sets the child container's visibility for manual rows, and
     * bindPredefinedItem hides it for predefined ones; bindChildContainer then rebuilds its
     * content.
     */
    fun bindItem(item: MeasurementWrapper, position: Int) {
      updateBackground(position)
      bindCollapseIcon(item, position)
      bindOverflowItem(binding.overflow, item, position)
      bindChildContainer(item, position)
    }
  }
}
