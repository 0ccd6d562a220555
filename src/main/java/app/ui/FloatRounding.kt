/*
 * Rounds floats to decimal places and turns them into text or back into parseable floats.
 */
package app.ui

import kotlin.math.roundToInt

fun Float.roundTo(places: Int = 2): Float {
    var multiplier = 1f
    repeat(places) { multiplier *= 10 }
    // With places 2 the multiplier is 100, so 3.14159 becomes 314.159, rounds to 314, and gives
    // 3.14.
    return ((this * multiplier).roundToInt() / multiplier)
}

fun Float.formatFloat(maxDecimals: Int = 2): String {
    return String.format("%.${maxDecimals}f", roundTo(maxDecimals))
}

/**
 * Replacing ',' with '.' lets locales that use a comma separator still parse with toFloat.
 */
fun Float.parseFormatted(maxDecimals: Int = 2) = formatFloat(maxDecimals).replace(',', '.').toFloat()
