/*
 * Shows directory-of-service items in a RecyclerView grouped under sticky headers and, when the
 * adapter is selectable, lets the user attach measurement values to items. Rows with an item bind
 * as content and null rows bind as placeholders; each header's id and text come from the item's
 * directory-of-services fields. Tapping a content row either removes its entry from the shared
 * selectedValues map or opens a measurement dialog whose result is stored there. Each change
 * rebinds that row so its check icon follows the map.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.scaffolds.DirectoryOfServiceItem
import de.velnenia.scaffolding.app.ui.dialogs.CreateMeasurementDialog
import de.velnenia.scaffolding.app.ui.dialogs.MeasurementValues
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.inflate
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.toMutableCopy
import org.jetbrains.anko.dip
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class DOSListAdapter(
    val isSelectable: Boolean,
    selectedValues: Map<String, MeasurementValues>?
) : ListAdapter<DirectoryOfServiceItem, RecyclerView.ViewHolder>(
    DirectoryOfServiceItem.diffCallback), StickyRecyclerHeadersAdapter<DOSListAdapter.DOSHeaderVH> {

    /**
     * Keyed by item id. Every content holder reads and writes this one map, so selections outlive
     * view recycling and scrolling. It starts empty when no values are passed.
     */
    private val selectedValues: HashMap<String, MeasurementValues> =
        selectedValues.orEmpty().toMutableCopy()

    /**
     * Read-only snapshot made by toMap, so callers cannot change the adapter's selection and do
     * not see later taps.
     */
    internal val selected: Map<String, MeasurementValues> get() = selectedValues.toMap()

    /**
     * Null entries in the list become placeholder rows. onBindViewHolder relies on this to use !!
     * only for content holders.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) == null) Placeholder else Content

    /**
     * Null rows fall back to id 0, so all placeholders share one header.
     */
    override fun getHeaderId(position: Int): Long = getItem(position)?.directoryOfServicesId ?: 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DOSContentVH -> getItem(position)!!.also { dos -> holder.bind(dos, position) }
            is DOSPlaceholderVH -> holder.bindPlaceholder()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both view types use the same two-line layout; only the binding differs.
        val v = parent.context.inflate(R.layout.list_item_dynamic_two_lines_check)
        return if (viewType == Content) DOSContentVH(v) else DOSPlaceholderVH(v)
    }

    override fun onBindHeaderViewHolder(holder: DOSHeaderVH, position: Int) {
        // Without an item, the header shows the position number, e.g. "7".
        val headerText = getItem(position)?.directoryOfServicesName ?: position.toString()
        holder.bind(headerText)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): DOSHeaderVH {
        return parent.context.inflate(R.layout.list_header_text, parent)
            .also {
                it.setBackgroundResource(R.color.grey50)
                // The cast expects the inflated view to carry RecyclerView layout params; any
                // other params type throws ClassCastException.
                val params = it.layoutParams as RecyclerView.LayoutParams
                params.rightMargin = parent.context.dip(4)
                it.layoutParams = params
            }
            .let { DOSHeaderVH(it) }
    }


    @SuppressLint("SetTextI18n")
    inner class DOSContentVH(
        v: View
    ) : RecyclerView.ViewHolder(v) {

        private val titleView: TextView = v.findViewById(R.id.text1)
        private val subtitleView: TextView = v.findViewById(R.id.text2)
        private val iconView: AppCompatImageView = v.findViewById<AppCompatImageView>(
            R.id.imageView_icon).apply {
            loadVectorDrawable(R.drawable.check)
            setTintRes(R.color.greyIcon)
        }

        private fun removeSelection(item: DirectoryOfServiceItem, position: Int) {
            selectedValues.remove(item.id)
            notifyItemChanged(position)
        }

        fun storeMeasurement(
            item: DirectoryOfServiceItem,
            values: MeasurementValues,
            position: Int
        ) {
            selectedValues[item.id] = values
            notifyItemChanged(position)
        }

        private fun bindSelectionHandler(item: DirectoryOfServiceItem, position: Int) {
            // Non-selectable lists hide the icon and set no click listener, so their rows do
            // nothing on tap.
            if (!isSelectable) {
                iconView.hide()
                return
            }

            // Read at bind time for the icon; the click listener reads the current state and
            // position when tapped.
            val selected = selectedValues.containsKey(item.id)
            itemView.setOnClickListener { v ->
                val currentPosition = adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // A second tap on a selected row clears it without asking. For example, item "A"
                // selected at row 3 is removed, and row 3 rebinds with the icon hidden.
                if (selectedValues.containsKey(item.id)) {
                    removeSelection(item, currentPosition)
                    return@setOnClickListener
                }

                // The dialog's callback stores its values and rebinds the position read at tap
                // time, which makes the check icon appear.
                CreateMeasurementDialog.show(v.context, item.displayString) { values ->
                    storeMeasurement(item, values, currentPosition)
                }
            }
            iconView.showIf(selected)
        }

        internal fun bind(item: DirectoryOfServiceItem, position: Int) {
            bindSelectionHandler(item, position)
            titleView.text = item.displayString
            subtitleView.text = item.customerNo
        }
    }

    @SuppressLint("SetTextI18n")
    inner class DOSPlaceholderVH(v: View) : RecyclerView.ViewHolder(v) {

        private val titleView: TextView = v.findViewById(R.id.text1)
        private val subtitleView: TextView = v.findViewById(R.id.text2)
        private val iconView: AppCompatImageView = v.findViewById<AppCompatImageView>(
            R.id.imageView_icon
        ).apply {
            loadVectorDrawable(R.drawable.check)
        }

        /**
         * Placeholders cannot be tapped and show fixed text with no icon.
         */
        internal fun bindPlaceholder() {
            iconView.hide()
            itemView.isClickable = false
            titleView.text = "Placeholder"
            subtitleView.text = "Holding things in place"
        }
    }

    @SuppressLint("SetTextI18n")
    inner class DOSHeaderVH(v: View) : RecyclerView.ViewHolder(v) {

        private val headerTextView: TextView = v.findViewById(R.id.headerText)

        internal fun bind(headerText: String) {
            headerTextView.text = headerText
        }
    }

    companion object ViewTypes {
        const val Placeholder = 2
        const val Content = 1
    }
}
