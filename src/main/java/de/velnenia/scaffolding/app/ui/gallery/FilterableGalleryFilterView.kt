/*
 * Wires the gallery filter dialog's rows to pickers and reports each choice through a callback
 * passed in by the caller. Each row click reads the row's current selection from its tag, opens a
 * searchable list dialog or a date picker preset to that value, and hands the chosen value to the
 * matching callback. The row tags are the only state read here, and they are read at click time,
 * never while wiring. Picking a start date is a two-step flow that goes straight on to the end
 * date picker. Dates are handed out as strings converted with DisplayOption.ServerDay.
 */
package de.velnenia.scaffolding.app.ui.gallery

import androidx.appcompat.app.AppCompatActivity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTextDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryUi.MimeTypeFilter
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.jDay
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.today
import de.velnenia.scaffolding.app.utilities.extensions.displayDatePicker
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.app.views.IconRowView
import de.velnenia.scaffolding.databinding.DialogGalleryFilterBinding
import org.jetbrains.anko.AnkoContext
import org.joda.time.DateTime

/**
 * Holds the six filter rows as public properties; the wiring in the companion works on the
 * binding's views, not on an instance of this class.
 */
class FilterableGalleryFilterView(
    val workingOrderRow: IconRowView,
    val mimeTypeRow: IconRowView,
    val employeeRow: IconRowView,
    val startDateRow: IconRowView,
    val endDateRow: IconRowView,
    val labelRow: IconRowView) {

    companion object {

        /**
         * Registers a click handler on each row, a plain listener on reset, and sets the toolbar
         * title and subtitle; it returns nothing and builds no instance.
         */
        fun instantiate(
            ui: AnkoContext<FullscreenDialogActivity>,
            binding: DialogGalleryFilterBinding,
            subtitle: String,
            availableValues: GalleryFilterAvailableValues,
            onWorkingOrderChanged: (String) -> Unit,
            onUploaderChanged: (Long) -> Unit,
            onStartDateChanged: (String) -> Unit,
            onEndDateChanged: (String) -> Unit,
            onMimeTypeChanged: (MimeTypeFilter) -> Unit,
            onLabelClicked: () -> Unit,
            onReset: () -> Unit) {
            val activity = ui.owner
            // The lambda's receiver is cast to IconRowView, so these rows must be of that type for
            // the handlers to run.
            binding.workingOrders.makeClickableWithRipple {
                onWorkingOrderClicked(this as IconRowView, availableValues, activity, onWorkingOrderChanged)
            }
            binding.fileType.makeClickableWithRipple {
                onFileTypeClicked(this as IconRowView, availableValues, activity, onMimeTypeChanged)
            }
            binding.employees.makeClickableWithRipple {
                onEmployeesClicked(this as IconRowView, activity, onUploaderChanged, availableValues)
            }
            // Both rows are passed because choosing a start date continues into the end date
            // picker, which is preset from the end row's tag.
            binding.startDate.makeClickableWithRipple {
                onStartDateClicked(
                    binding.startDate,
                    binding.endDate,
                    activity,
                    availableValues,
                    onStartDateChanged,
                    onEndDateChanged)
            }
            binding.endDate.makeClickableWithRipple {
                // A missing or blank tag falls back to today(). This row opens only the end picker
                // and skips the start step.
                val endDate = binding.endDate.tag?.toString()?.orNullIfBlank()?.jDay() ?: today()
                createEndDatePickerDialog(endDate, activity, availableValues, onEndDateChanged)
            }
            binding.labels.makeClickableWithRipple {
                onLabelClicked()
            }
            binding.reset.setOnClickListener { onReset() }
            ui.setToolbarTitle(R.string.allGallery)
            ui.setToolbarSubtitle(subtitle)
        }

        /**
         * Returns a one-item list holding the filter action, which runs filterCallback when
         * tapped.
         */
        fun inflateMenu(
            filterCallback: () -> Unit): List<ToolbarItem> {
            return listOf(createFilterItem(filterCallback))
        }

        private fun createFilterItem(
            onFilter: () -> Unit): ToolbarItem {
            return RegularToolbarItem(R.string.doFilter, click = {
                onFilter()
            })
        }

        private fun onFileTypeClicked(
            view: IconRowView,
            values: GalleryFilterAvailableValues,
            activity: AppCompatActivity,
            onFileTypeSelected: (MimeTypeFilter) -> Unit) {
            val fileTypeItems = values.fileTypeValues.mapMimeTypes()
            // The tag must hold the exact name of a MimeTypeFilter constant. A blank string is not
            // turned into null here, so valueOf throws for a blank tag or any other text.
            val selection = view.tag?.toString()?.let {
                MimeTypeFilter.valueOf(it)
            }
            SearchableTextDialog(
                activity,
                R.string.workingOrders,
                items = fileTypeItems,
                initialItem = selection,
                onSelected = {
                    onFileTypeSelected(it)
                }
            )
        }

        private fun onWorkingOrderClicked(
            view: IconRowView,
            values: GalleryFilterAvailableValues,
            activity: AppCompatActivity,
            onWorkingOrderSelected: (String) -> Unit) {
            val workingOrderItems = values.workingOrders.mapWorkingOrders()
            // The tag text is used as is. A blank tag is passed as an empty string, not as null.
            val selection: String? = view.tag?.toString()
            SearchableTextDialog(
                activity,
                R.string.workingOrders,
                items = workingOrderItems,
                initialItem = selection,
                onSelected = {
                    onWorkingOrderSelected(it)
                }
            )
        }

        /**
         * Uploaders are picked by Long id, so a non-blank tag must be a decimal number, or toLong
         * throws.
         */
        private fun onEmployeesClicked(
            view: IconRowView,
            activity: AppCompatActivity,
            onEmployeeSelected: (Long) -> Unit,
            values: GalleryFilterAvailableValues) {
            // A null or blank tag opens the dialog with no selection
            val selection: Long? = view.tag?.toString()?.orNullIfBlank()?.toLong()
            val employeeItems = values.uploaderValues.mapEmployees()
            SearchableTextDialog(
                activity,
                R.string.employees,
                items = employeeItems,
                initialItem = selection,
                onSelected = {
                    onEmployeeSelected(it)
                }
            )
        }

        /**
         * If both tags are blank, the start picker opens with today as its first date and today in
         * the end date slot. After a pick, the end picker also opens at today.
         */
        private fun onStartDateClicked(
            startDateRow: IconRowView,
            endDateRow: IconRowView,
            activity: AppCompatActivity,
            values: GalleryFilterAvailableValues,
            onStartDateSelected: (String) -> Unit,
            onEndDateSelected: (String) -> Unit) {
            val startDate = startDateRow.tag?.toString()?.orNullIfBlank()?.jDay() ?: today()
            val endDate = endDateRow.tag?.toString()?.orNullIfBlank()?.jDay() ?: today()
            activity.displayDatePicker(
                startDate,
                endDate,
                R.string.datePickerDialogSetStartDate,
                R.string.allNext,
                selected = {
                    onStartDateSelected(it.convert(DisplayOption.ServerDay))
                    createEndDatePickerDialog(endDate, activity, values, onEndDateSelected)
                }
            )
        }

        /**
         * Shared by the end row's click and the second step of the start flow. It passes
         * values.dateRange.end in the slot where the start picker receives the end date.
         */
        private fun createEndDatePickerDialog(
            endDate: DateTime,
            activity: AppCompatActivity,
            values: GalleryFilterAvailableValues,
            onDateSelected: (String) -> Unit) {
            activity.displayDatePicker(
                endDate,
                values.dateRange.end.jDay(),
                R.string.datePickerDialogSetEndDate,
                selected = { date ->
                    onDateSelected(date.convert(DisplayOption.ServerDay))
                }
            )
        }
    }
}
