/*
 * Supplies the two pages of the feedback screen: the text page at position 0 and the photo page at
 * position 1. It keeps references to both fragments so the activity can read the title, the
 * description, the device-info choice and the pictures. The references are set both when a page is
 * created and when one is instantiated or restored. In both cases the photo page is wired to the
 * activity's photo view.
 */
package de.velnenia.scaffolding.app.ui.feedback

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.photos.MemoryPhotoFragment
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed

class CreateFeedbackPageAdapter(val act: CreateFeedbackActivity,
                                fm: FragmentManager) : FragmentPagerAdapter(fm) {

    var photoFragment: MemoryPhotoFragment? = null
    var textFragment: CreateFeedbackTextFragment? = null

    /**
     * Fixed at two, so getPageTitle and getItem throw for any other position.
     */
    override fun getCount() = 2

    override fun getPageTitle(position: Int) =
            when (position) {
                0 -> R.string.description.s()
                1 -> R.string.photos.s()
                else -> throw IllegalStateException("Invalid position: $position")
            }

    /**
     * The fragment references are kept when the pages are instantiated, including pages restored
     * by the fragment manager, so they stay null until a page is first instantiated.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        when (fragment) {
            is CreateFeedbackTextFragment -> textFragment = fragment
            is MemoryPhotoFragment -> {
                photoFragment = fragment
                act.initializePhotoView(fragment)
            }
        }
        return fragment
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment manager has no fragment for the
     * position. Shared images are therefore added only to a newly created photo page.
     */
    override fun getItem(position: Int) =
            when (position) {
                0 -> {
                    val fragment = CreateFeedbackTextFragment()
                    fragment.also { textFragment = it }
                }
                1 -> {
                    MemoryPhotoFragment().also {
                        photoFragment = it
                        act.initializePhotoView(it)

                        if (!act.sharedImages.isEmpty()) {
                            // The shared URIs are added 1000 ms after the page is created, each
                            // with a null second argument, and in their original order.
                            onUiThreadDelayed(1000L) {
                                for (image in act.sharedImages)
                                    photoFragment!!.addImage(image, null)
                            }
                        }
                    }
                }
                else -> throw IllegalStateException("Invalid position: $position")
            }
}
