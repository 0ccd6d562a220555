/*
 * Styles one popup row as enabled or disabled. The layout's enabled flag, the icon tint and the
 * text colour are always set together.
 */
package de.elrevel.measurelib

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

internal class LabelRowBinder(private val binder: PopupBinder) :
    (View, ImageView, TextView, Boolean) -> Unit {
    override fun invoke(layout: View, icon: ImageView, text: TextView, enabled: Boolean) {
        bindRow(layout, icon, text, enabled)
    }

    fun bindRow(layout: View, icon: ImageView, text: TextView, enabled: Boolean) {
        // An enabled row clears any earlier tint, so an icon greyed by a previous disabled binding
        // shows its own colours again. A disabled row tints both the icon and the text with the
        // activity's disabled colour.
        val colour = if (enabled) {
            layout.isEnabled = true
            icon.clearColorFilter()
            Color.WHITE
        } else {
            layout.isEnabled = false
            icon.setColorFilter(binder.activity.getDisabledColor(), PorterDuff.Mode.SRC_IN)
            binder.activity.getDisabledColor()
        }
        text.setTextColor(colour)
    }
}
