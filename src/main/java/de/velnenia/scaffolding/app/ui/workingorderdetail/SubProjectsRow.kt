/*
 * Wraps the sub-projects row binding, with visibility handled on its root and the body text on the
 * nested row.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.view.View
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.RowSubProjectsBinding

data class SubProjectsRow(val binding: RowSubProjectsBinding) {
    /**
     * Only VISIBLE counts as visible; INVISIBLE and GONE both return false.
     */
    fun isVisible() = binding.root.visibility == View.VISIBLE
    /**
     * resId must be a string resource id.
     */
    fun setBody(resId: Int) = binding.row.body.setText(resId)
    fun setOnClick(onClick: () -> Unit) = binding.root.makeClickableWithRipple { onClick() }
    fun hide() = binding.root.hide()
    fun show() = binding.root.show()
}
