/*
 * Turns taps on the rows of a dynamic documentation form into edits. The row's type picks an input
 * dialog, a picker, a full-screen dialog or another activity. Every path that changes a value
 * writes the new value into the row object and then calls vm.updateValueFor with that row, so the
 * view model always gets the row after it has changed. Long presses clear a row's value the same
 * way. Activity results for request codes 137, 150 and 151 are handled outside this class. The
 * companion fills ${NAME} placeholders in default-value titles from a DynamicEntity.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.toSearchableItem
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.matrixToStates
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableMultiSelectDialog
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTextDialog
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.CheckBoxRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.ComboboxMultiRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.ComboboxRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.CustomerSelectorRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.DateRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.EmployeeSelectorRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.FloatRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.FormulaRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.GraphicalMeasurementRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.HeadlineRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.InfoRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.InnerDocRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.IntRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.InvoiceSelectorRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.MatrixMeasurementRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.MeasurementRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.PartnerSelectorRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.PhotoRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.ProjectPartnerSelectorRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.SignatureRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.StringRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.TeamSelectorRowData
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData.TimeRowData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.MultiplePhotoPreviewData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SignatureResult
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.DateDialog
import de.velnenia.scaffolding.app.utilities.fromLocalTimeToUtcDateTime
import de.velnenia.scaffolding.app.utilities.fromUtcDateTimeToLocalTime
import de.velnenia.scaffolding.app.utilities.hasCameraPermission
import de.velnenia.scaffolding.app.utilities.initWithPermission
import de.velnenia.scaffolding.app.utilities.onUiThreadMainLooper
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.dialogs.EvaluationViews
import de.velnenia.scaffolding.app.utilities.dialogs.FormulaInputDialog
import de.velnenia.scaffolding.app.utilities.dialogs.MultiLineInputDialogWithScan
import de.velnenia.scaffolding.app.utilities.dialogs.SingleLineInputDialog
import de.velnenia.scaffolding.app.utilities.dialogs.createInputDialogData
import de.velnenia.scaffolding.app.utilities.dialogs.show
import de.velnenia.scaffolding.app.utilities.extensions.displayTimePicker
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfContains
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.toSearchableItems
import de.velnenia.scaffolding.databinding.DialogInputBinding
import libs.qrcodescanner.QrCodeScanner
import timber.log.Timber
import matrix.measurement.InteractionState
import matrix.measurement.MatrixMeasurementInput
import matrix.measurement.MatrixMeasurementLauncher
import org.jetbrains.anko.startActivityForResult
import org.joda.time.DateTime
import org.joda.time.LocalTime
import kotlin.properties.Delegates

/**
 * One instance serves one documentation screen. vm loads lookup data and takes row updates, act
 * hosts every dialog and activity launch, and params supplies relKeys.relKey1, which is used as
 * the current project id for measurement lists and sub-project selection.
 */
class DocumentationController(
        internal val vm: CreateDocumentViewModel,
        internal val act: MainActivity,
        private val params: CreateDocumentationUI.Companion.DocumentationParams) {

    /**
     * Each click runs inside a coroutine that starts only once the activity is started, because
     * the matrix branch is suspending and the selector branches launch more work. The Job is
     * returned and may be ignored. The when covers every row subtype listed; InfoRowData only
     * logs.
     */
    fun handleClick(item: BaseRowData<*>) = act.lifecycleScope.launchWhenStarted {
        when (item) {
            is StringRowData -> handleStringRowClick(item)
            is PhotoRowData -> handlePhotoRowClick(item)
            is SignatureRowData -> handleSignatureRowClick(item)
            is FormulaRowData -> handleFormulaRowClick(item)
            is IntRowData -> handleIntRowClick(item)
            is CheckBoxRowData -> handleCheckBoxRowClick(item)
            is ComboboxRowData -> handleComboboxRowClick(item)
            is ComboboxMultiRowData -> handleComboboxMultiRowClick(item)
            is FloatRowData -> handleFloatRowClick(item)
            is DateRowData -> handleDateRowClick(item)
            is MeasurementRowData -> handleMeasurementRowClick(item)
            is EmployeeSelectorRowData -> handleEmployeeSelectorRowClick(item)
            is InvoiceSelectorRowData -> handleInvoiceSelectorRowClick(item)
            is PartnerSelectorRowData -> handlePartnerSelectorRowClick(item)
            is ProjectPartnerSelectorRowData -> handleProjectPartnerSelectorRowClick(item)
            is CustomerSelectorRowData -> handleCustomerSelectorRowClick(item)
            is InnerDocRowData -> handleInnerDocRowClick(item)
            is GraphicalMeasurementRowData -> handleGraphicalMeasurementRowClick(item)
            is InfoRowData -> logRowClick(item)
            is HeadlineRowData -> handleHeadlineRowClick(item)
            is TimeRowData -> handleTimeRowClick(item)
            is TeamSelectorRowData -> handleTeamSelectorRowClick(item)
            is MatrixMeasurementRowData -> handleMatrixMeasurementClick(item)
        }
    }

    /**
     * Unlike handleClick, this runs at once on the caller's thread. Each branch clears the row's
     * stored value and saves the row. Info and headline rows have nothing to clear and only log.
     */
    fun handleLongClick(item: BaseRowData<*>) = when (item) {
        is StringRowData -> clearString(item)
        is PhotoRowData -> clearPhoto(item)
        is SignatureRowData -> clearSignature(item)
        is FormulaRowData -> clearFormula(item)
        is IntRowData -> clearInt(item)
        is CheckBoxRowData -> clearCheckBox(item)
        is ComboboxRowData -> clearCombobox(item)
        is ComboboxMultiRowData -> clearComboboxMulti(item)
        is FloatRowData -> clearFloat(item)
        is DateRowData -> clearDate(item)
        is MeasurementRowData -> clearMeasurement(item)
        is EmployeeSelectorRowData -> clearEmployeeSelector(item)
        is InvoiceSelectorRowData -> clearInvoiceSelector(item)
        is PartnerSelectorRowData -> clearPartnerSelector(item)
        is ProjectPartnerSelectorRowData -> clearProjectPartnerSelector(item)
        is CustomerSelectorRowData -> clearCustomerSelector(item)
        is InnerDocRowData -> clearInnerDocs(item)
        is GraphicalMeasurementRowData -> clearGraphicalMeasurement(item)
        is InfoRowData, is HeadlineRowData -> logRowClick(item)
        is TimeRowData -> clearTime(item)
        is TeamSelectorRowData -> clearTeamSelector(item)
        is MatrixMeasurementRowData -> clearMatrixMeasurement(item)
    }

    // an empty or unparsable value is reset to 0
    fun handlePlusClick(item: IntRowData) {
        // For example "5" becomes "6", and null or "abc" becomes "0".
        item.value = (item.value?.toIntOrNull()?.plus(1) ?: 0).toString()
        vm.updateValueFor(item)
    }

    fun handleMinusClick(item: IntRowData) {
        // For example "3" becomes "2" and "0" becomes "-1", so negatives are allowed; an empty or
        // unparsable value becomes "0", not "-1".
        item.value = (item.value?.toIntOrNull()?.minus(1) ?: 0).toString()
        vm.updateValueFor(item)
    }

    /**
     * Shows a read-only preview of a row's image. Photo and graphical-measurement rows show all
     * their uris in one multi-photo preview, unless cannotPreview is set, in which case they only
     * show the internet-required toast. A signature row opens a single preview at once and returns
     * early, so it never reaches the shared launch at the end.
     */
    fun handlePhotoRowImageClick(item: BaseRowData<*>) {
        val photoPreviewData = when (item) {
            is PhotoRowData -> {
                if (item.cannotPreview) {
                    Toast.makeText(act, R.string.internetRequired, Toast.LENGTH_SHORT).show()
                    return
                }
                item.uris.map { MultiplePhotoPreviewData(it) }
            }
            is SignatureRowData -> {
                // The !! requires a saved signature uri; calling this on an empty signature row
                // throws.
                launchFullscreenDialog(act, DialogState.SinglePhotoPreview(item.signatureUri!!))
                return
            }
            is GraphicalMeasurementRowData -> {
                if (item.cannotPreview) {
                    Toast.makeText(act, R.string.internetRequired, Toast.LENGTH_SHORT).show()
                    return
                }
                item.uris.map { MultiplePhotoPreviewData(it) }
            }
            else -> {
                Timber.w("${item} does not handle onImageClick yet!")
                return
            }
        }
        // Only the photo and graphical-measurement branches get here; every other branch has
        // already returned.
        launchFullscreenDialog(act, DialogState.MultiplePhotoPreview(photoPreviewData))
    }

    fun handleStarIconClick(clickedItem: BaseRowData<*>) {
        // The flip is applied to the row before the view model is told, so updateFavoriteStateFor
        // sees the new state.
        clickedItem.isFavorite = !clickedItem.isFavorite
        vm.updateFavoriteStateFor(clickedItem)
    }

    internal fun logRowClick(data: BaseRowData<*>) {
        Timber.d("Clicked on $data")
    }

    /**
     * Opens a multi-line text dialog that starts with the current text, or empty when there is
     * none. Whatever is confirmed, an empty string included, is stored as is.
     */
    internal fun handleStringRowClick(data: StringRowData) {
        val dialogData = createInputDialogData {
            dialogTitle = data.dynDocEntry.title
            initial = data.value.orEmpty()
            doneCallback = { value ->
                data.value = value
                vm.updateValueFor(data)
            }
        }
        MultiLineInputDialogWithScan(dialogData) {
            onScanButtonClick(it)
        }.show(act)
    }

    /**
     * Wires a QR scanner into the open text dialog. The dialog's custom view must inflate
     * DialogInputBinding, or bind fails. Delegates.notNull lets the scan callback refer to scanner
     * even though the callback is built in the same expression that assigns it. A scan writes its
     * text into the edit text on the main looper and then stops the scanner, so one scan fills the
     * field once.
     */
    private fun onScanButtonClick(dialog: MaterialDialog) {
        var scanner: QrCodeScanner by Delegates.notNull()
        val dialogBinding = DialogInputBinding.bind(dialog.customView!!)
        val editText = dialogBinding.editText
        val scannerView = dialogBinding.scanner.scannerView
        scanner = QrCodeScanner(scannerView, act, 0) { data ->
            onUiThreadMainLooper {
                editText.setText(data)
                scanner.stop()
            }
        }
        scanner.initWithPermission(act)
        // Scanning starts only when camera permission is already granted.
        if (act.hasCameraPermission()) {
            scanner.start()
        }
        // Both listeners stop the scanner so the camera does not keep running after the dialog
        // closes either way.
        dialog.setOnDismissListener { scanner.stop() }
        dialog.setOnCancelListener { scanner.stop() }
    }

    /**
     * A blank stored value is passed as no initial item, so nothing is preselected. The chosen
     * value replaces the old one.
     */
    internal fun handleComboboxRowClick(data: ComboboxRowData) {
        SearchableTextDialog(
                act,
                title = data.dynDocEntry.title,
                items = data.choices.toSearchableItems(),
                initialItem = data.value?.orNullIfBlank(),
                onSelected = { value ->
                    data.value = value
                    vm.updateValueFor(data)
                }
        )
    }

    /**
     * Without preview ability only a toast is shown. Otherwise the photo editor gets the row id
     * and the current images, or an empty list when there are none, and returns its result under
     * request code 137.
     */
    internal fun handlePhotoRowClick(data: PhotoRowData) {
        if (data.cannotPreview) {
            Toast.makeText(act, R.string.internetRequired, Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent(VeroApp.context, DocumentationPhotoActivity::class.java)
            intent.putExtra("rowId", data.dynDocEntry.id)
            intent.putParcelableArrayListExtra("photos", ArrayList(data.imageData.orEmpty()))
            act.startActivityForResult(intent, 137)
        }
    }

    /**
     * The expression is checked only when confirmed. If ArithmeticParser.evaluate returns null the
     * toast is shown and the old formulaExpr stays, so an unparsable formula is never stored. The
     * evaluation callback does nothing here.
     */
    internal fun handleFormulaRowClick(data: FormulaRowData) {
        val dialogTitle = R.string.createDocumentationFormulaDialogInputTitle.s() + " ${data.subject}"
        showFormulaInputDialog(
                act,
                dialogTitle,
                data.inputType,
                data.formulaExpr ?: "",
                evaluationCallback = { },
                resultCallback = { exp ->
                    if (ArithmeticParser.evaluate(exp) == null) {
                        Toast.makeText(act, R.string.createDocumentationParseFormulaError, Toast.LENGTH_SHORT).show()
                    } else {
                        data.formulaExpr = exp
                        vm.updateValueFor(data)
                    }
                }
        )
    }

    /**
     * Builds the input dialog data and hands resultCallback over as the dialog's done callback, so
     * the caller decides whether to keep the text.
     */
    private fun showFormulaInputDialog(
            context: Context,
            title: String,
            inputType: Int,
            text: String,
            evaluationCallback: (EvaluationViews) -> Unit,
            resultCallback: (String) -> Unit) {
        val dialogData = createInputDialogData {
            this.dialogTitle = title
            this.initial = text
            this.inputType = inputType
            this.doneCallback = resultCallback
        }
        FormulaInputDialog(dialogData, evaluationCallback).show(context)
    }

    /**
     * Stored values are UTC date-times and the picker works in local time, so the value is
     * converted both ways. With no stored value the picker opens at the current local time.
     */
    internal fun handleTimeRowClick(data: TimeRowData) {
        val initialTime = fromUtcDateTimeToLocalTime(data.dateValue)
        val title = data.dynDocEntry.title
        act.displayTimePicker(title, initialTime ?: LocalTime.now()) { time ->
            data.dateValue = time.fromLocalTimeToUtcDateTime()
            vm.updateValueFor(data)
        }
    }

    /**
     * The typed text is stored unparsed; it is only read as a number by the plus and minus
     * buttons.
     */
    internal fun handleIntRowClick(data: IntRowData) {
        val dialogData = createInputDialogData {
            dialogTitle = data.dynDocEntry.title
            initial = data.value.orEmpty()
            doneCallback = { value ->
                data.value = value
                vm.updateValueFor(data)
            }
        }
        SingleLineInputDialog(dialogData).show(act)
    }

    /**
     * As with integer rows, the text is saved as typed without parsing.
     */
    internal fun handleFloatRowClick(data: FloatRowData) {
        val dialogData = createInputDialogData {
            dialogTitle = data.dynDocEntry.title
            initial = data.value.orEmpty()
            doneCallback = { value ->
                data.value = value
                vm.updateValueFor(data)
            }
        }
        SingleLineInputDialog(dialogData).show(act)
    }

    /**
     * Opens the measurement list for the current project, this row and any measurement already
     * linked. The value does not come back through this method.
     */
    internal fun handleMeasurementRowClick(data: MeasurementRowData) {
        val state = ActivityState.MeasurementListState(
                params.relKeys.relKey1,
                data.dynDocEntry.id,
                data.measurementId
        )
        act.startAs(state)
    }

    /**
     * Opens at the stored date or, when empty, at now. The picked DateTime replaces the stored
     * one.
     */
    internal fun handleDateRowClick(data: DateRowData) {
        DateDialog.showDatePickerDialog(act.supportFragmentManager, data.dateValue ?: DateTime.now()) { date ->
            data.dateValue = date
            vm.updateValueFor(data)
        }
    }

    /**
     * Only employees whose numbers are listed in the row's choices are offered, and any with a
     * blank display string are dropped. Lookup runs in its own coroutine because the repository
     * call is awaited there.
     */
    internal fun handleTeamSelectorRowClick(data: TeamSelectorRowData) {
        act.lifecycleScope.launchWhenStarted {
            val allTeam = vm.getEmployeeRepo().fetchByPnrs(data.choices.toLongArray()).toSearchableItem()
            SearchableMultiSelectDialog(
                    act,
                    R.string.employees,
                    items = allTeam.filter { it.displayString.isNotBlank() },
                    preselectedItems = data.selectedEmployees.orEmpty(),
                    onSelected = { selected ->
                        data.selectedEmployees = selected
                        vm.updateValueFor(data)
                    }
            )
        }
    }

    /**
     * Offers the row's fixed choices and starts with the saved values selected, or none when null.
     * The new selection replaces the whole old list.
     */
    internal fun handleComboboxMultiRowClick(data: ComboboxMultiRowData) {
        SearchableMultiSelectDialog(
                act,
                title = data.dynDocEntry.title,
                items = data.choices.toSearchableItems(),
                preselectedItems = data.values.orEmpty(),
                onSelected = { selected ->
                    data.values = selected
                    vm.updateValueFor(data)
                }
        )
    }

    /**
     * The result is cast to SignatureResult; any other result type would throw a
     * ClassCastException here.
     */
    internal fun handleSignatureRowClick(data: SignatureRowData) {
        launchFullscreenDialog(act, DialogState.SignaturePad("", hint = data.dynDocEntry.hint)) { uri ->
            data.signatureUri = (uri as SignatureResult).uri
            vm.updateValueFor(data)
        }
    }

    internal fun handleGraphicalMeasurementRowClick(data: GraphicalMeasurementRowData) {
        // Request code 150 and the extra keys have to match the result handling
        // for this activity. A null measurement list is passed as null, not as an empty list.
        act.startActivityForResult<DocumentationMeasurementActivity>(
                150,
                DocumentationMeasurementActivity.EXTRA_ROW_ID to data.dynDocEntry.id,
                DocumentationMeasurementActivity.EXTRA_MEASUREMENTS to data.measurements?.let { ArrayList(it) }
        )
    }

    /**
     * Toggles the headline's toggleState and saves the row.
     */
    internal fun handleHeadlineRowClick(data: HeadlineRowData) {
        data.toggleState = data.toggleState.not()
        data.isFavorite = data.isFavorite
        vm.updateValueFor(data)
    }

    /**
     * toggleValue decides the next checkbox state; a long press can set checked to null, so that
     * state can also be the starting point.
     */
    internal fun handleCheckBoxRowClick(data: CheckBoxRowData) {
        data.toggleValue()
        vm.updateValueFor(data)
    }

    /**
     * Offers every active employee with a non-blank display name. The list is loaded fresh on each
     * click.
     */
    internal fun handleEmployeeSelectorRowClick(data: EmployeeSelectorRowData) {
        act.lifecycleScope.launchWhenStarted {
            SearchableMultiSelectDialog(
                    act,
                    R.string.employees,
                    items = vm.getEmployeeRepo().fetchAllActive().toSearchableItem().filter { it.displayString.isNotBlank() },
                    preselectedItems = data.selectedEmployees.orEmpty(),
                    onSelected = { selected ->
                        data.selectedEmployees = selected
                        vm.updateValueFor(data)
                    }
            )
        }
    }

    /**
     * Each invoice is shown by its idYear; invoices whose idYear is blank are left out.
     */
    internal fun handleInvoiceSelectorRowClick(data: InvoiceSelectorRowData) {
        act.lifecycleScope.launchWhenStarted {
            SearchableMultiSelectDialog(
                    act,
                    R.string.invoices,
                    items = vm.getInvoiceRepo().fetchAll().map {
                        SearchableItem(it, it.idYear)
                    }.filter { it.displayString.isNotBlank() },
                    preselectedItems = data.selectedInvoices.orEmpty(),
                    onSelected = { selected ->
                        data.selectedInvoices = selected
                        vm.updateValueFor(data)
                    }

            )
        }
    }

    /**
     * Contact persons are listed by combined name; those whose name is blank are left out.
     */
    internal fun handlePartnerSelectorRowClick(data: PartnerSelectorRowData) {
        act.lifecycleScope.launchWhenStarted {
            SearchableMultiSelectDialog(
                    act,
                    R.string.createDocumentationPartnerSelectorDialogTitle,
                    items = vm.getContactPersonRepo().fetchAll().map { SearchableItem(it, it.combinedName) }.filter { it.displayString.isNotBlank() },
                    preselectedItems = data.selectedPartners.orEmpty(),
                    onSelected = { selected ->
                        data.selectedPartners = selected
                        vm.updateValueFor(data)
                    }
            )
        }
    }

    /**
     * Relation partners are listed by display name; those with a blank name are left out.
     */
    internal fun handleProjectPartnerSelectorRowClick(data: ProjectPartnerSelectorRowData) {
        act.lifecycleScope.launchWhenStarted {
            SearchableMultiSelectDialog(
                    act,
                    R.string.createDocumentationProjectPartnerSelectorDialogTitle,
                    items = vm.getRelationPartnersRepo().fetchAll().map { SearchableItem(it, it.displayName) }.filter { it.displayString.isNotBlank() },
                    preselectedItems = data.selectedProjectPartners.orEmpty(),
                    onSelected = { selected ->
                        data.selectedProjectPartners = selected
                        vm.updateValueFor(data)
                    }
            )
        }
    }

    /**
     * Customers are listed by display name; any with a blank name are left out.
     */
    internal fun handleCustomerSelectorRowClick(data: CustomerSelectorRowData) {
        act.lifecycleScope.launchWhenStarted {
            SearchableMultiSelectDialog(
                    act,
                    R.string.customers,
                    items = vm.getCustomerRepo()
                            .getAll()
                            .map { SearchableItem(it, it.displayName) }
                            .filter { it.displayString.isNotBlank() },
                    preselectedItems = data.selectedCustomers.orEmpty(),
                    onSelected = { selected ->
                        data.selectedCustomers = selected
                        vm.updateValueFor(data)
                    }
            )
        }
    }

    /**
     * Inner documentation needs two things: the current project must exist and have children, and
     * the row must name a schema. Each failure shows its own toast and stops.
     */
    internal fun handleInnerDocRowClick(data: InnerDocRowData) {
        val currentProjectId = params.relKeys.relKey1
        val projectEntry = ProjectEntry.fetchById(currentProjectId)
        if (projectEntry == null || !projectEntry.hasChildren) {
            Toast.makeText(act, R.string.subProjectExpandErrorNoSubProjects, Toast.LENGTH_SHORT).show()
            return
        }
        val schemaId = data.schemaId
        if (schemaId == null) {
            Timber.tag(DocumentationController::class.java.simpleName).e("No schema for inner documentation is provided")
            Toast.makeText(act, R.string.subProjectExpandRowMissingSchemaIdToast, Toast.LENGTH_SHORT).show()
            return
        }
        val state = ActivityState.SelectSubProjectForDocumentationState(
                SelectSubProjectForInnerDocumentationParams(
                        currentProjectId,
                        schemaId,
                        data.dynDocEntry.id,
                        data.innerDocs?.orNullIfEmpty()
                )
        )
        act.startAs(state)
    }

    /**
     * Gathers the matrix catalogue (anchors, parts, building points) as sets. Inside this method
     * the local params names the editor input and hides the class property of the same name.
     */
    internal suspend fun handleMatrixMeasurementClick(data: MatrixMeasurementRowData) {
        val availableAnchors = vm.getMatrixRepo().getAvailableAnchors().toSet()
        val availableParts = vm.getMatrixRepo().getAvailableParts().toSet()
        val availableBuildingPoints = vm.getMatrixRepo().getAvailableBuildingPoints().toSet()
        // The editor state is built only when the row has a matrix id and the view model finds
        // that matrix; otherwise it stays null.
        val editorState = data.matrixId?.let {
            vm.getMatrixById(it)?.matrixToStates(availableParts)
        }
        val params = MatrixMeasurementInput(
                availableParts,
                availableAnchors,
                availableBuildingPoints,
                editorState,
                editorState?.let { InteractionState.Editing } ?: InteractionState.Regular
        )
        // isPending is null when the row holds no matrix.
        val isPending = data.matrix?.matrix?.isPending
        // The result comes back under request code 151 with the row id, matrix id and pending flag
        // in the bundle.
        MatrixMeasurementLauncher.launch(act, params, 151, bundleOf(
                DocumentationMeasurementActivity.EXTRA_ROW_ID to data.dynDocEntry.id,
                DocumentationMeasurementActivity.EXTRA_MATRIX_ID to data.matrixId,
                DocumentationMeasurementActivity.EXTRA_IS_MATRIX_PENDING to isPending
        ))

    }

    /**
     * Sets checked to null, which is different from unchecked.
     */
    private fun clearCheckBox(data: CheckBoxRowData) {
        data.checked = null
        vm.updateValueFor(data)
    }

    private fun clearCombobox(data: ComboboxRowData) {
        data.value = null
        vm.updateValueFor(data)
    }

    private fun clearComboboxMulti(data: ComboboxMultiRowData) {
        data.values = null
        vm.updateValueFor(data)
    }

    private fun clearCustomerSelector(data: CustomerSelectorRowData) {
        data.selectedCustomers = null
        vm.updateValueFor(data)
    }

    private fun clearDate(data: DateRowData) {
        data.dateValue = null
        vm.updateValueFor(data)
    }

    private fun clearEmployeeSelector(data: EmployeeSelectorRowData) {
        data.selectedEmployees = null
        vm.updateValueFor(data)
    }

    private fun clearFloat(data: FloatRowData) {
        data.value = null
        vm.updateValueFor(data)
    }

    private fun clearFormula(data: FormulaRowData) {
        data.formulaExpr = null
        vm.updateValueFor(data)
    }

    /**
     * Removes all graphical measurements of the row at once.
     */
    private fun clearGraphicalMeasurement(data: GraphicalMeasurementRowData) {
        data.measurements = null
        vm.updateValueFor(data)
    }

    private fun clearInnerDocs(data: InnerDocRowData) {
        data.innerDocs = null
        vm.updateValueFor(data)
    }

    private fun clearInt(data: IntRowData) {
        data.value = null
        vm.updateValueFor(data)
    }

    private fun clearInvoiceSelector(data: InvoiceSelectorRowData) {
        data.selectedInvoices = null
        vm.updateValueFor(data)
    }

    private fun clearMatrixMeasurement(data: MatrixMeasurementRowData) {
        // The pending matrix is deleted while its id is still known; clearing the id first would
        // lose the reference.
        data.matrixId?.let { vm.deletePendingMatrix(it) }
        data.matrixId = null
        vm.updateValueFor(data)
    }

    private fun clearMeasurement(data: MeasurementRowData) {
        // Both the linked measurement and its position amount are cleared, so no amount is left
        // without a measurement.
        data.measurementId = null
        data.positionAmount = null
        vm.updateValueFor(data)
    }

    private fun clearPartnerSelector(data: PartnerSelectorRowData) {
        data.selectedPartners = null
        vm.updateValueFor(data)
    }

    /**
     * Removes every image of the row, not just one.
     */
    private fun clearPhoto(data: PhotoRowData) {
        data.imageData = null
        vm.updateValueFor(data)
    }

    private fun clearProjectPartnerSelector(data: ProjectPartnerSelectorRowData) {
        data.selectedProjectPartners = null
        vm.updateValueFor(data)
    }

    private fun clearSignature(data: SignatureRowData) {
        data.signatureUri = null
        vm.updateValueFor(data)
    }

    private fun clearString(data: StringRowData) {
        data.value = null
        vm.updateValueFor(data)
    }

    /**
     * Team rows keep their selection in selectedEmployees, the same field name as employee rows.
     */
    private fun clearTeamSelector(data: TeamSelectorRowData) {
        data.selectedEmployees = null
        vm.updateValueFor(data)
    }

    private fun clearTime(data: TimeRowData) {
        data.dateValue = null
        vm.updateValueFor(data)
    }

    companion object {
        // replaces each ${NAME} placeholder in turn; unknown or empty values make the whole result null
        suspend fun handleDefaultValue(title: String, dynamicEntity: DynamicEntity): String? {
            // Matches ${NAME} where NAME holds no whitespace and no closing brace; group 1 is the
            // name.
            val regex = Regex("\\$\\{([^\\s}]*)\\}")
            var resolvedTitle = title
            // Matches are found once in the original title. Each fold step replaces the first
            // placeholder still left in the accumulated text, so the placeholders are filled left
            // to right. For "Site ${A} on ${B}", the first step replaces ${A} and the second
            // replaces ${B}.
            resolvedTitle = regex.findAll(resolvedTitle).fold(resolvedTitle) { acc, matchResult ->
                val value: String? = matchResult.groups[1]?.value
                // The name must equal a DefaultApiValue name exactly, case included.
                val enumValue = DefaultApiValue.values().firstOrNull { it.name == value }
                // An unknown name, or a known one that maps to null, puts the marker "-/+NA" in
                // place of the placeholder.
                val substitution: String = enumValue?.mapToValue(dynamicEntity) ?: "-/+NA"
                regex.replaceFirst(acc, substitution)
            }
            // One unresolved placeholder makes the whole result null. A title with no placeholders
            // comes back unchanged.
            return resolvedTitle.orNullIfContains("-/+NA")
        }
    }

}
