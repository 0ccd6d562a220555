/*
 * Runs the gallery filter dialog: createView inflates the layout, wraps its widgets in a
 * FilterableGalleryFilterView and routes each widget callback to a setter here. Each setter posts
 * a changed copy of liveFilter to the activity-scoped view model. The view model's observer stores
 * the posted filter back into liveFilter and redraws the widgets through updateUI. The toolbar
 * action hands the current liveFilter to applyFilter. Within this class liveFilter is assigned
 * only by the observer, so the setters and the menu action need a delivered value first.
 */
package de.velnenia.scaffolding.app.ui.gallery

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.velnenia.scaffolding.app.database.labels.toSearchableTwoLineItems
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.ui.dialogs.displayLabelDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.databinding.DialogGalleryFilterBinding

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

class FilterableGalleryFilterUi(state: DialogState.GalleryFilter) : UI() {
    private val galleryState = state
    private val availableValues = state.availableValues
    private val selectedValues = state.selectedValues
    private val subtitle = state.subtitle

    private lateinit var view: FilterableGalleryFilterView
    private lateinit var viewModel: FilterableGalleryFilterViewModel
    internal lateinit var liveFilter: FilterableGalleryUi.FilterParcelable
    private lateinit var binding: DialogGalleryFilterBinding

    /**
     * Scopes the view model to the activity and ties the observer to the activity's lifecycle, so
     * posted filters arrive only while the activity is active.
     */
    private fun bindViewModel(context: AnkoContext<FullscreenDialogActivity>) {
        viewModel = ViewModelProviders.of(context.owner).get(FilterableGalleryFilterViewModel::class.java)
        viewModel.galleryFilter.observe(
            context.owner,
            Observer { filter -> onFilterChanged(context, filter) })
    }

    private fun onFilterChanged(
        ui: AnkoContext<FullscreenDialogActivity>,
        parcelable: FilterableGalleryUi.FilterParcelable
    ) {
        // Stored before updateUI because every setter copies liveFilter; reading it before the
        // first delivery throws UninitializedPropertyAccessException.
        liveFilter = parcelable
        updateUI(
            ui,
            view,
            availableValues,
            liveFilter
        )
    }

    private fun setEndDate(s: String) {
        // Choosing an end date clears workingOrderFilter, the reverse of setWorkingOrder, which
        // resets the dates when a working order is chosen.
        val newValue = liveFilter.copy(
            end = s,
            workingOrderFilter = ""
        )
        viewModel.setSelectedValues(newValue)
    }

    private fun pickLabels() {
        val labels = liveFilter.label
        // Preselects labels by labelId; the dialog result replaces the whole label list.
        val selectedIds = labels.map { it.labelId }
        val dialogItems = availableValues.labelToFileCount.toSearchableTwoLineItems()

        displayLabelDialog(act, items = dialogItems, selected = selectedIds) {
            viewModel.setSelectedValues(liveFilter.copy(label = it))
        }
    }

    private fun setFileType(filter: FilterableGalleryUi.MimeTypeFilter) {
        viewModel.setSelectedValues(liveFilter.copy(mimeType = filter))
    }


    // Starts from an empty filter, keeping only the full available date range
    private fun resetDateRange() {
        // Fields other than start and end, such as pnr, mimeType, label and workingOrderFilter,
        // take their constructor defaults instead of the liveFilter values.
        val newFilter = FilterableGalleryUi.FilterParcelable()
            .copy(
                start = availableValues.dateRange.start,
                end = availableValues.dateRange.end
            )

        viewModel.setSelectedValues(newFilter)
    }

    private fun setStartDate(s: String) {
        viewModel.setSelectedValues(
            liveFilter.copy(
                start = s,
                workingOrderFilter = ""
            )
        )
    }

    private fun setEmployeeId(l: Long) {
        viewModel.setSelectedValues(liveFilter.copy(pnr = l))
    }

    private fun setWorkingOrder(s: String) {
        // Keeps pnr, mimeType and label from liveFilter but resets the dates to the full available
        // range.
        viewModel.setSelectedValues(
            liveFilter.copy(
                start = availableValues.dateRange.start,
                end = availableValues.dateRange.end,
                workingOrderFilter = s
            )
        )
    }

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
        // liveFilter is read when the item is tapped, not when the menu is built, so the latest
        // observed filter is applied.
        return FilterableGalleryFilterView.inflateMenu {
            applyFilter(act, liveFilter)
        }
    }

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        binding = DialogGalleryFilterBinding.inflate(ui.owner.layoutInflater)
        val workingOrders = binding.workingOrders
        val fileType = binding.fileType
        val employees = binding.employees
        val startDate = binding.startDate
        val endDate = binding.endDate
        val labels = binding.labels
        // Must be assigned before bindViewModel, since the observer's first delivery passes view
        // to updateUI.
        view = FilterableGalleryFilterView(
            workingOrders,
            fileType,
            employees,
            startDate,
            endDate,
            labels
        )
        FilterableGalleryFilterView.instantiate(
            ui = ui,
            subtitle = subtitle,
            availableValues = availableValues,
            binding = binding,
            onWorkingOrderChanged = { setWorkingOrder(it) },
            onUploaderChanged = { setEmployeeId(it) },
            onStartDateChanged = { setStartDate(it) },
            onEndDateChanged = { setEndDate(it) },
            onMimeTypeChanged = { setFileType(it) },
            onLabelClicked = { pickLabels() },
            onReset = { resetDateRange() }
        )

        bindViewModel(ui)
        AnkoInternals.addView(ui, binding.root)

        // Seeds the incoming selection; postValue delivers it later on the main thread, possibly
        // after the observer has already received the view model's default filter.
        viewModel.setSelectedValues(selectedValues)
        return binding.root
    }


}
