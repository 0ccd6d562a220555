package de.velnenia.scaffolding.app.utilities.extensions

/**
 * Reading this off a `when` makes it an expression, so the compiler insists that the `when`
 * covers every case.
 */
val <T> T.exhaustive: T
    get() = this
