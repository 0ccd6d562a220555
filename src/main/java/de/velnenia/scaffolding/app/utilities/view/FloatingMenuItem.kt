/*
 * Bundles a floating menu entry's image and title values with its click callback.
 */
package de.velnenia.scaffolding.app.utilities.view

data class FloatingMenuItem(
    val imageRes: Int,
    val titleRes: Int,
    val onClick: () -> Unit
)
