/*
 * Small helpers for toasts, lenient float parsing and plural text lookup.
 */
package app.ui

import android.content.Context
import android.widget.Toast

fun String.showToast(context: Context): Toast =
    Toast.makeText(context, this, Toast.LENGTH_SHORT).apply { show() }

fun String.parseFloatOr(fallback: Float = 0f): Float {
    // Lets comma decimals parse, so "1,5" gives 1.5f, and anything unparsable gives the fallback.
    val normalized = this.replace(',', '.')
    return normalized.toFloatOrNull() ?: fallback
}

/**
 * The quantity both picks the plural form and fills the string's format argument.
 */
fun getQuantityText(pluralsId: Int, context: Context, quantity: Int): String =
    context.resources.getQuantityString(pluralsId, quantity, quantity)
