/*
 * Binds photo entries to recycled grid cells, each showing a thumbnail, a file-type label, an
 * upload overlay and a wait-for-Wi-Fi badge. Tapping a cell stores its position as the selected
 * index, which redraws all rows, and then passes the photo's Uri to the Clicked callback.
 */
package de.velnenia.scaffolding.app.activity.photos.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.isOnWifi
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.tintWhite
import de.velnenia.scaffolding.databinding.ListItemImageviewBinding

class PhotoAdapter(
    val photos: List<PhotoEntry>,
    val ctx: Context,
    val clicked: Clicked
) : RecyclerView.Adapter<ViewHolder>() {

    interface Clicked {
        fun clicked(uri: Uri)
    }

    /**
     * Computed once when the adapter is built. It is true only when mobile uploads are off by
     * default and the device is not on Wi-Fi. Assigning it later does not rebind any rows.
     */
    var showWaitForWifiBadge = shouldDisplayWaitForWifiBadge(ctx)

    /**
     * -1 means no row is selected. The setter rebinds every row so that the old highlight clears
     * and the new one is drawn.
     */
    var previewPhotoIndex = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val photo = photos[position]
        val path = photo.path
        holder.loadImage(path, position == previewPhotoIndex)
        // Upload state is read from Prefs at bind time, so a change only shows once the row is
        // bound again.
        if (Prefs.currentUploadingPicture == photo.path) {
            holder.showUpload()
        } else {
            holder.progressBar.hide()
            holder.uploadSelection.hide()
        }

        photo.fileExtension.let {
            holder.binding.fileTypeIndicator.showIf(it.isNotBlank())
            holder.binding.fileTypeIndicator.text = it
        }
        holder.waitForWifi.showIf(showWaitForWifiBadge)

        holder.photoClickLayout.setOnClickListener {
            previewPhotoIndex = position
            clicked.clicked(path)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemImageviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = ViewHolder(binding)
        binding.progressBar.tintWhite()
        return vh
    }

    companion object {
        fun shouldDisplayWaitForWifiBadge(ctx: Context) = !Prefs.uploadPhotosOnMobileByDefault && !ctx.isOnWifi()
    }
}
