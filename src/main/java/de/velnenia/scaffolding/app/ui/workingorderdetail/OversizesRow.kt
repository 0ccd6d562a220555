/*
 * Wraps a RowOversizesBinding so callers can set the row's click action, body text and visibility
 * without touching its views directly.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import androidx.core.view.isVisible
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.RowOversizesBinding

data class OversizesRow(val binding: RowOversizesBinding) {

    fun setOnClick(onClick: () -> Unit) {
        binding.root.makeClickableWithRipple {
            onClick()
        }
    }

    fun setBody(text: String) {
        binding.row.body.text = text
    }

    fun show() = binding.root.show()

    fun hide() = binding.root.hide()

    /**
     * True only when the root view's visibility is VISIBLE, so it reflects show, hide and any
     * other change to the root.
     */
    val isVisible: Boolean
        get() = binding.root.isVisible

}
