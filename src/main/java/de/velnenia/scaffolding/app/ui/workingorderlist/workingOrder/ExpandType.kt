/*
 * Result of an arrow click: toggle to a given state, or only fetch children.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

sealed class ExpandType {
    class ExpandCollapse(val expand: Boolean) : ExpandType()
    object FetchOnly : ExpandType()
}
