/*
 * Builds the measurement list screen: a relative layout that holds a full-size recycler view and a
 * floating action menu, which collapses and hides as the list scrolls. Instances come from
 * instantiate, which creates the views and installs a MeasurementsAdapter with the caller's
 * modification callback. After that, the instance reads and appends list items only through that
 * adapter. The two menu entries open the service directory in either predefined or manual
 * multi-select mode.
 */
package de.velnenia.scaffolding.app.ui.measurements

import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.getbase.floatingactionbutton.FloatingActionsMenu

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.ui.directoryofservices.DOSListViewType
import de.velnenia.scaffolding.app.utilities.extensions.collapseAndHideOnScroll
import de.velnenia.scaffolding.app.utilities.view.FloatingMenuItem
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionMenu
import de.velnenia.scaffolding.app.utilities.view.createRecyclerView

import kotlin.properties.Delegates

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class MeasurementListViews (
    val root : RelativeLayout,
    val rv : RecyclerView,
    val fab : FloatingActionsMenu
) {

    /**
     * Yields an empty list rather than null while the adapter is missing or is not a
     * MeasurementsAdapter.
     */
    val measurements: List<MeasurementWrapper>
        get() = pagerAdapter?.items ?: emptyList()

    /**
     * The safe cast gives null if the adapter was replaced or cleared, and callers then fall back
     * quietly.
     */
    val pagerAdapter get() = rv.adapter as? MeasurementsAdapter

    fun updateAdapter(items: List<MeasurementWrapper>) {
        // Does nothing when pagerAdapter is null, so items passed in then are dropped.
        pagerAdapter?.addItems(items)
    }

    companion object {
        /**
         * Both entries start the same DOSListState and differ only in the DOSListViewType they
         * pass.
         */
        private fun createFABs(activity : MainActivity) : Array<FloatingMenuItem> {
            return arrayOf(
                FloatingMenuItem(
                    R.drawable.folder_star,
                    R.string.createMeasurementPredefined,
                    { activity.startAs(ActivityState.DOSListState(DOSListViewType.MultiSelectPredefined)) }),
                FloatingMenuItem(
                    R.drawable.ruler,
                    R.string.createMeasurementManual,
                    { activity.startAs(ActivityState.DOSListState(DOSListViewType.MultiSelectManual)) }))
        }

        fun instantiate(ui : AnkoContext<MainActivity>, onItemModified: () -> Unit ) : MeasurementListViews {
            // Delegates.notNull lets the layout lambda assign these locals, and reading one before
            // assignment throws IllegalStateException.
            var rv : RecyclerView by Delegates.notNull()
            var fab : FloatingActionsMenu by Delegates.notNull()
            var layout = ui.relativeLayout {
                rv = createRecyclerView(false).lparams(matchParent, matchParent)

                // The !! throws NullPointerException if createFloatingActionMenu returns null.
                fab = createFloatingActionMenu(createFABs(ui.owner))!!
                // This must follow the fab assignment, because reading fab earlier would throw.
                rv.collapseAndHideOnScroll(fab)

                rv.adapter = MeasurementsAdapter(onItemModified)
            }
            return MeasurementListViews(layout, rv, fab)
        }
    }
}
