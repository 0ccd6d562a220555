/*
 * Supplies two pages to a ViewPager2 through FragmentStateAdapter. Position 0 creates a
 * SelectShareEntityTypeFragment and position 1 a SelectShareEntityFragment.
 */
package de.velnenia.scaffolding.app.ui.share.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import de.velnenia.scaffolding.app.ui.share.view.SelectShareEntityFragment
import de.velnenia.scaffolding.app.ui.share.view.SelectShareEntityTypeFragment

class ShareActivityPageAdapter(val fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Each call builds a new fragment. A position outside 0 and 1 falls back to the first
        // page's fragment, although getItemCount limits positions to two.
        return when (position) {
            0 -> SelectShareEntityTypeFragment.create()
            1 -> SelectShareEntityFragment.create()
            else -> SelectShareEntityTypeFragment.create()
        }
    }

    override fun getItemCount(): Int = 2
}
