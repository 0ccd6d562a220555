/*
 * Extension helpers for RecyclerView that manage item decorations, scrolling, adapter observers
 * and floating action buttons tied to scroll direction. Every FAB helper goes through onScrolled
 * with clearListeners set. Each call therefore removes every earlier scroll listener on the view
 * before adding its own. The non-smooth scroll helpers and hideFabIfPositionIsVisible act only
 * when the layout manager is a LinearLayoutManager. registerAutoBottomScroller joins an adapter
 * observer with scrollToBottom, so inserted or reloaded data moves the list to its end.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.content.Context

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.material.floatingactionbutton.FloatingActionButton

import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can

fun RecyclerView.addDividerDecoration(context: Context) {
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}
/**
 * Scrolling down (dy > 0) collapses the menu and then hides it. Any other dy shows it again,
 * including the 0,0 call RecyclerView makes after a layout change.
 */
fun RecyclerView.collapseAndHideOnScroll(fab: FloatingActionsMenu) {
    onScrolled(true) { _, dy ->
        if (dy > 0) {
            fab.collapse()
            fab.hide()
        } else {
            fab.show()
        }
    }
}
val RecyclerView.ViewHolder.context: Context get() = itemView.context
fun RecyclerView.ViewHolder.getColorRes(colorRes: Int): Int = context.getColorRes(colorRes)
/**
 * Snapshot of the current decorations in index order; later additions or removals do not change
 * the returned list.
 */
val RecyclerView.itemDecorations: List<ItemDecoration> get() =
    if (itemDecorationCount == 0)
        emptyList()
    else
        (0 until itemDecorationCount).map { getItemDecorationAt(it) }
/**
 * The layout manager is captured once, and if it is not a LinearLayoutManager the function returns
 * before clearing any listener. On each scroll, hideIf receives whether the first fully visible
 * item is the given position, such as position 0 at the top of the list.
 */
fun RecyclerView.hideFabIfPositionIsVisible(position: Int, fab: FloatingActionButton) {
    val layoutManager = layoutManager as? LinearLayoutManager ?: return
    onScrolled(true) { _, _ ->
        fab hideIf (layoutManager.findFirstCompletelyVisibleItemPosition() == position)
    }
}
/**
 * Permissions are checked again on every scroll event, and the check is skipped when none are
 * given. When the check fails nothing is called, so the button stays as it was.
 */
fun RecyclerView.hideFabOnScroll(fab: com.getbase.floatingactionbutton.FloatingActionButton, vararg permissions: Permission = emptyArray()) {
    onScrolled(true) { _, dy ->
        val canPerform = if(permissions.isEmpty())
            true
        else can(*permissions)

        if(canPerform){
            fab hideIf (dy > 0)
        }
    }
}
/**
 * Same rules as the overload above, applied to a FloatingActionsMenu.
 */
fun RecyclerView.hideFabOnScroll(fabMenu: FloatingActionsMenu, vararg permissions: Permission = emptyArray()) {
    onScrolled(true) { _, dy ->
        val canPerform = if(permissions.isEmpty())
            true
        else can(*permissions)

        if(canPerform){
            fabMenu hideIf (dy > 0)
        }
    }
}
/**
 * Material FloatingActionButton variant with the same permission and dy rules.
 */
fun RecyclerView.hideFabOnScroll(fab: FloatingActionButton, vararg permissions: Permission = emptyArray()) {
    onScrolled(true) { _, dy ->
        val canPerform = if(permissions.isEmpty())
            true
        else can(*permissions)

        if(canPerform){
            fab hideIf (dy > 0)
        }
    }
}
/**
 * With clearListeners true, all scroll listeners on the view are removed first, not just ones
 * added here. block receives the pixel deltas of each scroll callback.
 */
fun RecyclerView.onScrolled(clearListeners: Boolean = false, block: (dx: Int, dy: Int) -> Unit) {
    if (clearListeners)
        clearOnScrollListeners()

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            block(dx, dy)
        }
    })
}
/**
 * The adapter must be set beforehand; with a null adapter nothing is registered, and an adapter
 * set later is not observed.
 */
fun RecyclerView.registerAutoBottomScroller() {
    adapter?.registerDataObserver { scrollToBottom() }
}
/**
 * Fires only for full changes and insertions; removals, moves and range updates do not call block.
 */
fun Adapter<*>.registerDataObserver(block: () -> Unit) {
    registerAdapterDataObserver(object : AdapterDataObserver(){
        override fun onChanged() = block()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = block()
    })
}
/**
 * Calls block after every change, insert, move and remove callback; the payload form of
 * onItemRangeChanged reaches it through the base class.
 */
fun Adapter<*>.registerFullDataObserver(block: () -> Unit){
    registerAdapterDataObserver(object : AdapterDataObserver(){
        override fun onChanged() {
            super.onChanged()
            block()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            block()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            block()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            block()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            block()
        }
    })
}
/**
 * Null is ignored; a non-null decoration goes to the member removeItemDecoration, which Kotlin
 * resolves ahead of this extension.
 */
fun RecyclerView.removeItemDecoration(decoration: ItemDecoration?) {
    if (decoration != null)
        removeItemDecoration(decoration)
}
fun RecyclerView.removeAllItemDecorations() {
    // Remove from the end so the remaining indices stay valid
    (itemDecorationCount - 1 downTo 0)
            .forEach {
                removeItemDecorationAt(it)
            }
}
/**
 * Non-smooth: a list of 10 items scrolls to position 9 through scrollToPos, with its 20 pixel
 * offset. Smooth hands the layout manager the item count as its target. A missing adapter counts
 * as zero items.
 */
fun RecyclerView.scrollToBottom(smooth: Boolean = false) {
    if (smooth) {
        layoutManager
                ?.smoothScrollToPosition(this, null, adapter?.itemCount ?: 0)
    } else {
        scrollToPos((adapter?.itemCount ?: 0) - 1)
    }
}
/**
 * offset is the item's pixel distance from the start edge; with a layout manager that is not a
 * LinearLayoutManager or a subclass, nothing happens.
 */
fun RecyclerView.scrollToPos(position: Int, offset: Int = 20) {
    val layoutManager = layoutManager as? LinearLayoutManager?

    layoutManager?.scrollToPositionWithOffset(position, offset)
}
fun RecyclerView.scrollToTop(smooth: Boolean = false) {
    if (smooth) {
        layoutManager
                ?.smoothScrollToPosition(this, null, 0)
    } else {
        scrollToPos(0)
    }
}
/**
 * Clearing first keeps repeated calls from stacking dividers.
 */
fun RecyclerView.setDividerDecoration(context: Context) {
    removeAllItemDecorations()
    addDividerDecoration(context)
}
/**
 * Replaces every decoration with the given one; with 3 present it removes indices 2, 1 and 0
 * before adding.
 */
fun RecyclerView.updateItemDecoration(decoration: ItemDecoration) {
    (itemDecorationCount - 1 downTo 0).forEach { removeItemDecorationAt(it) }
    addItemDecoration(decoration)
}

/** Function form of the context property above, under which Kotlin callers read it. */
@JvmName("contextOf")
fun RecyclerView.ViewHolder.getContext(): Context = context

/** Function form of the itemDecorations property above, under which Kotlin callers read it. */
@JvmName("itemDecorationsOf")
fun RecyclerView.getItemDecorations(): List<ItemDecoration> = itemDecorations
