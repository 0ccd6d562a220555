package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.widget.TextView

/**
 * Subheading customization; applies no additional styling.
 */
internal object SubheadingStyle : (TextView) -> Unit {
    /**
     * Intentionally empty, so the subheading keeps its layout-defined styling unchanged.
     */
    override fun invoke(textSubheading: TextView) {
    }
}
