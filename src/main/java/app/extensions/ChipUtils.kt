package app.extensions

import android.view.View

/**
 * true disables the view and false enables it. null also disables it.
 */
fun View.toggleEnabled(b: Boolean?) {
    setEnabledState(b?.not())
}

fun View.setEnabledState(b: Boolean?) {
    isEnabled = b == true
}

/**
 * INVISIBLE keeps the view's layout space, unlike GONE.
 */
fun View.makeInvisible() {
    setVisibleOrInvisible(false)
}

/**
 * true hides the view and false shows it. null hides it.
 */
fun View.toggleVisibility(b: Boolean?) {
    setVisibleOrInvisible(b?.not())
}

fun View.setVisibleOrInvisible(b: Boolean?) {
    visibility = if (b == true) View.VISIBLE else View.INVISIBLE
}
