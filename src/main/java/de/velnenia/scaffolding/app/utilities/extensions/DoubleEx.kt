package de.velnenia.scaffolding.app.utilities.extensions

import java.util.Locale

/**
 * Converts the number to a string and formats with the number of decimal digits specified in the parameter.
 */
fun Double.toDecimal(decimals: Int = 2): String = String.format(Locale.US, "%.${decimals}f", this)
