/*
 * Builds the directory-of-services list screen with Anko: a vertical layout with a tabbed toolbar
 * above a swipe-to-refresh container that wraps a view pager, bundled into a DOSListView. The tabs
 * are linked to the pager. After construction, a page-change listener keeps pull-to-refresh
 * enabled only while the pager is idle and the view type is syncable. The adapter property reads
 * and writes the pager's adapter directly.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.utilities.extensions.disableCaching
import de.velnenia.scaffolding.app.utilities.extensions.viewPagerX
import de.velnenia.scaffolding.app.utilities.view.AppToolbarTabs
import de.velnenia.scaffolding.app.utilities.view.toolBarTabs
import kotlin.properties.Delegates
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.onPageChangeListener
import org.jetbrains.anko.support.v4.swipeRefreshLayout
import org.jetbrains.anko.verticalLayout

class DOSListView(
        val refreshLayout: SwipeRefreshLayout,
        val appBar: AppToolbarTabs,
        val viewPager: ViewPager
) {

    var pagerAdapter: DOSListUi.Adapter?
        get() = viewPager.adapter as? DOSListUi.Adapter
        set(value) {
            viewPager.adapter = value
            // Runs after every adapter assignment, including a null one.
            viewPager.disableCaching()
        }

    private fun setupRefreshLayoutWithViewPager(viewType: DOSListViewType) {
        viewPager.onPageChangeListener {
            // Refresh is off while pages are dragged or settling, so a page swipe cannot start a
            // refresh.
            onPageScrollStateChanged { state ->
                refreshLayout.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
                        && viewType.isSyncable()
            }
        }
    }

    companion object {
        fun instantiate(
                ui: AnkoContext<MainActivity>,
                viewType: DOSListViewType,
                onSwipeRefresh: () -> Unit
        ): DOSListView {
            // Delegates.notNull lets the DSL lambdas below assign these; reading one before
            // assignment throws IllegalStateException.
            var pager by Delegates.notNull<ViewPager>()
            var appBar by Delegates.notNull<AppToolbarTabs>()
            var refreshLayout by Delegates.notNull<SwipeRefreshLayout>()

            ui.verticalLayout {
                appBar = toolBarTabs(ui.owner)

                refreshLayout = swipeRefreshLayout {
                    isEnabled = viewType.isSyncable()

                    setOnRefreshListener { onSwipeRefresh() }

                    verticalLayout {
                        pager = viewPagerX().lparams(matchParent, matchParent)
                        // This must follow the pager assignment on the line above, or reading
                        // pager would throw.
                        appBar.tabLayout.setupWithViewPager(pager)
                    }
                }
            }

            return DOSListView(refreshLayout, appBar, pager).apply {
                setupRefreshLayoutWithViewPager(viewType)
            }
        }
    }
}
