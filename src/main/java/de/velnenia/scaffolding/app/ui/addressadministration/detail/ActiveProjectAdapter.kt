/*
 * Shows a customer's projects in a RecyclerView and filters them with a text search. The adapter
 * keeps the full list in projects and the visible subset in shownProjects, and onSearched swaps
 * the subset and redraws the rows. Each row shows the project's ktrAanr and name as its title,
 * with the address or a fallback text below. A tap hands the project to the onClick callback, and
 * a long press opens an EntityLongClickDialog for it.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.dialogs.EntityLongClickDialog
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.utilities.filterBySearch
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.string

class ActiveProjectAdapter(
    val projects: List<ProjectEntry>,
    val act: AppCompatActivity,
    private val hoursRepository: AddEditHoursRepository,
    val onClick: (ProjectEntry) -> Unit
) : RecyclerView.Adapter<ActiveProjectAdapter.ViewHolder>() {

    /**
     * Starts as a copy of every project. Because projects itself never changes, each search
     * filters the full list again, not the previous result.
     */
    var shownProjects = projects.toList()

    override fun getItemCount(): Int =
        shownProjects.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val project = shownProjects[position]

        holder.title.text =
            "${project.ktrAanr} ${project.name}"
        // A project with no address shows the noAddress string, so the subtitle is never left
        // blank.
        holder.subTitle.text =
            if (project.hasAddress())
                project.readableAddress
            else
                string(R.string.noAddress)

        with(holder) {
            view.setOnClickListener { onClick(project) }
            // Returning true marks the long press as handled, so the normal click listener does
            // not also fire.
            view.setOnLongClickListener {
                EntityLongClickDialog(ProjectBookable(project), act, hoursRepository) {}
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return inflater.inflate(R.layout.list_item_bookable, parent, false)
            .apply { setBackgroundResource(R.drawable.ripple) }
            .let(ActiveProjectAdapter::ViewHolder)
    }

    fun onSearched(query: String) {
        shownProjects = projects.filterBySearch(query, ProjectEntry::searchRepr)
        // The whole list is swapped out, so every row is redrawn rather than only changed items.
        notifyDataSetChanged()
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.textCaption)
        val subTitle: TextView = view.findViewById(R.id.text2)

        init {
            // Team size and hour sum are not shown for projects in this list
            view.findViewById<View>(R.id.teamSizeCountLayout).hide()
            view.findViewById<View>(R.id.hourSum).hide()
        }
    }
}
