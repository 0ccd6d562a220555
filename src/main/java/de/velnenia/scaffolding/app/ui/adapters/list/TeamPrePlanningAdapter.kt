package de.velnenia.scaffolding.app.ui.adapters.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.setImageDrawableTinted
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.toggle

/**
 * This adapter is used to select team members and a team leader from a list of humans. When
 * created, a list of human ids can be preselected; the first of them becomes the team leader.
 *
 * The team leader is shown with a star icon, other selected members with a check icon. Selected
 * humans are sorted to the top. A single click makes the human the team leader if there is none,
 * removes the team leader if clicked on, and otherwise toggles the membership. A long click makes
 * the human the team leader and adds them to the selection.
 *
 * onSelectionChanged() is called with the current number of selections, leaderChanged() with the
 * new team leader or null.
 */
class TeamPrePlanningAdapter(
  initialSelection: List<Long> = listOf(),
  private val humans: List<EmployeeEntry>,
  private val onSelectionChanged: (Int) -> Unit,
  private val leaderChanged: (EmployeeEntry?) -> Unit
) : ProfilePictureAdapter<TeamPrePlanningAdapter.VH>(humans.map { it.pnr }) {

  // Index of the row last made leader by a click. Cleared when the leader is removed.
  private var selectedPosition: Int? = null
  private var visibleHumans = humans
  // PNRs of all selected humans, including the team leader.
  private val selectedIds = mutableSetOf<Long>()
  /**
   * The current leader PNR and the index in the visible array
   */
  private var teamLeaderId: Long? = null

  // Selected humans come first, each group ordered by displayName. This reorders only
  // visibleHumans.
  private fun moveSelectedItemsToTop() {
    visibleHumans = visibleHumans
      .sortedWith(compareBy({ // false sorts before true
        !selectedIds.contains(it.pnr)
      }, { it.displayName }))
  }

  companion object {
    /**
     * Every space-separated word must appear in the name, ignoring case. "an mü" matches "Anna
     * Müller". An empty query yields one empty word, which matches every name.
     */
    private fun matchesQuery(
      query: String,
      name: String
    ) =
      query.split(' ').all { name.contains(it, ignoreCase = true) }

    private fun selectOrAllHumans(
      selectedOnly: Boolean,
      adapter: TeamPrePlanningAdapter
    ) =
      if (selectedOnly) EmployeeEntry.fetchByPnrsSafe(
        adapter.selectedIds.toList()) else adapter.humans

    private fun setRippleBackground(holder: VH) {
      holder.itemView.setBackgroundResource(R.drawable.ripple)
    }
  }

  fun filter(query: String) {
    // This filters the full list, not the visible one, so a new query can bring back earlier
    // hidden humans.
    visibleHumans = humans.filter { matchesQuery(query, it.name) }
    moveSelectedItemsToTop()
    notifyDataSetChanged()
  }

  fun filterSelected(selectedOnly: Boolean) {
    // With selectedOnly, the list is rebuilt from the selected PNRs instead of humans.
    visibleHumans = selectOrAllHumans(selectedOnly, this)
    moveSelectedItemsToTop()
    notifyDataSetChanged()
  }

  override fun getItemCount() = visibleHumans.size

  override fun getItemId(position: Int) = visibleHumans[position].pnr

  // Each position gets its own view type, so a holder is only ever bound at that position. The
  // click listeners use viewType as the row index.
  override fun getItemViewType(position: Int) = position

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      R.layout.avatar_single_line_text, parent, false).also { view ->
          view.setOnClickListener {
            // This is read at click time, so it is whoever currently sits at this index after
            // filtering and sorting.
            val human = visibleHumans[viewType]

            if (teamLeaderId == null) {
              teamLeaderId = human.pnr
              selectedPosition = viewType
              leaderChanged(human)
              selectedIds.add(human.pnr)
            } else if (teamLeaderId != human.pnr) {
              // Without a leader, the first click promotes that human to leader instead of
              // toggling.
              selectedIds.toggle(human.pnr)
            } else {
              // Clicking the leader drops them from the selection. Other members stay selected
              // without a leader.
              teamLeaderId = null
              selectedPosition = null
              leaderChanged(null)
              selectedIds.remove(human.pnr)
            }

            onSelectionChanged(selection.size)
            moveSelectedItemsToTop()
            notifyDataSetChanged()
          }
          view.setOnLongClickListener {
            val human = visibleHumans[viewType]
            val humanId = human.pnr

            // Long-clicking the current leader changes nothing but still refreshes. The previous
            // leader stays selected as a member.
            if (teamLeaderId == null || humanId != teamLeaderId) {
              selectedIds.add(human.pnr)
              teamLeaderId = human.pnr
              selectedPosition = viewType
              leaderChanged(human)
            }

            onSelectionChanged(selection.size)
            moveSelectedItemsToTop()
            notifyDataSetChanged()
            true
          }
        })

  override fun onBindViewHolder(holder: VH, position: Int) {
    val human = visibleHumans[position]
    forceLoadPicture(human.pnr, holder.imageViewAvatar, holder.imageViewAvatarIcon)
    holder.name.text = human.name
    val pnr = human.pnr

    if (teamLeaderId != pnr) {
      if (!selectedIds.contains(human.pnr)) {
        // Holders are reused, so icon and background must be reset for unselected rows.
        holder.icon.setImageResource(0)
        holder.itemView.setBackgroundColor(context.getColorRes(R.color.transparent))
        // The ripple is set 100 ms after the transparent background. The early return keeps the
        // selected colour off this row.
        holder.itemView.postDelayed({
                                      setRippleBackground(holder)
                                    }, 100)
        return
      } else {
        holder.icon.setImageDrawableTinted(R.drawable.check, R.color.greyDark)
      }
    } else {
      holder.icon.setImageResource(R.drawable.star)
      holder.icon.setTintRes(R.color.accent)
    }
    holder.itemView.setBackgroundColor(context.getColorRes(R.color.row_selected))
  }

  val selection: ArrayList<Int>
    get() = ArrayList(selectedIds.map { it.toInt() })
  val teamleaderPnr: Int?
    get() = teamLeaderId?.toInt()

  init {
    // Only the first id has to match a human, and it becomes leader. If it is not in humans,
    // nothing is preselected. leaderChanged already fires during construction.
    if (initialSelection.isNotEmpty()) {
      humans.find { human -> human.pnr == initialSelection.first() }?.let { leader ->
        teamLeaderId = leader.pnr
        leaderChanged(leader)
        selectedIds.addAll(initialSelection)
        moveSelectedItemsToTop()
      }
    }
  }

  class VH(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewAvatar: ImageView = view.findViewById(R.id.imageView_avatar)
    val imageViewAvatarIcon: ImageView = view.findViewById(R.id.imageView_avatar_icon)
    val name: TextView = view.findViewById(R.id.textView_text)
    val icon: ImageView = view.findViewById(R.id.imageView_icon)
  }
}
