/*
 * Shows vehicle resources in a RecyclerView, filters them by name, and marks the selected ones
 * with their last trip details. setQuery rebuilds visibleVehicles from the full vehicles list.
 * setSelected and setLastSelected replace the state that binding reads, and each setter redraws
 * every row. onBindViewHolder fills the row text and hands click handling and highlighting to
 * bindSelectionState. It adds a driver, type and mileage line only for entries that are both
 * selected and present in lastSelection.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.ui.adapters.list.AvatarTripleLineVH
import de.velnenia.scaffolding.app.ui.dialogs.VehicleTripType
import de.velnenia.scaffolding.app.utilities.AdapterType
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import io.realm.Realm

class TimeTrackingVehicleAdapter (
    val vehicles: List<ResourceEntry>,
    val onClick: ((ResourceEntry) -> Unit)? = null,
) : ProfilePictureAdapter<AvatarTripleLineVH>(vehicles.map { it.id }, AdapterType.Resource) {

    // A copy of all vehicles, shown until setQuery narrows it.
    private var visibleVehicles = vehicles.toList()
    private var selectedResources = setOf<ResourceEntry>()
    private var lastSelection = mapOf<ResourceEntry, VehicleSelection>()

    fun setLastSelected(lastSelection: Map<ResourceEntry, VehicleSelection>) {
        this.lastSelection = lastSelection
        notifyDataSetChanged()
    }

    fun setQuery(query: String) {
        // Case-insensitive substring match on kurzname, so an empty query shows every vehicle.
        // Filtering always starts from vehicles, so successive queries do not narrow each other.
        visibleVehicles = vehicles.filter { resource ->
            resource.kurzname.contains(query, true)
        }
        notifyDataSetChanged()
    }

    fun setSelected(resources: Set<ResourceEntry>) {
        selectedResources = resources
        notifyDataSetChanged()
    }

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = visibleVehicles.size

    override fun onBindViewHolder(holder: AvatarTripleLineVH, position: Int) {
        val entry = visibleVehicles[position]

        holder.text2.text = entry.langtext
        holder.icon!!.setImageResource(R.drawable.check)
        holder.name.text = entry.kurzname
        bindSelectionState(holder, this, entry, holder)

        val selection = lastSelection[entry]
        if (entry in selectedResources && selection != null) {
            // A mileage of 12.5 gives "12.5km", and null gives an empty part.
            val mileage = selection.mileage?.let { "${selection.mileage}km" } ?: ""
            // Each bind opens a Realm instance for the name lookup and closes it through use.
            val driver = selection.driver?.let { driverId ->
                Realm.getDefaultInstance().use { r -> EmployeeEntry.fetchNameSafe(driverId, r) }
            } ?: ""
            val type = selection.type.asString()
            val text = joinStringParts(listOf(driver, type, mileage), " - ")
            holder.text1.show()
            holder.text1.text = text
        } else {
            holder.text1.hide()
        }

        forceLoadPicture(entry.id, holder.avatar, holder.avatarIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarTripleLineVH {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.avatar_triple_line_text, parent, false)
        return AvatarTripleLineVH(view)
    }

    data class VehicleSelection(val type: VehicleTripType, val mileage: Float?, val driver: Long?, val coDrivers: List<Long>)

    private companion object {
        // Without a click handler rows are plain; otherwise they are clickable and show their selection state.
        fun bindSelectionState(
            vh : AvatarTripleLineVH,

            adapter: TimeTrackingVehicleAdapter,
            entry: ResourceEntry,
            holder: AvatarTripleLineVH
        ) {
            if (adapter.onClick == null) {
                vh.itemView.setBackgroundResource(0)
            } else {
                vh.itemView.setOnClickListener {
                    // The position is read when the click happens, not when the row is bound, so
                    // the click maps to the row's current entry in visibleVehicles. Clicks on rows
                    // without a position are ignored.
                    val pos = holder.adapterPosition
                    if (pos != RecyclerView.NO_POSITION) adapter.onClick.invoke(adapter.visibleVehicles[pos])
                }
                if (entry in adapter.selectedResources) {
                    vh.itemView.setBackgroundResource(R.color.row_selected)
                    vh.icon!!.show()
                } else {
                    // Recycled views may still hold a selected look, so unselected rows reset both
                    // the background and the icon.
                    holder.itemView.setBackgroundResource(R.drawable.ripple)
                    vh.icon!!.hide()
                }
            }
        }
    }
}
