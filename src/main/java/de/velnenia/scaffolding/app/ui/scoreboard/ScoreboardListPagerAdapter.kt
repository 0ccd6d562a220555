/*
 * A ViewPager adapter that shows one page per calendar day, starting from the first day of last
 * month. Each page is built with Anko's DSL as a relative layout: a preload view, a hidden
 * no-records text, and a vertical column with a hidden icon header above a recycler view. These
 * four views are bundled into Views and passed, with the page position, to fetchScoreboardEntries.
 * The companion functions map between positions and dates from the same start day.
 */
package de.velnenia.scaffolding.app.ui.scoreboard

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.getDaysBetween
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.createScrollbarRecyclerView
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import kotlin.properties.Delegates
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.space
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.joda.time.DateTime
import java.util.LinkedHashMap

class ScoreboardListPagerAdapter(val ui: ScoreboardListUi) : PagerAdapter() {
    /**
     * Entries are keyed by page position, and destroyItem drops the entry for a page once its view
     * is removed. onSearched reaches only the adapters still held here.
     */
    val adapters = LinkedHashMap<Int, ScoreboardListAdapter>()

    // One page per day, from the first day of last month up to and including today
    override fun getCount() = getDaysBetween(DateTime.now().minusMonths(1).dayOfMonth().withMinimumValue(),
            DateTime.now()) + 1

    /**
     * Builds the page and adds it to the container, because Anko's DSL called on a ViewGroup
     * receiver attaches its views there. The returned View doubles as the page key, which
     * isViewFromObject compares against and destroyItem casts back to remove.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        fun ViewGroup.createUi(): View {
            fun _RelativeLayout.createNoEntriesFoundText() =
                    bodyRegular {
                        text = R.string.noRecordsFound.s()
                        hide()
                    }.lparams(wrapContent, wrapContent) {
                        centerInParent()
                    }

            // Each icon is zero-width with weight 1, so next to the weight-3 spacer each of the
            // four icons gets one seventh of the header's width.
            fun _LinearLayout.createIcon(@DrawableRes res: Int) =
                    imageView {
                        imageResource = res
                    }.lparams(0, wrapContent) {
                        weight = 1f
                    }.also {
                        it.setTintRes(R.color.secondaryText)
                    }

            fun _LinearLayout.createHeader() = linearLayout {
                verticalPadding = dip(8)

                gravity = Gravity.CENTER
                hide()

                // Blank leading cell taking the first three sevenths of the row, ahead of the icon
                // columns.
                val keyView = space()
                keyView.lparams(0, wrapContent) {
                    weight = 3f
                }

                createIcon(R.drawable.clock)
                createIcon(R.drawable.image)
                createIcon(R.drawable.cart)
                createIcon(R.drawable.file_document)

            }.lparams(matchParent, dip(40))

            // Delegates.notNull lets these be assigned inside the DSL lambdas and throws if read
            // before assignment. All four are set before the Views bundle is built.
            var emptyText: TextView by Delegates.notNull()
            var preload: View by Delegates.notNull()
            var header: View by Delegates.notNull()
            var recyclerView: RecyclerView by Delegates.notNull()

            val layout = relativeLayout {
                preload = createPreload(R.string.downloadingRecords)
                emptyText = createNoEntriesFoundText()

                verticalLayout {
                    header = createHeader()

                    recyclerView = createScrollbarRecyclerView(context)
                }.lparams(matchParent, matchParent)
            }

            // The qualified this is needed because the receiver inside createUi is the container
            // ViewGroup, not the adapter.
            this@ScoreboardListPagerAdapter.fetchScoreboardEntries(Views(emptyText, preload, header, recyclerView), position)
            return layout
        }

        return container.createUi()
    }

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        container.removeView(o as View)

        if (adapters.containsKey(position))
            adapters.remove(position)
    }

    override fun isViewFromObject(view: View, o: Any) = view == o

    fun onSearched(query: String) {
        adapters.values.forEach { it.onSearched(query) }
    }

    companion object {
        /**
         * Counts days forward from the first day of last month. For example, if today is in March,
         * position 0 is February 1 and position 3 is February 4.
         */
        fun toDateTime(position: Int): DateTime = DateTime.now().minusMonths(1).dayOfMonth().withMinimumValue()
                .plusDays(position)

        fun toPagerIndex(date: DateTime) = getDaysBetween(DateTime.now().minusMonths(1).dayOfMonth().withMinimumValue(),
                date)
    }

    /**
     * Groups one page's views so they can be handed to fetchScoreboardEntries together.
     */
    data class Views(
            val emptyText: TextView,
            val preload: View,
            val header: View,
            val recyclerView: RecyclerView
    )
}
