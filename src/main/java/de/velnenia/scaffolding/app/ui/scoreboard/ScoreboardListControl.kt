package de.velnenia.scaffolding.app.ui.scoreboard

import android.content.Context
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.network.syncScoreboardForDate
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.uiThread

/**
 * Fetch scoreboard entries and display them in a recycler view.
 * @param day day of the scoreboard to fetch
 */
fun ScoreboardListPagerAdapter.fetchScoreboardEntries(views: ScoreboardListPagerAdapter.Views, day: Int) {
  // The list and empty text are hidden while loading, so a page reused for another day never shows
  // the previous day's rows or empty message.
  views.recyclerView.hide()
  views.emptyText.hide()
  views.preload.show()

  asyn {
    // runBlocking keeps the background thread waiting for the suspend fetch, so the items are
    // complete before the uiThread block runs.
    val items = runBlocking { fetchItemsByCacheOrDownload(day, this@fetchScoreboardEntries) }

    uiThread {
      when {

        // An empty result, cached or downloaded, keeps the search menu item unchanged and hides
        // the header.
        items.isEmpty() -> showEmptyState(views)

        else -> showScoreboardList(this@fetchScoreboardEntries, views, day, items)
      }
    }
  }
}

/**
 * Show user there-is currently no entries available
 */
private fun showEmptyState(views: ScoreboardListPagerAdapter.Views) {
  views.preload.hide()
  views.emptyText.show()
  views.recyclerView.hide()
  views.header.hide()
}

/**
 * Show scoreboard for the fetched entries.
 */
private fun showScoreboardList(
        pagerAdapter: ScoreboardListPagerAdapter, views: ScoreboardListPagerAdapter.Views, day: Int,
        items: List<ScoreboardListItem>) {

  pagerAdapter.ui.searchMenuItem.isVisible = true
  views.preload.hide()
  views.emptyText.hide()
  views.header.show()

  val listAdapter = ScoreboardListAdapter(items, pagerAdapter.ui.act)
  views.recyclerView.adapter = listAdapter
  // The adapter is stored per day so that later lookups by day reach the list shown on that page.
  pagerAdapter.adapters[day] = listAdapter

  views.recyclerView.show()
}

/**
 * Fetch scoreboard items for the given day from cache or API.
 *
 * @param day day of the scoreboard to fetch
 */
private suspend fun fetchItemsByCacheOrDownload(
        day: Int, pagerAdapter: ScoreboardListPagerAdapter): List<ScoreboardListItem> {
  val current = ScoreboardListPagerAdapter.toDateTime(day)

  // check if we have any cached result
  if (pagerAdapter.ui.entriesForDay.containsKey(day)) {
    // A cached empty list also counts as a hit, so a day that returned no entries is not
    // downloaded again.
    return pagerAdapter.ui.entriesForDay[day]!!
  }

  // retrieve and cache
  return syncScoreboardForDate(current).map {
    ScoreboardListItem(EmployeeEntry.fetchNameSafe(it.pnr), it)
  }.also {
    // The cache is written only after a successful sync; if the sync throws, nothing is stored and
    // the next call tries again.
    pagerAdapter.ui.entriesForDay[day] = it
  }
}

/**
 * Get the color resource for given percentage value. Colors are
 * calculated individually based on actual value.
 *
 * @param percentage A double value indicating a percentage number.
 * @return The color value as an integer.
 */
fun Context.getColorResForPercentage(percentage: Double): Int {
  return getColorRes(when {
    // Values are fractions, not percents: 0.3 is red, 0.6 is yellow, 0.8 and above is green.
    // Negative values also fall through to green.
    percentage >= 0.0 && percentage < 0.5 -> R.color.traffic_red
    percentage >= 0.5 && percentage < 0.8 -> R.color.traffic_yellow
    else -> R.color.traffic_green
  })
}
