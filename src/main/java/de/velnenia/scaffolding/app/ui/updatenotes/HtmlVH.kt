/*
 * Holds one inflated HTML update-note item and renders a note's htmlContent into its htmlView; the
 * given MarkdownParser does all the parsing and display.
 */
package de.velnenia.scaffolding.app.ui.updatenotes

import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesChild
import de.velnenia.scaffolding.app.utilities.MarkdownParser
import de.velnenia.scaffolding.databinding.ItemUpdateNoteHtmlBinding

internal class HtmlVH(
    private val binding: ItemUpdateNoteHtmlBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(note: UpdateNotesChild, markdownParser: MarkdownParser) = markdownParser.applyToTextView(binding.htmlView, note.htmlContent)
}
