/*
 * Keeps references to a feedback row's title, date and description TextViews, found by the integer
 * tags that FeedbackListItemUi sets. create builds the row through that UI, using the parent's
 * context.
 */
package de.velnenia.scaffolding.app.ui.feedback

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.AnkoContext

class FeedbackListItemViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    /**
     * findViewWithTag compares with equals, so the boxed Int tag 1 matches; a missing tag gives
     * null, and assigning null to this non-null field throws.
     */
    val title: TextView = itemView.findViewWithTag(TitleTag)
    val date: TextView = itemView.findViewWithTag(DateTag)
    val description: TextView = itemView.findViewWithTag(DescriptionTag)

    companion object {
        const val TitleTag = 1
        const val DateTag = 2
        const val DescriptionTag = 3

        fun create(parent: ViewGroup, ui: FeedbackListAdapter.FeedbackListItemUi) =
                FeedbackListItemViewHolder(ui.createView(AnkoContext.create(parent.context, parent)))
    }
}
