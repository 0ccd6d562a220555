/*
 * Helpers for ViewPager and ViewPager2: lazily built page callbacks that each forward one event, a
 * way to keep every ViewPager page alive, and an Anko builder for the AndroidX ViewPager.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import org.jetbrains.anko.custom.ankoView

/**
 * A Lazy is returned, so the callback object is created on first access and then reused. The same
 * instance can then be both registered and unregistered.
 */
fun pageSelectionHandler(onPageSelected: (position: Int) -> Unit = { }) = lazy {
    object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onPageSelected(position)
        }
    }
}

fun pageScrollHandler(onPageScrolled: (position: Int, positionOffset: Float) -> Unit = { _, _ -> }) = lazy {
    object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            onPageScrolled(position, positionOffset)
        }
    }
}

/**
 * This throws if no adapter is set yet, so call it after assigning one. With 5 pages the offscreen
 * limit becomes 4, which keeps every page in memory.
 */
fun ViewPager.disableCaching(): PagerAdapter = adapter!!.also { offscreenPageLimit = it.count - 1 }

/** An AndroidX ViewPager added to the layout, Anko style. */
inline fun android.view.ViewManager.viewPagerX(init: ViewPager.() -> Unit = {}): ViewPager =
    ankoView({ ViewPager(it) }, theme = 0, init = init)
