/*
 * Defines the state a live ticker feed screen exposes to its callers: paging dates, filter,
 * adapter, views and a download flag.
 */
package de.velnenia.scaffolding.app.ui.liveticker

import de.velnenia.scaffolding.app.god.MainActivity
import org.joda.time.DateTime

/**
 * Contract for a feed screen that keeps its query date, optional jump range, filter and download
 * flag for the caller to read and change.
 */
interface LiveTicker {
    /**
     * The counter is an int set directly by the caller; this contract puts no limit on its range.
     */
    var emptyResponseCounter: Int

    val feedAdapter: LiveTickerAdapter

    var filterData: LiveTickerFilterData

    /**
     * Null means no jump range end is set; callers must handle the null case.
     */
    var jumpEndDate: DateTime?

    var jumpStartDate: DateTime?

    var liveTickerViews: LiveTickerViews

    /**
     * Unlike the jump dates, the query date is never null.
     */
    var queryDate: DateTime

    val _act: MainActivity

    /**
     * Callers can check the flag before they start another download.
     */
    var isDownloadingFeed: Boolean

    /**
     * Callers invoke this after changing the dates or the filter.
     */
    fun updateToolbarSubtitle()
}
