package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.widget.TextView

/**
 * Headline customization; applies no additional styling.
 */
internal object HeadlineStyle : (TextView) -> Unit {
    /**
     * Intentionally empty, so the headline keeps its layout-defined styling unchanged.
     */
    override fun invoke(textTitle: TextView) {
    }
}
