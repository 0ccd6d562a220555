package de.velnenia.scaffolding.app.utilities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.concurrent.schedule

/** Typing pause after which a delayed search runs when the caller gives no delay. */
private const val SEARCH_DELAY_MILLIS = 250L

/**
 * Joins the searchable fields of an entry, skipping null and blank ones. The fields are separated
 * by a line break, which a typed query cannot contain, so a query never matches across two fields.
 */
fun buildSearchString(vararg fields: String?): StringBuilder {
    val builder = StringBuilder()
    fields.filterNot { it.isNullOrBlank() }.forEach {
        if (builder.isNotEmpty()) builder.append('\n')
        builder.append(it)
    }
    return builder
}

/**
 * Keeps the items whose search text contains the trimmed query, ignoring case. A blank query keeps
 * every item.
 */
fun <T> Iterable<T>.filterBySearch(query: String?, repr: (T) -> CharSequence?): List<T> {
    val term = query?.trim().orEmpty()
    if (term.isEmpty()) return toList()
    return filter { repr(it)?.contains(term, ignoreCase = true) == true }
}

@JvmName("filterBySearchIn")
fun <T> filterBySearch(items: Iterable<T>, query: String?, repr: (T) -> CharSequence?): List<T> =
    items.filterBySearch(query, repr)

/** The filtering runs on the default dispatcher, off the caller's thread. */
suspend fun <T> Iterable<T>.filterBySearchAwait(query: String?, repr: (T) -> CharSequence?): List<T> =
    withContext(Dispatchers.Default) { filterBySearch(query, repr) }

@JvmName("filterBySearchAwaitIn")
suspend fun <T> filterBySearchAwait(items: Iterable<T>, query: String?, repr: (T) -> CharSequence?): List<T> =
    items.filterBySearchAwait(query, repr)

/**
 * Runs action with the query once no further query came in for delayMillis; each call cancels the
 * one still waiting. The action runs on the timer's thread.
 */
fun filterDelayed(query: String, searchTimer: SearchViewTimer, delayMillis: Long, action: (String) -> Unit) {
    searchTimer.t.cancel()
    searchTimer.t = java.util.Timer()
    searchTimer.t.schedule(delayMillis) { action(query) }
}

@JvmName("filterDelayedQuery")
fun String.filterDelayed(searchTimer: SearchViewTimer, delayMillis: Long, action: (String) -> Unit) =
    filterDelayed(this, searchTimer, delayMillis, action)

/** Filters after the typing pause and hands the result to onResult on the timer's thread. */
fun <T> Iterable<T>.filterBySearchDelayed(
    query: String,
    searchTimer: SearchViewTimer,
    repr: (T) -> CharSequence?,
    onResult: (List<T>) -> Unit
) = filterDelayed(query, searchTimer, SEARCH_DELAY_MILLIS) { onResult(filterBySearch(it, repr)) }
