package app.anchor.ui

import android.content.Context
import utils.parseFloatOrNull

/**
 * Accepts any input that parses as a float and never reports an error text.
 */
object NumericValidator : InputValidator {
    override fun isValid(input: String): Boolean =
        input.parseFloatOrNull() != null

    override fun getError(input: String, context: Context): String? = null
}
