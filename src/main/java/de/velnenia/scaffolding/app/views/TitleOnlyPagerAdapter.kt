/*
 * Supplies a ViewPager with titles only. The page count is the title list's size, and each page is
 * an empty View.
 */
package de.velnenia.scaffolding.app.views

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import org.jetbrains.anko.view

class TitleOnlyPagerAdapter(
		private val titles: List<String>
) : PagerAdapter() {

	override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
		container.removeView(obj as View)
	}

	override fun getCount() = titles.size

	override fun getPageTitle(position: Int) = titles[position]

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		// Builds an empty View inside the container and returns it as the page key, which
		// isViewFromObject matches by equality and destroyItem removes.
		val view = container.view()

		return view
	}

	override fun isViewFromObject(view: View, obj: Any) = view == obj
}
