/*
 * Binds one selectable photo cell. The image at the photo's path is loaded with Picasso and scaled
 * to fit the view. The selection marker and overlay follow isSelected, and tapping the cell passes
 * the photo to onClick.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.databinding.ItemImageSelectableBinding
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(val binding: ItemImageSelectableBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(photo:PhotoEntry, isSelected: Boolean, onClick: (photo: PhotoEntry) -> Unit) {
        Picasso.get().load(photo.path).fit().into(binding.image)
        // Both views are set on every bind, since a recycled holder may still show another photo's
        // selection.
        binding.selected.showIf(isSelected)
        binding.selectedOverlay.showIf(isSelected)
        binding.layout.setOnClickListener { onClick(photo) }
    }
}
