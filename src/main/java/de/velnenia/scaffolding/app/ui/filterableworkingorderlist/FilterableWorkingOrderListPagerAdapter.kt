/*
 * Two-page pager adapter that shows open and finished working orders. Each page is a vertical
 * layout holding a RecyclerView and a fake scroll bar, bound to one of two list adapters that live
 * as long as this pager and so outlive the page views. Callers push data through setWorkingOrders
 * and force rebinding through invalidateColorIndicators. Both list adapters share the same
 * multi-select controller and hours repository.
 */
package de.velnenia.scaffolding.app.ui.filterableworkingorderlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.multiselect.MultiSelectController
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.WoViewState
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableVH
import de.velnenia.scaffolding.app.utilities.extensions.hideFabOnScroll
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.updateItemDecoration
import de.velnenia.scaffolding.app.utilities.views.NPALinearLayoutManager
import de.velnenia.scaffolding.app.utilities.views.createFakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.linkFakeScrollBarWithByScrolled
import kotlin.properties.Delegates
import org.jetbrains.anko.verticalLayout
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

internal class FilterableWorkingOrderListPagerAdapter(val act: FilterableWorkingOrderListUi,
                                             val multiSelectController: MultiSelectController<BookableEntity>,
                                             private val hoursRepository: AddEditHoursRepository) : PagerAdapter() {

    /**
     * Only the open list receives this callback, so only open orders can trigger the
     * colour-indicator tap target.
     */
    private val showTapTarget: (BookableVH) -> Unit = { holder ->
        act.displayWoIndicatorTapTarget(holder.colorIndicator, holder.textLayout)
    }

    var openAdapter = WorkingOrderListAdapter(act, multiSelectController, hoursRepository, showTapTarget)
    var finishedAdapter = WorkingOrderListAdapter(act, multiSelectController, hoursRepository)

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page layout itself as the key, so a plain equality check
        // identifies the page.
        return view == obj
    }

    /**
     * Position 0 is open and 1 is finished; getPageTitle throws for any other position.
     */
    override fun getCount(): Int = 2

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because instantiateItem returns the layout; the list adapters are kept
        // and reattached when the page is rebuilt.
        container.removeView(obj as View)
    }

    override fun getPageTitle(position: Int): String = string(when(position) {
        0 -> R.string.open
        1 -> R.string.finished
        else -> throw RuntimeException("$position unsupported!")
    })

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Delegates.notNull lets the DSL lambda assign this variable; reading it before assignment
        // throws IllegalStateException.
        var recyclerView: RecyclerView by Delegates.notNull()
        val layout = container.verticalLayout {
            recyclerView = createRecyclerView(this@verticalLayout, this@FilterableWorkingOrderListPagerAdapter)
            val fakeScrollBar = createFakeScrollBar(this@verticalLayout)
            recyclerView.linkFakeScrollBarWithByScrolled(fakeScrollBar)
        }
        // Every position other than 0 gets the finished adapter.
        with (if (position == 0) openAdapter else finishedAdapter) {
            recyclerView.adapter = this
            val headerItemDecoration = StickyRecyclerHeadersDecoration(this)
            // Sticky header titles are cached, so a full data change (notifyDataSetChanged) must
            // clear the cache or stale headers remain.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    headerItemDecoration.invalidateHeaders()
                }
            })
            recyclerView.updateItemDecoration(headerItemDecoration)
        }
        return layout
    }

    private fun createRecyclerView(viewGroup: ViewGroup, adapter: FilterableWorkingOrderListPagerAdapter) = RecyclerView(viewGroup.context).apply {
        layoutManager = NPALinearLayoutManager(context)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The FAB and create permission come from the activity reached through the pager adapter
        // parameter.
        adapter.act.run {
            hideFabOnScroll(binding.fab, Permission.adm_wo_create)
        }
        // Added before the fake scroll bar, so the list comes first in the vertical layout.
        viewGroup.addView(this)
    }

    /**
     * The full notify also fires each adapter's onChanged observers, which refresh the sticky
     * headers.
     */
    fun invalidateColorIndicators() {
        openAdapter.notifyDataSetChanged()
        finishedAdapter.notifyDataSetChanged()
    }

    /**
     * Both lists are replaced on every call, with each entry wrapped in a new WoViewState.
     */
    fun setWorkingOrders(open: List<WorkingOrderEntry>, finished: List<WorkingOrderEntry>) {
        openAdapter.updateWos(open.map { WoViewState(it) })
        finishedAdapter.updateWos(finished.map { WoViewState(it) })
    }
}
