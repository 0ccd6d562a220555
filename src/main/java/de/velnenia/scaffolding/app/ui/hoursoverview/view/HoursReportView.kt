/*
 * Builds the hours report screen with Anko. The layout has a coordinator layout holding a toolbar
 * and hours-sum label that scroll away, a fixed two-tab strip, a progress bar and a ViewPager
 * whose pages are expandable lists of approved and unapproved time entries. instantiate creates
 * the views and makes the toolbar the activity's support action bar. It then links the tabs to the
 * pager, attaches a HoursReportPager seeded from Prefs and returns the view references bundled in
 * HoursReportView. Callers push data into the pager's two adapters through updateItems and read it
 * back through getItems, and toolbar actions come from inflateMenu with caller-supplied callbacks.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.addEdithours.list.AddEditHoursListUI
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.view.adapter.HoursReportAdapter
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.currentMonthYear
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onPageChanged
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.view.createMonthYearPickerDialog
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.appBarLayout
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.design.tabLayout
import org.jetbrains.anko.dimenAttr
import org.jetbrains.anko.dip
import org.jetbrains.anko.expandableListView
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.joda.time.DateTime
import kotlin.properties.Delegates

/**
 * Holds the views callers update after construction; actionBar is nullable because it is read back
 * from the activity after setSupportActionBar rather than taken from the created toolbar.
 */
data class HoursReportView(val rootLayout: CoordinatorLayout,
                           val pager: ViewPager,
                           val progressBar: ProgressBar,
                           val actionBar: ActionBar?,
                           val hoursSum: TextView) {


    /**
     * Passes everything to createMonthYearPickerDialog; when no month is given, the picker starts
     * at currentMonthYear and the chosen MonthYear is handed to callback.
     */
    internal fun displayChangeMonthDialog(act: MainActivity, preselected: MonthYear = currentMonthYear, callback: (MonthYear) -> Unit) {
        createMonthYearPickerDialog(act, preselected, callback)
    }


    /**
     * Page 0 shows approved entries read-only; page 1 shows unapproved entries with an add action
     * per day.
     */
    class HoursReportPager(act: MainActivity, monthYear: MonthYear, employeeNo: Long) : PagerAdapter() {

        /**
         * Mutable so the employee filter can change after construction; the add-day lambda reads
         * this property at click time, so a new value applies to later launches without rebuilding
         * the adapter.
         */
        var employeeNo: Long = employeeNo

        private val approvedAdapter = HoursReportAdapter(monthYear)
        /**
         * Tapping a day's add action starts AddEditHoursListState for that day and the pager's
         * current employeeNo.
         */
        private val unapprovedAdapter = HoursReportAdapter(monthYear, editable = true, onDayAddClick = {
            act.startAs(ActivityState.AddEditHoursListState(AddEditHoursListUI.Companion.Params.AddHours(day = it, employeeNo = this@HoursReportPager.employeeNo)))
        }).apply {
            // Gives the unapproved adapter a reference to this pager's approved adapter instance,
            // so both pages share that one object.
            approvedAdapter = this@HoursReportPager.approvedAdapter
        }

        override fun getCount(): Int {
            // Fixed at two; getPageTitle and instantiateItem throw for any other position, so this
            // count must match their when branches.
            return 2
        }

        /**
         * Anko's expandableListView adds the new list to the receiving container, which is why
         * instantiateItem can return it without calling addView; nested scrolling lets list
         * scrolls drive the app bar's scroll flags.
         */
        private fun ViewGroup.approvedView(): View {
            return expandableListView {
                setAdapter(approvedAdapter)
                setGroupIndicator(null)
                ViewCompat.setNestedScrollingEnabled(this, true)
            }
        }

        private fun ViewGroup.unapprovedView(): View {
            return expandableListView {
                setAdapter(unapprovedAdapter)
                setGroupIndicator(null)
                ViewCompat.setNestedScrollingEnabled(this, true)
            }
        }

        /**
         * Returns the (approved, unapproved) hours in that order, read straight from the two
         * adapters.
         */
        fun getItems(): Pair<List<TimeEventEntry>, List<TimeEventEntry>> {
            return Pair(approvedAdapter.hours, unapprovedAdapter.hours)
        }

        /**
         * Used by the TabLayout after setupWithViewPager to label the two tabs; any position
         * outside 0..1 throws.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> R.string.hoursReportTabTitleApproved
                1 -> R.string.hoursReportTabTitleUnapproved
                else -> {
                    throw RuntimeException("Position: $position unsupported!")
                }
            }.s()
        }

        /**
         * The created view itself is returned as the page key, which is what isViewFromObject
         * compares against.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            return when (position) {
                0 -> container.approvedView()
                1 -> container.unapprovedView()
                else -> {
                    throw RuntimeException("Position: $position unsupported!")
                }
            }
        }

        /**
         * Because instantiateItem returns the page view as its key, a plain equality check
         * identifies the page.
         */
        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view == o
        }

        /**
         * Both adapters receive the same month and year, each with its own day-keyed map. For
         * example, a MonthYear with month 3 sends month 3 to both, so the two tabs always show the
         * same month.
         */
        fun updateItems(monthYear: MonthYear, approved: Map<DateTime, List<TimeEventEntry>>, unapproved: Map<DateTime, List<TimeEventEntry>>) {
            approvedAdapter.updateData(approved, monthYear.month, monthYear.year)
            unapprovedAdapter.updateData(unapproved, monthYear.month, monthYear.year)
        }
    }

    companion object {
        private fun createFilterIcon(callback: () -> Unit): ToolbarItem {
            return RegularToolbarItem(R.string.setFilter, R.drawable.filter_outline) { callback() }
        }

        private fun createRefreshIcon(callback: () -> Unit): ToolbarItem {
            return RegularToolbarItem(R.string.refresh, R.drawable.ic_refresh_white_24dp) { callback() }
        }

        private fun createSelectMonthIcon(callback: () -> Unit): ToolbarItem {
            return RegularToolbarItem(R.string.changeMonth, R.drawable.calendar_range) { callback() }
        }

        /**
         * The returned order is refresh, filter, change month, which differs from the parameter
         * order.
         */
        fun inflateMenu(filterCallback: () -> Unit, refreshCallback: () -> Unit, changeMonthCallback: () -> Unit): List<ToolbarItem> {
            return listOf(createRefreshIcon(refreshCallback), createFilterIcon(filterCallback), createSelectMonthIcon(changeMonthCallback))
        }

        /**
         * The notNull delegates are assigned inside the builder lambdas. Reading one before its
         * assignment throws IllegalStateException, so the steps after the layout block depend on
         * the build having set every one.
         */
        fun instantiate(ui: AnkoContext<MainActivity>, onTabChanged: (Int) -> Unit): HoursReportView {
            var root: CoordinatorLayout by Delegates.notNull()
            var appBar: TabLayout by Delegates.notNull()
            var progressBar: ProgressBar by Delegates.notNull()
            var pager: ViewPager by Delegates.notNull()
            var toolbar: Toolbar by Delegates.notNull()
            var hoursSum: TextView by Delegates.notNull()

            return ui.apply {
                root = coordinatorLayout {
                    backgroundColorResource = R.color.white
                    fitsSystemWindows = true
                    layoutParams = CoordinatorLayout.LayoutParams(matchParent, matchParent)

                    // The dark action bar overlay gives the app bar content light text and icons
                    // on the dark background.
                    appBarLayout(R.style.ThemeOverlayAppCompatDarkActionBar) {
                        verticalLayout {
                            // Theme 0 applies no extra theme to the toolbar; its height comes from
                            // the actionBarSize attribute.
                            toolbar = ankoView({ Toolbar(it) }, 0) {
                                setSubtitleTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                                setTitleTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                                layoutParams = LinearLayout.LayoutParams(matchParent, context.dimenAttr(R.attr.actionBarSize))
                            }

                            hoursSum = textView {
                                verticalPadding = dip(8)
                                textColorResource = R.color.white
                                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                    leftMargin = dip(24)
                                }
                            }

                            // SCROLL plus SNAP lets the toolbar and sum label scroll off with the
                            // list and settle either fully shown or fully hidden.
                            layoutParams = AppBarLayout.LayoutParams(matchParent, wrapContent).apply {
                                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                            }
                        }

                        appBar = tabLayout {
                            backgroundResource = R.color.primary
                            tabGravity = TabLayout.GRAVITY_FILL
                            tabMode = TabLayout.MODE_FIXED
                            // Unselected tabs use whiteInactive and the selected tab uses white.
                            setTabTextColors(context.getColorRes(R.color.whiteInactive), context.getColorRes(R.color.white))
                            layoutParams = AppBarLayout.LayoutParams(matchParent, wrapContent).apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS }
                        }
                    }.lparams(matchParent, wrapContent)

                    verticalLayout {
                        // Indeterminate because it only signals activity, not progress; it starts
                        // hidden.
                        progressBar = horizontalProgressBar {
                            isIndeterminate = true
                            hide()
                            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                        }

                        pager = viewPager {
                            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
                        }

                        // ScrollingViewBehavior places the progress bar and pager below the app
                        // bar and ties their scrolling to it.
                        layoutParams = CoordinatorLayout.LayoutParams(matchParent, matchParent)
                                .apply {
                                    behavior = AppBarLayout.ScrollingViewBehavior()
                                }
                    }
                }

                // This must run before the let block below reads supportActionBar; otherwise the
                // returned actionBar would be null.
                ui.owner.setSupportActionBar(toolbar)

                // Forwards pager page changes to the caller's onTabChanged.
                pager.onPageChanged(onTabChanged)

                // setupWithViewPager listens for adapter changes, so the tabs are filled once the
                // adapter is assigned on the next line.
                appBar.setupWithViewPager(pager)

                // The starting month and employee filter come from Prefs; entries arrive later
                // through updateItems.
                pager.adapter = HoursReportPager(owner, Prefs.lastMonthYear, Prefs.employeeFilterHoursOverview)
            }.let { HoursReportView(root, pager, progressBar, ui.owner.supportActionBar, hoursSum) }
        }
    }
}
