/*
 * Tints an image view with one color for every state, through the compat tint helper.
 */
package app.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

fun ImageView.setTintColor(color: Int) {
    val stateList = ColorStateList.valueOf(color)
    ImageViewCompat.setImageTintList(this, stateList)
}
