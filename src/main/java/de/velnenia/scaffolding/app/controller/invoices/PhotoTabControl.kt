/*
 * Top-level helpers that keep a photo list and its single large preview in step. processPicture
 * adds a new URI to the adapter, loads it into the preview and scrolls the list to it.
 * updateImagePreview hides the placeholder first but reveals the preview only once Picasso
 * succeeds. On failure it shows a toast and calls clearImagePreview, which drops the adapter's
 * selection and restores the placeholder.
 */
package de.velnenia.scaffolding.app.controller.invoices

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.invoices.FileTabPhotoAdapter
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show


fun clearImagePreview(adapter: FileTabPhotoAdapter, imagePreview: ImageView, placeholder: TextView) {
    adapter.selectedPhoto = null
    // INVISIBLE rather than gone, so the preview keeps its layout space while the placeholder
    // shows.
    imagePreview.visibility = View.INVISIBLE
    placeholder.show()
}


fun processPicture(uri: Uri, photoAdapter: FileTabPhotoAdapter, placeholderText: TextView, imagePreview: PhotoView, photoRecyclerView: RecyclerView, act: Activity) {
    // A URI already in the list is ignored: it is not reloaded into the preview and the list does
    // not scroll.
    if (!photoAdapter.uris.contains(uri)) {
        photoAdapter.add(uri)
        updateImagePreview(uri, placeholderText, imagePreview, photoAdapter, act.baseContext)
        scrollToPhoto(uri, photoRecyclerView, photoAdapter)
    }
}

/**
 * The scroll target is the URI's index in adapter.uris, so the URI must already be added.
 */
fun scrollToPhoto(uri: Uri, photoRecyclerView: RecyclerView, adapter: FileTabPhotoAdapter) =
    photoRecyclerView.smoothScrollToPosition(adapter.uris.indexOf(uri))


fun updateImagePreview(uri: Uri, placeholder: TextView, imagePreview: ImageView, adapter: FileTabPhotoAdapter, act: Context) {
    placeholder.hide()
    Picasso.get().load(uri).into(imagePreview, object : Callback {
        override fun onSuccess() {
            // The preview stays hidden until the image has actually loaded.
            imagePreview.show()
        }

        override fun onError(exception: Exception) {
            Toast.makeText(act, R.string.errorLoadingImage, Toast.LENGTH_SHORT).show()
            clearImagePreview(adapter, imagePreview, placeholder)
        }

    })
}
