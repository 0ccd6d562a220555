/*
 * Keeps MediaAdapter's binding, but clears the long-click listener on the image of every
 * non-header item. This way, long-pressing a media item in the customer tab does nothing, and
 * header rows keep what the base adapter set.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.detail.pager.fragments

import android.app.Activity
import de.velnenia.scaffolding.app.ui.adapters.list.MediaAdapter
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryItem

class CustomerMediaAdapter(
    mediaList: List<FilterableGalleryItem>,
    val activity: Activity
) : MediaAdapter(mediaList, activity) {
    override fun onBindViewHolder(holder: MediaAdapter.VH, position: Int) {
        super.onBindViewHolder(holder, position)
        if (!getItem(position).isHeader) {
            holder.image.setOnLongClickListener(null)
        }
    }
}
