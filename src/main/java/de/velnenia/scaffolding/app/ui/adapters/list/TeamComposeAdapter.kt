/*
 * Drives a RecyclerView list of a team's employees under sticky section headers and lets the user
 * pick employees by pnr. The team's groups are merged into allItems, and filterItems narrows that
 * into visibleItems, which every bind, id and click lookup reads. Each change to the selection,
 * the filter or the team goes through resorted and recountGroups before a notify call. This keeps
 * selected employees first and makes header counts match the rows shown. The live selection list
 * itself, not a copy, is handed to selectionListener after each change.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.network.Employee
import de.velnenia.scaffolding.app.network.EmployeeInfo
import de.velnenia.scaffolding.app.network.Team
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.TimeEventHelper
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.setImageDrawableTinted
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.sortedByName
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.stringFor
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding

class TeamComposeAdapter(initialPnrSelection: List<Long> = listOf(),
                         private var team: Team,
                         private val pnrsToProjects: Map<Long, ProjectEntry> = mapOf(),
                         private val doubleLine: Boolean = false,
                         private val selectionListener: ((List<Long>) -> Unit)? = null)
  : ProfilePictureAdapter<TeamComposeAdapter.VH>(team.ids),
    StickyRecyclerHeadersAdapter<TeamComposeAdapter.HeaderVH> {

  /**
   * Header ids only need to differ per section. The row order comes from resorted, where selected
   * rows come first, then groupOf ranks 0 to 2, so each id covers one contiguous run of rows.
   */
  companion object {
    const val LastGroupHeaderId = 1L
    const val AvailableHeaderId = 2L
    const val RemainingHeaderId = 3L
    const val SelectedHeaderId = 4L

    /**
     * Splits the query on single spaces, and every piece must occur somewhere in the person text,
     * ignoring case. For example, "12 mei" matches "1234 - Meier". An empty query, or a doubled
     * space, yields an empty piece that matches anything.
     */
    private fun matchesQuery(search: String,
                             person: String): Boolean {
      return search.split(' ')
          .all {
            person.contains(it,
                            ignoreCase = true)
          }
    }

    /**
     * Only layouts that have a subText view show info. Without info the view is cleared and
     * hidden, so a recycled holder keeps no stale text.
     */
    private fun TeamComposeAdapter.VH.bindInfo(adapter: TeamComposeAdapter,
                                               employee: Employee) {
      employee.info
          .let { info ->
            this.info?.let { infoView ->
              if (info == null) {
                infoView.text = ""
                infoView.hide()
              } else {
                infoView.text = infoText(adapter,
                                         employee,
                                         info)
                infoView.show()
              }
            }
          }
    }

    /**
     * Builds two lines: the event type, the since label and the time, then the project name
     * followed by the bracketed short name when one exists.
     */
    private fun infoText(adapter: TeamComposeAdapter,
                         employee: Employee,
                         info: EmployeeInfo): String {
      return "${eventTypeText(adapter,
                              info)} ${string(R.string.since)} ${eventTimeText(
          info)}\n${displayProjectName(adapter,
                                       employee,
                                       info)} ${projectLabel(adapter,
                                                             employee)}"
    }

    private fun projectLabel(adapter: TeamComposeAdapter,
                             employee: Employee): String {
      // Employees without a ProjectEntry, or with a blank kname, get no bracket suffix.
      val text = adapter.pnrsToProjects[employee.human.pnr]?.kname ?: ""
      return when (text.isBlank()) {
        true -> ""
        else -> "($text)"
      }
    }

    private fun eventTypeText(adapter: TeamComposeAdapter,
                              info: EmployeeInfo): String {
      return TimeEventHelper.toPrettyString(adapter.context,
                                            info.eventType)
    }

    private fun displayProjectName(adapter: TeamComposeAdapter,
                                   employee: Employee,
                                   info: EmployeeInfo): String {
      // A project name from pnrsToProjects wins; otherwise the text comes from the event info.
      return adapter.pnrsToProjects[employee.human.pnr]?.name
             ?: info.projectWo.ktrAanr
    }

    private fun eventTimeText(info: EmployeeInfo): String {
      return info.eventTime.let {
        // Appends the server-time conversion and the hour abbreviation after the human-readable
        // form.
        it.toHumanReadable() + " ${it.convert(
            DisplayOption.ServerTime)}${string(R.string.hourAbbreviation)}"
      }
    }

    /**
     * Builds a 48dp white header row in code. Its text view gets R.id.textView so that HeaderVH
     * can find it.
     */
    private fun TeamComposeAdapter.headerView(): View {
      return context.verticalLayout {
        layoutParams = LinearLayout.LayoutParams(matchParent,
                                                 dip(48))
        gravity = Gravity.CENTER_VERTICAL
        verticalPadding = dip(8)
        setBackgroundColor(context.getColorRes(R.color.white))
        bodyRegular(Color.Accent) {
          id = R.id.textView
        }.lparams {
          horizontalMargin = dip(16)
        }
      }
    }

    private fun TeamComposeAdapter.itemLayoutRes() = when (doubleLine) {
      true -> R.layout.avatar_double_line_text
      false -> R.layout.avatar_single_line_text
    }

    /**
     * Gives the sort rank for unselected employees. The checks run in the same order as
     * getHeaderId, so an employee in two groups sorts with the header it is shown under. Employees
     * in no group get rank 3 and end up after the remaining ones.
     */
    private fun groupOf(adapter: TeamComposeAdapter,
                        employee: Employee) =
        when {
          adapter.team.last.contains(employee) -> 0
          adapter.team.available.contains(employee) -> 1
          adapter.team.remaining.contains(employee) -> 2
          else -> 3
        }
  }

  /**
   * Holds pnrs, not employees. It must be declared before allItems, because resorted reads it
   * while allItems is being initialized.
   */
  @JvmField var selection: MutableList<Long> = initialPnrSelection.toMutableList()

  /**
   * Keeps the full, unfiltered team. Its order only changes in addItems; resort reorders
   * visibleItems alone.
   */
  private val allItems: MutableList<Employee> = team.combined()
      .resorted()
      .toMutableList()

  private var visibleItems: List<Employee> = allItems

  private var selectedCount = 0
  private var lastCount = 0
  private var availableCount = 0
  private var remainingCount = 0

  /**
   * Starts the counts directly from the team lists, since nothing is filtered yet. Stable ids come
   * from getItemId, which returns the pnr.
   */
  init {
    selectedCount = selection.size
    lastCount = team.last.count { !selection.contains(it.human.pnr) }
    availableCount = team.available.count { !selection.contains(it.human.pnr) }
    remainingCount = team.remaining.count { !selection.contains(it.human.pnr) }
    setHasStableIds(true)
  }

  /**
   * The current selection is kept, so pnrs missing from the new team still count toward
   * selectedCount.
   */
  fun addItems(newTeam: Team) {
    team = newTeam
    allItems.clear()
    allItems.addAll(newTeam.combined()
                        .resorted())
    // Any active filter is dropped: visibleItems points at the full list again. Group counts are
    // recomputed for the new team.
    visibleItems = allItems
    recountGroups()
    notifyDataSetChanged()
  }

  fun addToSelection(pnr: Long) {
    // Looks the pnr up among visible rows only. An employee hidden by the filter, or unknown,
    // leaves the selection unchanged.
    val from = visibleItems.indexOfFirst { it.human.pnr == pnr }
    if (from == -1) return
    // The listener fires only when the pnr is newly added; the list is still re-sorted either way.
    if (!selection.contains(pnr)) {
      selection.add(pnr)
      selectionListener?.invoke(selection)
    }
    resort()
    val to = visibleItems.indexOfFirst { it.human.pnr == pnr }
    notifyItemMoved(from,
                    to)
    notifyDataSetChanged()
  }

  fun filterItems(query: String) {
    // Filters from allItems rather than visibleItems, so a wider query can bring back rows an
    // earlier query hid. The match text uses the same "pnr - name" form the row shows.
    val filteredItems = allItems.filter {
      matchesQuery(search = query,
                   person = "${it.human.pnr} - ${it.human.displayName}")
    }
    visibleItems = filteredItems.resorted().toMutableList()
    recountGroups()
    notifyDataSetChanged()
  }

  /**
   * Mirrors the branch order of onBindHeaderViewHolder; the two must stay in step or rows would
   * carry the wrong label.
   */
  override fun getHeaderId(position: Int): Long {
    val employee = visibleItems[position]
    return when {
      selection.contains(employee.human.pnr) -> SelectedHeaderId
      team.last.contains(employee) -> LastGroupHeaderId
      team.available.contains(employee) -> AvailableHeaderId
      else -> RemainingHeaderId
    }
  }

  override fun getItemCount(): Int {
    return visibleItems.size
  }

  override fun getItemId(position: Int): Long {
    return visibleItems[position].human.pnr
  }

  // The view type is the position; onCreateViewHolder uses it to find the clicked employee.
  override fun getItemViewType(position: Int): Int {
    return position
  }

  override fun onBindHeaderViewHolder(holder: HeaderVH,
                                      position: Int) {
    val employee = visibleItems[position]
    // The selected count is the whole selection size, while the other counts only include visible,
    // unselected members.
    val (headerLabel, memberCount) =
        when {
          selection.contains(employee.human.pnr) -> {
            string(R.string.teamAdapterSelected) to selectedCount
          }
          team.last.contains(employee) -> {
            stringFor(R.string.lastGroup,
                      holder.headerText.context) to lastCount
          }
          team.available.contains(employee) -> {
            stringFor(R.string.availableMembers,
                      holder.headerText.context) to availableCount
          }
          else -> {
            stringFor(R.string.remainingMembers,
                      holder.headerText.context) to remainingCount
          }
        }
    holder.headerText
        .text = "$headerLabel ($memberCount)"
  }

  override fun onBindViewHolder(holder: VH,
                                position: Int) {
    val employee = visibleItems[position]
    val pnr = employee.human.pnr

    // Both avatar views must exist in the inflated layout; the !! throws otherwise.
    holder.imageViewAvatar!!.apply {
      with(holder.imageViewAvatarIcon!!) {
        forceLoadPicture(pnr,
                         this@apply,
                         this@with)
      }
    }

    val human = employee.human
    holder.name.text = "${human.pnr} - ${human.displayName}"
    holder.bindInfo(this,
                    employee)
    // Selected rows get a tinted check and a highlight. Others clear and hide the icon, which the
    // !! requires to be present.
    if (selection.contains(human.pnr)) {
      holder.icon?.setImageDrawableTinted(R.drawable.check,
                                          R.color.greyDark)
      holder.icon?.show()
      holder.itemView.setBackgroundColor(context.getColorRes(R.color.row_selected))
    } else {
      holder.icon!!.setImageResource(0)
      holder.icon.hide()
      holder.itemView.setBackgroundResource(R.drawable.ripple)
    }
  }

  override fun onCreateHeaderViewHolder(parent: ViewGroup) =
      HeaderVH(headerView())

  override fun onCreateViewHolder(parent: ViewGroup,
                                  viewType: Int): TeamComposeAdapter.VH {
    // Uses the double- or single-line layout depending on doubleLine.
    val itemView = (context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
        itemLayoutRes(),
        parent,
        false)
    if (selectionListener != null) {
      itemView.setOnClickListener {
        // viewType equals the position the holder was created for, so this index picks the
        // employee of that row in the current visibleItems.
        val pnr = visibleItems[viewType].human.pnr
        if (selection.contains(pnr)) {
          selection.remove(pnr)
        } else {
          selection.add(pnr)
        }
        selectionListener.invoke(selection)
        resort()
        notifyDataSetChanged()
      }
    }
    // Rows are only given a ripple background when they can be tapped.
    return TeamComposeAdapter.VH(itemView)
      .also {
        if (selectionListener == null) it.itemView.setBackgroundResource(0)
        else it.itemView.setBackgroundResource(R.drawable.ripple)
      }
  }

  /**
   * Replaces the whole selection and notifies the listener even when nothing changed. The current
   * filter stays, because resort only reorders visibleItems.
   */
  fun setSelection(pnrs: List<Long>) {
    selection.clear()
    selection.addAll(pnrs)
    selectionListener?.invoke(selection)
    resort()
    notifyDataSetChanged()
  }

  private fun resort() {
    visibleItems = visibleItems.resorted().toMutableList()
    recountGroups()
  }

  // Selected employees first (by name), then the rest by header group and name.
  private fun List<Employee>.resorted(): List<Employee> {
    // Example: with pnr 7 selected, the items A (pnr 7, remaining), B (available) and C (last)
    // come out as A, C, B. A is selected; C has rank 0 and B has rank 1.
    return partition { selection.contains(it.human.pnr) }
        .let {
          val left = it.first.sortedByName()
          val right = it.second
          (left + right.sortedWith(compareBy<Employee>({ a ->
                                                         groupOf(this@TeamComposeAdapter,
                                                                 a)
                                                       },
                                                       { a -> a.human.displayName })))
              .toMutableList()
        }
  }

  /**
   * Counts only members that are both visible and unselected, so headers reflect the active
   * filter. This must run after visibleItems or the selection changes, and before notifying.
   */
  private fun recountGroups() {
    selectedCount = selection.size
    lastCount = team.last.count { visibleItems.contains(it) && !selection.contains(it.human.pnr) }
    availableCount = team.available.count {
      visibleItems.contains(it) && !selection.contains(it.human.pnr)
    }
    remainingCount = team.remaining.count {
      visibleItems.contains(it) && !selection.contains(it.human.pnr)
    }
  }

  /**
   * The optional views use safe casts, so one holder type serves both item layouts. Views a layout
   * lacks stay null.
   */
  open class VH(view: View)
    : RecyclerView.ViewHolder(view) {
    val imageViewAvatar: ImageView? = view.findViewById<View>(R.id.imageView_avatar) as? ImageView
    val imageViewAvatarIcon: ImageView? = view.findViewById<View>(R.id.imageView_avatar_icon) as? ImageView
    val name: TextView = view.findViewById(R.id.textView_text)
    val info: TextView? = view.findViewById<View>(R.id.subText) as? TextView
    val icon: AppCompatImageView? = view.findViewById<View>(R.id.imageView_icon) as? AppCompatImageView
  }

  open class HeaderVH(view: View)
    : RecyclerView.ViewHolder(view) {
    /**
     * Finds the id that headerView assigns to its text view.
     */
    val headerText: TextView = view.findViewById(R.id.textView)
  }
}
