/*
 * Shows the media whose ids come from the dialog state in a RecyclerView, grouped under per-day
 * date headers, and lets the user pick entries through MediaChoiceAdapter. The adapter reports
 * each new selection count to onSelectionChanged, which enables or disables the done toolbar item.
 * createdMenu stores that item and disables it at the start. Tapping done passes the adapter's
 * current selection to the activity as SelectMediaData.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.ui.adapters.list.MediaAdapter
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryItem
import de.velnenia.scaffolding.app.utilities.extensions.disable
import de.velnenia.scaffolding.app.utilities.extensions.enableIf
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout

class SelectMediaUI(state: DialogState.SelectImages) : UI() {

    val media = state.media
    private var doneMenuItem: MenuItem? = null
    /**
     * A null limit from the state becomes -1 before it reaches the adapter.
     */
    private val selectionLimit = state.selectionLimit ?: -1
    lateinit var filesAdapter: MediaChoiceAdapter

    // Groups the entries by day; each day starts with a date header item.
    private fun buildGalleryItems(list: List<WorkingOrderFileEntry>): List<FilterableGalleryItem> {

        val items = mutableListOf<FilterableGalleryItem>()

        // Truncating to the start of the day gives entries from one date the same key, so entries
        // at 09:15 and 17:40 on one day share a single header; groupBy keeps the days in the order
        // they first appear.
        list.groupBy { it.getTimestamp().withTimeAtStartOfDay() }.forEach {
            val title = it.key.toHumanReadable(includeDay = true)
            // Header items carry null in place of an entry.
            items.add(FilterableGalleryItem(null, title))
            it.value.forEach { items.add(FilterableGalleryItem(it)) }
        }

        return items
    }

    private fun onSelectionChanged(count: Int) {

        // The safe call skips the update while no menu item has been stored.
        doneMenuItem?.enableIf(count > 0)

    }

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
        return listOf(
            RegularToolbarItem(
                R.string.done,
                R.drawable.check,
                click = {
                    val selected = filesAdapter.selection.toList()
                    if (selected.isNotEmpty()) act.done(SelectMediaData(selected))
                })
        )
    }

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {

        val itemList = buildGalleryItems(WorkingOrderFileEntry.fetchMediaByIdList(media))

        ui.setToolbarTitle(R.string.pickPhoto)

        val frame = ui.relativeLayout {
            backgroundResource = R.color.white
            recyclerView {
                layoutParams = RecyclerView.LayoutParams(matchParent, matchParent)
                setHasFixedSize(true)
                // The done click reads filesAdapter, so createView must run before that click.
                filesAdapter = MediaChoiceAdapter(itemList, ui.owner, selectionLimit) { count -> onSelectionChanged(count) }
                layoutManager = MediaAdapter.getLayoutManager(ui.owner, filesAdapter)
                adapter = filesAdapter
            }
        }

        return frame
    }

    override fun createdMenu(items: List<MenuItem>, activity: FullscreenDialogActivity) {
        super.createdMenu(items, activity)
        // Index 0 is the done item because createMenu returns it as its only entry.
        doneMenuItem = items[0]
        doneMenuItem?.disable()
    }

}
