package de.velnenia.scaffolding.app.god

/**
 * Activate the search icon in the toolbar
 *
 * @param hide force hide the item
 * @param customHint set a custom search hint
 */
@Suppress("CanBeParameter") //without val it is not accessible
class SearchToolbarItem(val hide: Boolean = false, val customHint: String? = null) : ToolbarItem()
