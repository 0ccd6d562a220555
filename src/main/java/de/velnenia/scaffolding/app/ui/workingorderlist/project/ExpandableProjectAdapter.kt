/*
 * Adapts the base class's wrappedProjects list into RecyclerView rows, binding each project with
 * its leader, booking state, labels, loading spinner and expand control. Highlighting has two
 * sources: lastSelected marks one project, unless the multi-select controller is in action mode
 * and owns the selection. A tap selects the project and calls onClick. A long-press dialog may
 * delete or finish a row, and its expanded subprojects go with it. It may also start multi-select.
 * Expansion is passed to the onExpand callback, which the owner assigns.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.project

import android.location.Location
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.dialogs.EntityLongClickDialog
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog
import de.velnenia.scaffolding.app.ui.multiselect.MultiSelectController
import de.velnenia.scaffolding.app.ui.workingorderlist.BookableAdapterController
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableVH
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ExpandType
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.show

class ExpandableProjectAdapter(
    val act: AppCompatActivity,
    val multiSelectController: MultiSelectController<BookableEntity>? = null,
    private val hoursRepository: AddEditHoursRepository,
    val onClick: (ProjectEntry) -> Unit
) :
    BaseProjectAdapter() {

    /**
     * The project id is the item id, so each id follows its project rather than its row position.
     */
    override fun getItemId(position: Int): Long {
        return wrappedProjects[position].project.id
    }

    /**
     * Rebuilt from wrappedProjects on every read, so it always reflects the current rows.
     */
    val shownProjects: List<ProjectEntry> get() = wrappedProjects.map { it.project }

    /**
     * Defaults to a no-op, so expand taps do nothing until the owner assigns a handler.
     */
    var onExpand: (project: ProjectEntry, expandType: ExpandType) -> Unit = { _, _ -> }

    var sortType: SortTypeDialog.SortType? = null

    /**
     * The single highlighted project outside multi-select; rows compare it against their own
     * projectWo.
     */
    var lastSelected: ProjectWo? = null

    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val project = wrappedProjects[position].project
        val data = wrappedProjects[position]

        val wrapper = ProjectBookable(project)
        //needed for the multiselect feature
        val inProjectCodeMode = multiSelectController != null && multiSelectController.isActionModeEnabled

        val vh = holder as BookableVH

        // In action mode the controller decides the highlight, otherwise a match with lastSelected
        // does.
        val backgroundIsSelected = if (inProjectCodeMode) multiSelectController.isEntitySelected(wrapper) else project.projectWo == lastSelected

        vh.setBackgroundColor(backgroundIsSelected, inProjectCodeMode)

        vh.setOnClickListener(project.projectWo, multiSelectController) {
            // In action mode a tap toggles the entity and redraws only this row instead of opening
            // the project.
            if (multiSelectController != null && multiSelectController.isActionModeEnabled) {
                multiSelectController.handleMultiSelectLogic(wrapper)
                notifyItemChanged(position)
            } else {
                onProjectClicked(project)
            }
        }


        val pBook = ProjectBookable(project)
        // With no sortType set, sortByDistance falls back to false.
        vh.bindItem(pBook, state = data.bookedWrapper, employeeEntry = data.leader, userLocation = getLastLocation(), sortByDistance = sortType?.isDistance?: false, workingOrder = lastSelected, multiSelect = multiSelectController)
        vh.bindExpandItem(data) { onExpand(data.project, it) }


        // While loading the arrow is hidden and a spinner shown; otherwise only the spinner is
        // hidden.
        if (data.isLoading) {
            vh.toggleArrow.hide()
            vh.progressBar.show()
        } else vh.progressBar.hide()

        vh.setOnLongClickListener(act, wrapper, hoursRepository) {
            when (it) {
                EntityLongClickDialog.FinishedAction.Deleted,
                EntityLongClickDialog.FinishedAction.Finished -> {
                    // Subprojects whose parentId equals this project's id are removed together
                    // with it, so no child rows are left behind.
                    val subProjectsToRemove = wrappedProjects.filter { p -> p.project.isSubProject && p.project.parentId == project.id }
                    //also remove expanded subprojects
                    val allRemoves = (subProjectsToRemove.map { d -> d.project } + project)
                    // The selected project's code, converted to Long, is compared with ktr to find
                    // out whether this row is the one shown in the details panel.
                    if (lastSelected?.project?.toLong() == project.ktr) {
                        //reset the details panel
                        BookableAdapterController.resetDetailFragment(act)
                    }
                    removeFromList(*allRemoves.toTypedArray())
                }
                EntityLongClickDialog.FinishedAction.MultiSelect -> {
                    multiSelectController?.startActionMode(act)
                    // Redrawing the previously single-selected row drops its old highlight, and
                    // this row becomes the first multi-selected entry.
                    if (multiSelectController?.isActionModeEnabled == true) {
                        lastSelected?.let { positionOf(it) }?.let {
                            notifyItemChanged(it)
                        }


                        multiSelectController?.addSelectedEntries(wrapper)
                        notifyItemChanged(position)
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }
        vh.bindNotificationBubbles(data)
        vh.bindLabels(data)
    }

    /**
     * Null when no location is stored; rows then bind without a user location.
     */
    private fun getLastLocation(): Location? = Prefs.lastLocation

    private fun onProjectClicked(projectEntry: ProjectEntry) {
        selectProject(projectEntry)
        onClick(projectEntry)
    }

    /**
     * Returns null for a null wo or when no row's project id matches wo.project.
     */
    fun positionOf(wo: ProjectWo?): Int? = wrappedProjects.indexOfFirstOrNull { wo != null && it.project.id == wo.project.toLong() }

    /**
     * The old row is redrawn and the selection cleared first. For example, selecting a project not
     * in the list leaves nothing highlighted.
     */
    fun selectProject(project: ProjectEntry) {
        positionOf(lastSelected)?.let { notifyItemChanged(it) }
        lastSelected = null

        val wo = project.projectWo
        positionOf(wo)?.let {
            lastSelected = wo
            notifyItemChanged(it)
        }
    }
}
