/*
 * Lists photo Uris in a RecyclerView and tracks which one is selected. New photos become the
 * selection. A tap on a cell also sets the selection and then passes the Uri to the onClick
 * callback given to the adapter. Each cell is a fixed-size image built by Ui and found again by
 * PhotoId. Picasso loads each cell's image asynchronously, and a failed load only shows a toast.
 */
package de.velnenia.scaffolding.app.ui.invoices

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.show
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import com.squareup.picasso.Callback

class FileTabPhotoAdapter(val onClick: (Uri) -> Unit) : RecyclerView.Adapter<FileTabPhotoAdapter.PhotoViewHolder>() {

    var selectedPhoto: Uri? = null
    val uris: MutableList<Uri> = mutableListOf()

    /**
     * Appends the photo and selects it. notifyDataSetChanged then rebinds every visible cell, not
     * just the new one.
     */
    fun add(photo: Uri){
        uris.add(photo)
        selectedPhoto = photo
        notifyDataSetChanged()
    }

    override fun getItemCount() = uris.size

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        uris[position].let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val itemView = Ui().createView(AnkoContext.create(parent.context, parent))
        return PhotoViewHolder(itemView)
    }

    fun remove(photo: Uri) {
        // indexOf finds the first equal Uri, so with duplicates only the earliest copy is removed.
        val position = uris.indexOf(photo)
        uris.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Declared inner so that bind can reach the adapter's selectedPhoto and onClick.
     */
    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Works only because Ui gives the image view the id PhotoId.
         */
        val photo: ImageView = itemView.findViewById(PhotoId)

        private fun loadPhoto(uri: Uri, holder: FileTabPhotoAdapter.PhotoViewHolder) {
            Picasso.get()
                    .load(uri)
                    .fit()
                    .centerCrop()
                    .into(holder.photo, object : Callback {
                        override fun onSuccess() {
                            holder.photo.show()
                        }
                        override fun onError(e: Exception) {
                            Toast.makeText(holder.itemView.context, R.string.errorLoadingImage, Toast.LENGTH_SHORT).show()
                        }
                    })
        }

        private fun setPhotoClickListener(holder: FileTabPhotoAdapter.PhotoViewHolder, adapter: FileTabPhotoAdapter, uri: Uri) {
            // The selection is updated before the callback runs, so onClick already sees the new
            // selectedPhoto.
            holder.photo.setOnClickListener { _ ->
                adapter.selectedPhoto = uri
                adapter.onClick(uri)
            }
        }

        fun bind(uri: Uri) {
            loadPhoto(uri, this)
            setPhotoClickListener(this, this@FileTabPhotoAdapter, uri)
        }
    }

    class Ui : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
            linearLayout {
                // Each cell is 128 by 72 dp, and the image view fills the whole cell.
                lparams(width = dip(128), height = dip(72))
                imageView {
                    id = PhotoId
                }.lparams(width = matchParent, height = matchParent)
            }
        }
    }

    companion object {
        const val PhotoId = 1
    }
}
