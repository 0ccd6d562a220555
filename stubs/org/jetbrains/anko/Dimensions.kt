// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-commons), Dimensions.kt: dip/sp conversions,
// matchParent/wrapContent and dimenAttr. Written from this project's callers.
package org.jetbrains.anko

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

@Suppress("DEPRECATION")
fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()

fun View.dip(value: Int): Int = context.dip(value)

fun View.sp(value: Int): Int = context.sp(value)

fun AnkoContext<*>.dip(value: Int): Int = ctx.dip(value)

/** The theme's dimension attribute [attribute] in pixels. */
fun Context.dimenAttr(attribute: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attribute, value, true)) {
        throw IllegalArgumentException("Failed to resolve attribute: $attribute")
    }
    return TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
}
