/*
 * Runs the action each time the window gains focus and ignores loss of focus.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.view.ViewTreeObserver

fun ViewTreeObserver.onWindowFocused(action: () -> Unit) = addOnWindowFocusChangeListener { hasFocus ->
    if (hasFocus) action()
}
