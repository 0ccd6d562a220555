/*
 * Drives the contextual action bar for the room structure list, merging selections from several
 * sources keyed by UUID. updateActionBar stores each source's latest list and passes their union
 * to the base helper. The helper's onUpdated then sets the menu item state and the title.
 * Destroying the mode clears the stored lists and the UI selections.
 */
package de.velnenia.scaffolding.app.features.roomstructurelist

import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.ui.multiselect.ActionModeHelper
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.utilities.extensions.enableIf
import de.velnenia.scaffolding.app.utilities.extensions.groupByNotNull
import de.velnenia.scaffolding.R
import java.util.UUID

class RoomStructureListActionMode(
	val ui: RoomStructureList,
	val onActionItemClicked: (MenuItem) -> Unit
) :
	ActionModeHelper<BookableEntity>(R.menu.action_mode_room_structure_list) {

	/**
	 * Holds the latest selection per source; insertion order fixes the order of the combined list,
	 * which is not deduplicated.
	 */
	private val selectedByIdentifier = linkedMapOf<UUID, List<BookableEntity>>()


	override fun onActionClicked(item: MenuItem, actionMode: ActionMode) {
		onActionItemClicked.invoke(item)
	}

	override fun onDestroyed() {
		super.onDestroyed()
		selectedByIdentifier.clear()
		ui.resetSelections()
	}

	override fun onUpdated(actionMode: ActionMode, selectedItems: List<BookableEntity>) {
		super.onUpdated(actionMode, selectedItems)

		val selectedProjects = selectedItems
			.filterIsInstance<ProjectBookable>()
			.map { it.project }

		// Enable Create Working Order only if every selected project is "Running"
		val containsOnlyParents = selectedProjects.all { it.projectState() == ProjectEntry.State.RUNNING }
		// With no project selected, all() returns true, so the item stays enabled.
		val createItem = actionMode.menu.findItem(R.id.createWorkingOrders)
		createItem.enableIf(containsOnlyParents)

		// Update Title of ActionBar
		val colorToTextMap = selectedProjects.groupByNotNull { it.projectState() }
		val selectedProjectsMap = colorToTextMap.mapValues { (_, v) -> v.size }
		// Builds one "state: count" pair per state, joined by bullets; two projects in one state
		// and one in another give two pairs.
		actionMode.title = selectedProjectsMap.toList().joinToString(" \u2022 ") { (k, v) -> "$k: $v" }
	}

	override fun updateActionBar(selectedItems: List<BookableEntity>, identifier: UUID) {
		selectedByIdentifier[identifier] = selectedItems
		val flattened = selectedByIdentifier.values.flatten()
		super.updateActionBar(flattened, identifier)
	}
}
