/*
 * Pages the room structure list by entity status, with each tab as one row whose inner
 * RecyclerView gets that tab's ExpandableProjectAdapter. Setting tabs builds, per status, a
 * MultiSelectController sharing the one action mode and an adapter wrapping it, then redraws all
 * pages. Projects are submitted per tab. Lookups by project match the project's raw status string
 * against each tab's enumRaw to find its adapter and row.
 */
package de.velnenia.scaffolding.app.features.roomstructurelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.features.entitystatus.model.EntityStatus
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.multiselect.MultiSelectController
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ExpandableProjectAdapter
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ProjectEntryWrapper
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ExpandType
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.utilities.extensions.flashBackground
import de.velnenia.scaffolding.databinding.ItemRoomStructureBinding

class RoomStructureListAdapter(
	private val act: MainActivity,
	private val actionMode: RoomStructureListActionMode,
	private val hoursRepo: AddEditHoursRepository,
	private val onItemSelected: (BookableEntity, Boolean) -> Unit,
	private val onExpand: (ProjectEntry, ExpandType) -> Unit,
	private val onClick: (ProjectEntry) -> Unit,
) : RecyclerView.Adapter<RoomStructureListAdapter.VH>() {

	/**
	 * Replacing the list builds new controllers and adapters, so projects must be submitted again
	 * afterwards.
	 */
	var tabs = listOf<EntityStatus>()
		set(value) {
			field = value
			adaptersByStatus = createAdapters(value)
			notifyDataSetChanged()
		}
	private val controllersByStatus = linkedMapOf<EntityStatus, MultiSelectController<BookableEntity>>()

	/**
	 * Builds a controller per status, records it in controllersByStatus, then wraps each in an
	 * adapter; the result keeps the tab order of the list.
	 */
	private fun createAdapters(list: List<EntityStatus>) =
		list.associateWith { tab ->
			MultiSelectController<BookableEntity>(actionMode).also { controller ->
				controller.onItemSelected = onItemSelected
				controllersByStatus[tab] = controller
			}
		}.mapValues { (_, v) ->
			ExpandableProjectAdapter(act, v, hoursRepo, onClick).also { adapter ->
				adapter.onExpand = onExpand
			}
		}

	private var adaptersByStatus = createAdapters(tabs)
	var onListChanged: (Int) -> Unit = {}

	override fun getItemCount() = tabs.size

	/**
	 * Redraws the row of each given project, skipping entries whose status has no tab or whose row
	 * is absent.
	 */
	private fun notifyProjectsChanged(vararg entries: ProjectEntry) {
		entries.forEach { entry ->
			val adapter = adapterForStatus(entry.statusEnum) ?: return@forEach
			val pos = adapter.positionOf(entry.projectWo) ?: return@forEach
			adapter.notifyItemChanged(pos)
		}
	}

	private fun adapterForStatus(status: String) =
		adaptersByStatus.entries.find { (k, _) -> k.enumRaw == status }?.value

	/**
	 * Returns the tab text with its current row count; a tab holding 3 rows gives "<displayText>
	 * (3)".
	 */
	fun getTitle(index: Int): String {
		val adapter = adaptersByStatus[tabs[index]]
		val itemCount = adapter?.itemCount
		return "${tabs[index].displayText} ($itemCount)"
	}

	/**
	 * Reports the tab's index, or -1 if the tab is not in tabs.
	 */
	fun submit(tab: EntityStatus, projects: List<ProjectEntryWrapper>) {
		val adapter = adaptersByStatus[tab]
		adapter?.setWrappers(projects)
		onListChanged(tabs.indexOf(tab))
	}

	fun notifyChanges() {
		tabs.forEach { adaptersByStatus[it]?.notifyDataSetChanged() }
	}

	fun tabIndexOf(project: ProjectEntry) =
		tabs.indexOfFirst { project.statusEnum == it.enumRaw }

	override fun onBindViewHolder(holder: VH, position: Int) {
		val adapter = adaptersByStatus[tabs[position]] ?: return
		holder.bind(adapter)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		VH(
			ItemRoomStructureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		)

	inner class VH(
		private val binding: ItemRoomStructureBinding,
	) : RecyclerView.ViewHolder(binding.root) {
		fun bind(adapter: ExpandableProjectAdapter) {
			binding.list.adapter = adapter
		}
	}

	fun clearMultiSelectController() {
		controllersByStatus.forEach { (tab, controller) ->
			controller.clearSelection()
		}
	}

	/**
	 * Selecting a parent project cascades to its transitive children that share the tab's status,
	 * since children in other states sit on other tabs.
	 */
	fun onItemSelected(selected: BookableEntity, checked: Boolean, tab: EntityStatus) {
		val item = (selected as? ProjectBookable)?.project ?: return
		val controller = controllersByStatus[tab] ?: return
		if (item.hasChildren) {
			val children =
				item.childrenTransitive().filter { it.statusEnum == tab.enumRaw }.toTypedArray()
			val wrapped = children.map<ProjectEntry, BookableEntity> { ProjectBookable(it) }.toTypedArray()
			// Added children are not auto-selected, and removals skip notification; the
			// notifyProjectsChanged call below redraws the child rows in both cases.
			if (checked) {
				controller.addSelectedEntries(
					*wrapped,
					notify = true,
					autoSelect = false
				)
			} else {
				controller.removeEntries(
					wrapped,
					notify = false
				)
			}
			notifyProjectsChanged(*children)
		}
	}

	/**
	 * Does nothing if the project has no tab, has no row, or the adapter has no recyclerView.
	 */
	fun scrollTo(project: ProjectEntry) {
		val adapter = adapterForStatus(project.statusEnum) ?: return
		val pos = adapter.positionOf(project.projectWo) ?: return
		adapter.recyclerView?.scrollToPosition(pos)
	}

	/**
	 * Returns the union of selections over all tabs, with duplicates removed by equality.
	 */
	fun selectedItems() =
			controllersByStatus
		.values
		.flatMap { it.selectedItems }
		.distinct()

	/**
	 * Works only while the project's row is bound, because findViewHolderForItemId returns null
	 * for rows without a view holder.
	 */
	fun flash(project: ProjectEntry) {
		val adapter = adapterForStatus(project.statusEnum) ?: return
		val itemView = adapter.recyclerView
			?.findViewHolderForItemId(project.id)
			?.itemView ?: return
		itemView.flashBackground(R.color.primary)
	}
}
