/*
 * Supplies a two-page pager whose pages are scrollable lists of feedback issues, with open issues
 * on page 0 and closed ones on page 1. Each page is a fresh RecyclerView built by
 * createRecyclerView, but both list adapters live as long as the pager adapter. Data passed to
 * update therefore reaches whichever pages exist now and any page rebuilt later. Clicking a row in
 * either list hands that issue's id to onIssueClicked.
 */
package de.velnenia.scaffolding.app.ui.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.FeedbackIssueEntry
import de.velnenia.scaffolding.app.utilities.extensions.s
import org.jetbrains.anko.internals.AnkoInternals

class FeedbackPagerAdapter(
    val onIssueClicked: (Long) -> Unit
) : PagerAdapter() {

    /**
     * Both adapters are kept here rather than per page, so a destroyed and recreated page shows
     * the same list without another update call.
     */
    private val openAdapter = FeedbackListAdapter { onIssueClicked(it.id) }
    private val closedAdapter = FeedbackListAdapter { onIssueClicked(it.id) }

    override fun getCount() = 2

    /**
     * The RecyclerView returned here is also the page key, which is why isViewFromObject compares
     * the view and key directly and destroyItem casts the key back to a View.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        container.createRecyclerView(
            when (position) {
                0 -> openAdapter
                1 -> closedAdapter
                else -> closedAdapter
            },
        )

    override fun getPageTitle(position: Int): String =
        when (position) {
            0 -> R.string.openTitle
            1 -> R.string.closed
            else -> throw RuntimeException("$position unsupported!")
        }.s()

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        container.removeView(obj as View)

    fun update(
        open: List<FeedbackIssueEntry>,
        closed: List<FeedbackIssueEntry>,
    ) {
        openAdapter.update(open)
        closedAdapter.update(closed)
    }
}

// Inflates a full-size scrollable list for one page and adds it to the container.
private fun <T : RecyclerView.ViewHolder> ViewGroup.createRecyclerView(
    listAdapter: RecyclerView.Adapter<T>,
): RecyclerView {
    val inflater = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // It is inflated without attaching, so the match-parent params set below apply before
    // AnkoInternals.addView adds it.
    val view = inflater.inflate(R.layout.recyclerview_with_scrollbars, this, false) as RecyclerView
    view.layoutManager = LinearLayoutManager(view.context)
    view.adapter = listAdapter
    view.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    )
    AnkoInternals.addView(this, view)
    return view
}
