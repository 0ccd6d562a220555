/*
 * Checks the row view that FeedbackListAdapter creates. It must be a vertical LinearLayout holding
 * title, date and description in that order, with no parent yet. The date needs 16 dp side margins
 * and the description at most three lines.
 */
package de.velnenia.scaffolding.app.ui.feedback

import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackListItemUiTest {

    @Test
    fun itemUiBuildsTheTaggedRowsTheViewHolderLooksUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val parent = RecyclerView(activity)

        val holder = FeedbackListAdapter {}.onCreateViewHolder(parent, 0)

        val root = holder.root as LinearLayout
        assertEquals(LinearLayout.VERTICAL, root.orientation)
        assertEquals(listOf(holder.title, holder.date, holder.description), (0 until root.childCount).map(root::getChildAt))
        // the row is handed to the adapter, not added to the RecyclerView by the DSL
        assertNull(root.parent)
        val dateParams = holder.date.layoutParams as LinearLayout.LayoutParams
        // Pixels are density times 16, truncated. At density 2.0 this is 32.
        val sixteenDp = (16 * activity.resources.displayMetrics.density).toInt()
        assertEquals(sixteenDp, dateParams.leftMargin)
        assertEquals(sixteenDp, dateParams.rightMargin)
        assertEquals(3, holder.description.maxLines)
    }
}
