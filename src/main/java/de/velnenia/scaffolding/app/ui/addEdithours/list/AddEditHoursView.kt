package de.velnenia.scaffolding.app.ui.addEdithours.list

import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.ui.addEdithours.BookingSequence
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.removeAllItemDecorations
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionButton
import de.velnenia.scaffolding.app.utilities.view.createRecyclerView
import kotlin.properties.Delegates
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.swipeRefreshLayout

internal class AddEditHoursView(
    val refreshLayout: SwipeRefreshLayout,
    val list: RecyclerView,
    val fab: FloatingActionButton
) {

    private fun populateList(withWriteAccess: Boolean,
                             items: List<BookingSequence>,
                             onItemClick: (EventItem.Event) -> Unit,
                             onMenuItemClick: (Pair<MenuItem, BookingSequence>) -> Unit) {
        val recyclerView = list

        // Decorations are cleared first so repeated updates do not stack extra decorations on the
        // same list.
        recyclerView.removeAllItemDecorations()

        val availableTimeEvents = EventItem.fromBookingSequences(items)

        // A new adapter is set on every update rather than changing the items of the old one.
        recyclerView.adapter =
                EditHoursAdapter(withWriteAccess, availableTimeEvents, onItemClick, onMenuItemClick)
        // Shown again because updateList hides the list when a previous update had no items.
        recyclerView.show()
    }

    /**
     * This function shows a snackbar with an
     * error message.
     *
     * @param message The error message.
     */
    internal fun showErrorSnackbar(message: String) {
        // Anchored to refreshLayout, which Snackbar uses to find the parent view it attaches to.
        Snackbar.make(refreshLayout, message, Snackbar.LENGTH_LONG).apply { show() }
    }

    /**
     * Shows the refresh animation when the refreshLayout is triggered
     * by the user or simply called from the code.
     */
    internal fun startRefreshAnimation() {
        refreshLayout.isRefreshing = true
    }

    /**
     * Stops the refreshing animation.
     */
    internal fun stopRefreshAnimation() {
        refreshLayout.isRefreshing = false
    }

    /**
     * This method updates the time event list or hides it if no
     * entries have been found.
     *
     * @param items A list of BookingSequence that are displayed within
     * the recyclerView.
     */
    internal fun updateList(withWriteAccess: Boolean,
                            items: List<BookingSequence>?,
                            onEventClicked: (EventItem.Event) -> Unit,
                            onEventOverflowAction: (Pair<MenuItem, BookingSequence>) -> Unit) {
        val recyclerView = list

        // Null and empty are treated alike: the list is hidden and the old adapter is left in
        // place.
        if (items.isNullOrEmpty())
            recyclerView.hide()
        else
            populateList(withWriteAccess, items, onEventClicked, onEventOverflowAction)
    }

    companion object {

        /**
         * This function instantiates our SwipeRefreshLayout with
         * a FloatingActionButton and inserts our recyclerView into
         * the given anko context.
         * @param ui The anko context this activity is using.
         * @param onFabClicked A lambda, a function to execute as soon as the fab is clicked.
         * @return An instance of this AddEditHoursView so that
         * Anko sees our views.
         */
        fun instantiate(ui: AnkoContext<MainActivity>,
                        onFabClicked: (AddEditHoursView) -> Unit): AddEditHoursView =
                with(ui) {
                    // The fab click lambda captures view before it is assigned; this works because
                    // the click can only run after instantiate returns, and Delegates.notNull
                    // throws if it is read earlier.
                    var view: AddEditHoursView by Delegates.notNull()
                    var list: RecyclerView by Delegates.notNull()
                    var fab: FloatingActionButton by Delegates.notNull()

                    val refreshLayout = swipeRefreshLayout {
                        backgroundResource = R.color.white
                        // Pull-to-refresh is disabled, so the spinner only appears through
                        // startRefreshAnimation.
                        isEnabled = false

                        relativeLayout {
                            list = createRecyclerView().lparams(width = matchParent, height = matchParent)

                            fab = createFloatingActionButton { onFabClicked(view) }
                        }
                    }

                    // Assigned last, once list and fab have been set inside the layout builders
                    // above.
                    view = AddEditHoursView(refreshLayout, list, fab)
                    view
                }
    }
}
