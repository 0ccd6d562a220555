/*
 * Puts an icon above a button's text, either at the drawable's own size or scaled to a given size
 * in dip.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.widget.Button
import androidx.annotation.DrawableRes
import org.jetbrains.anko.dip

fun Button.setDrawableAboveText(@DrawableRes iconRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
}

fun Button.setDrawableAboveText(
    @DrawableRes iconRes: Int,
    widthDip: Int,
    heightDip: Int
) {
    // A null drawable leaves the button unchanged; setCompoundDrawables needs bounds already set,
    // so the dip sizes become pixels first.
    context.getDrawableRes(iconRes)?.let {
        val iconWidth = context.dip(widthDip)
        val iconHeight = context.dip(heightDip)
        it.setBounds(0, 0, iconWidth, iconHeight)
        setCompoundDrawables(null, it, null, null)
    }
}
