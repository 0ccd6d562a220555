/*
 * Shows feedback issues in a RecyclerView and filters them by a search query. The full list lives
 * in issues and the shown subset in visibleIssues. onSearched rebuilds the subset from issues, and
 * update replaces issues and then applies the stored query again when it is not blank. Each bind
 * fills in the title, the formatted date and the description, and routes taps to the clicked
 * callback. Rows are built by the nested FeedbackListItemUi, and FeedbackListItemViewHolder finds
 * their views by tag.
 */
package de.velnenia.scaffolding.app.ui.feedback

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.FeedbackIssueEntry
import de.velnenia.scaffolding.app.database.searchRepr
import de.velnenia.scaffolding.app.utilities.filterBySearch
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.extensions.italic
import de.velnenia.scaffolding.app.utilities.extensions.normal
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.app.utilities.view.singleLineEndEllipsize
import de.velnenia.scaffolding.app.utilities.view.textSubheading

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Feedback list adapter
 */
class FeedbackListAdapter(feedbackList: List<FeedbackIssueEntry> = emptyList(), val clicked: (item: FeedbackIssueEntry) -> Unit) : RecyclerView.Adapter<FeedbackListItemViewHolder>() {
    /**
     * Holds the full, unfiltered list; toMutableList makes a new list, so later updates do not
     * change the caller's list.
     */
    private val issues: MutableList<FeedbackIssueEntry> = feedbackList.toMutableList()
    /**
     * The list on screen: getItemCount and onBindViewHolder index into it, so each reassignment
     * must be followed by notifyDataSetChanged.
     */
    private var visibleIssues: List<FeedbackIssueEntry> = issues.toList()
    /**
     * Kept so update can filter again; a blank value means no filter.
     */
    private var searchQuery: String = ""

    override fun getItemCount(): Int = visibleIssues.size

    override fun onBindViewHolder(holder: FeedbackListItemViewHolder, position: Int) {
        val issue = visibleIssues[position]
        // Set again on every bind so a recycled holder reports the issue it shows now, not an
        // earlier one.
        holder.root.setOnClickListener {
            clicked(issue)
        }

        holder.title.text = issue.title
        val dateTime = issue.date.fromServerDateTimeRobust()
        holder.date.text = dateTime.toHumanReadable()

        // Declared as var because a blank description is swapped for the placeholder text below.
        var description = issue.descriptionWithoutCodeBlocks
        holder.description.apply {
            if (description.isBlank()) {
                // Both branches set the style because holders are reused; without normal(), a row
                // that once showed the placeholder would stay italic.
                italic()
                description = s(R.string.noDescription)
            } else {
                normal()
            }
            text = description
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackListItemViewHolder {
        // Requires an activity context
        parent.context as Activity
        return FeedbackListItemViewHolder.create(parent, FeedbackListItemUi())
    }

    fun onSearched(query: String) {
        searchQuery = query
        // Filtering always starts from the full issues list, so a new query can widen the results
        // as well as narrow them.
        visibleIssues = issues.filterBySearch(query) { it.searchRepr() }
        notifyDataSetChanged()
    }

    fun update(newIssues: List<FeedbackIssueEntry>) {
        issues.update(newIssues)

        // Update search if present or short-circuit
        if (searchQuery.isNotBlank()) onSearched(searchQuery)
        else visibleIssues = issues

        notifyDataSetChanged()
    }

    class FeedbackListItemUi : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
            verticalLayout {
                makeClickableWithRipple()
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                // Title
                textSubheading {
                    // The tag must match the holder's constant, because the holder finds this view
                    // with findViewWithTag.
                    tag = FeedbackListItemViewHolder.TitleTag
                    singleLineEndEllipsize()
                }.lparams(width = wrapContent, height = wrapContent) {
                    topMargin = dip(8)
                    horizontalMargin = dip(16)
                }

                // Date
                bodyRegular(color = Color.Secondary) {
                    tag = FeedbackListItemViewHolder.DateTag
                    singleLineEndEllipsize()
                }.lparams(width = wrapContent, height = wrapContent) {
                    horizontalMargin = dip(16)
                    topMargin = dip(4)
                }

                // Description
                bodyRegular(color = Color.Secondary) {
                    tag = FeedbackListItemViewHolder.DescriptionTag
                    // Long descriptions show at most three lines and end in an ellipsis.
                    maxLines = 3
                    ellipsize = TextUtils.TruncateAt.END
                }.lparams(width = wrapContent, height = wrapContent) {
                    horizontalMargin = dip(16)
                    topMargin = dip(2)
                    bottomMargin = dip(8)
                }
            }
        }
    }
}
