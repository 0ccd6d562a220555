/*
 * A full-screen dialog edits the document list filter held in the view model's filterData
 * LiveData, and each row or switch writes a changed copy of that data back. createView inflates
 * the binding, sets the row subjects, wires the listeners and starts observing. From then on,
 * filterData updates drive the switches, the sub-project row's enabled state and the reset item,
 * while selectedFilter updates drive the row body texts. The reset toolbar item ends the dialog
 * with empty filter data, and done ends it with the current data after an open end date is filled
 * with the current time. A nested Parcelable class carries rel keys plus optional filter data
 * across a parcel.
 */
package de.velnenia.scaffolding.app.ui.documentation

import kotlinx.coroutines.launch
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.lifecycleScope

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.DoneToolbarItem
import de.velnenia.scaffolding.app.god.ResetToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTextDialog
import de.velnenia.scaffolding.app.ui.dialogs.displayLabelDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.ui.fullscreendialogs.bindViewModel
import de.velnenia.scaffolding.app.utilities.DateTimeRange
import de.velnenia.scaffolding.app.utilities.extensions.disableIf
import de.velnenia.scaffolding.app.utilities.extensions.onChecked
import de.velnenia.scaffolding.app.utilities.view.displayDateDialog
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.views.RowData
import de.velnenia.scaffolding.databinding.FullscreenDialogDocumentListBinding

import libs.kodatimes.createDateTime

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.textResource
import org.jetbrains.anko.internals.AnkoInternals
import org.joda.time.DateTime
import org.koin.core.parameter.parametersOf

/**
 * The dialog state is handed to the view model as its only Koin parameter, so the view model is
 * built from whatever filter state the dialog was opened with.
 */
class DocumentListFilterUI(state: DialogState.DocumentListFilter) : UI() {

    /**
     * Assigned in createView; every helper below reads it, so calling them before createView
     * throws an uninitialized property exception.
     */
    private lateinit var binding: FullscreenDialogDocumentListBinding
    /**
     * Stays null until createdMenu stores the first toolbar item, so updateResetMenuItem does
     * nothing before the menu exists.
     */
    private var resetMenuItem: MenuItem? = null

    val vm by bindViewModel<DocumentFilterViewModel> { parametersOf(state) }

    /**
     * A disabled row is dimmed to 0.26 alpha and its root is marked disabled; the enable helpers
     * restore alpha 1.
     */
    private fun disableToDateFilter() {
        binding.toDateFilter.root.isEnabled = false
        binding.toDateFilter.root.alpha = 0.26f
    }

    private fun disableDocumentViewSwitch() {
        binding.documentViewMethodSwitch.isEnabled = false
        binding.documentViewMethodSwitch.alpha = 0.26f
    }

    private fun disableSubProjectFilter() {
        binding.subProjectFilter.root.isEnabled = false
        binding.subProjectFilter.root.alpha = 0.26f
    }

    fun enableToDateFilter() {
        binding.toDateFilter.root.isEnabled = true
        binding.toDateFilter.root.alpha = 1F
    }

    private fun enableSubProjectFilter() {
        binding.subProjectFilter.root.isEnabled = true
        binding.subProjectFilter.root.alpha = 1F
    }

    /**
     * Fills an open end date before the data leaves the dialog. For example, a start with a null
     * end becomes a range from that start to the current time. The result is written back into the
     * LiveData, which also fires the observers. With no start the data is returned unchanged, and
     * a null filterData throws on the final non-null assertion.
     */
    private fun currentFilterDataWithRange(): DocumentListFilterData {
        val start = vm.filterData.value?.dateTimeRange?.start
        val end = vm.filterData.value?.dateTimeRange?.end

        if (start != null) {
            val range = DateTimeRange(start, end ?: DateTime.now())
            vm.filterData.value = vm.filterData.value?.copy(dateTimeRange = range)
        }

        return vm.filterData.value!!
    }

    /**
     * Both observers are bound to the activity's lifecycle, so updates stop once it is destroyed.
     */
    private fun observeViewModel() {
        vm.filterData.observe(act) { data ->
            updateViewsFromData(data)
        }

        vm.selectedFilter.observe(act) { filter ->
            updateFilterLabel(filter)
        }
    }

    /**
     * The reset item is refreshed first, so it always matches the latest data even though the
     * switches are set after it.
     */
    private fun updateViewsFromData(data: DocumentListFilterData) {
        updateResetMenuItem(data)

        binding.showMostRecentOnly.isChecked = data.showMostRecentOnly
        binding.includeAssociatedWos.isChecked = data.includeAssociatedWos
        binding.documentViewMethodSwitch.isChecked = data.includeSubProjectDocuments
        binding.containsAllRequiredSignatures.isChecked = data.containsAllRequiredSignatures
        binding.containsAllNonRequiredSignatures.isChecked = data.containsAllNonRequiredSignatures

        // Mirrors the switch listener, so the sub-project row is usable only while sub-project
        // documents are included.
        if (data.includeSubProjectDocuments) enableSubProjectFilter()
        else disableSubProjectFilter()
    }

    /**
     * Each FilterUiState variant updates exactly one row. A null or empty name list shows the
     * placeholder text. Single-choice filters show only the first name, while labels are
     * comma-joined by joinToString's default separator.
     */
    private fun updateFilterLabel(state: FilterUiState) {
        when (state) {
            is FilterUiState.SubProjectsFilter -> {
                // Nothing in this class re-enables the switch once a state without sub-projects
                // has arrived.
                if (!state.hasSubProjects) disableDocumentViewSwitch()

                val body = binding.subProjectFilter.body

                val names = state.subprojectNames
                if (names.isNullOrEmpty()) {
                    body.textResource = R.string.bodyPlaceholder
                } else {
                    body.text = names[0]
                }
            }

            is FilterUiState.AuthorsFilter -> {
                val body = binding.employeeFilter.body

                val names = state.authorNames
                if (names.isNullOrEmpty()) {
                    body.textResource = R.string.bodyPlaceholder
                } else {
                    body.text = names[0]
                }
            }

            is FilterUiState.DateFilter -> {
                // The to-date row is first filled and disabled, then re-enabled only when a range
                // exists; with no range the early return leaves the from-date text unchanged.
                binding.toDateFilter.body.text = state.to
                disableToDateFilter()

                if (state.dateTimeRange != null) {
                    enableToDateFilter()
                    binding.fromDateFilter.body.text = state.from
                } else {
                    return
                }
            }

            is FilterUiState.LabelFilter -> {
                val body = binding.labelsFilter.body

                val names = state.labelNames
                if (names.isNullOrEmpty()) {
                    body.textResource = R.string.bodyPlaceholder
                } else {
                    body.text = names.joinToString()
                }
            }

            is FilterUiState.SchemaFilter -> {
                val body = binding.schemasFilter.body

                val names = state.schemaNames
                if (names.isNullOrEmpty()) {
                    body.textResource = R.string.bodyPlaceholder
                } else {
                    body.text = names[0]
                }
            }
        }
    }

    private fun setClickListeners() {
        binding.fromDateFilter.root.makeClickableWithRipple {
            // Binds the date dialog to this row's subject, body and root views.
            val rowData = with(binding.fromDateFilter) { RowData(subject, body, root, null) }

            // Picking a start date also unlocks the end-date row. When no range exists yet, both
            // ends start at the current time and only the start is replaced, so the range runs
            // from the chosen day to now.
            displayDateDialog(rowData, act.supportFragmentManager, act) { date ->
                enableToDateFilter()

                val dateTimeRange = vm.filterData.value?.dateTimeRange
                    ?: run { DateTimeRange(DateTime.now(), DateTime.now()) }

                // When filterData is null, the safe-call copy is null and null is assigned back.
                vm.filterData.value = (
                        vm.filterData.value?.copy(
                            dateTimeRange = dateTimeRange.copy(
                                start = createDateTime(
                                    date.year,
                                    date.month,
                                    date.day
                                )
                            )
                        )
                        )
            }
        }

        binding.toDateFilter.root.makeClickableWithRipple {

            val rowData = with(binding.toDateFilter) { RowData(subject, body, root, null) }

            // Without a prior range, picking only an end date leaves the start at the current
            // time.
            displayDateDialog(rowData, act.supportFragmentManager, act) { date ->
                val dateTimeRange = vm.filterData.value?.dateTimeRange
                    ?: run { DateTimeRange(DateTime.now(), DateTime.now()) }

                vm.filterData.value = vm.filterData.value?.copy(
                    dateTimeRange = dateTimeRange.copy(
                        end = createDateTime(
                            date.year,
                            date.month,
                            date.day
                        )
                    )
                )
            }
        }

        binding.employeeFilter.root.makeClickableWithRipple {
            // Runs in the activity's lifecycleScope, so the suspend fetch completes before the
            // dialog is shown, and the work is cancelled when the activity is destroyed.
            act.lifecycleScope.launch {
                val pair = vm.fetchEmployeeItems()

                val items = pair.first
                val authorId = pair.second
                // The stored author id preselects the item whose pnr matches it; a null id means
                // no preselection.
                val selectedItem = items.find { authorId != null && it.item.pnr == authorId }?.item

                SearchableTextDialog(
                    act,
                    R.string.documentAuthorFilterDialogTitle,
                    items = items,
                    initialItem = selectedItem
                ) { author ->
                    val selectedIds = items
                        .filter { it.item == author }
                        .map { it.item.pnr }

                    vm.filterData.value = vm.filterData.value?.copy(selectedAuthorsIds = selectedIds)
                }
            }
        }

        binding.schemasFilter.root.makeClickableWithRipple {
            act.lifecycleScope.launch {
                val pair = vm.fetchSchemaItems()

                val items = pair.first
                val selectedId = pair.second
                // As with authors, a null stored id leaves the dialog without an initial item.
                val selectedItem = items.find { selectedId != null && it.item.id == selectedId }?.item

                SearchableTextDialog(
                    act,
                    R.string.documentFilterSchemaDialogTitle,
                    items = items,
                    initialItem = selectedItem
                ) { schema ->
                    val selectedIds = items
                        .filter { it.item == schema }
                        .map { it.item.id }

                    vm.filterData.value = vm.filterData.value?.copy(selectedSchemaIds = selectedIds)
                }
            }
        }

        // Each checkbox below writes only its own flag into a copy of filterData, leaving the
        // other fields as they were.
        binding.containsAllRequiredSignatures.onChecked { isChecked ->
            vm.filterData.value = vm.filterData.value?.copy(
                containsAllRequiredSignatures = isChecked
            )
        }

        binding.containsAllNonRequiredSignatures.onChecked { isChecked ->
            vm.filterData.value = vm.filterData.value?.copy(
                containsAllNonRequiredSignatures = isChecked
            )
        }

        binding.showMostRecentOnly.onChecked { isChecked ->
            vm.filterData.value = vm.filterData.value?.copy(showMostRecentOnly = isChecked)
        }

        binding.includeAssociatedWos.onChecked { isChecked ->
            vm.filterData.value = vm.filterData.value?.copy(includeAssociatedWos = isChecked)
        }

        binding.labelsFilter.root.makeClickableWithRipple {
            act.lifecycleScope.launch {
                // Both parts of the fetched pair are passed to the label dialog in order.
                vm.fetchLabelItems().let { labelItems ->
                    displayLabelDialog(
                        act,
                        labelItems.first,
                        labelItems.second
                    ) { labels ->

                        val selectedLabelIds = labels
                            .map { it.labelId }

                        vm.filterData.value = vm.filterData.value?.copy(selectedLabelIds = selectedLabelIds)
                    }
                }
            }
        }

        // The row's enabled state changes at once, before the data update reaches the observer.
        binding.documentViewMethodSwitch.onChecked { isChecked ->
            if (isChecked) enableSubProjectFilter() else disableSubProjectFilter()
            vm.filterData.value = vm.filterData.value?.copy(includeSubProjectDocuments = isChecked)
        }

        binding.subProjectFilter.root.makeClickableWithRipple {
            act.lifecycleScope.launch {
                val pair = vm.fetchSubProjectItems()

                val items = pair.first
                val selectedId = pair.second
                // Same preselection rule as the schema row, matched on the sub-project id.
                val selectedItem = items.find { selectedId != null && it.item.id == selectedId }?.item

                SearchableTextDialog(
                    act,
                    R.string.documentFilterSubProjectDialogTitle,
                    items = items,
                    initialItem = selectedItem
                ) { subproject ->
                    val selectedIds = items
                        .filter { it.item == subproject }
                        .map { it.item.id }

                    vm.filterData.value = (vm.filterData.value?.copy(selectedSubProjectIds = selectedIds))
                }
            }
        }
    }

    /**
     * Subject texts are fixed here; body texts come only from updateFilterLabel.
     */
    private fun setFilterSubjects() {
        binding.fromDateFilter.subject.textResource = R.string.documentFilterStartDate
        binding.toDateFilter.subject.textResource = R.string.documentFilterEndDate
        binding.employeeFilter.subject.textResource = R.string.documentFilterSelectAuthor
        binding.schemasFilter.subject.textResource = R.string.documentFilterSelectSchema
        binding.subProjectFilter.subject.textResource = R.string.documentFilterSelectSubProject
        binding.labelsFilter.subject.textResource = R.string.selectLabel
    }

    /**
     * Reset is disabled when the data counts as empty by DocumentListFilterData's own check, which
     * also receives a null value unchanged.
     */
    private fun updateResetMenuItem(data: DocumentListFilterData?) {
        resetMenuItem?.disableIf(DocumentListFilterData.isEmptyFilterData(data))
    }

    /**
     * The order matters: createdMenu takes the first item as the reset item, so reset must stay
     * first.
     */
    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
        return listOf(
            ResetToolbarItem {
                // Reset finishes with fresh empty data and never touches the view model.
                act.done(DocumentListFilterData.emptyFilterData())
            },
            DoneToolbarItem {
                act.done(currentFilterDataWithRange())
            }
        )
    }

    /**
     * The binding has to be inflated before the three setup calls, since each of them reads it.
     * The root is added to the Anko context and also returned.
     */
    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        ui.setToolbarTitle(R.string.documentListFilterSubtitle)
        binding = FullscreenDialogDocumentListBinding.inflate(LayoutInflater.from(ui.owner))
        AnkoInternals.addView(ui, binding.root)

        setFilterSubjects()
        setClickListeners()
        observeViewModel()

        return binding.root
    }

    /**
     * Throws if the list is empty. The immediate refresh matters because the filterData observer
     * may already have run while resetMenuItem was still null.
     */
    override fun createdMenu(items: List<MenuItem>, activity: FullscreenDialogActivity) {
        resetMenuItem = items[0]
        updateResetMenuItem(vm.filterData.value)
    }

    companion object {
        /**
         * Lets rel keys plus optional filter data travel in a parcel.
         */
        class FilterDocumentationParams(
            val relKeys: RelKeys,
            val filterData: DocumentListFilterData?
        ) : Parcelable {
            /**
             * Zero means the parcel holds no special objects such as file descriptors.
             */
            override fun describeContents() = 0

            /**
             * Layout: rel keys, then a 0/1 presence flag, then the filter data only when the flag
             * is 1; createFromParcel must read them in this same order.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                relKeys.writeToParcel(out, flags)
                when (filterData) {
                    null -> out.writeInt(0)
                    else -> {
                        out.writeInt(1)
                        filterData.writeToParcel(out, flags)
                    }
                }
            }

            companion object {
                /**
                 * JvmField exposes CREATOR as the static field that Android's Parcelable lookup
                 * expects.
                 */
                @JvmField
                val CREATOR = object : Parcelable.Creator<FilterDocumentationParams> {
                    override fun createFromParcel(parcel: Parcel) =
                        FilterDocumentationParams(
                            RelKeys.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else DocumentListFilterData.CREATOR.createFromParcel(parcel)
                        )

                    // Creates an array of the requested size, with every element null.
                    override fun newArray(size: Int) = arrayOfNulls<FilterDocumentationParams>(size)
                }
            }
        }
    }
}
