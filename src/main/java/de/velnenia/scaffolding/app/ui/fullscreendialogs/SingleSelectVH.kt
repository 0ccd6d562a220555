/*
 * Shows one working order filter as a caption and a row of checkable chips, one per filter value,
 * writing taps straight into the caller's mutable list of selected values. bind rebuilds the chips
 * on every call, and each chip change calls onValuesChanged so the owner can react.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry
import de.velnenia.scaffolding.app.utilities.extensions.toggle
import de.velnenia.scaffolding.databinding.ItemSingleSelectBinding

class SingleSelectVH(
		private val binding: ItemSingleSelectBinding,
		private val onValuesChanged: () -> Unit
) :
		RecyclerView.ViewHolder(binding.root) {

	companion object {
		const val VIEW_TYPE = R.layout.item_single_select

		fun create(inflater: LayoutInflater, parent: ViewGroup, onValuesChanged: () -> Unit): SingleSelectVH {
			val binding = ItemSingleSelectBinding.inflate(inflater, parent, false)
			return SingleSelectVH(binding, onValuesChanged)
		}
	}

	private val context by lazy { binding.root.context }

	private fun addChip(content: String, preselectedValues: MutableList<String>) {
		val chip = Chip(context).apply {
			text = content
			// The theme's default chip (Chip.Action) is not checkable, so it would ignore taps.
			isCheckable = true

			// Set before the listener is attached, so restoring the saved state neither changes
			// the list nor fires onValuesChanged.
			isChecked = preselectedValues.contains(content)

			setOnCheckedChangeListener { _, _ ->
				preselectedValues.toggle(content)
				onValuesChanged.invoke()
			}
		}
		binding.chipGroup.addView(chip)
	}

	fun bind(filter: WorkingOrderFilterEntry, preselectedValues: MutableList<String>) {
		binding.run {
			// Recycled holders still hold the previous item's chips, so they are cleared before
			// new ones are added.
			chipGroup.removeAllViews()

			caption.text = filter.getName()

			filter.getValues().orEmpty().forEach { content ->
				addChip(content, preselectedValues)
			}

			// With values A, B, C and only B preselected this yields B's id; with nothing
			// preselected it falls back to -1, which ChipGroup.check treats as clearing the
			// selection.
			val checkedId = chipGroup
					.children
					.filterIsInstance<Chip>()
					.firstOrNull { chip -> chip.isChecked }
					?.id
					?: -1

			chipGroup.check(checkedId)
		}
	}

}
