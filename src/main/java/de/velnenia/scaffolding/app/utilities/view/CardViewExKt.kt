/*
 * Makes a card view respond to clicks with a ripple and forward each click to a callback.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.view.View
import androidx.cardview.widget.CardView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.getDrawableRes

fun CardView.makeClickableWithRipple(call:(View) -> Unit ) {
    isClickable = true
    isFocusable = true
    // The ripple is set as the foreground, so it is drawn over the card's content.
    foreground = context.getDrawableRes(R.drawable.ripple)
    // the callback always receives the card itself
    setOnClickListener { call(this) }
}
