/*
 * Shows vehicle entries with an avatar and short name, and tracks which ones the user has
 * selected. Selection is kept as a set of IDs apart from the shown rows, so it survives filtering;
 * `displayed` is the current subset of rows and `items` the full list. A tap either toggles an ID
 * or replaces the single selection, redraws the affected rows and then calls onClick. ctx is set
 * in onAttachedToRecyclerView and must be set before any row is bound.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.AdapterType
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.setImageDrawableTinted
import de.velnenia.scaffolding.app.utilities.extensions.show
import io.realm.Realm
import org.jetbrains.anko.backgroundResource

class VehicleAdapter(
    val items: List<ResourceEntry>,
    initialSelection: List<Long> = emptyList(),
    val singleSelection: Boolean = false,
    val onClick: ((ResourceEntry) -> Unit)? = null
) : ProfilePictureAdapter<VehicleAdapter.ViewHolder>(items.map { it.id }, AdapterType.Vehicle) {

    // selected IDs (may be of other vehicles currently not displayed)
    private val selectedIds = initialSelection.toMutableSet()
    // Starts as the full list; filter and filterSelected replace it, and all adapter positions
    // index into it.
    private var displayed = items
    // Read in highlightSelectedItems, so binding before the adapter is attached throws an
    // UninitializedPropertyAccessException.
    private lateinit var ctx: Context

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return displayed.size
    }

    // Returns a snapshot, which may include IDs of vehicles that are not currently displayed.
    val selectedItems: List<Long>
        get() = selectedIds.toList()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        ctx = recyclerView.context
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = displayed[position]

        // The listener is set again on each bind because it captures this row's position and item.
        holder.bindClick(position, item)
        holder.highlightSelectedItems(item)

        forceLoadPicture(item.id, holder.avatar, holder.avatarIcon)
        holder.name.text = item.kurzname
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.avatar_single_line_text, parent, false)
        return ViewHolder(view)
    }


    private fun resetBackground(holder: ViewHolder) {
        holder.itemView.backgroundResource = R.drawable.ripple
    }

    // Ignores duplicate IDs and does not notify, so rows already on screen keep their old look
    // until they are bound again.
    fun addToSelectedItems(id: Long) {
        if (!selectedIds.contains(id))
            selectedIds.add(id)
    }

    fun filter(query: String) {
        // Case-insensitive substring match on kurzname against the full items list; filters don't
        // stack, and an empty query shows every item.
        val filtered = items.filter { item -> item.kurzname.contains(query, true) }
        displayed = filtered
        this.notifyDataSetChanged()
    }

    fun filterSelected(showSelected: Boolean) {
        displayed = if (showSelected) {
            // Selected IDs are looked up in Realm, so selected vehicles outside items can appear;
            // IDs with no entry are dropped, and the Realm instance is closed by use.
            Realm.getDefaultInstance().use { realm ->
                selectedIds.map {
                    ResourceEntry.fetchById(it, realm)
                }.filterNotNull()
            }
        } else {
            items
        }
        this.notifyDataSetChanged()
    }

    private fun ViewHolder.bindClick(position: Int, item: ResourceEntry) {
        itemView.setOnClickListener {
            if (singleSelection) {
                selectSingle(position, item.id)
            } else {
                toggleSelection(position, item.id)
            }

            onClick?.invoke(item)
        }
    }

    // In multi-select mode only the tapped row is redrawn.
    private fun toggleSelection(position: Int, id: Long) {
        if (selectedIds.contains(id))
            selectedIds.remove(id)
        else
            selectedIds.add(id)

        notifyItemChanged(position)
    }

    private fun selectSingle(position: Int, id: Long) {
        if (selectedIds.isNotEmpty()) {
            // Only the last ID in the set's iteration order is removed, so with one prior
            // selection the old row is redrawn and deselected.
            val oldSelectedId = selectedIds.last()
            val oldPosition = displayed.indexOfFirst { it.id == oldSelectedId }

            notifyItemChanged(oldPosition)
            selectedIds.remove(oldSelectedId)
        }

        selectedIds.add(id)
        notifyItemChanged(position)

        // Stores the chosen vehicle so it can be read from Prefs after this adapter is gone.
        Prefs.lastSelectedVehicleId = id
    }

    private fun ViewHolder.highlightSelectedItems(item: ResourceEntry) {
        // Selected rows get a tinted check icon and the row_selected colour; all others get a
        // hidden icon and a transparent colour.
        if (selectedIds.contains(item.id)) {
            icon!!.setImageDrawableTinted(R.drawable.check, R.color.greyDark)
            icon.show()
            itemView.setBackgroundColor(ctx.getColorRes(R.color.row_selected))
        } else {
            icon!!.setImageResource(0)
            icon.hide()
            itemView.setBackgroundColor(ctx.getColorRes(R.color.transparent))
            // After 100 ms the ripple background replaces the transparent colour on this holder.
            itemView.postDelayed({ resetBackground(this) }, 100)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.textView_text)
        val avatar: ImageView = itemView.findViewById(R.id.imageView_avatar)
        val avatarIcon: ImageView = itemView.findViewById(R.id.imageView_avatar_icon)
        /**
         * The safe cast yields null when the layout's view with that ID is not an ImageView.
         */
        val icon: ImageView? = itemView.findViewById<View>(R.id.imageView_icon) as? ImageView
    }
}
