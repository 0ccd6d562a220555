/*
 * Lists resolved attendance reports in a RecyclerView with sticky section headers grouped by
 * project or by report state. updateData replaces the list and the grouping together. getHeaderId
 * and onBindHeaderViewHolder both read the current groupBy, so the headers follow the last call.
 * Each row shows an optional color dot, the employee number and name, the registration time and a
 * highlight when it is selected.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportResolved
import de.velnenia.scaffolding.app.features.attendanceReport.viewModel.GroupBy
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ItemHeaderWorkingOrderDateBinding
import de.velnenia.scaffolding.databinding.ListItemAttendanceReportBinding

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class AttendanceReportAdapter(
    val onEmployeeClicked: ((item: AttendanceReportResolved) -> Unit)? = null,
) : RecyclerView.Adapter<AttendanceReportAdapter.VH>(),
    StickyRecyclerHeadersAdapter<AttendanceReportAdapter.AttendanceReportHeaderVH> {

    /**
     * This is the adapter's own copy of the data. Positions from RecyclerView index into it, and
     * only updateData changes it.
     */
    private val items = arrayListOf<AttendanceReportResolved>()
    /**
     * Grouping by project is the default, so headers resolve even before the first updateData.
     */
    private var groupBy: GroupBy = GroupBy.Project

    /**
     * Reports with no project, or with no state, all get header id 0 and share one header.
     */
    override fun getHeaderId(position: Int): Long = when (groupBy) {
        GroupBy.Project -> items[position].project?.id ?: 0
        is GroupBy.State -> items[position].report.state?.ordinal?.toLong() ?: 0
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): AttendanceReportHeaderVH =
        AttendanceReportHeaderVH(
            ItemHeaderWorkingOrderDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindHeaderViewHolder(holder: AttendanceReportHeaderVH, position: Int) {
        val item = items[position]
        // For the id-0 group the text is null, so that header shows no label.
        holder.mTextViewDate.text = when (groupBy) {
            GroupBy.Project -> item.project?.name
            is GroupBy.State -> item.report.state?.apiValue
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(
            ListItemAttendanceReportBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    fun updateData(items: List<AttendanceReportResolved>, groupBy: GroupBy) {
        this.items.update(items)
        this.groupBy = groupBy
        // Both the rows and the grouping may have changed, so every row and header is rebound.
        notifyDataSetChanged()
    }

    inner class AttendanceReportHeaderVH(
        binding: ItemHeaderWorkingOrderDateBinding,
    ) : RecyclerView.ViewHolder(binding.textViewDate) {
        val mTextViewDate: TextView = binding.textViewDate
    }

    inner class VH(private val binding: ListItemAttendanceReportBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bindClickListener(resolved: AttendanceReportResolved) {
            // When no callback was passed in, rows get no click handling.
            onEmployeeClicked?.run {
                itemView.makeClickableWithRipple {
                    onEmployeeClicked.invoke(resolved)
                }
            }
        }

        private fun bindBackground(resolved: AttendanceReportResolved) {
            // Both branches set a background, so a recycled row does not keep the highlight of an
            // earlier item.
            if (resolved.isSelected) {
                itemView.setBackgroundColor(
                    itemView.context.getColorRes(R.color.neutral_pressed)
                )
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        fun bind(item: AttendanceReportResolved) {
            bindClickListener(item)
            bindBackground(item)

            with(binding) {
                // The indicator is hidden when the report has no color code, and its color is set
                // only when a code exists.
                colorIndicator showIf (item.report.colorCode != null)
                item.report.colorCode?.let {
                    colorIndicator.color = it
                }

                // Joins the report's employee number and the resolved employee's display name with
                // " - ".
                header.text = "${item.report.employeeNo} - ${item.employee?.displayName}"

                // If registrationTime is null, the subheader text is set to null and shows
                // nothing.
                subheader.text = item.report.registrationTime?.toHumanReadable()
            }
        }
    }
}
