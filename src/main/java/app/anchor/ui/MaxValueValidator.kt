/*
 * Rejects input above maxValue; getError formats a message only for rejected input.
 */
package app.anchor.ui

import android.content.Context
import app.extensions.toFloatOrNull
import resources.R

class MaxValueValidator(private val maxValue: Float) : InputValidator {
    override fun isValid(input: String): Boolean {
        // Unparseable input becomes Float.MAX_VALUE, so it fails unless maxValue is that large.
        val value = input.toFloatOrNull() ?: Float.MAX_VALUE
        return value <= maxValue
    }

    override fun getError(input: String, context: Context): String? =
        if (!isValid(input)) context.getString(R.string.maxValue_error, maxValue) else null
}
