/*
 * Holds the views of one photo grid cell and fills them. loadImage fetches a 200×200
 * center-cropped thumbnail through Picasso and falls back to a tinted broken-image icon if the
 * load fails. showUpload switches the cell into its uploading look.
 */
package de.velnenia.scaffolding.app.activity.photos.adapter

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.loadPictureVideo
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.databinding.ListItemImageviewBinding

class ViewHolder(val binding: ListItemImageviewBinding) : RecyclerView.ViewHolder(binding.root) {
    val photoClickLayout: FrameLayout = binding.imageViewLayout
    val photo: ImageView = binding.baseImageView
    val selection: View = binding.selection
    val progressBar: ProgressBar = binding.progressBar
    val uploadSelection: View = binding.uploadSelection
    val waitForWifi: TextView = binding.waitForWifi

    fun loadImage(pathToPhoto: Uri, isSelected: Boolean) = binding.run {
        run {
            // Reset on every bind because a failed load on this recycled holder may have left the
            // scale type at CENTER_INSIDE.
            baseImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            Picasso.get().loadPictureVideo(pathToPhoto)
                .resize(200, 200)
                .centerCrop()
                .into(baseImageView, object : Callback {
                    override fun onSuccess() {
                        binding.baseImageView.show()
                    }

                    // After a failed load the view switches to CENTER_INSIDE, so the broken-image
                    // vector is drawn whole rather than cropped.
                    override fun onError(excpetion: Exception) = binding.baseImageView.run {
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        loadVectorDrawable(R.drawable.image_broken, tintRes = R.color.secondaryText)
                    }
                })
            // Set right away rather than in the callback, so the selection frame shows whatever
            // the load outcome.
            selection.showIf(isSelected)
        }
    }


    /**
     * Must follow loadImage in a bind, because loadImage sets the selection frame's visibility and
     * would undo the hide below.
     */
    fun showUpload() {
        progressBar.show()
        uploadSelection.show()
        selection.hide()
        waitForWifi.hide()
    }

}
