/*
 * Extension helpers for a MenuItem's enabled and visible state; enabling and disabling also set
 * the icon's alpha, so a disabled item looks dimmed.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.content.Context
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed

fun MenuItem.disable() {
    isEnabled = false
    // mutate gives this item its own drawable state, so the alpha change doesn't reach other views
    // sharing the same icon.
    icon.mutate()
    // 64 of 255 is roughly a quarter opacity.
    icon.alpha = 64 //disable state
}

fun MenuItem.disableIf(condition: Boolean) {
    if (condition) disable() else enable()
}

fun MenuItem.disableTemporarily(delaInMillis: Long) {
    disable()
    onUiThreadDelayed(delaInMillis) {
        enable()
    }
}

fun MenuItem.enable() {
    isEnabled = true
    icon.mutate()
    icon.alpha = 255 //enable state
}

fun MenuItem.enableIf(condition: Boolean) {
    if (condition) enable() else disable()
}

fun MenuItem.hide() {
    isVisible = false
}

fun MenuItem.hideIf(condition: Boolean) {
    // A false condition shows the item, unlike hide, which only ever hides.
    isVisible = !condition
}

fun MenuItem.setTint(ctx: Context, @ColorRes resId: Int) {
    MenuItemCompat.setIconTintList(this, ContextCompat.getColorStateList(ctx, resId))
}


fun MenuItem.show() {
    isVisible = true
}

fun MenuItem.show(visible: Boolean) {
    isVisible = visible
}
