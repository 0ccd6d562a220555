/*
 * Holds a value with its two display lines and color logic for two-line searchable lists.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import de.velnenia.scaffolding.app.database.labels.ColorLogic

data class SearchableTwoLineItem<T>(
        val item: T,
        val firstLine: String,
        val secondLine: String,
        val colorLogic: ColorLogic = ColorLogic.None
)
