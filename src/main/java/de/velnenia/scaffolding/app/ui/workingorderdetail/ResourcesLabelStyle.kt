/*
 * Applies robotoMedium, the fixed resources text and a 16 dp left padding, which dip converts to
 * pixels using the view's own context, e.g. 32 px at density 2.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import androidx.appcompat.widget.AppCompatTextView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.view.robotoMedium
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textResource

/**
 * Styles the working resources label.
 */
internal object ResourcesLabelStyle : (AppCompatTextView) -> Unit {
    override fun invoke(bodyRegular: AppCompatTextView) {
        bodyRegular.robotoMedium()
        bodyRegular.leftPadding = bodyRegular.context.dip(16)
        bodyRegular.textResource = R.string.resources
    }
}
