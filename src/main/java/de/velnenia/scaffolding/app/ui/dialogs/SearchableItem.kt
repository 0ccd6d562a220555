/*
 * Pairs a value with the text shown and searched for it.
 */
package de.velnenia.scaffolding.app.ui.dialogs

data class SearchableItem<out T>(val item: T, val displayString: String)
