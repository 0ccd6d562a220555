package de.velnenia.scaffolding.app.utilities.extensions

import da.b0_2

/**
 * Blank values, including whitespace only, leave the builder unchanged instead of adding an empty
 * header.
 */
fun b0_2.a_2.addHeaderIfNotBlank(key: String, value: String): b0_2.a_2 =
        if (value.isNotBlank())
            f(key, value)
        else
            this
