/*
 * Shows projects and sub-projects in a RecyclerView, with one ProjectEntryWrapper per row kept in
 * wrappedProjects. setProjects wraps raw entries and passes them to setWrappers, which replaces
 * the list contents and redraws everything; removeFromList drops single rows with per-item
 * notifications. The row type follows isSubProject: plain projects get a BookableVH, and
 * sub-projects get a SubProjectVH that looks up its ancestors in the same list to build a caption
 * path and indentation. Binding is left to subclasses, because onBindViewHolder here does nothing.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.project

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.workingorderfilter.ParsedLogic
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.workingordercolorindicator.WOColorIndicatorEntry
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.multiselect.MultiSelectController
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.BookedWrapper
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableVH
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.databinding.ListItemBookableBinding
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding

abstract class BaseProjectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val wrappedProjects = mutableListOf<ProjectEntryWrapper>()

    init {
        // Stable ids come from getItemId, which uses the project id, so each project id should
        // appear only once in wrappedProjects.
        setHasStableIds(true)
    }

    override fun getItemCount() = wrappedProjects.size
    override fun getItemId(position: Int) = wrappedProjects[position].project.id

    /**
     * Sub-projects get ITEM_SUB_PROJECT, which onCreateViewHolder maps to SubProjectVH; every
     * other row is treated as a plain project.
     */
    override fun getItemViewType(position: Int) =
            if (wrappedProjects[position].project.isSubProject) ITEM_SUB_PROJECT else ITEM_PROJECT

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LayoutInflater.from(parent.context).let {
                // Both view types inflate the same row layout and differ only in the holder class;
                // SubProjectVH is an inner class because it reads this adapter's wrappedProjects.
                if (viewType == ITEM_PROJECT)
                    BookableVH(ListItemBookableBinding.inflate(it, parent, false))
                else SubProjectVH(ListItemBookableBinding.inflate(it, parent, false))
            }

    /**
     * Removes each given project matched by equality and skips any that are not in the list. Each
     * index is looked up after the previous removal and notified straight away, so the notified
     * positions match the current list.
     */
    protected fun removeFromList(vararg projects: ProjectEntry) =
        projects.forEach { project ->
            wrappedProjects.indexOfFirstOrNull { it.project == project }?.let { index ->
                wrappedProjects.removeAt(index)
                notifyItemRemoved(index)
            }
        }

    fun setProjects(
        projects: List<ProjectEntry>,
        stateIcon: Boolean = false
        ) {
        // Every wrapper gets the same stateIcon flag.
        setWrappers(projects.map { entry ->
            ProjectEntryWrapper(project = entry, stateIcon = stateIcon)
        })
    }

    fun setWrappers(newList: List<ProjectEntryWrapper>) {
        wrappedProjects.update(newList)
        // Redraws all rows instead of computing per-item changes.
        notifyDataSetChanged()
    }


    inner class SubProjectVH(
        binding: ListItemBookableBinding
    ) : BookableVH(binding) {

        // Indents the row by 8dp for every level of nesting
        private fun indent(
            vh: SubProjectVH,
            adapter: BaseProjectAdapter,
            project: ProjectEntry
        ) {
            val itemView = vh.itemView
            val layout = itemView.findViewById<ConstraintLayout>(R.id.relativeLayout)
            var parent = adapter.wrappedProjects.firstOrNull { it.project.id == project.parentId }
            // Depth starts at 1 and grows once per ancestor found in the list. For a project whose
            // parent is a top-level row, the loop runs once, giving depth 2 and 16dp padding; a
            // parent missing from the list leaves 8dp.
            var depth = 1
            while (parent != null) {
                parent = adapter.wrappedProjects.firstOrNull { it.project.id == parent!!.project.parentId }
                depth++
            }
            layout.leftPadding = layout.context.dip(8 * depth)
        }

        private fun applyTextStyles(vh: SubProjectVH) {
            TextViewCompat.setTextAppearance(vh.textCaption,R.style.regularSecondary14)
            TextViewCompat.setTextAppearance(vh.text2,R.style.mediumPrimary16)
        }

        private fun bindSubProject(
            item: BookableEntity,
            adapter: BaseProjectAdapter,
            vh: SubProjectVH
        ) {
            val entry = (item as ProjectBookable).project
            buildParentPath(adapter, vh, entry)
            indent(vh, adapter, entry)
            setSecondaryText(vh, item.projectName())
        }

        private fun setSecondaryText(
            vh: SubProjectVH,
            projectName: String
        ) {
            vh.text2.text = projectName
        }

        // Joins the names of all ancestors, nearest parent first, and shows them as caption
        private fun buildParentPath(
            adapter: BaseProjectAdapter,
            vh: SubProjectVH,
            entry: ProjectEntry
        ): String =
            run {
                var currentParentId = entry.parentId
                var parentPath = ""
                // The walk stops at a parent id of 0 or at an ancestor not present in
                // wrappedProjects. For an entry under B, where B is under A and A has parent 0,
                // the caption reads "B • A".
                while (currentParentId != 0L) {
                    val parentFound = adapter.wrappedProjects.indexOfFirst {
                        it.project.id == currentParentId
                    }
                    if (parentFound == -1) break
                    parentPath += adapter.wrappedProjects[parentFound].project.name
                    currentParentId = adapter.wrappedProjects[parentFound].project.parentId
                    if (currentParentId!=0L) parentPath+=" \u2022 "
                }
                // The caption is set here as a side effect, so bindSubProject ignores the returned
                // string.
                vh.textCaption.text = parentPath
                parentPath
            }


        override fun bindItem(
            item: BookableEntity,
            bookedWrapper: BookedWrapper?,
            myEmp: EmployeeEntry?,
            loc: Location?,
            onBreak: Boolean?,
            luColors: Map<WOColorIndicatorEntry, List<ParsedLogic>>?,
            woPrefsMarked: ProjectWo?,
            multiSelectController: MultiSelectController<BookableEntity>?
        ) {
            // Sub-project text comes first, then the shared BookableVH colour indicator,
            // indicators and selection colour; the text appearances are applied last, after all
            // other binding in this method.
            bindSubProject(item, this@BaseProjectAdapter, this)
            bindColorIndicator(item, luColors)
            bindIndicators(item, bookedWrapper, myEmp)
            bindSelectionColor(item, woPrefsMarked, multiSelectController)
            applyTextStyles(this)
        }

    }

    protected companion object {
        /**
         * View type codes returned by getItemViewType.
         */
        const val ITEM_PROJECT = 1
        const val ITEM_SUB_PROJECT = 2
    }

}
