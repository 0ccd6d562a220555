/*
 * Bundles eleven row views of three kinds into one value; as a data class it gets equals,
 * hashCode, copy and componentN functions from these properties.
 */
package de.velnenia.scaffolding.app.ui.editprojects

import de.velnenia.scaffolding.app.utilities.view.CheckBoxRow
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.views.RowView

internal data class ProjectViews(
    val name: RowView,
    val address: RowView,
    val postalCode: RowView,
    val city: RowView,
    val startDate: RowView,
    val contactPerson: RowIconText,
    val customerName: RowIconText,
    val projectInfo: RowView,
    val colorCode: RowIconText,
    val frameContract: CheckBoxRow,
    val labels: RowView
)
