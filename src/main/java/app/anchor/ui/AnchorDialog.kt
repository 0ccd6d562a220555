/*
 * Shows a dialog listing anchors in a RecyclerView, where the user can add, retype or delete
 * entries and then confirm the list. showAnchorDialog keeps only anchors of the offered types and
 * builds AnchorAdapter over a mutable copy of them. Row taps and the plus button open
 * TypeFilterDialog, and its result goes back through addAnchor or replaceAnchor. Each list change
 * reports the new size through onCountChanged, which rewrites the title. OK (only when editable)
 * and apply both pass the current list and id to onConfirmed, with false for OK and true for
 * apply.
 */
package app.anchor.ui

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageButtonItemBinding
import app.databinding.RecyclerButtonBinding
import dialogs.AlertDialogBuilder
import anchor.AnchorInfo
import anchor.AnchorType
import anchor.FilterSelection
import de.velnenia.scaffolding.R.string as ResStrings
import app.extensions.formatViewHolderString
import app.extensions.positiveButton
import app.extensions.setEnabledState
import app.extensions.setVisibleOrInvisible

object AnchorDialog {

    private fun bindAdapter(adapter: AnchorAdapter, binding: RecyclerButtonBinding) {
        binding.recyclerView.adapter = adapter
    }

    /**
     * The row's current anchor is the picker's preselection; a non-null result replaces that row,
     * while a null result removes it through replaceAnchor.
     */
    private fun showPicker(activity: Activity, id: Int, types: Set<AnchorType>, adapter: AnchorAdapter, anchor: FilterSelection) {
        TypeFilterDialog.show(activity, id, types, anchor) { replacement ->
            adapter.replaceAnchor(anchor, replacement)
        }
    }

    private fun setupCallbacks(adapter: AnchorAdapter, dialog: AlertDialog, activity: Activity, id: Int, types: Set<AnchorType>) {
        adapter.onAnchorClicked = { anchor -> showPicker(activity, id, types, adapter, anchor) }
        adapter.onCountChanged = { count ->
            dialog.setTitle(dialog.context.getString(ResStrings.anchorCountTitle, count))
        }
        adapter.onAnchorDeleted = { anchor -> adapter.replaceAnchor(anchor, null) }
    }

    private fun onPlusClicked(activity: Activity, id: Int, types: Set<AnchorType>, adapter: AnchorAdapter, view: View) {
        // No preselection here; a null result leaves the list unchanged.
        TypeFilterDialog.show(activity, id, types, null) { anchor ->
            if (anchor != null) adapter.addAnchor(anchor)
        }
    }

    private fun setupPlusButton(activity: Activity, id: Int, types: Set<AnchorType>, adapter: AnchorAdapter, binding: RecyclerButtonBinding, editable: Boolean) {
        val plusButton = binding.button
        // In read-only mode the plus button is disabled, so no anchors can be added.
        plusButton.setEnabledState(editable)
        binding.button.setOnClickListener { onPlusClicked(activity, id, types, adapter, it) }
    }

    /**
     * Called from the show listener because an AlertDialog only creates its buttons while being
     * shown; read-only mode disables OK.
     */
    private fun applyDialogState(dialog: AlertDialog, editable: Boolean, di: DialogInterface) {
        dialog.positiveButton().setEnabledState(editable)
    }

    private fun onOkClicked(editable: Boolean, adapter: AnchorAdapter, id: Int, onConfirmed: (AnchorInfo, Boolean) -> Unit, di: DialogInterface, which: Int) {
        // A read-only dialog never reports through OK, even if the click arrives.
        if (!editable) return
        onConfirmed(AnchorInfo(adapter.items, id), false)
    }

    /**
     * Unlike OK, this reports whatever editable is, and passes true to tell it apart from the OK
     * path.
     */
    private fun onApplyClicked(adapter: AnchorAdapter, id: Int, onConfirmed: (AnchorInfo, Boolean) -> Unit, di: DialogInterface, which: Int) {
        onConfirmed(AnchorInfo(adapter.items, id), true)
    }

    fun showAnchorDialog(
        activity: Activity,
        id: Int,
        types: Set<AnchorType>,
        editable: Boolean,
        info: AnchorInfo?,
        onConfirmed: (AnchorInfo, Boolean) -> Unit
    ) {
        val binding = RecyclerButtonBinding.inflate(activity.layoutInflater)
        // Keep only anchors whose type is among the offered types, rebound to that type instance
        val anchors = (info?.anchors ?: emptyList()).mapNotNull { anchor ->
            types.find { it.id == anchor.anchorType.id }?.let { anchor.copy(anchorType = it) }
        }
        val count = info?.anchors?.size ?: 0
        // Example: with offered type ids {1, 2} and stored anchors of types 1, 2 and 5, the
        // adapter starts with two rows, each holding the offered type object.
        val adapter = AnchorAdapter(anchors, editable)
        val dialog = AlertDialogBuilder(activity)
            .setTitle(activity.getString(ResStrings.anchorCountTitle, count))
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { di, which -> onOkClicked(editable, adapter, id, onConfirmed, di, which) }
            .setNeutralButton(ResStrings.applyButton) { di, which -> onApplyClicked(adapter, id, onConfirmed, di, which) }
            .create()
        bindAdapter(adapter, binding)
        // Must run before the dialog lays out its list, because each view holder copies the click
        // and delete callbacks when it is created; holders made earlier would keep the no-op
        // defaults.
        setupCallbacks(adapter, dialog, activity, id, types)
        setupPlusButton(activity, id, types, adapter, binding, editable)
        dialog.setOnShowListener { di -> applyDialogState(dialog, editable, di) }
        dialog.show()
    }

    private class AnchorAdapter(
        anchors: List<FilterSelection>,
        private val editable: Boolean
    ) : RecyclerView.Adapter<AnchorAdapter.AnchorViewHolder>() {

        /**
         * A new list, so later edits never change the list the adapter was given.
         */
        private val anchors = anchors.toMutableList()

        var onAnchorClicked: (FilterSelection) -> Unit = {}
        var onCountChanged: (Int) -> Unit = {}
        var onAnchorDeleted: (FilterSelection) -> Unit = {}

        /**
         * Returns the live backing list, not a snapshot.
         */
        val items: List<FilterSelection> get() = anchors

        fun addAnchor(anchor: FilterSelection) {
            anchors.add(anchor)
            // Runs after appending, so lastIndex is the new row's position.
            notifyItemInserted(items.lastIndex)
            onCountChanged(items.size)
        }

        fun replaceAnchor(anchor: FilterSelection, replacement: FilterSelection?) {
            // indexOf finds the first element equal to anchor; if none matches, the index is -1
            // and removeAt or the assignment throws.
            val index = anchors.indexOf(anchor)
            if (replacement == null) {
                anchors.removeAt(index)
                notifyItemRemoved(index)
            } else {
                anchors[index] = replacement
                notifyItemChanged(index)
            }
            // Reported on both paths, so a replacement retitles the dialog with the same count.
            onCountChanged(anchors.size)
        }

        override fun getItemCount(): Int = anchors.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnchorViewHolder {
            val binding = ImageButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AnchorViewHolder(binding, onAnchorClicked, onAnchorDeleted)
        }

        override fun onBindViewHolder(holder: AnchorViewHolder, position: Int) {
            holder.bind(anchors[position])
        }

        inner class AnchorViewHolder(
            private val binding: ImageButtonItemBinding,
            private val onAnchorClicked: (FilterSelection) -> Unit,
            private val onAnchorDeleted: (FilterSelection) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(anchor: FilterSelection) {
                binding.subtitleText.text = anchor.anchorType.name
                // The handlers capture this anchor, and notifyItemChanged rebinds them after a
                // replacement.
                binding.imageButton.setOnClickListener { onAnchorDeleted(anchor) }
                binding.imageButton.setVisibleOrInvisible(editable)
                // Height is shown in metres to one decimal: 250 cm becomes 2.5 and then "2.5m".
                // String.format uses the default locale, so the separator may be a comma.
                binding.titleText.text = formatViewHolderString(ResStrings.anchorDetails, anchor.anchorType.name, "%.1fm".format(anchor.heightInCentimeters / 100f))
                binding.root.setOnClickListener { onAnchorClicked(anchor) }
                // Read-only mode disables row taps, so the picker can't open.
                binding.root.setEnabledState(editable)
            }
        }
    }
}
