/*
 * Feeds a RecyclerView gallery of file tiles. The setFromItemList variants merge owned photos with
 * server file entries, sort them, keep at most eight tiles plus a trailing show-more button, and
 * pass the result to replaceItems, which swaps the list and redraws it. The view type and the grid
 * span lookup both branch on whether a row is a Header, so headers fill a whole row while tiles
 * and the button take one of three columns. Tile holders receive the relation keys, the title, the
 * activity and a pixel width derived from the display.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.activity.workingorderdetail.toMediaItems
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.toSortedMedia
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.views.NoVerticalScrollGridLayoutManager
import de.velnenia.scaffolding.databinding.ItemShowMoreMediaDateHeaderBinding
import de.velnenia.scaffolding.databinding.RecyclerviewGalleryMediaItemBinding

class GalleryShowMoreTileAdapter(
    private val keys: RelKeys,
    private val toolbarTitle: String,
    private val fullWidth: Boolean,
    val act: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // a third of the available width (half the screen in split view)
    private val columnCount = run {
        // getMetrics fills the object in place; the chosen width is divided by three after the
        // block, e.g. 1080 px gives 360, or 180 when split view halves it, and halving only
        // happens if fullWidth is false.
        val metrics = DisplayMetrics()
        act.windowManager.defaultDisplay.getMetrics(metrics)
        if (!fullWidth && isSplitViewEnabledInPrefs(act)) {
            metrics.widthPixels / 2
        } else {
            metrics.widthPixels
        }
    } / 3

    private var items: List<GalleryItem> = emptyList()

    init {
        setHasStableIds(true)
    }

    /**
     * Every update goes through here and redraws the whole list, since no diff is computed.
     */
    private fun replaceItems(newItems: Iterable<GalleryItem>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Type 1 marks headers and 2 covers media tiles and the button; onCreateViewHolder branches on
     * the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is GalleryItem.Header -> 1
            else -> 2
        }
    }

    /**
     * Headers span all three columns so each starts its own row; the lookup reads this adapter's
     * items by position, so the manager has to be used with this adapter.
     */
    fun getPhotoLayoutManager(context: Context) = NoVerticalScrollGridLayoutManager(context, 3).also { lm ->
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (items[position]) {
                    is GalleryItem.Header -> lm.spanCount
                    else -> 1
                }
            }
        }
    }

    /**
     * A holder of a mismatched type is left unbound instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is GalleryItem.Header -> (holder as? HeaderVH)?.let { vh -> vh.bind(item) }
            is GalleryItem.Media -> (holder as? ImageViewAdapterViewHolder)?.bind(item)
            is GalleryItem.ShowMoreButton -> (holder as? ImageViewAdapterViewHolder)?.bindShowMoreButton()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            ItemShowMoreMediaDateHeaderBinding.inflate(inflater, parent, false).let { binding ->
                HeaderVH(binding)
            }
        } else {
            RecyclerviewGalleryMediaItemBinding.inflate(inflater, parent, false).let { bnd ->
                ImageViewAdapterViewHolder(bnd, keys, toolbarTitle, columnCount, act)
            }
        }
    }

    /**
     * Only media whose entry id is listed are removed; headers and the button always stay.
     */
    fun remove(ids: List<Int>) {
        replaceItems(
            items.filter { item -> !(item is GalleryItem.Media && item.media.id in ids) }
        )
    }

    fun setFromItemList(
        projectId: Int = 0,
        workingOrderId: Int = 0,
        server: Iterable<WorkingOrderFileEntry>,
        own: List<PhotoEntry>
    ) {
        // Project and working order are checked only when workingOrderId is non-zero; with the
        // default 0 every item passes.
        val items =
            (own.toMediaItems() + server.toMediaItems())
                .toSortedMedia()
                .asSequence()
                .filter {
                    if (workingOrderId != 0) {
                        it.media.project == projectId && it.media.workingOrder == workingOrderId
                    } else {
                        true
                    }
                }
                .toList()
        // Emptiness is tested on the unfiltered inputs, so if the filter removes everything only
        // the button remains; with no inputs at all the button appears only for a positive working
        // order id.
        replaceItems(
            if ((own + server).isEmpty()) {
                if (workingOrderId > 0) {
                    listOf(GalleryItem.ShowMoreButton)
                } else {
                    emptyList()
                }
            } else {
                // For example, 12 matches show the first 8 in sorted order followed by the button.
                items.take(8) + listOf(GalleryItem.ShowMoreButton)
            }
        )
    }

    /**
     * Like the variant above but unfiltered, with a full-width Server header first; empty input
     * gives an empty list with no button.
     */
    fun setFromItemList(server: Iterable<WorkingOrderFileEntry>, own: List<PhotoEntry>, header: String) {
        val items = (own.toMediaItems() + server.toMediaItems()).toSortedMedia()
        replaceItems(
            if ((own + server).isEmpty()) {
                emptyList()
            } else {
                listOf(GalleryItem.Header(ItemType.Server, header)) + items.take(8) + listOf(GalleryItem.ShowMoreButton)
            }
        )
    }

    /**
     * Both bind overloads set the date text and call show on that view.
     */
    class HeaderVH(val binding: ItemShowMoreMediaDateHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: GalleryItem.Header) {
            binding.textViewDate.text = header.text
            binding.textViewDate.show()
        }

        fun bind(text: String) {
            binding.textViewDate.text = text
            binding.textViewDate.show()
        }
    }
}
