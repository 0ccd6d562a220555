package de.velnenia.scaffolding.app.utilities.views

import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip

/**
 * A thin bar that stands in for a list's scroll bar: it moves along the list's right edge with
 * the scroll position. bottomOffset keeps its lowest position that far above the list's bottom.
 */
data class FakeScrollBar(val view: View, val bottomOffset: Int = 0)

/** Adds the bar (4 x 48 dp, at the end side) to the layout; link it to a list afterwards. */
fun ViewManager.createFakeScrollBar(): FakeScrollBar {
    val bar = ankoView({ View(it) }, theme = 0) {
        setBackgroundResource(R.color.fakedScrollBar)
        visibility = View.INVISIBLE
    }
    bar.layoutParams = LinearLayout.LayoutParams(bar.dip(4), bar.dip(48)).apply { gravity = Gravity.END }
    return FakeScrollBar(bar)
}

@JvmName("createFakeScrollBarIn")
fun createFakeScrollBar(layout: ViewManager): FakeScrollBar = layout.createFakeScrollBar()

/**
 * Moves the bar on every scroll of the list: its top follows the scrolled fraction of the list's
 * content between the list's top and its bottom less the bar's offset. The bar is shown only while
 * the content is longer than the list.
 */
fun RecyclerView.linkFakeScrollBarWithByScrolled(fakeScrollBar: FakeScrollBar) {
    val bar = fakeScrollBar.view
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val scrollable = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
            if (scrollable <= 0) {
                bar.visibility = View.INVISIBLE
                return
            }
            bar.visibility = View.VISIBLE
            val fraction = recyclerView.computeVerticalScrollOffset().toFloat() / scrollable
            val track = recyclerView.height - bar.height - fakeScrollBar.bottomOffset
            val targetTop = recyclerView.top + fraction.coerceIn(0f, 1f) * track.coerceAtLeast(0)
            bar.translationY = targetTop - bar.top
        }
    })
}

fun RecyclerView.linkFakeScrollBarWithByScrolled(bar: View, bottomOffset: Int) =
    linkFakeScrollBarWithByScrolled(FakeScrollBar(bar, bottomOffset))

@JvmName("linkFakeScrollBarOf")
fun linkFakeScrollBarWithByScrolled(recyclerView: RecyclerView, fakeScrollBar: FakeScrollBar) =
    recyclerView.linkFakeScrollBarWithByScrolled(fakeScrollBar)
