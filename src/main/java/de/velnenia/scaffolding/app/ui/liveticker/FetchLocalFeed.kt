package de.velnenia.scaffolding.app.ui.liveticker

import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.extensions.inRealmAwait
import libs.kodatimes.now

/**
 * Returns detached copies of every stored entry, so callers can use them after the realm closes.
 */
suspend fun LiveTicker.fetchLocalFeed(): List<LiveTickerEntry> = inRealmAwait { realm ->
    val entries = realm.copyFromRealm(
        realm.where(LiveTickerEntry::class.java)
            .findAll()
    )

    // Outside the default mode, queries continue from the newest local entry
    if (filterData.liveTickerMode !is LiveTickerMode.Default) {
        // With event types set, the next query starts at the newest local timestamp, falling back
        // to the current time when there are no entries.
        queryDate = when {
            filterData.eventTypes.isNotEmpty() -> {
                entries.maxByOrNull { it.timestamp }?.timestamp?.let { fromServerDateTimeRobust(it) }
                    ?: now()
            }
            else -> now()
        }
    }

    entries
}
