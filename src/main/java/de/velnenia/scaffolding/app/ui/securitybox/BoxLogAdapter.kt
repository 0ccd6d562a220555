/*
 * Shows security-box log entries in a RecyclerView with one expandable row per BoxLogItem.
 * updateItems replaces the list and redraws it, and onBindViewHolder passes each item to VH.bind.
 * onViewRecycled calls unbindView so a reused row starts blank. Tapping a row toggles a
 * sub-container that holds text or a traffic-light image, depending on the log type.
 */
package de.velnenia.scaffolding.app.ui.securitybox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.database.StateType.*
import de.velnenia.scaffolding.app.utilities.extensions.hide
import timber.log.Timber
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.getLightResource
import de.velnenia.scaffolding.app.utilities.toTrafficLightColor
import de.velnenia.scaffolding.databinding.ItemBoxLogBinding
import de.velnenia.scaffolding.databinding.ItemBoxSubLogBinding

class BoxLogAdapter : RecyclerView.Adapter<BoxLogAdapter.VH>() {
	/**
	 * Only updateItems changes this list, and adapterItems returns the same list typed as
	 * read-only.
	 */
	private val items = mutableListOf<BoxLogItem>()

	fun adapterItems(): List<BoxLogItem> = items

	init {
		// Ids come from log.id in getItemId, so two items with the same log id would confuse
		// RecyclerView's id-based tracking.
		setHasStableIds(true)
	}

	override fun getItemCount() = items.size

	override fun getItemId(position: Int): Long = items[position].log.id.toLong()

	override fun onBindViewHolder(holder: VH, position: Int) {
		holder.bind(items[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
		val layoutInflater = LayoutInflater.from(parent.context)
		val item = ItemBoxLogBinding.inflate(layoutInflater, parent, false)
		return VH(item, layoutInflater)
	}

	override fun onViewRecycled(holder: VH) {
		super.onViewRecycled(holder)
		holder.unbindView()
	}

	fun updateItems(newItems: List<BoxLogItem>) {
		items.update(newItems)
		// Every update redraws all rows because no diff between old and new items is computed.
		notifyDataSetChanged()
	}

	inner class VH(
		private val binding: ItemBoxLogBinding,
		layoutInflater: LayoutInflater
	)	: RecyclerView.ViewHolder(binding.root) {
		fun bind(item: BoxLogItem) = with(binding) {
			// Tapping only flips the container's visibility and changes no item state.
			root.setOnClickListener { toggleSubContainer() }
			timestamp.text = item.getTimestamp(itemView.context)
			action.text = item.actionAsPrettyString
			origin.setImageResource(item.originDrawable)
			val (executedTint, executedDrawable) = item.executedDrawable
			executedState.setImageResource(executedDrawable)
			executedState.setTintRes(executedTint)
			bindSubLog(item)
		}

		private fun bindSubLog(item: BoxLogItem) = with(binding.subLog) {
			// log.type is compared with StateType ordinals, so it must follow the enum's
			// declaration order.
			when (item.log.type) {
				TEXT.ordinal, EDIT.ordinal -> showText(item.log.value)
				// For example, targetType "A" and value "7" are shown as "A - 7".
				MATCH.ordinal -> showText(item.log.targetType + " - " + item.log.value)
				REPORT.ordinal -> showText(item.log.value)
				LIGHT.ordinal -> showLightIcon(item.log.value)
				else -> {
					Timber.d("${item.log.type} has no expandable content")
					// Types with no sub-content clear both views, so no text or image is left from
					// a previously bound row.
					textView.text = ""
					textView.hide()
					imageView.setImageResource(0)
					imageView.hide()
				}
			}
			// TEXT, LIGHT and EDIT rows open expanded, and other types stay collapsed until
			// tapped.
			binding.subContainer.showIf(item.isAutoExpanding)
		}

		fun unbindView() = with(binding) {
			timestamp.text = ""
			action.text = ""
			origin.setImageResource(0)
			executedState.setImageResource(0)
			subContainer.hide()
		}

		private fun toggleSubContainer() {
			// isShown is true only if the container and all its ancestors are visible.
			binding.subContainer.showIf(!binding.subContainer.isShown)
		}

		private fun ItemBoxSubLogBinding.showLightIcon(color: String) {
			textView.hide()
			imageView.setImageResource(color.toTrafficLightColor().getLightResource())
			imageView.show()
		}

		private fun ItemBoxSubLogBinding.showText(text: String) {
			textView.text = text
			textView.show()
			imageView.hide()
		}
	}
}
