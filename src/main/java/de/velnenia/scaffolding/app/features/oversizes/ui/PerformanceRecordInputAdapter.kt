/*
 * Shows performance-record items as editable rows and keeps the user's entries in memory so the
 * caller can read them back per item. The constructor turns each item and its state action into an
 * entry in shownItems, binding fills a row from that entry, and edits write a changed copy back
 * into the same slot. Amounts are stored quietly through a text watcher. Worker choices go out
 * through onWorkerClicked and come back through its callback, which stores the list and rebinds
 * the row. The three query methods look entries up by item id, so they see every edit stored so
 * far.
 */
package de.velnenia.scaffolding.app.features.oversizes.ui

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateAction
import de.velnenia.scaffolding.app.utilities.extensions.asColorInt
import de.velnenia.scaffolding.app.utilities.extensions.italic
import de.velnenia.scaffolding.app.utilities.extensions.normal
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.afterTextChanged
import de.velnenia.scaffolding.databinding.ListItemPerformanceRecordAmountInputBinding

/**
 * onWorkerClicked gets the current selection and the allowed maximum for one field, and must call
 * the given callback with the new selection; nothing is stored until it does.
 */
class PerformanceRecordInputAdapter(
    items: Map<PerformanceRecord.Item, OversizesStateAction>,
    private val onWorkerClicked: (
        selectedWorkers: List<Pair<Long, String>>,
        maxNumberOfWorkers: Int,
        callback: (List<Pair<Long, String>>) -> Unit
    ) -> Unit,
) : RecyclerView.Adapter<PerformanceRecordInputAdapter.VH>() {

    init {
        // Makes RecyclerView use getItemId to identify rows across updates.
        setHasStableIds(true)
    }

    /**
     * Mutable so edits can replace entries in place; positions index into this list in the
     * iteration order of items.
     */
    val shownItems =
        items.map { (item, actions) ->
            InputAdapterItem(
                id = item.id,
                name = item.title,
                setReportedAmount = actions.setReportedQuantity,
                reportedAmount = item.reportedQuantity,
                measuringUnit = item.measuringUnitKey,
                maxNumberOfWorkers = actions.maxNumberOfWorkers,
                maxNumberOfCoWorkers = actions.maxNumberOfCoWorkers,
            )
        }.toMutableList()

    override fun getItemCount(): Int = shownItems.count()

    /**
     * Derived from the hash of the item's id and widened to Long, so equal ids always give the
     * same stable id.
     */
    override fun getItemId(position: Int): Long = shownItems[position].id.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ListItemPerformanceRecordAmountInputBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(position, shownItems[position])

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        // Removes the amount watcher before the holder is reused, so typing in a reused view
        // doesn't write into the entry it showed before.
        holder.unbind()
    }

    /**
     * Matches on id rather than equality, because stored entries are copies with changed fields;
     * an item not in the list gives null, which the three queries pass on.
     */
    private fun findItem(item: PerformanceRecord.Item): InputAdapterItem? =
        shownItems.find { it.id == item.id }

    fun reportedQuantity(item: PerformanceRecord.Item): Double? =
        findItem(item)?.reportedAmount

    fun reportedWorkers(item: PerformanceRecord.Item): List<Pair<Long, String>>? =
        findItem(item)?.reportedWorkers

    fun reportedCoWorkers(item: PerformanceRecord.Item): List<Pair<Long, String>>? =
        findItem(item)?.reportedCoWorkers

    inner class VH(private val binding: ListItemPerformanceRecordAmountInputBinding) : RecyclerView.ViewHolder(binding.root) {

        private var textWatcher: TextWatcher? = null

        fun bind(position: Int, item: InputAdapterItem) {
            binding.caption.text = item.name

            binding.reportedQuantity.showIf(item.setReportedAmount)
            // The text is set before the watcher below is registered, so filling in the stored
            // amount isn't fed back through it.
            binding.reportedQuantity.setText(item.reportedAmount.toString())
            binding.reportedQuantity.suffixText = item.measuringUnit
            binding.reportedQuantity.setHint(R.string.reportedQuantity)
            // Input that is not a number keeps the last stored amount
            textWatcher = binding.reportedQuantity.afterTextChanged {
                // Clearing the field also gives null, so an emptied field keeps the old amount;
                // "2.5" is stored as 2.5, while "2,5" parses to null.
                val reportedAmount = it.toDoubleOrNull() ?: return@afterTextChanged
                shownItems[position] = item.copy(reportedAmount = reportedAmount)
            }

            // Hidden when the maximum is zero, so items that allow no workers show only the
            // amount.
            binding.workers.showIf(item.maxNumberOfWorkers > 0)
            // Filled with the selected count and the maximum, e.g. 1 and 3 when one of three
            // allowed workers is chosen.
            binding.workers.hint = R.string.performanceRecordWorkersHint.formattedString(
                item.reportedWorkers.size,
                item.maxNumberOfWorkers,
            )
            // An empty selection shows a tap prompt in italic secondary color, and the else branch
            // restores normal style and primary color, since a reused view may still carry the
            // other style.
            if (item.reportedWorkers.isEmpty()) {
                binding.workers.setText(R.string.tapToSelect.string())
                binding.workers.editText?.italic()
                binding.workers.editText?.setTextColor(asColorInt(R.color.secondaryText))
            } else {
                binding.workers.setText(item.workersFormatted)
                binding.workers.editText?.normal()
                binding.workers.editText?.setTextColor(asColorInt(R.color.primaryText))
            }
            binding.workers.editText?.setOnClickListener {
                onWorkerClicked(item.reportedWorkers, item.maxNumberOfWorkers) { selectedWorkers ->
                    shownItems[position] = shownItems[position].copy(reportedWorkers = selectedWorkers)
                    // Rebinding redraws the field text, style and hint count from the new
                    // selection.
                    notifyItemChanged(position)
                }
            }

            // Co-workers follow the same rules as workers, with their own maximum and list.
            binding.coWorkers.showIf(item.maxNumberOfCoWorkers > 0)
            binding.coWorkers.hint = R.string.performanceRecordCoWorkersHint.formattedString(
                item.reportedCoWorkers.size,
                item.maxNumberOfCoWorkers
            )
            if (item.reportedCoWorkers.isEmpty()) {
                binding.coWorkers.setText(R.string.tapToSelect.string())
                binding.coWorkers.editText?.italic()
                binding.coWorkers.editText?.setTextColor(asColorInt(R.color.secondaryText))
            } else {
                binding.coWorkers.setText(item.coWorkersFormatted)
                binding.coWorkers.editText?.normal()
                binding.coWorkers.editText?.setTextColor(asColorInt(R.color.primaryText))
            }
            binding.coWorkers.editText?.setOnClickListener {
                onWorkerClicked(item.reportedCoWorkers, item.maxNumberOfCoWorkers) { selectedWorkers ->
                    shownItems[position] = shownItems[position].copy(reportedCoWorkers = selectedWorkers)
                    notifyItemChanged(position)
                }
            }
        }

        fun unbind() {
            textWatcher?.let { binding.reportedQuantity.editText?.removeTextChangedListener(it) }
        }
    }
}
