/*
 * Shows a free-text filter: the user types a value and confirms with enter, and each entered value
 * appears as a removable chip. The caller's mutable list is the shared state, and chips are added
 * and removed in step with it. onValuesChanged fires after each change.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry
import de.velnenia.scaffolding.app.utilities.extensions.onEnter
import de.velnenia.scaffolding.databinding.ItemTextBinding

class TextVH(
		private val binding: ItemTextBinding,
		private val onValuesChanged: () -> Unit
) :
		RecyclerView.ViewHolder(binding.root) {

	companion object {
		const val VIEW_TYPE = R.layout.item_text

		fun create(inflater: LayoutInflater, parent: ViewGroup, onValuesChanged: () -> Unit): TextVH {
			val binding = ItemTextBinding.inflate(inflater, parent, false)
			return TextVH(binding, onValuesChanged)
		}
	}

	private fun addChip(content: String, selectedValues: MutableList<String>) {
		val chip = Chip(binding.root.context).apply {
			text = content

			isCloseIconVisible = true
			isClickable = false
			isCheckable = false

			// Removes both the chip and the first equal entry in the list, so the chips and the
			// list stay in step.
			setOnCloseIconClickListener {
				binding.chipGroup.removeView(this)
				selectedValues.remove(content)
				onValuesChanged.invoke()
			}
		}
		binding.chipGroup.addView(chip)
	}

	private fun addChips(selectedValues: MutableList<String>) {
		selectedValues.forEach { content ->
			addChip(content, selectedValues)
		}
	}

	fun bind(filter: WorkingOrderFilterEntry, selectedValues: MutableList<String>) {
		binding.run {
			chipGroup.removeAllViews()

			caption.text = filter.getName()

			editText.onEnter { text ->
				if (text.isNotBlank()) {
					selectedValues.add(text)
					addChip(text, selectedValues)
					editText.setText("")
					onValuesChanged.invoke()
				}
			}

			// Runs after removeAllViews, so a recycled holder shows only the current list's
			// values.
			addChips(selectedValues)
		}
	}

}
