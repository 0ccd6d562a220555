/*
 * Shows a text-and-image update note: bind writes the description into the title view and has
 * Picasso load the image URL into the image view.
 */
package de.velnenia.scaffolding.app.ui.updatenotes

import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesChild
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.databinding.ItemUpdateNoteTextBinding

internal class TextImageVH(
    private val binding: ItemUpdateNoteTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(note: UpdateNotesChild) {
        binding.title.text = note.description

        // Picasso loads asynchronously, and a later load into the same view after a rebind
        // supersedes this one.
        Picasso.get()
            .load(note.imageUrl.toUri())
            .into(binding.image)
    }
}
