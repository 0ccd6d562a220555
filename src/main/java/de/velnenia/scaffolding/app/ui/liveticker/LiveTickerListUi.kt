/*
 * Shows a live ticker feed in a swipe-to-refresh list, with toolbar items for jumping to a date
 * and for opening a filter dialog. createView builds the layout, sets _act, starts the first load
 * and wraps the views in LiveTickerViews, which createdMenu later uses. filterData drives
 * queryDate, the filter icon and the subtitle. A date jump saves the start date to Prefs and sends
 * later pulls through refreshFromJumpDate. While resumed, a main-thread runnable rewrites the
 * toolbar subtitle every ten seconds.
 */
package de.velnenia.scaffolding.app.ui.liveticker

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsRepository
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.isToday
import de.velnenia.scaffolding.app.utilities.plusDaysOrToday
import de.velnenia.scaffolding.app.utilities.today
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.extensions.displayDatePicker
import de.velnenia.scaffolding.app.utilities.extensions.hideFabIfPositionIsVisible
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.scrollToTop
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionButton
import de.velnenia.scaffolding.app.utilities.view.createPlaceholder
import de.velnenia.scaffolding.app.utilities.view.createScrollbarRecyclerView
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import libs.kodatimes.now
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.joda.time.DateTime
import org.koin.core.component.inject
import net.danlew.android.joda.DateUtils

class LiveTickerListUi : UI(), LiveTicker {

    private lateinit var placeholder: View
    private lateinit var fab: FloatingActionButton
    private lateinit var feedList: RecyclerView
    lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Backing field for isDownloadingFeed, which the LiveTicker side reads and writes through the
     * override.
     */
    private var downloadingFeed = false
    private var filterMenuItem: MenuItem? = null

    override lateinit var _act: MainActivity
    override lateinit var liveTickerViews: LiveTickerViews

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Reposts itself every 10000 ms, so one post in onResume starts a loop that only
     * removeCallbacks in onPause stops.
     */
    private val updateSubtitleRunnable: Runnable by lazy {
        Runnable {
            updateToolbarSubtitle()
            handler.postDelayed(updateSubtitleRunnable, 10000)
        }
    }

    /**
     * Must stay above queryDate, because Kotlin runs property initializers in order and queryDate
     * copies filterData.startDate.
     */
    override var filterData = LiveTickerFilterData.fromPrefs()

    /**
     * Lazy because _act is a lateinit set in createView; touching the adapter earlier throws
     * UninitializedPropertyAccessException.
     */
    override val feedAdapter: LiveTickerAdapter by lazy {
        LiveTickerAdapter(_act, chatRoomsRepository, this::onBottomReached)
    }

    private val chatRoomsRepository: ChatRoomsRepository by inject()

    override var queryDate = filterData.startDate
    override var jumpStartDate: DateTime? = null
    override var jumpEndDate: DateTime? = null
    override var emptyResponseCounter = 0

    override var isDownloadingFeed: Boolean
        get() = downloadingFeed
        set(value) {
            downloadingFeed = value
        }

    private fun setFilterMenuItem(value: MenuItem?) {
        filterMenuItem = value
        if (value != null) {
            updateFilterIcon()
        }
    }

    /**
     * Outline icon while the filter has default values, filled icon once anything differs.
     */
    fun updateFilterIcon() {
        filterMenuItem?.setIcon(
            if (filterData.hasDefaultValues()) R.drawable.filter_outline
            else R.drawable.filter
        )
    }

    /**
     * On a picked date this sets queryDate before updateUi, then stores and persists the jump
     * start as the filter start date. It also replaces the refresh listener from createView, so
     * every later pull runs refreshFromJumpDate, which relies on jumpStartDate being non-null.
     */
    private fun createDateSearchItem() =
        RegularToolbarItem(
            R.string.jumpToDate,
            R.drawable.calender_search_white,
            click =
            {
                _act.displayDatePicker(today(), selected = { selectedDate ->
                    refreshLayout.isRefreshing = true
                    queryDate = selectedDate
                    updateUi()
                    jumpStartDate = queryDate
                    filterData.startDate = jumpStartDate!!
                    Prefs.liveTickerStartDate = filterData.startDate
                    updateFilterIcon()
                    refreshLayout.setOnRefreshListener { refreshFromJumpDate() }
                })
            })

    private fun createFilterItem() =
        RegularToolbarItem(
            R.string.setFilter,
            R.drawable.filter_outline,
            click =
            {
                _act.launchFullscreenDialog(DialogState.LiveTickerFilter) {
                    // The dialog result is cast unchecked, so any other type throws
                    // ClassCastException; the empty-response count restarts for the new filter.
                    filterData = it as LiveTickerFilterData
                    queryDate = filterData.startDate
                    emptyResponseCounter = 0
                    refreshLayout.isRefreshing = true
                    updateFilterIcon()
                    updateUi()
                }
            })

    // Pull-to-refresh after a date jump: moves the jump start towards newer entries, or ends the refresh.
    private fun refreshFromJumpDate() {
        emptyResponseCounter = 0
        val nextStartDate = feedAdapter.firstFeedDate.plusDaysOrToday(2)
        // The end of the window is always one day after the current jump start, taken before that
        // start moves.
        jumpEndDate = jumpStartDate!!.plusDays(1)
        // Example: jump start is day D and the newest loaded entry is also day D, so nextStartDate
        // is D+2, which is after D, and the window moves forward. Once nextStartDate no longer
        // passes jumpStartDate, the refresh time is recorded and the spinner stops.
        if (nextStartDate.isAfter(jumpStartDate)) {
            jumpStartDate = nextStartDate
            updateUi(fromBottom = true)
            // Set after updateUi, so the next query starts one second before the adapter's
            // lastFeedDate.
            queryDate = feedAdapter.lastFeedDate.minusSeconds(1)
        } else {
            Prefs.lastRefreshedLiveTicker = now()
            refreshLayout.isRefreshing = false
            updateToolbarSubtitle()
        }
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> =
        listOf(
            createDateSearchItem(),
            createFilterItem())

    override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
        // Assigned first because the adapter and the subtitle code read _act.
        _act = owner
        setToolbarTitle(R.string.liveTickerTitle)
        refreshLayout = ankoView({ SwipeRefreshLayout(it) }, theme = 0) {
            backgroundResource = R.color.grey200
            // Default pull: restart from the filter start date. A date jump replaces this
            // listener.
            setOnRefreshListener {
                queryDate = filterData.startDate
                this@LiveTickerListUi.updateUi(fromBottom = true)
            }
            relativeLayout {
                placeholder = createPlaceholder(textRes = R.string.liveTickerPlaceholder)
                verticalLayout {
                    feedList = createScrollbarRecyclerView(ui.ctx)
                }.lparams(matchParent, matchParent)
                // Starts hidden; tapping it scrolls the list back to the top.
                fab = createFloatingActionButton(R.drawable.chevron_up) { feedList.scrollToTop() }.apply { hide() }
                feedList.hideFabIfPositionIsVisible(0, fab)
            }
        }
        this@LiveTickerListUi.updateUi(showLocalFirst = true)
        liveTickerViews = LiveTickerViews(placeholder, feedList, refreshLayout)
        return refreshLayout
    }

    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        // Index 1 is the filter item, because createMenu lists the date search first. Reordering
        // that list breaks this.
        setFilterMenuItem(items[1])
        liveTickerViews.addFilterMenuItem(filterMenuItem)
    }

    override fun onBack(context: Context): BackAction {
        // Leaving the screen clears the filter before the default back handling runs.
        filterData.reset()
        return super.onBack(context)
    }

    override fun onPause() {
        handler.removeCallbacks(updateSubtitleRunnable)
    }

    override fun onResume() {
        handler.post(updateSubtitleRunnable)
    }

    override fun updateToolbarSubtitle() {
        Prefs.lastRefreshedLiveTicker.let { lastRefreshed ->
            val time = if (lastRefreshed == null) R.string.never.s() else DateUtils.getRelativeTimeSpanString(_act, lastRefreshed)
            // Shows the last refresh only when the filter starts today, otherwise the start date
            // without the day. supportActionBar!! throws if the activity has no action bar.
            if (filterData.startDate.isToday()) _act.supportActionBar!!.subtitle = R.string.lastRefreshed.s(time)
            else _act.supportActionBar!!.subtitle =
                R.string.liveTickerFilterSubtitle.s(filterData.startDate.toHumanReadable(includeDay = false))
        }
    }
}
