/*
 * A RecyclerView adapter that lists scoreboard records, one row per person, showing four
 * percentages, a name and a profile picture. It starts with all records; onSearched replaces the
 * displayed items with a filtered subset of the full list and rebinds everything. Item ids are the
 * pnr values, which are also passed to the base class for picture loading. Tapping a row opens the
 * detail screen, but only when the user holds the scoreboard worker report permission.
 */
package de.velnenia.scaffolding.app.ui.scoreboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import org.jetbrains.anko.textColor

class ScoreboardListAdapter(
        private val records: List<ScoreboardListItem>,
        private val act: Activity
) : ProfilePictureAdapter<ScoreboardListAdapter.VH>(records.map { it.entry.pnr }) {

    // items is the currently displayed subset, while records stays the full source, so each search
    // filters the complete list rather than the previous result.
    private var items: List<ScoreboardListItem> = records

    init {
        // Stable ids come from getItemId, which returns the pnr, so each pnr is expected to appear
        // once in records.
        setHasStableIds(true)
    }

    private fun setPercentageText(view: TextView, percentage: Double) {
        view.textColor = act.getColorResForPercentage(percentage)
        // The fraction is truncated to a whole percent: 0.5 becomes "50%", and 0.999 becomes
        // "99%".
        view.text = "${(percentage * 100).toInt()}%"
    }

    private fun setupOnClickListener(view: View, item: ScoreboardListItem) {
        val date = item.entry.date
        val pnr = item.entry.pnr
        val name = item.name

        view.makeClickableWithRipple {
            act.startAs(ActivityState.ScoreboardDetailState(date, pnr, name))
        }
    }

    // Every space-separated token must appear somewhere in text, case-insensitively and in any
    // order: "in ar" matches "Martina". An empty query splits into one empty token that every text
    // contains, so all records match.
    private fun matchesQuery(query: String, text: String): Boolean {
        val tokens = query.split(' ')
        return tokens.all { text.contains(it, ignoreCase = true) }
    }

    // OVERRIDES

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = act.layoutInflater.inflate(
                R.layout.list_item_scoreboard,
                parent,
                false
        )
        return VH(view)
    }

    override fun getItemId(position: Int) = items[position].entry.pnr

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]

        setPercentageText(holder.timeTrackPercentage, item.entry.timeTrackEvents)
        setPercentageText(holder.mediaPercentage, item.entry.media)
        setPercentageText(holder.invoicePercentage, item.entry.incomingInvoices)
        setPercentageText(holder.documentationPercentage, item.entry.documentation)
        holder.name.text = item.name

        // The click handler is attached only when this permission check passes at bind time.
        if (can(Permission.report_scoreboard_worker)) {
            setupOnClickListener(holder.itemView, item)
        }

        forceLoadPicture(item.entry.pnr, holder.avatar, holder.avatarIcon)
    }

    fun onSearched(query: String) {
        // A record matches either by name tokens or by the query as a plain substring of the pnr
        // digits, so "123" matches pnr 41234.
        items = records.filter {
            matchesQuery(query, it.name)
                    || it.entry.pnr.toString().contains(query)
        }
        // The whole list is refreshed because the filtered result can differ at any position.
        notifyDataSetChanged()
    }

    // Looks up the row's views once per inflated layout, so onBindViewHolder avoids repeated
    // findViewById calls.
    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val timeTrackPercentage: TextView = view.findViewById(R.id.timeTrackEvents)
        val mediaPercentage: TextView = view.findViewById(R.id.media)
        val invoicePercentage: TextView = view.findViewById(R.id.invoices)
        val documentationPercentage: TextView = view.findViewById(R.id.documentation)
        val avatar: ImageView = view.findViewById(R.id.avatar)
        val avatarIcon: ImageView = view.findViewById(R.id.avatarIcon)
    }

}
