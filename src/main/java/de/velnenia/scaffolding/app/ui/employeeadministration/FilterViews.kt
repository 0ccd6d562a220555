package de.velnenia.scaffolding.app.ui.employeeadministration

import android.view.View
import fr.ganfra.materialspinner.MaterialSpinner

/**
 * The content of the employee filter dialog and its validity spinner.
 */
class FilterViews(val rootView: View, private val validity: MaterialSpinner) {

    /**
     * The validity label picked in the spinner, or "" while none is picked.
     */
    val selectedValidity: String get() = validity.selectedItem?.toString() ?: ""
}
