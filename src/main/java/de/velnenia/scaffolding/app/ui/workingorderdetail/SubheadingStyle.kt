package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.widget.TextView

/**
 * Subheading customization; applies no additional styling.
 */
private object SubheadingStyle : (TextView) -> Unit {
    /**
     * Intentionally empty, so the subheading keeps its layout-defined styling unchanged.
     */
    override fun invoke(textSubheading: TextView) {
    }
}
