/*
 * Wraps a possibly null selection so that an empty choice can still be passed around as a value.
 */
package de.velnenia.scaffolding.app.ui.dialogs

data class SelectionResult<out T>(val selection: T?)
