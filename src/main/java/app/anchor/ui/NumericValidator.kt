package app.anchor.ui

import android.content.Context

/**
 * Accepts any input that parses as a float and never reports an error text.
 */
object NumericValidator : InputValidator {
    override fun isValid(input: String): Boolean =
        input.toFloatOrNull() != null

    override fun getError(input: String, context: Context): String? = null
}
