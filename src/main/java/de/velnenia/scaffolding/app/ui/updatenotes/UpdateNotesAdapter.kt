/*
 * Feeds a paged RecyclerView of update notes and picks, for each position, an HTML item or a
 * text-and-image item depending on whether htmlContent is blank. The ViewType's layout resource
 * also serves as the view type id, and onCreateViewHolder compares against it to choose the
 * holder. update replaces the whole list, and onPageSelected rebinds the selected page only when
 * it contains a GIF.
 */
package de.velnenia.scaffolding.app.ui.updatenotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesChild
import de.velnenia.scaffolding.app.utilities.MarkdownParser
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.orNullIfEmpty
import de.velnenia.scaffolding.databinding.ItemUpdateNoteHtmlBinding
import de.velnenia.scaffolding.databinding.ItemUpdateNoteTextBinding
import timber.log.Timber

/**
 * Adapter that provides the html text for a given page.
 */
class UpdateNotesAdapter(
    private val markdownParser: MarkdownParser
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val notes = mutableListOf<UpdateNotesChild>()

    override fun getItemCount(): Int = notes.size

    /**
     * For example, htmlContent "  " is blank, so that note uses the TEXT_IMAGE layout; any
     * non-whitespace content selects HTML.
     */
    override fun getItemViewType(position: Int): Int =
        if (!notes[position].htmlContent.isBlank()) {
            ViewType.HTML.layoutRes
        } else {
            ViewType.TEXT_IMAGE.layoutRes
        }

    /**
     * Returns the title of a given page.
     *
     * @param page The page for which you need the title.
     * @return The title.
     */
    fun getTitle(page: Int): String = notes[page].title.orNullIfEmpty() ?: "Tab: $page"

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        val note = notes[position]
        // onCreateViewHolder only creates these two holder types, so every holder matches one
        // branch.
        when (holder) {
            is HtmlVH -> holder.bind(note, markdownParser)
            is TextImageVH -> holder.bind(note)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the HTML layout id falls back to the text-and-image holder.
        return if (viewType == ViewType.HTML.layoutRes) {
            HtmlVH(
                ItemUpdateNoteHtmlBinding.inflate(
                    layoutInflater, parent, false
                )
            )
        } else {
            TextImageVH(
                ItemUpdateNoteTextBinding.inflate(
                    layoutInflater, parent, false
                )
            )
        }
    }

    fun onPageSelected(position: Int) {
        // notifyItemChanged makes the adapter bind this page afresh, so its content is set again
        // when the page is selected.
        if (notes[position].containsGif) {
            Timber.e("Updating GIF @ position: $position")
            notifyItemChanged(position)
        }
    }

    fun update(newNotes: List<UpdateNotesChild>) {
        this.notes.update(new = newNotes)
        // No diff is computed between the old and new notes, so every item is redrawn.
        notifyDataSetChanged()
    }
}
