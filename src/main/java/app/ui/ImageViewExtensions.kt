/*
 * Switches an ImageView between enabled and disabled looks by tinting it from colour resources.
 * setEnabledWithColors tracks the state in isEnabled, and setEnabledTagged keeps it in the view's
 * tag, so the enabled flag is left alone. Each one returns early when the state is unchanged, so
 * the tint is set again only on a real change.
 */
package app.ui

import android.content.res.ColorStateList
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.core.R

fun ImageView.disable() = setEnabledWithColors(false)

fun ImageView.enable() = setEnabledWithColors(true)

/**
 * The argument is inverted: passing true disables the view.
 */
fun ImageView.setEnabledFlag(disabled: Boolean) = setEnabledWithColors(!disabled)

fun ImageView.setEnabledWithColors(enabled: Boolean, @ColorRes enabledColor: Int = android.R.color.white, @ColorRes disabledColor: Int = R.color.disabled_tint) {
    // The tint is skipped when the state already matches, so an unchanged call costs nothing.
    if (isEnabled == enabled) return
    val tintColor = if (!enabled) disabledColor else enabledColor
    setTint(tintColor)
    isEnabled = enabled
}

fun ImageView.setEnabledTagged(enabled: Boolean, @ColorRes enabledColor: Int, @ColorRes disabledColor: Int) {
    // The tag starts as null, so the first call always applies a tint, and this replaces any other
    // tag the view had.
    if (tag == enabled) return
    val tintColor = if (!enabled) disabledColor else enabledColor
    setTint(tintColor)
    tag = enabled
}

/**
 * Resolves the colour resource into a colour int and wraps it as a single-colour tint list.
 */
fun ImageView.setTint(@ColorRes color: Int) = ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))

fun ImageView.setVisibleFlag(visible: Boolean) {
    // GONE is used rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) VISIBLE else ImageView.GONE
}
