/*
 * Groups the live ticker's placeholder, feed list and refresh layout; the filter menu item starts
 * null and can be set later through addFilterMenuItem.
 */
package de.velnenia.scaffolding.app.ui.liveticker

import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

data class LiveTickerViews(val placeholder: View, val feedList: RecyclerView, val refreshLayout: SwipeRefreshLayout,
                           var filterMenuItem: MenuItem? = null) {

    fun addFilterMenuItem(item: MenuItem?) {
        filterMenuItem = item
    }
}
