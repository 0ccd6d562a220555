/*
 * Describes one icon row: icon, label, optional tint and its tap handler.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import com.afollestad.materialdialogs.MaterialDialog

data class IconRow(
        val iconRes: Int,
        val text: String,
        val iconTint: Int? = null,
        val callback: (MaterialDialog) -> Unit
)
