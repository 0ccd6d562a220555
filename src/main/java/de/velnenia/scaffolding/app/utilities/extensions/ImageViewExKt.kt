/*
 * ImageView extensions that load images through Picasso's shared instance (URIs, video thumbnails,
 * and a two-stage thumbnail-then-full load) and apply vector drawables and tints. The loading
 * helpers pass each load's SemanticResult on to a caller lambda. The tint helpers mutate the
 * drawable before tinting, so the tint does not leak to other users of the same resource.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.app.utilities.SemanticResult

/**
 * Loads an image from a URI with optional padding, placeholder, and error drawables.
 * Optionally hides the ImageView on failure.
 */
fun ImageView.loadImageUri(
    uri: Uri?,
    placeholderRes: Int? = null,
    errorRes: Int? = null,
    padding: Int? = null,
    hideOnFailure: Boolean = false,
    fitCenter: Boolean = false,
    onResult: ((de.velnenia.scaffolding.app.utilities.SemanticResult) -> Unit)? = null
) {
    // Uniform padding is set before the request starts, so it is already in place when the
    // placeholder appears.
    padding?.let { setPadding(it, it, it, it) }

    val request = Picasso.get()
        .load(uri)
        .fit()
        .let { if (fitCenter) it.centerInside() else it.centerCrop() }
        .let {
            // With both resources, placeholderDrawable receives both. With only placeholderRes, a
            // plain placeholder is used. Otherwise the request runs without one.
            when {
                placeholderRes != null && errorRes != null ->
                    it.placeholderDrawable(placeholderRes, errorRes)
                placeholderRes != null ->
                    it.placeholder(placeholderRes)
                else -> it
            }
        }

        // The view is hidden before onResult runs, so the callback already sees the hidden state.
        request.into(this) { result ->
            if (result == de.velnenia.scaffolding.app.utilities.SemanticResult.Failure && hideOnFailure) hide()
            onResult?.invoke(result)
        }

}

/**
 * Loads a low-resolution thumbnail first, then a high-resolution image.
 * Fallbacks if any fail.
 */
fun ImageView.loadImageWithThumbnail(
    thumb: String,
    full: String,
    progress: View,
    broken: View,
    onFailure: (String) -> Unit
) {
    // The failure indicator is reset on every call, so a reused view does not keep an earlier
    // failure.
    broken.hide()
    Picasso.get()
        .load(thumb.toUri())
        .fit().centerCrop()
        .into(this) { result ->
            progress.hide()
            if (result == de.velnenia.scaffolding.app.utilities.SemanticResult.Success) {
                // The second request uses the current drawable, which is the loaded thumbnail, as
                // its placeholder. This keeps the view from going blank while the full image
                // loads.
                Picasso.get()
                    .load(full)
                    .fit().centerCrop()
                    .placeholder(drawable) // the reduced-size
                    .into(this) { finalResult ->
                        if (finalResult == de.velnenia.scaffolding.app.utilities.SemanticResult.Failure) {
                            broken.show()
                            onFailure(full)
                        }
                    }
            } else {
                broken.show()
                // onFailure receives whichever address failed: thumb here, full in the inner
                // callback.
                onFailure(thumb)
            }
        }
}

fun ImageView.loadVectorDrawable(
    resId: Int,
    padding: Int? = null,
    @ColorRes tintRes: Int? = null
) {
    padding?.let { setPadding(it, it, it, it) }

    // If the resource cannot be resolved this is null, the view is cleared, and no tint is
    // applied.
    val drawable = ResourcesCompat.getDrawable(context.resources, resId, null)?.mutate()

    setImageDrawable(drawable)

    // The tint goes onto the same mutated instance already set on the view.
    tintRes?.let {
        drawable?.let { d ->
            DrawableCompat.setTint(d, context.getColorRes(it))
        }
    }
}

/**
 * Loads a video thumbnail from a local file URI.
 */
fun ImageView.loadVideoThumbnailUri(
    uri: Uri?,
    onLoaded: (de.velnenia.scaffolding.app.utilities.SemanticResult) -> Unit
) {
    Picasso.get()
        .loadVideoThumb(uri)
        .fit().centerCrop()
        .into(this) { result -> onLoaded(result) }
}

/**
 * Applies a tinted drawable.
 */
fun ImageView.setImageDrawableTinted(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    setImageDrawable(createTintedDrawable(drawableRes, colorRes, context))
}

/**
 * Sets a specific tint color via ARGB.
 */
fun AppCompatImageView.setTintColor(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

/**
 * Applies an alpha level and tint to a drawable.
 */
fun ImageView.setTintRes(
    @ColorRes tintRes: Int,
    alpha: Int = 0xFF
) {
    // A tint needs an existing drawable, so calling this before setting one throws.
    val drawable = drawable
        ?: throw IllegalArgumentException("You must set the drawable first before applying a tint")

    DrawableCompat.setTint(drawable.mutate(), ContextCompat.getColor(context, tintRes))
    // imageAlpha runs from 0 to 255; the default 0xFF leaves the image fully opaque.
    imageAlpha = alpha
}
