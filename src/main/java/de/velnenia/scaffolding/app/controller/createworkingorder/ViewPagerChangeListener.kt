package de.velnenia.scaffolding.app.controller.createworkingorder

import androidx.viewpager.widget.ViewPager

/**
 * Page change listener of the create-working-order pager. Written from its only caller
 * (setupViewPager), which only constructs it; no page change behavior is known, so it reacts to none.
 */
class ViewPagerChangeListener : ViewPager.SimpleOnPageChangeListener()
