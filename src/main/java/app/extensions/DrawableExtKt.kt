/*
 * Fades a drawable to alpha 64 when disabled, after mutate() unshares its state.
 */
package app.extensions

import android.graphics.drawable.Drawable

fun Drawable.applyEnabledAlpha(enabled: Boolean) {
    mutate()
    alpha = if (enabled) 0xFF else 64
}
