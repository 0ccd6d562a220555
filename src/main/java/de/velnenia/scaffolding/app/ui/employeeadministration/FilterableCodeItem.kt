/*
 * A row counts as a header exactly when header is non-null, so an item that holds both a code and
 * a header shows as a header.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration

import de.velnenia.scaffolding.app.database.QrCodeEntry

/**
 * A row of the code list: either a code or the header text of a group of codes.
 */
data class FilterableCodeItem(val code: QrCodeEntry? = null, val header: String? = null) {
    val isHeader: Boolean get() = header != null
    val headerText: String? get() = header
}
