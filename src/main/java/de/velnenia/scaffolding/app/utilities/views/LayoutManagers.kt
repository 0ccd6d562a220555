package de.velnenia.scaffolding.app.utilities.views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list manager for lists that sit in a wrap-content container (dialogs): it measures
 * its rows itself, so the list is exactly as high as its rows.
 */
class MeasureLayoutManager(context: Context) : LinearLayoutManager(context) {

    /** The list's height follows the rows' measured height rather than its container. */
    fun setChildSize() {
        isAutoMeasureEnabled = true
    }
}

/**
 * Without predictive item animations: a list whose data changes under it (sync) then does not
 * crash with "Inconsistency detected" while animating.
 */
class NPALinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}

/** For a list inside a scrolling parent: the parent scrolls, the list does not. */
class NoVerticalScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}

class NoVerticalScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false
}
