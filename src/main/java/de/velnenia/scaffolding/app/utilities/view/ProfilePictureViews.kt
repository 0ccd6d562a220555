/*
 * Switches a profile picture area between the loaded picture and a placeholder view.
 * updateProfilePicture chooses the branch: a null URI goes straight to hide. Otherwise it calls
 * show, shows the progress bar, turns off container clicks and starts a fitted, center-cropped
 * Picasso load into the image view. The load callback turns clicks back on, hides the progress bar
 * and falls back to hide when the result is Failure.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.into
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf

data class ProfilePictureViews(
        val container: View,
        private val profilePicture: ImageView,
        val placeholder: View,
        val placeholderImage: ImageView,
        val placeholderText: TextView,
        val progressBar: ProgressBar
) {
    fun hide(showPlaceHolderText: Boolean) {
        profilePicture.hide()
        placeholder.show()
        placeholderText.showIf(showPlaceHolderText)
    }

    fun show() {
        profilePicture.show()
        placeholder.hide()
    }

    fun updateProfilePicture(profilePictureUri: Uri?, showPlaceHolderText: Boolean = false) {
        if (profilePictureUri == null) {
            hide(showPlaceHolderText)
        } else {
            show()
            progressBar.show()
            // Clicks stay off until the load callback runs, so the container cannot be tapped
            // mid-load.
            container.isClickable = false

            val builder = Picasso.get()
                    .load(profilePictureUri)
                    .fit()
                    .centerCrop()

            builder.into(profilePicture) {
                container.isClickable = true
                progressBar.hide()

                if (it == SemanticResult.Failure) hide(showPlaceHolderText)
            }
        }
    }
}
