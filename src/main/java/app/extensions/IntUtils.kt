package app.extensions

import android.graphics.Color
import android.util.Log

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
        // Both '.' and ',' are read as the decimal separator, since the number dialog offers both
        // keys, so "1,5" and "1.5" give 1.5. A parse failure gives null.
        replace(',', '.').toFloat()
    } catch (e: Exception) {
        null
    }
}

fun String.toIntOrDefault(defaultValue: Int): Int {
    return toIntOrNull() ?: defaultValue
}
