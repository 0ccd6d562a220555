package de.velnenia.scaffolding.app.controller.createworkingorder

import androidx.viewpager.widget.ViewPager

/**
 * Page change listener of the create-working-order pager. Its only caller
 * (setupViewPager) only constructs it; it reacts to no page change.
 */
class ViewPagerChangeListener : ViewPager.SimpleOnPageChangeListener()
