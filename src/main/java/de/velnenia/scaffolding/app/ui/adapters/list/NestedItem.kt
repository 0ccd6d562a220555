/*
 * Tree row with depth, replaceable child Ints and text.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

data class NestedItem(val depth: Int, var children: List<Int>, val text: String) {
    fun hasChildren() = children.isNotEmpty()
}
