// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-support-v4), built on androidx.viewpager and
// androidx.swiperefreshlayout instead of the old support library: ViewPager and SwipeRefreshLayout
// builders and a lambda-style page change listener. Written from this project's callers.
package org.jetbrains.anko.support.v4

import android.view.ViewManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.viewPager(init: ViewPager.() -> Unit): ViewPager =
    ankoView({ ctx -> ViewPager(ctx) }, 0, init)

fun ViewManager.viewPager(): ViewPager = viewPager {}

inline fun ViewManager.swipeRefreshLayout(init: SwipeRefreshLayout.() -> Unit): SwipeRefreshLayout =
    ankoView({ ctx -> SwipeRefreshLayout(ctx) }, 0, init)

fun ViewPager.onPageChangeListener(init: __ViewPager_OnPageChangeListener.() -> Unit) {
    val listener = __ViewPager_OnPageChangeListener()
    listener.init()
    addOnPageChangeListener(listener)
}

class __ViewPager_OnPageChangeListener : ViewPager.OnPageChangeListener {
    private var _onPageScrollStateChanged: ((Int) -> Unit)? = null

    /**
     * Scroll and select events are dropped, unlike Anko's listener, which forwards them to
     * onPageScrolled and onPageSelected blocks.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        _onPageScrollStateChanged?.invoke(state)
    }

    fun onPageScrollStateChanged(listener: (Int) -> Unit) {
        _onPageScrollStateChanged = listener
    }
}
