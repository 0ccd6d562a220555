/*
 * Android helpers for converting dp to pixels and for recognising a keyboard submit.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE

fun dpToPixel(value: Int, context: Context): Int {
    val density = context.resources.displayMetrics.densityDpi.toFloat()
    // Scales by densityDpi over the 160 baseline and truncates, so at 240 dpi, 3 dp gives 4 px
    // (4.5 cut down).
    return (value * (density / DisplayMetrics.DENSITY_DEFAULT)).toInt()
}

fun isEventReturn(actionId: Int, event: KeyEvent?): Boolean {
    // Only Enter key-down counts, so one press is reported once; IME_ACTION_DONE matches even with
    // a null event.
    return actionId == IME_ACTION_DONE || event != null && event.keyCode == KEYCODE_ENTER && event.action == ACTION_DOWN
}
