/*
 * Loads a drawable resource through ResourcesCompat without a theme.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

fun getDrawable(resId: Int, context: Context): Drawable? = ResourcesCompat.getDrawable(context.resources, resId, null)
