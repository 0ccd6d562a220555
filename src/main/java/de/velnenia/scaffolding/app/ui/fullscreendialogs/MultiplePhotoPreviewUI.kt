/*
 * Shows a swipeable pager of photos from the dialog state, loading each page with Picasso into a
 * zoomable PhotoView. The toolbar subtitle follows the current page: it starts from the first item
 * and is rebuilt from the new item whenever the pager reports a page change.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Picasso

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.onPageChanged
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.views.SafePhotoViewPager

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.find
import org.jetbrains.anko.include

class MultiplePhotoPreviewUI(state: DialogState.MultiplePhotoPreview) :
	UI() {
	val data: List<MultiplePhotoPreviewData> = state.data

	/**
	 * Joins category and description with a bullet, and falls back to the category alone when
	 * orNullIfBlank yields null for the description.
	 */
	fun buildSubtitle(data: MultiplePhotoPreviewData) =
		data.description.orNullIfBlank()?.let { "${data.category} • $it" } ?: data.category

	override fun createView(ui: AnkoContext<FullscreenDialogActivity>): LinearLayout = with(ui) {
		setToolbarTitle(R.string.photoPreview)
		// Indexes the first item directly, so the state must hold at least one photo.
		setToolbarSubtitle(buildSubtitle(data[0]))

		include<LinearLayout>(R.layout.dialog_multi_photo_preview) {
			val viewPager: SafePhotoViewPager = find(R.id.photoPager)
			viewPager.adapter = PhotoAdapter(data)
			viewPager.onPageChanged {
				setToolbarSubtitle(buildSubtitle(data[it]))
			}
		}
	}

	class PhotoAdapter(val items: List<MultiplePhotoPreviewData>) : PagerAdapter() {
		/**
		 * Removes the page view from the container.
		 */
		override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
			container.removeView(`object` as View)
		}

		override fun getCount(): Int = items.size

		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			val item = items[position]
			// fit sizes the image to the view's measured bounds, and centerInside keeps the whole
			// image visible within them.
			return container.customView<PhotoView> {
				Picasso.get().load(item.imagePath).fit().centerInside().into(this)
			}
		}

		override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
	}
}
