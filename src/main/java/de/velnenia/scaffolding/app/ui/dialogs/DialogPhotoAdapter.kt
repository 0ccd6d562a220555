/*
 * Shows a fixed list of photo entries as selectable image rows and collects the picked ones in
 * selected, which callers can read once the user is done.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.utilities.extensions.toggle
import de.velnenia.scaffolding.databinding.ItemImageSelectableBinding

class DialogPhotoAdapter(
    val photos: List<PhotoEntry>
) : RecyclerView.Adapter<ViewHolder>() {

    val selected = mutableListOf<PhotoEntry>()

    override fun getItemCount() = photos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = photos[position]
        // The lambda handed to bind calls toggle on selected for this entry, then rebinds just
        // this row so its selected flag is recomputed from the list.
        holder.bind(entry, isSelected = selected.contains(entry)) {
            selected.toggle(entry)
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemImageSelectableBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
