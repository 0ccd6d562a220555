/*
 * Watches one document by id, turns its child entries into read-only row models, and publishes
 * them through a state flow that is exposed as LiveData. Each emission of the document runs in
 * order: it resolves the document's actions and labels, builds one row per typed child, and fills
 * the rows from their reported values through the repositories. It then publishes the rows and
 * launches a separate job that loads file-backed rows (photos, signatures, graphical measurements)
 * and swaps them into the published list. mapLatest drops an unfinished resolution when a newer
 * document arrives, and collectJob keeps only the newest file job running.
 */
package de.velnenia.scaffolding.app.ui.documentation

import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.PhotoEntryMinified
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.documentation.TemplateRowType
import de.velnenia.scaffolding.app.features.availableActions.AvailableActionsRepository
import de.velnenia.scaffolding.app.features.contactPerson.ContactPersonRepository
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.invoice.InvoiceRepository
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.features.matrixmeasurement.MatrixMeasurementRepository
import de.velnenia.scaffolding.app.features.partnerRelation.PartnerRelationRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.downloadSingleFileAwait
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.ui.documentation.views.RowData
import de.velnenia.scaffolding.app.ui.documentation.views.ToggleIconState
import de.velnenia.scaffolding.app.ui.documentation.views.VisibleState
import de.velnenia.scaffolding.app.utilities.extensions.indexOrNull
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.parseDateOrNull
import io.realm.RealmList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * docId fixes the single document watched for the whole lifetime of the view model; the
 * repositories are used by the pipeline started in init.
 */
class DocumentationDetailViewModel(
    val labelRepo: LabelRepository,
    val documentRepo: DocumentRepository,
    val docId: String,
    val availableActionsRep: AvailableActionsRepository,
    val projectRepo: ProjectRepository,
    val woRepo: WorkingOrderRepository,
    val employeeRepo: EmployeeRepository,
    val matrixRepo: MatrixMeasurementRepository,
    val invoiceRepo: InvoiceRepository,
    val customerRepo: CustomerRepository,
    val contactPersonRepo: ContactPersonRepository,
    val relationPartnersRepo: PartnerRelationRepository
) : ViewModel() {

    /**
     * Starts as loading with no rows, so the first LiveData value can show progress before the
     * document resolves.
     */
    private val mutableViewState = MutableStateFlow(
        DocDetailViewState(
            items = listOf(), isLoading = true
        )
    )
    /**
     * The state flow conflates, so observers receive the latest state rather than every
     * intermediate copy written during one emission.
     */
    val viewState: LiveData<DocDetailViewState> = mutableViewState.asLiveData()

    /**
     * Holds the file-loading job of the most recent emission, so it can be cancelled before the
     * next emission starts its own.
     */
    private var collectJob: Job? = null

    /**
     * Every state write below uses copy on the current value, so fields not named in a write keep
     * what earlier steps stored.
     */
    init {
        documentRepo.fetchByIdLive(docId).asFlow()
            .onStart {
                // onStart runs once when collection begins, not per emission, so later emissions
                // keep showing the previous rows until the new ones are published.
                mutableViewState.value = mutableViewState.value.copy(isLoading = true)
            }
            .mapLatest {
                // A null document leaves the state untouched; on the first emission that means the
                // view stays in its loading state.
                it ?: return@mapLatest
                //Resolve doc

                val availableActions = availableActionsRep.getByEnum(it.availableActions)
                // The document must have rel keys, because the !! assertion throws otherwise.
                // Labels are narrowed to documentation labels of the document's own rel type.
                val labels = labelRepo.getAll(RelType.Documentation, it.getRelKeys()!!.relType)
                // Header data is published before the rows so it can appear while the rows are
                // still resolving.
                mutableViewState.value = mutableViewState.value.copy(
                    doc = it,
                    labels = labels,
                    availableActions = availableActions
                )

                // Every row is forced read-only and visible. File-backed rows start with isLoading
                // true because their content only arrives later from updateValuesAsync.
                val createdRowData = createRowData(it.children).map { rawRow ->
                    rawRow.apply {
                        isReadOnly = true
                        visibleState = VisibleState.Shown
                        isLoading = (this is BaseRowData.PhotoRowData
                                || this is BaseRowData.SignatureRowData
                                || this is BaseRowData.GraphicalMeasurementRowData)
                    }
                }
                // resolveValues fills the rows in place and returns the same list, so newRowData
                // and createdRowData are the same objects.
                val newRowData = createdRowData.resolveValues(
                    employeeRepo = employeeRepo,
                    matrixRepo = matrixRepo,
                    invoiceRepo = invoiceRepo,
                    customerRepo = customerRepo,
                    contactPersonRepo = contactPersonRepo,
                    relationPartnersRepo = relationPartnersRepo
                )

                mutableViewState.value = mutableViewState.value.copy(
                    items = newRowData,
                    isLoading = false
                )
                // Cancelling first keeps an older download job from running alongside the one for
                // this emission.
                collectJob?.cancel()
                collectJob = viewModelScope.launch {
                    newRowData.updateValuesAsync()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Maps each child entry to the row class for its row type, keeping the order of the children.
     * Entries with a null row type are dropped, so children typed [String, null, Photo] yield two
     * rows.
     */
    private fun createRowData(fieldList: List<DynamicDocumentationEntry>): List<BaseRowData<out RowData>> {
        return fieldList.mapNotNull {
            when (it.rowType) {
                TemplateRowType.String -> {
                    BaseRowData.StringRowData(it)
                }

                TemplateRowType.Int -> {
                    BaseRowData.IntRowData(it)
                }

                TemplateRowType.Float -> {
                    BaseRowData.FloatRowData(it)
                }

                TemplateRowType.Date -> {
                    BaseRowData.DateRowData(it)
                }

                TemplateRowType.Measurement -> {
                    BaseRowData.MeasurementRowData(it)
                }

                TemplateRowType.Info -> {
                    BaseRowData.InfoRowData(it)
                }

                TemplateRowType.SubProjectStructure -> {
                    // Only the first template value is read as the inner id. For example "42"
                    // gives 42, while a missing or non-numeric value gives a null id.
                    val id = it.values.firstOrNull()?.toLongOrNull()
                    BaseRowData.InnerDocRowData(it, id)
                }

                TemplateRowType.Headline -> {
                    // The entry's collapsed int decides the initial toggle icon of the headline.
                    BaseRowData.HeadlineRowData(it, ToggleIconState.fromIntValue(it.collapsed))
                }

                TemplateRowType.Checkbox -> {
                    BaseRowData.CheckBoxRowData(it)
                }

                TemplateRowType.Photo -> {
                    BaseRowData.PhotoRowData(it)
                }

                TemplateRowType.Signature -> {
                    BaseRowData.SignatureRowData(it)
                }

                TemplateRowType.Formula -> {
                    BaseRowData.FormulaRowData(it)
                }

                TemplateRowType.GraphicalMeasurement -> {
                    BaseRowData.GraphicalMeasurementRowData(it)
                }

                TemplateRowType.Time -> {
                    BaseRowData.TimeRowData(it)
                }

                TemplateRowType.CustomerSelector -> {
                    BaseRowData.CustomerSelectorRowData(it)
                }

                TemplateRowType.Combobox -> {
                    // The template values become the selectable options. The chosen option is
                    // filled later from the reported values.
                    BaseRowData.ComboboxRowData(it, it.values)
                }

                TemplateRowType.MultiCombobox -> {
                    BaseRowData.ComboboxMultiRowData(it, it.values)
                }

                TemplateRowType.ProjectPartnerSelector -> {
                    BaseRowData.ProjectPartnerSelectorRowData(it)
                }

                TemplateRowType.PartnerSelector -> {
                    BaseRowData.PartnerSelectorRowData(it)
                }

                TemplateRowType.MatrixMeasurement -> {
                    BaseRowData.MatrixMeasurementRowData(it)
                }
                TemplateRowType.EmployeeSelector -> {
                    BaseRowData.EmployeeSelectorRowData(it)
                }
                TemplateRowType.InvoiceSelector -> {
                    BaseRowData.InvoiceSelectorRowData(it)
                }
                TemplateRowType.ActiveTeamSelector -> {
                    // Both team selector types start with no options here; their selected
                    // employees come from the reported values in resolveValues.
                    BaseRowData.TeamSelectorRowData(it, emptyList())
                }
                TemplateRowType.PlannedTeamSelector -> {
                    BaseRowData.TeamSelectorRowData(it, emptyList() )
                }
                null -> null
            }
        }
    }


    /**
     * Reads each row's reportedValues according to its type. Single-value rows take the first
     * element, so a null or empty list leaves the value null. Multi-value rows pass through
     * orNullIfEmpty, so an empty selection is stored as null rather than as an empty list. Photo,
     * signature, graphical-measurement, headline and info rows are not changed here.
     */
    private suspend fun List<BaseRowData<*>>.resolveValues(
        employeeRepo: EmployeeRepository,
        matrixRepo: MatrixMeasurementRepository,
        invoiceRepo: InvoiceRepository,
        customerRepo: CustomerRepository,
        contactPersonRepo: ContactPersonRepository,
        relationPartnersRepo: PartnerRelationRepository
    ): List<BaseRowData<*>> {
        this.forEach {
            when (it) {
                is BaseRowData.StringRowData -> {
                    it.value = it.dynDocEntry.reportedValues?.firstOrNull()
                }

                is BaseRowData.IntRowData -> {
                    it.value = it.dynDocEntry.reportedValues?.firstOrNull()
                }

                is BaseRowData.CheckBoxRowData -> {
                    // The first reported value is converted to a checked state by the row class's
                    // own helper.
                    it.checked = BaseRowData.CheckBoxRowData.fromCopiedValueToCheckedState(
                        it.dynDocEntry.reportedValues?.firstOrNull()
                    )
                }

                is BaseRowData.FormulaRowData -> {
                    it.formulaExpr = it.dynDocEntry.reportedValues?.firstOrNull()
                }

                is BaseRowData.ComboboxRowData -> {
                    it.value = it.dynDocEntry.reportedValues?.firstOrNull()
                }

                is BaseRowData.ComboboxMultiRowData -> {
                    it.values = it.dynDocEntry.reportedValues?.orNullIfEmpty()
                }

                is BaseRowData.FloatRowData -> {
                    it.value = it.dynDocEntry.reportedValues?.firstOrNull()
                }

                is BaseRowData.DateRowData -> {
                    // The date is parsed with the helper's default format, and an unparseable
                    // value leaves dateValue null.
                    it.dateValue = it.dynDocEntry.reportedValues?.firstOrNull()?.parseDateOrNull()
                }

                is BaseRowData.MeasurementRowData -> {
                    it.measurementId = it.dynDocEntry.reportedValues?.firstOrNull()
                }

                is BaseRowData.TeamSelectorRowData,
                is BaseRowData.EmployeeSelectorRowData -> {
                    // Values that are not numeric are skipped, and so are ids the repository
                    // cannot find. For example ["3", "x"] looks up only employee 3.
                    val employees = it.dynDocEntry.reportedValues?.mapNotNull {
                        it.toLongOrNull()?.let { employeeRepo.fetchById(it) }
                    }?.orNullIfEmpty()

                    // The branch covers two types at once, so each assignment needs its own smart
                    // cast to reach selectedEmployees.
                    if (it is BaseRowData.TeamSelectorRowData) {
                        it.selectedEmployees = employees
                    } else if (it is BaseRowData.EmployeeSelectorRowData) {
                        it.selectedEmployees = employees
                    }
                }

                is BaseRowData.InvoiceSelectorRowData -> {
                    // Invoice, partner and project-partner ids are passed to the repositories as
                    // raw strings. Lookups that return null are dropped.
                    it.selectedInvoices = it.dynDocEntry.reportedValues?.mapNotNull {
                        invoiceRepo.fetchById(it)
                    }?.orNullIfEmpty()
                }

                is BaseRowData.PartnerSelectorRowData -> {
                    it.selectedPartners = it.dynDocEntry.reportedValues?.mapNotNull {
                        contactPersonRepo.fetchById(it)
                    }?.orNullIfEmpty()
                }

                is BaseRowData.ProjectPartnerSelectorRowData -> {
                    it.selectedProjectPartners = it.dynDocEntry.reportedValues?.mapNotNull {
                        relationPartnersRepo.fetchById(it)
                    }?.orNullIfEmpty()
                }

                is BaseRowData.CustomerSelectorRowData -> {


                    it.selectedCustomers = it.dynDocEntry.reportedValues?.mapNotNull {
                        // Customer ids are parsed as Int, and a non-numeric value is looked up as
                        // -1. Its result is dropped if that lookup returns null.
                        customerRepo.getById(it.toIntOrNull() ?: -1)
                    }?.orNullIfEmpty()
                }

                is BaseRowData.InnerDocRowData -> {
                    // Each reported value is a document id that is fetched before its row data is
                    // built. Unlike the selector rows, the result is not passed through
                    // orNullIfEmpty, so an empty result stays an empty list.
                    it.innerDocs = it.dynDocEntry.reportedValues?.mapNotNull { docId ->
                        val inner = DocumentEntry.fetchDocumentAwait(docId)
                        // Inner documents that are missing or have no relKey1 are skipped.
                        val woKey = inner?.relKey1?.toLong() ?: return@mapNotNull null
                        CreateInnerDocumentationUI.Companion.InnerDocData(
                            docId,
                            it.dynDocEntry.id,
                            woKey,
                            inner
                        )
                    }
                }

                is BaseRowData.MatrixMeasurementRowData -> {
                    val matrixId = it.dynDocEntry.reportedValues?.firstOrNull()
                    it.matrixId = matrixId
                    // The matrix is looked up only when an id was reported; otherwise both
                    // matrixId and matrix are null.
                    it.matrix = matrixId?.let {
                        matrixRepo.fetchById(it)
                    }
                }

                is BaseRowData.TimeRowData -> {
                    // Times use the "HH:mm" pattern, so "07:30" parses and "7.30" gives null.
                    it.dateValue =
                        it.dynDocEntry.reportedValues?.firstOrNull()
                            ?.parseDateOrNull("HH:mm")
                }

                is BaseRowData.HeadlineRowData -> {}

                is BaseRowData.InfoRowData -> {}
                else -> {}
            }
        }
        return this
    }

    /**
     * Loads the file-backed rows one after another and then publishes them. Because it runs after
     * the rows were published, it merges into whatever item list is current when the downloads
     * finish.
     */
    suspend fun List<BaseRowData<*>>.updateValuesAsync() {
        val files = this.filter {
            it is BaseRowData.SignatureRowData ||
                    it is BaseRowData.PhotoRowData ||
                    it is BaseRowData.GraphicalMeasurementRowData
        }

        files.forEach {
            when (it) {
                is BaseRowData.SignatureRowData -> {
                    // A signature keeps only the uri of its first resolved image.
                    it.signatureUri = resolvePhotoValue(it.dynDocEntry.reportedValues)?.firstOrNull()?.uri
                }

                is BaseRowData.PhotoRowData -> {
                    it.imageData = resolvePhotoValue(it.dynDocEntry.reportedValues)
                }

                is BaseRowData.GraphicalMeasurementRowData -> {
                    val firstImage = resolvePhotoValue(it.dynDocEntry.reportedValues)
                        ?.firstOrNull()
                    // If no image resolves, the measurements keep their previous value. The raw
                    // entry is an empty placeholder, and only the annotated image is filled.
                    if (firstImage != null) {
                        it.measurements = listOf(
                            BaseRowData.GraphicalMeasurement(
                                raw = PhotoEntryMinified(null, ""),
                                annotated = firstImage,
                                shapes = ""
                            )
                        )
                    }
                }
                else -> {}
            }
        }

        // Rows are matched by entry id against the current items and replaced in place. A file row
        // whose id is no longer in the list is discarded, and isLoading is cleared even when
        // nothing could be loaded.
        val newList = mutableViewState.value.items.toMutableList().apply {
            files.forEach {
                it.isLoading = false
                val index = indexOrNull { item ->
                    item.dynDocEntry.id == it.dynDocEntry.id
                }
                if (index != null) {
                    set(index, it)
                }
            }
        }

        mutableViewState.value = mutableViewState.value.copy(
            items = newList
        )
    }


    // Numeric values are server file ids that get downloaded, anything else is a local uri
    private suspend fun resolvePhotoValue(images: RealmList<String>?): List<PhotoEntryMinified>? {
        // The downloads run one at a time in list order. For example ["12", "/path/img.jpg"]
        // downloads server file 12 and wraps the path as a uri. A failed download keeps fid 12
        // with a null uri, and an empty input list gives null.
        return images?.map {
            val serverId = it.toLongOrNull() ?: return@map PhotoEntryMinified(
                uri = it.toUri(),
                description = ""
            )
            val downloadedFileWrapper = downloadSingleFileAwait(serverId)
            if (downloadedFileWrapper != null) PhotoEntryMinified(
                uri = downloadedFileWrapper.filePath.toUri(),
                description = "",
                fid = serverId
            ) else PhotoEntryMinified(
                uri = null,
                description = "",
                fid = serverId
            )
        }?.orNullIfEmpty()
    }
}
