/*
 * Extension helpers for making views clickable. One wraps setOnClickListener, and two set a ripple
 * background, one of which also sets focus and a click action.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.view.View
import androidx.annotation.DrawableRes
import de.velnenia.scaffolding.R
import org.jetbrains.anko.backgroundResource

fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

fun View.makeClickableWithRipple(@DrawableRes drawableRes: Int = R.drawable.ripple, call: View.() -> Unit) {
    isClickable = true
    isFocusable = true
    backgroundResource = drawableRes
    setOnClickListener { call() }
}

/**
 * Sets a ripple background and clickability only, with no listener and no focusability.
 */
fun View.makeClickableWithRipple() {
    isClickable = true
    backgroundResource = R.drawable.ripple
}
