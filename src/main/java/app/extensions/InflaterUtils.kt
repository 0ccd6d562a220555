/*
 * Gets the LayoutInflater that belongs to this context.
 */
package app.extensions

import android.content.Context
import android.view.LayoutInflater

fun Context.inflater(): LayoutInflater {
    return LayoutInflater.from(this)
}
