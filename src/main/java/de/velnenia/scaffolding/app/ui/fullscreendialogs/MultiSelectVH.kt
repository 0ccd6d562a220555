/*
 * Shows one filter entry as a caption and a group of checkable chips, one per filter value. bind
 * clears the old chips and adds new ones whose checked state comes from the caller's
 * preselectedValues list. That same list is changed on every chip toggle, after which
 * onValuesChanged lets the owner react. create inflates the binding for use in an adapter.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry
import de.velnenia.scaffolding.app.utilities.extensions.toggle
import de.velnenia.scaffolding.databinding.ItemMultiSelectBinding

class MultiSelectVH(
	private val binding: ItemMultiSelectBinding,
	private val onValuesChanged: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
	private val context by lazy { binding.root.context }

	private fun addChip(text: String, preselectedValues: MutableList<String>) {
		val chip = Chip(context)
		chip.text = text
		// The theme's default chip (Chip.Action) is not checkable, so it would ignore taps.
		chip.isCheckable = true
		chip.isChecked = text in preselectedValues
		chip.setOnCheckedChangeListener { _, _ ->
			preselectedValues.toggle(text)
			onValuesChanged()
		}
		binding.chipGroup.addView(chip)
	}

	fun bind(filter: WorkingOrderFilterEntry, preselectedValues: MutableList<String>) {
		// Chips and listeners from a previous bind are dropped, so a recycled holder does not show
		// stale values.
		binding.chipGroup.removeAllViews()
		binding.caption.setText(filter.getName())
		filter.getValues().orEmpty().forEach { addChip(it, preselectedValues) }
	}

	companion object {
		@JvmField
		val VIEW_TYPE = R.layout.item_multi_select

		fun create(inflater: LayoutInflater, parent: ViewGroup, onValuesChanged: () -> Unit): MultiSelectVH {
			val binding = ItemMultiSelectBinding.inflate(inflater, parent, false)
			return MultiSelectVH(binding, onValuesChanged)
		}
	}
}
