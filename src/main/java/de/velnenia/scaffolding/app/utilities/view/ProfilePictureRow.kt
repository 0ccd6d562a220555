package de.velnenia.scaffolding.app.utilities.view

import android.widget.ImageView
import android.widget.RelativeLayout
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.app.database.ProfilePictureEntry
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show

/**
 * Represents the profile picture row that can be found on many different screens
 */
data class ProfilePictureRow(val layout: RelativeLayout, val imageView: ImageView) {

    /**
     * Update the onclick listener of the profile picture
     */
    fun updateOnClickListener(onClick: () -> Unit) {
        // Each call sets a new click handler with a ripple on the whole row layout, not just the
        // image.
        layout.makeClickableWithRipple(onClickResult = { onClick() })
    }

    /**
     * Show the profile picture row
     */
    fun show() {
        // Showing or hiding acts on the whole layout, so the image view goes with it.
        layout.show()
    }

    /**
     * Hide the profile picture row
     */
    fun hide() {
        layout.hide()
    }

    /**
     * Invalidate the current profile picture by reloading it from the file system
     */
    fun invalidatePicture(profilePicture: ProfilePictureEntry) {
        // Picasso.get() returns the shared instance, and the image at the entry's path is loaded
        // into imageView, replacing the picture shown now.
        Picasso.get()
                .load(profilePicture.path)
                .f()
                .a()
                .into(imageView)
    }
}
