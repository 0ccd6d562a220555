/*
 * Extends MediaAdapter with checkbox multi-selection of gallery files, capped by selectionLimit.
 * Each bound non-header item shows a checkbox that mirrors the shared selection list. Checking
 * adds the file unless the cap is reached, unchecking removes it, and each change reports the new
 * size through onSelectionChanged. A long press on the image checks the box as well.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.app.Activity
import android.widget.Toast

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.ui.adapters.list.MediaAdapter
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryItem
import de.velnenia.scaffolding.app.utilities.extensions.addNotNull
import de.velnenia.scaffolding.app.utilities.extensions.onChecked
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show

class MediaChoiceAdapter(
	mediaList: List<FilterableGalleryItem>,
	val activity: Activity,
	private val selectionLimit: Int,
	private val onSelectionChanged: (selectionSize: Int) -> Unit
) : MediaAdapter(mediaList, activity) {
	/**
	 * Files in the order they were checked; the list outlives holder recycling, so it is the
	 * source of truth for every checkbox state.
	 */
	val selection = mutableListOf<WorkingOrderFileEntry>()

	override fun onBindViewHolder(holder: VH, position: Int) {
		super.onBindViewHolder(holder, position)
		if (!getItem(position).isHeader) {
			holder.checkbox.apply {
				show()
				// Holders are recycled, so the old listener is detached before the checkbox is set
				// from the selection and a new listener is attached.
				setOnCheckedChangeListener(null)
				val item = getItem(position).file
				isChecked = item in selection
				onChecked { checked ->
					if (!checked) selection.remove(item)
					else {
						// a limit of -1 means unlimited selection
						if (selectionLimit != -1 && selection.size >= selectionLimit) {
							val messageId = if (selectionLimit == 1) {
								R.string.imagepicker_single_limit_exceeded
							} else {
								R.string.imagepicker_limit_exceeded
							}
							// Reverts the tap so the box agrees with the selection, which stays
							// unchanged when the cap is hit; for example, with a limit of 3 and 3
							// files already chosen, a fourth check is undone.
							isChecked = false
							Toast.makeText(
								act, messageId.s(selectionLimit),
								Toast.LENGTH_SHORT
							).show()
						} else selection.addNotNull(item)
					}
					onSelectionChanged(selection.size)
				}
			}
			holder.image.setOnLongClickListener {
				holder.checkbox.isChecked = true
				true
			}
		}
	}
}
