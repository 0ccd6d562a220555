/*
 * Binds document entries to rows. Through the sticky headers library's adapter contract, it gives
 * each row a header id, so adjacent rows with equal ids share one header. Rows and headers read
 * the same items list, which updateAdapter replaces whole before a full refresh. Taps go to the
 * constructor callback, and long taps go to an optional listener.
 */
package de.velnenia.scaffolding.app.ui.documentation.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.databinding.ListItemDocumentEntryBinding

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

/**
 * Lists the documents of [relKeys], grouped under sticky headers by their creation day. A tap
 * reports the document id to [onClick], a long tap the document to the listener set with
 * [setOnLongTap].
 */
class DocumentListAdapter(
    items: List<DocumentEntry>,
    val act: Activity,
    private val relKeys: RelKeys,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<DocumentListAdapter.DocumentVH>(), StickyRecyclerHeadersAdapter<DocumentListAdapter.HeaderVH> {

    /**
     * Shadows the constructor argument so updateAdapter can swap the list.
     */
    private var items = items
    /**
     * Null until setOnLongTap is called.
     */
    private var onLongTap: ((DocumentEntry) -> Unit)? = null

    fun setOnLongTap(listener: (DocumentEntry) -> Unit) {
        onLongTap = listener
    }

    fun updateAdapter(documents: List<DocumentEntry>) {
        items = documents
        // A full refresh also recomputes the header ids for the new list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Documents of the same creation day share a header; a blank creation date falls under id 0.
     */
    override fun getHeaderId(position: Int): Long {
        // The id is the millis of the creation day's start. For example, documents created at
        // 08:00 and 17:30 on one day share an id. Only adjacent rows are grouped, so the order of
        // items decides the headers.
        val date = items[position].createdOn
        return if (date.isBlank()) 0L else date.fromServerDateTimeRobust().withTimeAtStartOfDay().millis
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderVH =
        HeaderVH(act.layoutInflater.inflate(R.layout.item_header_working_order_date, parent, false))

    override fun onBindHeaderViewHolder(holder: HeaderVH, position: Int) {
        val date = items[position].createdOn
        // A blank date gives an empty header, matching header id 0.
        holder.date.text = if (date.isBlank()) "" else date.fromServerDateTimeRobust().toHumanReadable()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentVH =
        DocumentVH(ListItemDocumentEntryBinding.inflate(act.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: DocumentVH, position: Int) {
        holder.bind(items[position])
    }

    inner class DocumentVH(private val binding: ListItemDocumentEntryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(document: DocumentEntry) {
            binding.header.text = document.templateTitle
            binding.subheader1.text = document.humanReadableDate(act)
            binding.subheader2.text = document.summary
            binding.subheader2.showIf(document.summary.isNotBlank())
            binding.subheader3.text = document.authorName
            binding.subheader3.showIf(document.authorName.isNotBlank())
            // Documents of another relation than the listed one (e.g. of a working order in a
            // project's list) name that relation.
            val documentKeys = document.getRelKeys()
            // The caption is empty when the document has no relation keys.
            binding.caption.text = documentKeys?.compoundKey.orEmpty()
            binding.caption.showIf(documentKeys != null && documentKeys != relKeys)
            // The badge counts print options and is hidden when there are none.
            binding.pdfCount.text = document.printOptions.size.toString()
            binding.pdfCount.showIf(document.printOptions.isNotEmpty())

            // Listeners are set again on every bind because holders are recycled across documents.
            itemView.setOnClickListener { onClick(document.id) }
            itemView.setOnLongClickListener {
                onLongTap?.invoke(document)
                // The long tap is consumed even when no listener is set.
                true
            }
        }
    }

    inner class HeaderVH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The header layout must contain textView_date; otherwise the non-null field fails when
         * the holder is built.
         */
        val date: TextView = view.findViewById(R.id.textView_date)
    }
}
