/*
 * Lists projects for picking and turns a row click into a call to onClick with that row's project.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.project

import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableVH
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable

class BasicProjectAdapter(
        val onClick: (ProjectEntry) -> Unit
) : BaseProjectAdapter() {


    /**
     * Plain project rows are bound as BookableVH, sub-project rows through SubProjectVH's bindItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = wrappedProjects[position].project
        (holder as BookableVH).let {
            // Only the item is bound; booking, employee and the other arguments are passed as null
            // or left at their defaults.
            it.bindItem(ProjectBookable(item), null, null)
            // The project id is narrowed to Int for the ProjectWo key.
            it.setOnClickListener(ProjectWo(item.id.toInt(), null), null) { onClick(item) }
        }
    }



}
