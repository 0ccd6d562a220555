/*
 * Extension helpers for Android views: visibility toggles, padding in dip, listener wrappers,
 * popup menus, a background flash animation, tinting and inflation. The conditional helpers
 * (hideIf, showIf, invisibleIf, showViews, hideViews) all go through show, hide and invisible, so
 * changing those three changes every caller. No state is shared between the functions.
 * createPopupMenu builds and configures a menu without showing it, and showPopupMenu adds the show
 * call.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import androidx.core.graphics.ColorUtils
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.topPadding
import androidx.appcompat.content.res.AppCompatResources

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Sets the view's visibility to [View.GONE] if [condition] is true, else it's shown.
 * Mirrored by [showIf]
 */
infix fun View.hideIf(condition: Boolean) {
    if (condition) hide() else show()
}

/**
 * Sets the view's visibility to [View.INVISIBLE] if [condition] is true, else it's shown.
 */
fun View.invisibleIf(condition: Boolean) {
    if (condition) invisible() else show()
}

/**
 * Sets the view's visibility to [View.VISIBLE] if [condition] is true, else to [View.GONE].
 * Mirrored by [hideIf]
 */
infix fun View.showIf(condition: Boolean) {
    if (condition) show() else hide()
}

/**
 * Wrapper to set onLongClick from a lambda function.
 */
@Suppress("FunctionName")
inline fun View.onLongClick_(crossinline run: (view: View) -> Unit) {
    // Returning true tells the framework that the long click was consumed.
    setOnLongClickListener { v -> run(v); true }
}

fun View.setLeftRightPadding(pad: Int) {
    // pad is in dip and is converted to pixels with Anko's dip, so 8 on a screen with density 2
    // gives 16 px on both sides.
    leftPadding = context.dip(pad)
    rightPadding = context.dip(pad)
}

fun View.setTopBottomPadding(pad: Int) {
    topPadding = context.dip(pad)
    bottomPadding = context.dip(pad)
}

/**
 * Luminance runs from 0 for black to 1 for white, so anything below the midpoint counts as dark;
 * pure white returns false.
 */
fun isDarkColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5

fun ProgressBar.tintWhite() {
    indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY)
}

fun ViewPager.onPageChanged(f: (position: Int) -> Unit) {
    // Each call adds another listener and none is ever removed, so calling this twice runs both
    // lambdas on every selection.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // Only page selection is forwarded; scroll and scroll-state events are ignored.
        override fun onPageSelected(position: Int) = f(position)
    })
}

fun View.createPopupMenu(@MenuRes menuRes: Int, onItemSelected: (itemId: Int) -> Unit): PopupMenu {
    return PopupMenu(context, this).apply {
        // Returning true marks the item click as handled, and the caller only receives the item
        // id.
        setOnMenuItemClickListener { item -> onItemSelected(item.itemId); true }
        inflate(menuRes)
    }
}

fun View.showPopupMenu(@MenuRes menuRes: Int, onItemSelected: (itemId: Int) -> Unit) {
    createPopupMenu(menuRes, onItemSelected).show()
}

/**
 * If this is called again while the view is still disabled, the earlier delayed callback
 * re-enables the view before the later delay has passed.
 */
fun View.disableTemporally(millis: Long) {
    isEnabled = false
    onUiThreadDelayed(millis) {
        isEnabled = true
    }
}

fun View.flashBackground(color: Int, repeat: Int = 0, animationDuration: Long = 1000) {
    // Only a plain ColorDrawable background has a readable start colour; any other background, or
    // none, starts from transparent.
    val from = when(val background = background) {
        is ColorDrawable -> background.color
        else -> Color.TRANSPARENT
    }
    val to = context.getColorRes(color, 100)

    // The animation runs from, to, from, so each cycle ends on the start colour. animationDuration
    // covers the whole round trip: 1000 ms gives about 500 ms each way.
    val backgroundAnimator = ValueAnimator.ofArgb(from, to, from).setDuration(animationDuration)
    backgroundAnimator.run {
        // A repeat of 0 plays the flash once, and a repeat of 2 plays it three times.
        repeatCount = repeat
        // setBackgroundColor swaps a non-colour background for a ColorDrawable, so such a view
        // ends the flash with a transparent background.
        addUpdateListener { animator -> setBackgroundColor(animator.animatedValue as Int) }
        start()
    }
}

fun showViews(vararg views: View) {
    views.forEach { view -> view.show() }
}

fun hideViews(vararg views: View) {
    views.forEach { view -> view.hide() }
}

/**
 * ViewCompat hands out an id that does not clash with ids generated from resource files.
 */
fun randomViewId(): Int = ViewCompat.generateViewId()

fun View.setBackgroundTint(@ColorRes color: Int) {
    // color is a resource id, resolved to a ColorStateList so that state-dependent colours keep
    // working.
    ViewCompat.setBackgroundTintList(this@setBackgroundTint, AppCompatResources.getColorStateList(this@setBackgroundTint.context, color))
}

/**
 * attachToRoot is false, so the parent only supplies layout params and the caller must add the
 * returned view itself.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutRes, this, false)

/** Makes the view fill its parent in both directions, keeping its other layout settings. */
fun View.matchParent() {
    // Assigning layoutParams, even the same object, requests a new layout, so the new size takes
    // effect.
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
