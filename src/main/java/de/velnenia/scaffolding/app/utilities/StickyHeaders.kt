package de.velnenia.scaffolding.app.utilities

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.app.utilities.extensions.getItemDecorations
import de.velnenia.scaffolding.app.utilities.extensions.registerFullDataObserver

import timber.log.Timber

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

/**
 * Adds sticky headers to this [RecyclerView] via the given [adapter]. The adapter must
 * implement [StickyRecyclerHeadersAdapter]. Sticky decorations left over from earlier calls are removed.
 *
 * @param adapter the adapter implementing [StickyRecyclerHeadersAdapter]
 * @return an instance of [StickyRecyclerHeadersDecoration] that can be used to invalidate the header
 */
fun <T, E : RecyclerView.ViewHolder, D : RecyclerView.ViewHolder> RecyclerView.addStickyHeaders(
    adapter: T
): StickyRecyclerHeadersDecoration where T : RecyclerView.Adapter<E>, T : StickyRecyclerHeadersAdapter<D> {
    // The decoration is built before old ones are removed, so it is never in the list it filters
    // and survives the cleanup.
    val decoration = StickyRecyclerHeadersDecoration(adapter)
    // Any full data change makes cached header views stale, so they are invalidated instead of
    // drawn from the old data.
    adapter.registerFullDataObserver {
        decoration.invalidateHeaders()
    }
    // Only one sticky decoration may stay, otherwise headers from each earlier call would be drawn
    // on top of each other.
    this.getItemDecorations()
        .filterIsInstance<StickyRecyclerHeadersDecoration>()
        .forEach {
            Timber.e("Removing left-over sticky decoration ($it)")
            this.removeItemDecoration(it)
        }
    this.addItemDecoration(decoration)
    return decoration
}
