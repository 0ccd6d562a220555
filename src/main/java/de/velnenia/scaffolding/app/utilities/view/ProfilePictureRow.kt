/*
 * Builds profile-picture rows inside Anko `_LinearLayout` blocks, and each builder adds its layout
 * to the receiver as it goes. `profilePictureRow` lays out an 80dp clickable row with a 48dp
 * circular image on the right and two text lines on the left. It returns a `ProfilePictureRow`
 * holding the container and image, so callers can show or hide the row, rebind the click, or
 * reload the picture with Picasso from a `ProfilePictureEntry` path. `createProfilePictureRow`
 * builds a 176dp header variant whose image and progress bar start hidden, and it returns every
 * view in a `ProfilePictureViews` bundle.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.widget.ImageView
import android.widget.RelativeLayout
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.app.database.ProfilePictureEntry
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import kotlin.properties.Delegates
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Represents the profile picture row that can be found on many different screens
 */
data class ProfilePictureRow(val layout: RelativeLayout, val imageView: ImageView) {

    /**
     * Update the onclick listener of the profile picture
     */
    fun updateOnClickListener(onClick: () -> Unit) {
        // Forwards the new callback through `makeClickableWithRipple` on the whole container, so
        // the clickable area is the full row layout rather than just the image.
        layout.makeClickableWithRipple(call = { onClick() })
    }

    /**
     * Show the profile picture row
     */
    fun show() {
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
        // Loads from the entry's path on every call. `fit()` defers the request until `imageView`
        // has been measured and resizes to its bounds, and `centerCrop()` fills those bounds by
        // cropping the overflow.
        Picasso.get()
                .load(profilePicture.path)
                .fit()
                .centerCrop()
                .into(imageView)
    }
}

/**
 * A placeholder column with an icon and text fills the container, while the full-size image and a
 * 48dp progress bar start hidden; callers get every view back to switch between these states.
 */
fun _LinearLayout.createProfilePictureRow(imageRes: Int, onClick: () -> Unit): ProfilePictureViews {
    // `Delegates.notNull` lets these locals be filled in from inside the DSL lambdas; reading one
    // before its block has run throws `IllegalStateException`.
    var container: RelativeLayout by Delegates.notNull()
    var profilePicture: ImageView by Delegates.notNull()
    var placeholder: View by Delegates.notNull()
    var placeholderImage: ImageView by Delegates.notNull()
    var placeholderText: TextView by Delegates.notNull()
    var progressBar: ProgressBar by Delegates.notNull()
    relativeLayout {
        container = this
        // Uses a plain click listener here, not the ripple helper that `profilePictureRow` uses.
        setOnClickListener { onClick() }

        verticalLayout {
            placeholder = this
            gravity = Gravity.CENTER
            backgroundResource = R.drawable.header

            imageView {
                placeholderImage = this
                // The icon is drawn at 64x64dp and tinted white.
                loadVectorDrawable(imageRes, tintRes = R.color.white)
            }.lparams(dip(64), dip(64))

            bodyRegular(Color.White) {
                placeholderText = this
                textResource = R.string.noProfilePictureSet
            }.lparams {
                topMargin = dip(12)
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }.lparams(width = matchParent, height = matchParent) {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        // Declared after the placeholder, so once shown it is drawn on top of it and covers the
        // whole container.
        imageView {
            profilePicture = this
            hide()
        }.lparams(width = matchParent, height = matchParent)

        // Added last, so when made visible the spinner sits above both the placeholder and the
        // picture.
        progressBar {
            progressBar = this
            hide()
        }.lparams(width = dip(48), height = dip(48)) {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
    }.lparams(width = matchParent, height = dip(176))

    return ProfilePictureViews(container, profilePicture, placeholder, placeholderImage, placeholderText, progressBar)
}

/**
 * The click callback receives the same wrapper this function returns, so handlers can call
 * `invalidatePicture` or `hide` on it.
 */
fun _LinearLayout.profilePictureRow(entry: ProfilePictureEntry?, click: (ProfilePictureRow) -> Unit): ProfilePictureRow {
    // `row` is read only inside the click lambda, which cannot fire until after the assignment
    // below.
    var row: ProfilePictureRow by Delegates.notNull()

    var imageView: ImageView by Delegates.notNull()

    val view = relativeLayout {
        leftPadding = dip(16)

        makeClickableWithRipple {
            click(row)
        }

        customView<ShapeableImageView> {
            // 0 passes no base shape appearance, so the corner shape comes entirely from the
            // `R.style.CircularImage` overlay.
            shapeAppearanceModel = ShapeAppearanceModel.builder(context, 0, R.style.CircularImage).build()
            imageView = this
            // The launcher icon shows when entry is null, and for a non-null entry it stays until
            // Picasso replaces it.
            imageResource = R.mipmap.ic_launcher
            entry?.let {
                Picasso.get().load(it.path).fit().centerCrop().into(this)
            }
        }.lparams(width = dip(48), height = dip(48)) {
            rightMargin = dip(16)
            addRule(RelativeLayout.CENTER_VERTICAL)
            // The image is pinned right and centred vertically, 16dp from the right edge.
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }

        verticalLayout {
            bodyRegular {
                textResource = R.string.profilePicture
            }

            caption(Color.Secondary) {
                textResource = R.string.changeProfilePicture
            }
        }.lparams(matchParent) {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        }
    }.lparams(matchParent, height = dip(80))
    // Assigned only after the whole layout exists, which is what makes the `row` captured by the
    // click lambda readable.
    row = ProfilePictureRow(view, imageView)

    return row
}
