/*
 * Colors an image button's icon from a color resource, either through a SRC_IN color filter or
 * through a tint list.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageButton

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.ImageViewCompat

import androidx.appcompat.content.res.AppCompatResources

fun ImageButton.setColor(@ColorRes color: Int) =
        setColorFilter(PorterDuffColorFilter(context.getColorRes(color), PorterDuff.Mode.SRC_IN))

/**
 * The alpha runs from 0 to 255 and replaces the alpha of every color in the state list; the
 * default 255 is fully opaque.
 */
fun AppCompatImageButton.setTintRes(@ColorRes colorRes: Int, alpha: Int = 255) {
    val colorStateList = AppCompatResources.getColorStateList(this.context, colorRes)
    ImageViewCompat.setImageTintList(this, colorStateList.withAlpha(alpha))
}
