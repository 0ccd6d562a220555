package de.velnenia.scaffolding.app.utilities.extensions

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Create a new colored drawable
 */
fun createTintedDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int, ctx: Context): Drawable {

    // Extract the drawable and make it mutable
    val drawable = ResourcesCompat.getDrawable(ctx.resources, drawableRes, null)?.mutate()!!

    // Tint the drawable and return the result
    DrawableCompat.setTint(drawable, ctx.getColorRes(colorRes))
    // mutate() keeps the tint from spreading to other users of the same cached drawable; the !!
    // throws if the resource cannot be loaded.
    return drawable
}
