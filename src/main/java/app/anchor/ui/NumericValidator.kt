package app.anchor.ui

import android.content.Context
import app.extensions.toFloatOrNull

/**
 * Accepts any input that parses as a float the way NumberInputDialog parses it ('.' or ',' as the
 * decimal separator) and never reports an error text.
 */
object NumericValidator : InputValidator {
    override fun isValid(input: String): Boolean =
        input.toFloatOrNull() != null

    override fun getError(input: String, context: Context): String? = null
}
