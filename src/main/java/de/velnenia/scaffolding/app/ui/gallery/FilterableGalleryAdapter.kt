/*
 * Shows a grid of media tiles mixed with header rows, with one loading-spinner row always at the
 * end. Items live in an insertion-ordered set that addItems extends and update replaces, and each
 * change redraws every row. Row positions follow the set's order, and the position just past it is
 * the spinner. Binding the spinner hands its view to onBottomReached, so the caller learns that
 * the end of the list is visible.
 */
package de.velnenia.scaffolding.app.ui.gallery

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.activity.workingorderdetail.toMediaItem
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.ui.workingorderdetail.GalleryShowMoreTileAdapter
import de.velnenia.scaffolding.app.ui.workingorderdetail.ImageViewAdapterViewHolder
import de.velnenia.scaffolding.databinding.ItemLiveTickerSpinnerBinding
import de.velnenia.scaffolding.databinding.ItemShowMoreMediaDateHeaderBinding
import de.velnenia.scaffolding.databinding.RecyclerviewGalleryMediaItemBinding

class FilterableGalleryAdapter(
    private val ui: FilterableGalleryUi,
    private val keys: RelKeys,
    private val toolbarTitle: String,
    private val onBottomReached: (bottom: android.view.View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and switched on in onBindViewHolder and
     * createViewHolder.
     */
    private companion object {
        const val BottomItem = 2
        const val HeaderItem = 1
        const val MediaItem = 0
    }

    class BottomVH(binding: ItemLiveTickerSpinnerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val bottom = binding.bottom
    }

    /**
     * mutableSetOf keeps insertion order, which positions index into, and an item equal to one
     * already present is dropped, so it gets no row.
     */
    private var items = mutableSetOf<FilterableGalleryItem>()

    // Tile width: a quarter of the screen in split view, otherwise a third
    private val itemWidth: Int = run {
        // For example, a 1080 px wide display gives 360 px tiles, or 270 px in split view. The
        // value is fixed once, when the adapter is built.
        val metrics = DisplayMetrics()
        ui.act.windowManager.defaultDisplay.getMetrics(metrics)
        if (isSplitViewEnabledInPrefs(ui.act)) (metrics.widthPixels / 4) else (metrics.widthPixels / 3)
    }

    fun addItems(media: List<FilterableGalleryItem>) {
        items.addAll(media)
        notifyDataSetChanged()
    }

    /**
     * Non-header items whose file is null are skipped here, while getMediaSize still counts them.
     */
    fun getFiles() = items
        .filter { !it.isHeader }
        .mapNotNull { it.file }
        .toList()

    // One extra row at the end for the loading spinner
    override fun getItemCount(): Int {
        // Never zero, so the spinner row appears even when the set is empty.
        return items.size + 1
    }

    /**
     * The header check runs first, but isHeader returns false for the last position, so that
     * position always resolves to BottomItem.
     */
    override fun getItemViewType(position: Int) = when {
        isHeader(position) -> HeaderItem
        position == itemCount - 1 -> BottomItem
        else -> MediaItem
    }

    fun getMediaSize(): Int {
        return items.filter { !it.isHeader }.size
    }

    fun isHeader(position: Int): Boolean {
        return if (position < itemCount - 1) {
            // elementAt walks the set from its start, so each lookup costs time linear in the
            // position.
            items.elementAt(position).isHeader
        } else {
            false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        val size = items.size

        // Only the spinner position, equal to size, has no backing item.
        val item = if (position < size) {
            items.elementAt(position)
        } else {
            null
        }

        when (type) {
            MediaItem -> {
                // A media row with no file, or a holder of an unexpected type, is left unbound.
                val media = item?.file ?: return
                val vh = holder as? ImageViewAdapterViewHolder ?: return
                vh.bind(media.toMediaItem())
            }
            HeaderItem -> {
                val vh = holder as? GalleryShowMoreTileAdapter.HeaderVH ?: return
                vh.bind(item?.headerText ?: return)
            }
            BottomItem -> {
                val vh = holder as BottomVH
                // Runs every time the spinner row is bound, not only the first time it appears.
                onBottomReached(vh.bottom)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolder(viewType, parent, this, inflater)
    }

    private fun createViewHolder(
        viewType: Int,
        parent: ViewGroup,
        adapter: FilterableGalleryAdapter,
        inflater: LayoutInflater
    ) = when (viewType) {
        MediaItem -> {
            RecyclerviewGalleryMediaItemBinding.inflate(inflater, parent, false).let {
                ImageViewAdapterViewHolder(
                    binding = it,
                    relKeys = adapter.keys,
                    toolbarTitle = adapter.toolbarTitle,
                    tileSize = adapter.itemWidth,
                    act = adapter.ui.act,
                    filter = adapter.ui.filter
                )
            }
        }
        HeaderItem -> {
            ItemShowMoreMediaDateHeaderBinding.inflate(inflater, parent, false).let {
                GalleryShowMoreTileAdapter.HeaderVH(it)
            }
        }
        else -> {
            ItemLiveTickerSpinnerBinding.inflate(inflater, parent, false).let {
                BottomVH(it)
            }
        }
    }

    fun update(media: List<FilterableGalleryItem>) {
        // Replaces the whole content, and duplicates in media collapse to one row, keeping the
        // first occurrence.
        items = media.toMutableSet()
        notifyDataSetChanged()
    }

}
