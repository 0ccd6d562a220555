/*
 * Lists contact persons in a RecyclerView and lets the user toggle a multi-selection, which is
 * kept as a list of person ids rather than positions. A search swaps in a subset filtered from the
 * full item list and leaves the selection untouched, so selected persons hidden by a filter stay
 * selected. Each selection change, from a row click or from setSelection, reports the new
 * selection size through the selected callback and then redraws rows. A selected row shows a check
 * icon and a highlight color.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.utilities.filterBySearch
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.setStyledText
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string

class SelectableContactPersonAdapter(
    private val items: List<ContactPersonEntry>,
    initialSelection: List<String> = emptyList(),
    private val selected: (selectionSize: Int) -> Unit
) : RecyclerView.Adapter<SelectableContactPersonAdapter.VH>() {
    /**
     * Holds person ids, which may include ids the current search hides; a click adds an absent id
     * or removes a present one.
     */
    @JvmField var selection = initialSelection.toMutableList()
    private var displayedEntries = items
    /**
     * Taken from the RecyclerView on attach and used in onBindViewHolder for colors, so binding
     * needs the adapter to be attached first.
     */
    private lateinit var context: Context

    init {
        setHasStableIds(true)
    }

    private fun bindOrganization(holder: VH, entry: ContactPersonEntry) {
        with(holder.organization) {
            // A blank organization, including one of only whitespace, shows the not-set text in
            // italics instead of an empty line.
            if (entry.organization.isBlank()) {
                setStyledText(string(R.string.notSet), Typeface.ITALIC)
            } else {
                setStyledText(entry.organization)
            }
        }
    }

    private fun bindProfession(holder: VH, entry: ContactPersonEntry) {
        with(holder.profession) {
            if (entry.jobTitle.isBlank()) {
                setStyledText(string(R.string.notSet), Typeface.ITALIC)
            } else {
                setStyledText(entry.jobTitle)
            }
        }
    }

    private fun applyRippleBackground(holder: VH) {
        holder.itemView.setBackgroundResource(R.drawable.ripple)
    }

    override fun getItemCount() = displayedEntries.size

    /**
     * Stable ids come from the hash of the person id string, so a row keeps its id while search
     * filtering changes its position.
     */
    override fun getItemId(position: Int) = displayedEntries[position].id.hashCode().toLong()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val entry = displayedEntries[position]
        holder.name.setText(entry.combinedName)
        bindProfession(holder, entry)
        bindOrganization(holder, entry)
        with(holder.itemView) {
            if (selection.contains(entry.id)) {
                with(holder.icon) {
                    setImageResource(R.drawable.check)
                    show()
                }
                setBackgroundColor(this@SelectableContactPersonAdapter.context.getColorRes(R.color.row_selected))
            } else {
                with(holder.icon) {
                    setImageResource(0)
                    hide()
                }
                setBackgroundColor(this@SelectableContactPersonAdapter.context.getColorRes(R.color.transparent))
                // switch back to the ripple background shortly after clearing the selection color
                postDelayed({ applyRippleBackground(holder) }, 100)
            }
            // With selection [a, b], a click on a leaves [b] and calls selected(1); then only this
            // row is rebound to update its icon and color.
            setOnClickListener {
                if (selection.contains(entry.id))
                    selection.remove(entry.id)
                else
                    selection.add(entry.id)
                selected(selection.size)
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(
        (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.avatar_triple_line_text, parent, false)
    )

    fun onSearched(query: String) {
        // The filter always runs over the full items list, so each query starts fresh instead of
        // narrowing the previous result.
        displayedEntries = items.filterBySearch(query) { it.searchRepr() }
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole selection and rebinds every row, because any displayed row may change
     * state.
     */
    fun setSelection(ids: List<String>) {
        selection.clear()
        selection.addAll(ids)
        selected(selection.size)
        notifyDataSetChanged()
    }

    open class VH(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.textView_text) as TextView
        val profession: TextView = view.findViewById(R.id.text1) as TextView
        val organization: TextView = view.findViewById(R.id.text2) as TextView
        val icon: ImageView = view.findViewById(R.id.imageView_icon) as ImageView
    }
}
