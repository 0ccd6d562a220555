/*
 * Feeds a list of team member names to a RecyclerView and styles row 0 differently from every
 * other row. onCreateViewHolder inflates a row view, onBindViewHolder sets its text and style, and
 * update replaces the whole list.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.viewholders.TeamRecyclerViewHolder

class TeamRecyclerViewAdapter(
  var names: List<String>
) : RecyclerView.Adapter<TeamRecyclerViewHolder>() {

  override fun getItemCount(): Int {
    return names.size
  }

  override fun onBindViewHolder(holder: TeamRecyclerViewHolder, position: Int) {
    holder.setName(names[position])

    // The first entry is shown in full size with its star, all others shrunk
    when (position) {
      // Both branches are needed because holders are recycled, so a holder shrunk for row 3 can
      // later be rebound to row 0.
      0 -> holder.reset()
      else -> holder.shrink()
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): TeamRecyclerViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_member, parent, false)
    return TeamRecyclerViewHolder(parent.context, view)
  }

  fun update(names: List<String>) {
    this.names = names
    // No diff is computed, so every visible row is rebound.
    notifyDataSetChanged()
  }
}
