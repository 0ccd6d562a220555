/*
 * Shows a checklist of ArInput records in a RecyclerView and tracks which rows are ticked, keyed
 * by row position. The selection map starts from the preselected records. Each row click flips
 * that row's entry, reports the new count of ticked rows through the callback, and rebinds the
 * row. selectedItems reads the map back into records.
 */
package app.ar.overlay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.core.ArInput
import app.core.R

class LabelDialogAdapter(
    private val items: List<ArInput>,
    preselected: List<ArInput>,
    private val onSelectionChanged: (Int) -> Unit
) : RecyclerView.Adapter<LabelDialogAdapter.LabelViewHolder>() {

    /**
     * The map is keyed by the row position that indexOf returns, so equal records all map to the
     * first matching position.
     */
    private val selection =
        preselected.associate { items.indexOf(it) to true }
            .toMutableMap()


    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.shape_label_item, parent, false)
        return LabelViewHolder(view)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, pos: Int) {
        holder.itemView.setOnClickListener { view ->
            toggle.invoke(pos)
        }
        holder.checkbox.isChecked = selection.getOrDefault(pos, false)
        holder.checkbox.text = items[pos].displayString
    }

    /**
     * Only the clicked row is flipped. The count sent out is the number of true entries: with two
     * rows ticked, unticking one sends 1.
     */
    private val toggle = { pos: Int ->
        selection[pos] = !selection.getOrDefault(pos, false)

        val newSelectedSize = selection.filter { it.value }.size
        onSelectionChanged.invoke(newSelectedSize)

        notifyItemChanged(pos)
    }

    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkbox: CheckBox = itemView.findViewById(R.id.shapeItemCheckbox)
    }

    val selectedItems: List<ArInput>
        get() = items.filterIndexed { index, _ ->
            selection[index] == true
        }
}
