/*
 * Maps nullable flags onto a view's enabled state and visibility, and a null flag leaves the view
 * disabled or invisible.
 */
package app.extensions

import android.view.View

fun View.toggleEnabled(disabled: Boolean?) {
    setEnabledState(disabled?.not())
}

fun View.setEnabledState(enabled: Boolean?) {
    isEnabled = enabled == true
}

fun View.makeInvisible() {
    setVisibleOrInvisible(false)
}

fun View.toggleVisibility(hidden: Boolean?) {
    setVisibleOrInvisible(hidden?.not())
}

fun View.setVisibleOrInvisible(visible: Boolean?) {
    // INVISIBLE, not GONE, so the view keeps its layout space.
    visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}
