package app.extensions

import android.graphics.Color
import android.util.Log
import java.text.DecimalFormat

fun String.toColorIntOrNull(): Int? {
    return try {
        // Accepts "#RRGGBB" or "#AARRGGBB" and named colours. Any other input throws, which is
        // logged and turned into null.
        Color.parseColor(this)
    } catch (e: Exception) {
        Log.e("ColorParser", "String.toColorInt() threw: $e")
        null
    }
}

fun String.toFloatOrNull(): Float? {
    return try {
        // Parsing follows the default locale, so "1,5" can mean 1.5. A parse failure gives null.
        DecimalFormat.getNumberInstance()?.parse(this)?.toFloat()
    } catch (e: Exception) {
        null
    }
}

fun String.toIntOrDefault(defaultValue: Int): Int {
    return toIntOrNull() ?: defaultValue
}
