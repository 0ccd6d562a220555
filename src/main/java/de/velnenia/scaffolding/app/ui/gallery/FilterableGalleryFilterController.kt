/*
 * Helpers behind the gallery filter dialog. The map functions turn available values into
 * searchable choice lists, each headed by an "all" entry. updateUI refreshes every row of the
 * filter view from the available values and the current selection. applyFilter hands the finished
 * selection back to the dialog activity. The uploader, working-order and file-type rows are
 * disabled when they offer one value or none.
 */
package de.velnenia.scaffolding.app.ui.gallery

import android.app.Activity
import android.content.Context
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryUi.FilterParcelable
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryUi.MimeTypeFilter
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryUi.Uploader
import de.velnenia.scaffolding.app.utilities.jDay
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.views.IconRowView
import org.jetbrains.anko.AnkoContext

/**
 * The activity must be a FullscreenDialogActivity, because any other activity makes the cast
 * throw.
 */
fun applyFilter(activity: Activity, filter: FilterParcelable) {
    (activity as FullscreenDialogActivity).done(filter)
}

/**
 * The leading entry, keyed -1, stands for all uploaders. It comes before one entry per uploader,
 * each keyed by pnr.
 */
fun List<Uploader>.mapEmployees(): List<SearchableItem<Long>> {
    return (listOf(SearchableItem(-1L, s(R.string.all))) + this.map {
        SearchableItem(
            it.pnr,
            it.name
        )
    })
}

/**
 * MimeTypeFilter.All heads the list under the shared "all" text, followed by each type under its
 * own name.
 */
fun List<MimeTypeFilter>.mapMimeTypes(): List<SearchableItem<MimeTypeFilter>> {
    return (listOf(SearchableItem(MimeTypeFilter.All, s(R.string.all))) + this.map {
        SearchableItem(
            it,
            it.name
        )
    })
}

/**
 * The empty-string key marks the "all" choice, so the result always holds at least one entry.
 */
fun List<WorkingOrderAvailableValue>.mapWorkingOrders(): List<SearchableItem<String>> {
    return (listOf(
        SearchableItem(
            "",
            s(R.string.all)
        )
    ) + this.map { SearchableItem(it.id, it.title) })
}

fun updateEndDateRow(
    ctx: Context,
    row: IconRowView,
    availableValues: GalleryFilterAvailableValues,
    selected: String
) {
    // A blank selection falls back to the latest available date, and to the "today" text when that
    // date is blank too.
    val start =
        if (selected.isNotBlank()) {
            val dateRaw = jDay(selected)
            dateRaw.toHumanReadable()
        } else {
            if (availableValues.dateRange.end.isBlank()) {
                s(R.string.today)
            } else {
                val dateRaw = jDay(availableValues.dateRange.end)
                dateRaw.toHumanReadable()
            }
        }

    row.setText(start)
    // The tag keeps the raw selection, blank included, rather than the fallback date shown as
    // text.
    row.setTag(selected)
}

fun updateLabelRow(
    row: IconRowView,
    availableValues: GalleryFilterAvailableValues,
    selected: List<LabelEntry>
) {
    if (selected.isEmpty()) {
        row.setText(R.string.none)
    } else {
        // Each label shows its display text, else its enum name, else the not-available text, and
        // the labels are joined with ", ".
        val t = selected.joinToString {
            it.displayText.orNullIfBlank() ?: it.enumName.orNullIfBlank() ?: s(
                R.string.notAvailable
            )
        }
        row.setText(t)
    }

    val allowedValues = availableValues.labelToFileCount
    // When no labels are available, this replaces any text set above and makes the row
    // unclickable.
    if (allowedValues.count() < 1) {
        row.disableClick()
        row.setText(R.string.noLabelsAvailable)
    }
}

fun updateMimeTypeRow(
    row: IconRowView,
    availableValues: GalleryFilterAvailableValues,
    selected: MimeTypeFilter
) {
    val allowedValues = availableValues.fileTypeValues
    // With exactly one file type there is nothing to switch to, so the value is shown but the row
    // cannot be clicked.
    if (allowedValues.count() >= 1) {
        row.setText(selected.name)
        row.setTag(selected.name)

        if (allowedValues.count() == 1) {
            row.disableClick()
        }
    } else {
        row.disableClick()
        row.setText(R.string.noFilterValuesAvailable)
    }
}

fun updateStartDateRow(
    ctx: Context,
    row: IconRowView,
    availableValues: GalleryFilterAvailableValues,
    selected: String
) {
    // Uses the same fallback as the end-date row, but with the earliest available date.
    val start =
        if (selected.isNotBlank()) {
            val dateRaw = jDay(selected)
            dateRaw.toHumanReadable()
        } else {
            if (availableValues.dateRange.start.isBlank()) {
                s(R.string.today)
            } else {
                val dateRaw = jDay(availableValues.dateRange.start)
                dateRaw.toHumanReadable()
            }
        }

    row.setText(start)
    row.setTag(selected)
}

fun updateUI(
    ui: AnkoContext<FullscreenDialogActivity>,
    view: FilterableGalleryFilterView,
    availableValues: GalleryFilterAvailableValues,
    selectedValues: FilterParcelable
) = with(view) {
    // Each call gets its own part of the selection and touches only its own row.
    updateWorkingOrdersRow(workingOrderRow, availableValues, selectedValues.workingOrderFilter)
    updateUploaderRow(employeeRow, availableValues, selectedValues.pnr)
    updateStartDateRow(ui.ctx, startDateRow, availableValues, selectedValues.start)
    updateEndDateRow(ui.ctx, endDateRow, availableValues, selectedValues.end)
    updateMimeTypeRow(mimeTypeRow, availableValues, selectedValues.mimeType)
    updateLabelRow(labelRow, availableValues, selectedValues.label)
}

fun updateUploaderRow(
    row: IconRowView,
    availableValues: GalleryFilterAvailableValues,
    selected: Long
) {
    val allowedValues = availableValues.uploaderValues
    if (allowedValues.count() >= 1) {
        // The row shows the uploader's name but stores the pnr as its tag.
        row.setText(availableValues.getEmployeeNameByPnr(selected))
        row.setTag(selected)

        if (allowedValues.count() == 1) {
            row.disableClick()
        }
    } else {
        row.disableClick()
        row.setText(R.string.noFilterValuesAvailable)
    }
}

fun updateWorkingOrdersRow(
    row: IconRowView,
    availableValues: GalleryFilterAvailableValues,
    selected: String
) {
    // The count includes the prepended "all" entry. With no working orders the count is 1, so the
    // row is shown but disabled.
    val allowedValues = availableValues.workingOrders.mapWorkingOrders()
    if (allowedValues.count() >= 1) {
        row.setText(availableValues.getWorkingOrderName(selected))
        row.setTag(selected)

        if (allowedValues.count() == 1) {
            row.disableClick()
        }
    } else {
        row.disableClick()
        row.setText(R.string.noFilterValuesAvailable)
    }
}
