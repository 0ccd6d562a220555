/*
 * This extension enables or disables a view group together with its child views in one call.
 */
package app.ui

import android.view.ViewGroup
import androidx.core.view.children

// Used by the selectable check-box rows of the matrix editor's dialogs.

/** Lets the row and every view in it take input only while [multiSelect] is on. */
fun ViewGroup.applyMultiSelect(multiSelect: Boolean) {
    isEnabled = multiSelect
    // Only direct children change; views nested deeper inside a child keep their own enabled
    // state.
    children.forEach { it.isEnabled = multiSelect }
}
