/*
 * Shows a pager of daily scoreboard pages, where ScoreboardListPagerAdapter converts between page
 * positions and dates in both directions. Selecting a page sets the toolbar subtitle to that
 * page's date, and search queries are handed to the adapter. The adapter is given this UI, through
 * which the pages reach entriesForDay.
 */
package de.velnenia.scaffolding.app.ui.scoreboard

import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.viewPager
import org.joda.time.DateTime

/**
 * Scoreboard of all employees, one pager page per day from the first day of last month until
 * today. The pages fetch their entries themselves and cache them in [entriesForDay].
 */
class ScoreboardListUi : UI() {

    lateinit var searchMenuItem: MenuItem
    lateinit var pager: ViewPager

    /** Entries already fetched, keyed by page position. */
    val entriesForDay = HashMap<Int, List<ScoreboardListItem>>()

    // Hidden until a page shows entries.
    override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(SearchToolbarItem(true))

    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        // The index follows createMenu, which holds only the search item.
        searchMenuItem = items[0]
    }

    override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
        setToolbarTitle(R.string.performanceRecords)

        relativeLayout {
            backgroundResource = R.color.white

            viewPager {
                // Kept so that onSearched can reach the adapter.
                pager = this
                adapter = ScoreboardListPagerAdapter(this@ScoreboardListUi)
                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    // Fires on every page change, so the subtitle always names the day on screen.
                    override fun onPageSelected(position: Int) {
                        setToolbarSubtitle(ScoreboardListPagerAdapter.toDateTime(position).toHumanReadable())
                    }
                })
                // Opens on today's page.
                val today = ScoreboardListPagerAdapter.toPagerIndex(DateTime.now())
                currentItem = today
                // Sets the first subtitle directly rather than relying on the listener.
                setToolbarSubtitle(ScoreboardListPagerAdapter.toDateTime(today).toHumanReadable())
            }.lparams(matchParent, matchParent)
        }
    }

    override fun onSearched(query: String) {
        (pager.adapter as? ScoreboardListPagerAdapter)?.onSearched(query)
    }
}
