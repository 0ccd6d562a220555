/*
 * Builds and edits the rows of a dynamic documentation form. The init coroutine loads a template
 * and picks the child entries, either from the template alone, merged with values reported on an
 * origin document, or from missing signatures. It turns each entry into a typed row and fills in
 * defaults and then copied values, so copied values win. It then links parents and publishes the
 * rows. Publishing and the UI edits go through the flat list in _topLevelItems, which
 * topLevelItems regroups so that rows can nest inside the row named by their displayInside.
 * Pending matrices and oversizes are deleted when the ViewModel is cleared.
 */
package de.velnenia.scaffolding.app.ui.documentation

import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.PhotoEntryMinified
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.documentation.TemplateRowType
import de.velnenia.scaffolding.app.database.labels.toSearchableTwoLineItems
import de.velnenia.scaffolding.app.features.contactPerson.ContactPersonRepository
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.invoice.InvoiceRepository
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.features.matrixmeasurement.MatrixMeasurementRepository
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixWithCells
import de.velnenia.scaffolding.app.features.oversizes.repository.OversizesRepository
import de.velnenia.scaffolding.app.features.partnerRelation.PartnerRelationRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.DocumentValues
import de.velnenia.scaffolding.app.network.downloadDocumentationTemplateAwait
import de.velnenia.scaffolding.app.network.downloadSingleFileAwait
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
import de.velnenia.scaffolding.app.ui.documentation.views.RowData
import de.velnenia.scaffolding.app.ui.documentation.views.ToggleIconState
import de.velnenia.scaffolding.app.ui.documentation.views.VisibleState
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.utilities.extensions.exhaustive
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.parseDateOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CreateDocumentViewModel(
	private val params: CreateDocumentationUI.Companion.DocumentationParams,
	private val workingOrderRepo: WorkingOrderRepository,
	private val customerRepo: CustomerRepository,
	private val employeeRepo: EmployeeRepository,
	private val invoiceRepo: InvoiceRepository,
	private val contactPersonRepo: ContactPersonRepository,
	private val relationPartnersRepo: PartnerRelationRepository,
	private val projectRepo: ProjectRepository,
	private val labelRepo: LabelRepository,
	private val matrixRepo: MatrixMeasurementRepository,
	private val docRepo: DocumentRepository,
	private val oversizeRepo: OversizesRepository,
) : ViewModel() {
	/**
	 * Holds every row in one flat list, including rows shown inside other rows. The list starts
	 * empty, so observers see no rows until the init coroutine posts the built list.
	 */
	private val _topLevelItems = MutableLiveData<List<BaseRowData<*>>>(emptyList())
	/**
	 * Each update is regrouped by buildTopLevelItems, which also writes displayInsideItems on the
	 * row objects in place. LiveData.map only computes this value while the LiveData has an active
	 * observer, and getFlatChildren reads that value.
	 */
	private val topLevelItems: LiveData<List<BaseRowData<*>>> = _topLevelItems.map { items ->
		buildTopLevelItems(items)
	}
	/**
	 * Assigned only inside the init coroutine. If the template fetch returns null it stays
	 * unassigned, and reading it throws UninitializedPropertyAccessException.
	 */
	lateinit var dynDocTemplate: DynamicDocumentationTemplateEntry

	init {
		viewModelScope.launch {
			// The init pipeline runs in this order: defaults first, then copied values overwrite
			// them, then parent links are injected, then favorites and visibility are computed
			// from the final values. A null template ends the whole setup here, so
			// no rows are ever published.
			dynDocTemplate = fetchDynamicTemplate() ?: return@launch
			// The result is passed to createRowData as the source of active and planned teams for
			// the team selector rows.
			val relKeys = BookableEntity.fromKeys(params.relKeys)
			val children = resolveChildren(dynDocTemplate)
			val rowData = createRowData(children, relKeys)
			val defaultValues = applyDefaultValues(rowData)
			val copyAction = applyCopiedValues(defaultValues)
			val displayInside = with(BaseRowData) { copyAction.injectChildrenParentInfo() }
			_topLevelItems.postValue(updateVisibility(updateFavorites(displayInside)))
		}
	}

	/**
	 * Works in place on rows flagged containsCopiedValue and returns the same list. Scalar rows
	 * take the first reported value. Selector rows look each id up in their repository, and
	 * mapNotNull drops ids that are not found. A flagged row whose reportedValues is null gets
	 * null, which overwrites any default that applyDefaultValues set earlier.
	 */
	private suspend fun applyCopiedValues(rowData: List<BaseRowData<*>>): List<BaseRowData<*>> {
		rowData.forEach { data ->
			if (!data.containsCopiedValue) return@forEach
			val copiedValues = data.dynDocEntry.reportedValues
			when (data) {
				is BaseRowData.StringRowData -> {
					data.value = copiedValues?.firstOrNull()
				}

				is BaseRowData.IntRowData -> {
					data.value = copiedValues?.firstOrNull()
				}

				is BaseRowData.CheckBoxRowData -> {
					data.checked = BaseRowData.CheckBoxRowData.fromCopiedValueToCheckedState(
						copiedValues?.firstOrNull()
					)
				}

				is BaseRowData.FormulaRowData -> {
					data.formulaExpr = copiedValues?.firstOrNull()
				}

				is BaseRowData.ComboboxRowData -> {
					data.value = copiedValues?.firstOrNull()
				}

				is BaseRowData.ComboboxMultiRowData -> {
					data.values = copiedValues?.orNullIfEmpty()
				}

				is BaseRowData.FloatRowData -> {
					data.value = copiedValues?.firstOrNull()
				}

				is BaseRowData.DateRowData -> {
					data.dateValue = copiedValues?.firstOrNull()?.parseDateOrNull()
				}

				is BaseRowData.MeasurementRowData -> {
					data.measurementId = copiedValues?.firstOrNull()
				}

				is BaseRowData.EmployeeSelectorRowData -> {
					// Ids that do not parse as Long are dropped before any lookup is made.
					data.selectedEmployees = copiedValues?.mapNotNull { id -> id.toLongOrNull()?.let { employeeRepo.fetchById(it) } }
						?.orNullIfEmpty()
				}

				is BaseRowData.InvoiceSelectorRowData -> {
					data.selectedInvoices = copiedValues
						?.mapNotNull { id -> invoiceRepo.fetchById(id) }
						?.orNullIfEmpty()
				}

				is BaseRowData.PartnerSelectorRowData -> {
					data.selectedPartners = copiedValues
						?.mapNotNull { id -> contactPersonRepo.fetchById(id) }
						?.orNullIfEmpty()
				}

				is BaseRowData.ProjectPartnerSelectorRowData -> {
					data.selectedProjectPartners = copiedValues
						?.mapNotNull { id -> relationPartnersRepo.fetchById(id) }
						?.orNullIfEmpty()
				}

				is BaseRowData.CustomerSelectorRowData -> {
					// A customer id that does not parse as Int is looked up as -1 rather than
					// skipped.
					data.selectedCustomers = copiedValues
						?.mapNotNull { id -> customerRepo.getById(id.toIntOrNull() ?: -1) }
						?.orNullIfEmpty()
				}

				is BaseRowData.InnerDocRowData -> {
					// An inner document is kept only if it can be fetched and its relKey1 parses
					// as a Long, which becomes the project id. For example, a document whose
					// relKey1 is "12" yields an entry with project id 12.
					data.innerDocs = copiedValues?.mapNotNull { id ->
						DocumentEntry.fetchDocumentAwait(id)?.let { document ->
							document.relKey1?.toLongOrNull()?.let { proId ->
								CreateInnerDocumentationUI.Companion.InnerDocData(id, data.dynDocEntry.id, proId, document)
							}
						}
					}
				}

				is BaseRowData.TimeRowData -> {
					// Uses the "HH:mm" pattern, so a copied value such as "07:30" is read as a
					// time of day.
					data.dateValue = copiedValues?.firstOrNull()?.parseDateOrNull("HH:mm")
				}

				is BaseRowData.TeamSelectorRowData -> {
					data.selectedEmployees = copiedValues
						?.mapNotNull { id -> id.toLongOrNull()?.let { employeeRepo.fetchById(it) } }
						?.orNullIfEmpty()
				}

				is BaseRowData.PhotoRowData -> {
					// Each value yields exactly one photo. A numeric value such as "42" is
					// downloaded as file 42 and keeps 42 as fid, with the uri taken from the
					// downloaded file's path, or null if the download returns nothing. A
					// non-numeric value is used directly as the uri.
					data.imageData = copiedValues
						?.map { id ->
							val newPhotoId = id.toLongOrNull()
							if (newPhotoId == null) {
								PhotoEntryMinified(uri = id.toUri(), description = "")
							} else {
								val matrix = downloadSingleFileAwait(newPhotoId)
								PhotoEntryMinified(
									uri = matrix?.filePath?.toUri(),
									description = "", fid = newPhotoId
								)
							}
						}
						?.orNullIfEmpty()
				}

				is BaseRowData.MatrixMeasurementRowData -> {
					// Both the id and the loaded matrix are set. Without a copied id, both become
					// null.
					val matrixId = copiedValues?.firstOrNull()
					data.matrixId = matrixId
					data.matrix = matrixId?.let { matrixRepo.getById(it) }
				}

				is BaseRowData.HeadlineRowData,
				is BaseRowData.InfoRowData,
				is BaseRowData.SignatureRowData,
				is BaseRowData.GraphicalMeasurementRowData -> {
				}
			}.exhaustive
		}
		return rowData
	}

	/**
	 * Fills rows from the template's defaultValue in place, before copied values are applied. Rows
	 * without a default are left untouched.
	 */
	private suspend fun applyDefaultValues(rowData: List<BaseRowData<*>>): List<BaseRowData<*>> {
		rowData.forEach { data ->
			val defaultValue = data.dynDocEntry.defaultValue ?: return@forEach
			when (data) {
				is BaseRowData.IntRowData -> data.value = defaultValue
				is BaseRowData.FloatRowData -> data.value = defaultValue
				is BaseRowData.ComboboxRowData -> data.value = defaultValue
				is BaseRowData.DateRowData -> {
					// Strips a surrounding "${" and "}" marker. For example, "${CURRENT_DATE}"
					// becomes "CURRENT_DATE", which matches DefaultApiValue.CURRENT_DATE and is
					// replaced by mapToValue().
					val value =
						defaultValue.removeSurrounding("\${", "}")
					val apiValue = DefaultApiValue.values().firstOrNull { it.name == value }
					val result = if (apiValue == DefaultApiValue.CURRENT_DATE) {
						apiValue.mapToValue()
					} else {
						// Any other marker or a plain value is parsed as the raw default text,
						// marker included.
						defaultValue
					}
					data.dateValue = result?.parseDateOrNull()
				}

				is BaseRowData.CheckBoxRowData -> {
					// Uses the same conversion as copied checkbox values, so defaults and copies
					// read the same text the same way.
					data.checked =
						BaseRowData.CheckBoxRowData.fromCopiedValueToCheckedState(defaultValue)
				}

				is BaseRowData.StringRowData -> {
					// Uses the same "relKey1-relKey2" key format as fetchDynamicTemplate; for
					// example, relKey1 "100" and relKey2 "7" give "100-7". The working order and
					// the project are fetched again for every string row that has a default.
					val workingOrderId = "${params.relKeys.relKey1}-${params.relKeys.relKey2}"
					val entry = workingOrderRepo.fetchById(workingOrderId)
					val projectId = params.relKeys.relKey1
					val prjEntry = projectRepo.fetchById(projectId)
					val dynamicEntity = DynamicEntity(prjEntry, entry)
					// Both lookups are wrapped in a DynamicEntity and passed with the default text
					// to DocumentationController.handleDefaultValue, whose result becomes the
					// row's value.
					data.value = DocumentationController.handleDefaultValue(
						defaultValue,
						dynamicEntity
					)
				}

				is BaseRowData.FormulaRowData,
				is BaseRowData.EmployeeSelectorRowData,
				is BaseRowData.InvoiceSelectorRowData,
				is BaseRowData.CustomerSelectorRowData,
				is BaseRowData.ProjectPartnerSelectorRowData,
				is BaseRowData.PartnerSelectorRowData,
				is BaseRowData.InnerDocRowData,
				is BaseRowData.ComboboxMultiRowData,
				is BaseRowData.HeadlineRowData,
				is BaseRowData.MeasurementRowData,
				is BaseRowData.PhotoRowData,
				is BaseRowData.SignatureRowData,
				is BaseRowData.TimeRowData,
				is BaseRowData.TeamSelectorRowData,
				is BaseRowData.InfoRowData,
				is BaseRowData.GraphicalMeasurementRowData,
				is BaseRowData.MatrixMeasurementRowData -> {
				}
			}
		}
		return rowData
	}

	/**
	 * Keeps the template's order and count of children. Each child is replaced by the origin entry
	 * with the same id. For example, template ids [1, 2, 3] with origin ids [2, 9] give [template
	 * 1, origin 2, template 3], and origin 9 is dropped.
	 */
	private fun mergeChildren(
		template: DynamicDocumentationTemplateEntry,
		copyValues: List<DynamicDocumentationEntry>
	) = template.children.map { child ->
		copyValues.find { it.id == child.id } ?: child
	}

	/**
	 * Called only from onCleared.
	 */
	private suspend fun deletePendingMatrices() {
		matrixRepo.deleteAllPending()
	}

	private suspend fun deletePendingOversizes() {
		oversizeRepo.deleteAllPendingOversizes()
	}

	private suspend fun fetchDynamicTemplate(): DynamicDocumentationTemplateEntry? =
		withContext(Dispatchers.IO) {
			// For working order documentation the requested id must still appear in the order's
			// schema ids; otherwise null is returned and the init pipeline stops
			// early. The local template is preferred and the download is only a fallback.
			if (params is CreateDocumentationUI.Companion.WorkingOrderDocumentationParams) {
				// The schema id must still be assigned to the working order
				val woKey = params.relKeys.run { "$relKey1-$relKey2" }
				val workingOrder = WorkingOrderEntry.fetchById(woKey)
				val schemaId = workingOrder?.schemaIds
					?.find { it == params.id }
					?: return@withContext null
				DynamicDocumentationTemplateEntry.fetchTemplateAwait(schemaId)
					?: downloadDocumentationTemplateAwait(schemaId)
			} else {
				val schemaId = params.schemaId
				DynamicDocumentationTemplateEntry.fetchTemplateAwait(schemaId)
					?: downloadDocumentationTemplateAwait(schemaId)
			}
		}

	/**
	 * For each row, collects the rows whose displayInside equals its id as its displayInsideItems.
	 * Only rows with a null displayInside are returned. For example, A (id 1) and B (displayInside
	 * 1) give A.displayInsideItems = [B] and the result [A]. A row pointing at an id that is not
	 * present appears nowhere.
	 */
	private fun buildTopLevelItems(items: List<BaseRowData<*>>): MutableList<BaseRowData<*>> {
		val top = mutableListOf<BaseRowData<*>>()
		items.forEach { entry ->
			val replacementChildren =
				items.filter { it.dynDocEntry.displayInside == entry.dynDocEntry.id }
			entry.displayInsideItems = replacementChildren
			if (entry.dynDocEntry.displayInside == null) top.add(entry)
		}
		return top
	}

	/**
	 * Copy and inner documentation both merge the template with the origin document's reported
	 * children. Completing missing signatures uses only the missing signature entries and ignores
	 * the template's children.
	 */
	private suspend fun resolveChildren(
		dynDocTemplate: DynamicDocumentationTemplateEntry
	): List<DynamicDocumentationEntry> = when (params) {
		is CreateDocumentationUI.Companion.CopyDocumentationParams -> {
			mergeChildren(dynDocTemplate, fetchReportedChildValues(params.originDocumentId))
		}

		is CreateDocumentationUI.Companion.InnerDocumentationParams -> {
			mergeChildren(dynDocTemplate, fetchReportedChildValues(params.originDocumentId))
		}

		is CreateDocumentationUI.Companion.CompleteMissingSignaturesParams -> {
			params.data.run { missingSignatures }
		}

		else -> {
			dynDocTemplate.children.toList()
		}
	}

	/**
	 * Maps each entry to the row class for its rowType. Entries with a null rowType are dropped.
	 * Combobox rows receive the entry's values as options.
	 */
	private fun createRowData(
		dynamicDocChildren: List<DynamicDocumentationEntry>,
		symbolicParent: BookableEntity?,
	): List<BaseRowData<*>> = dynamicDocChildren.mapNotNull { child ->
		when (child.rowType) {
			TemplateRowType.String -> StringRowData(child)
			TemplateRowType.Headline -> HeadlineRowData(child, ToggleIconState.fromIntValue(child.collapsed))
			TemplateRowType.Photo -> PhotoRowData(child)
			TemplateRowType.Signature -> SignatureRowData(child)
			TemplateRowType.Formula -> FormulaRowData(child)
			TemplateRowType.Int -> IntRowData(child)
			TemplateRowType.Checkbox -> CheckBoxRowData(child)
			TemplateRowType.Combobox -> ComboboxRowData(child, child.values)
			TemplateRowType.MultiCombobox -> ComboboxMultiRowData(child, child.values)
			TemplateRowType.Float -> FloatRowData(child)
			TemplateRowType.Date -> DateRowData(child)
			TemplateRowType.CustomerSelector -> CustomerSelectorRowData(child)
			TemplateRowType.EmployeeSelector -> EmployeeSelectorRowData(child)
			TemplateRowType.InvoiceSelector -> InvoiceSelectorRowData(child)
			TemplateRowType.ProjectPartnerSelector -> ProjectPartnerSelectorRowData(child)
			TemplateRowType.PartnerSelector -> PartnerSelectorRowData(child)
			TemplateRowType.Measurement -> MeasurementRowData(child)
			// The inner schema id is the first value parsed as a Long, or null if there is none or
			// it is not numeric.
			TemplateRowType.SubProjectStructure -> InnerDocRowData(
				child,
				schemaId = child.values.firstOrNull()?.toLongOrNull()
			)

			TemplateRowType.Info -> InfoRowData(child)
			TemplateRowType.GraphicalMeasurement -> GraphicalMeasurementRowData(child)
			TemplateRowType.Time -> TimeRowData(child)
			// Team selectors are preloaded from the bookable entity's active or planned team, or
			// with an empty list if there is no entity.
			TemplateRowType.ActiveTeamSelector -> {
				TeamSelectorRowData(child, symbolicParent?.activeTeam ?: emptyList())
			}

			TemplateRowType.PlannedTeamSelector -> {
				TeamSelectorRowData(child, symbolicParent?.plannedTeam ?: emptyList())
			}

			TemplateRowType.MatrixMeasurement -> MatrixMeasurementRowData(child)
			null -> null
		}
	}

	/**
	 * Only the first parent is considered. A row is shown only when that parent's toggle intValue
	 * is 1. Headlines also copy the parent's toggle state, so nested sections follow the outer
	 * one.
	 */
	private fun updateVisibility(list: List<BaseRowData<*>>): List<BaseRowData<*>> =
		list.map { data ->
			if (data.parents.isNotEmpty()) {
				val parent = data.parents.first()
				val parentVisibleState = parent.toggleState.intValue == 1
				data.visibleState = VisibleState.fromBoolean(parentVisibleState)
				if (data is HeadlineRowData) {
					data.toggleState = parent.toggleState
				}
			}
			data
		}

	/**
	 * Mutates each row and returns the same objects in the same order.
	 */
	private fun updateFavorites(list: List<BaseRowData<*>>): List<BaseRowData<*>> =
		list.map { data ->
			data.isFavorite = computeFavorite(data)
			data
		}

	/**
	 * A row counts as a favorite if it has a postable value or is required. Otherwise it counts
	 * only if some descendant does. For example, an optional, empty headline with one required
	 * child returns true through the recursion.
	 */
	private fun computeFavorite(data: BaseRowData<*>): Boolean {
		val missingValue = (data.postableValue == null && !data.dynDocEntry.required)

		return if (missingValue) {
			data.children.any { computeFavorite(it) }
		} else {
			true
		}
	}

	/**
	 * Publishes the flat list, which topLevelItems regroups into nested rows again.
	 */
	fun clearSignatures() {
		val flatChildren = getFlatChildren()
		flatChildren.forEach { data ->
			if (data is SignatureRowData) {
				data.signatureUri = null
			}
		}
		_topLevelItems.value = flatChildren
	}

	/**
	 * Returns the Job so that callers can wait for the deletion to finish.
	 */
	fun deletePendingMatrix(matrixId: String): Job =
		viewModelScope.launch {
			matrixRepo.deleteMatrices(arrayOf(matrixId))
		}

	fun getChildren(): LiveData<List<BaseRowData<*>>> = topLevelItems

	fun getContactPersonRepo(): ContactPersonRepository = contactPersonRepo

	fun getCustomerRepo(): CustomerRepository = customerRepo

	fun getEmployeeRepo(): EmployeeRepository = employeeRepo

	/**
	 * Each top-level row is preceded by the rows shown inside it. For example, A with inner rows X
	 * and Y gives [X, Y, A]. When the mapped LiveData has no value yet, the result is empty.
	 */
	fun getFlatChildren(): List<BaseRowData<*>> =
		topLevelItems.value?.flatMap { it.displayInsideItems + it } ?: emptyList()

	fun getInvoiceRepo(): InvoiceRepository = invoiceRepo

	suspend fun getMatrixById(id: String) = matrixRepo.getById(id)

	fun getMatrixRepo(): MatrixMeasurementRepository = matrixRepo

	/**
	 * A null parentId returns null without a repository call.
	 */
	suspend fun getParentProjectActions(parentId: String?): List<String>? {
		return parentId?.let {
			docRepo.fetchById(it)?.availableActions
		}
	}

	/**
	 * Rows whose postableValue is null are skipped. The list is spread into DocumentValues' vararg
	 * together with the row's template entry.
	 */
	fun getPostableValues(): List<DocumentValues> = getFlatChildren()
		.mapNotNull { entry -> entry.postableValue?.let { DocumentValues(entry.dynDocEntry, *it.toTypedArray()) } }

	fun getProjectRepo(): ProjectRepository = projectRepo

	fun getRelationPartnersRepo(): PartnerRelationRepository = relationPartnersRepo

	/**
	 * Keeps only saved states that report hasValue.
	 */
	fun getSavedStates(): List<RowData> = getFlatChildren().map { it.savedState() }
		.filter { it.hasValue }

	suspend fun getSchemaActions(schemaId: Long) = docRepo.fetchSchemaActions(schemaId)

	/**
	 * Loads the Documentation labels for the params' relType and converts them to searchable
	 * two-line items.
	 */
	suspend fun labelNames() =
		labelRepo.getAll(RelType.Documentation, params.relKeys.relType).toSearchableTwoLineItems()

	/**
	 * viewModelScope is cancelled when the ViewModel is cleared, so the cleanup runs in
	 * GlobalScope instead. Matrices are deleted before oversizes.
	 */
	override fun onCleared() {
		super.onCleared()
		GlobalScope.launch {
			deletePendingMatrices()
			deletePendingOversizes()
		}
	}

	suspend fun persistMatrix(matrix: MatrixWithCells): String? =
		matrixRepo.persistMatrix(matrix)

	/**
	 * A null parentId returns null without a repository call.
	 */
	suspend fun removeParentDocumentCopyAction(parentId: String?): Unit? =
		parentId?.let {
			docRepo.removeCopyAction(it)
		}

	/**
	 * Headlines get Expanded or Collapsed to match the requested state. Root headers keep their
	 * own visibility, and all other rows take the requested visibility. Rows whose parentId is
	 * -1453 are skipped unless they are headlines. The whole allItems list is published, including
	 * the skipped rows.
	 */
	fun triggerCollapseExpand(allItems: List<BaseRowData<*>>, visibilityState: VisibleState) {
		allItems.filter { item ->
			val hideInternals = item.dynDocEntry.parentId == -1453L
			// Items under the internal parent are skipped unless they are headlines
			!(hideInternals && item !is HeadlineRowData)
		}.forEach { item ->
			if (item is HeadlineRowData) {
				item.toggleState =
					if (visibilityState == VisibleState.Shown) ToggleIconState.Expanded else ToggleIconState.Collapsed
				if (item.dynDocEntry.isRootHeader) {
					return@forEach
				}
			}
			item.visibleState = visibilityState
		}
		_topLevelItems.value = allItems
	}

	/**
	 * Passes the favorite and toggle state of [item] on to its children and parents.
	 */
	fun updateFavoriteStateFor(item: BaseRowData<*>) {
		// Rows are changed in place, and replaceItem puts each changed row back at its index in
		// this flat copy before the copy is published.
		var topLevelValues = getFlatChildren().toMutableList()
		item.children.forEach { child ->
			child.isFavorite = item.isFavorite
			if (child is HeadlineRowData && item is HeadlineRowData) {
				child.toggleState = item.toggleState
			}
			topLevelValues = replaceItem(child, topLevelValues)
		}
		item.parents.forEach { parent ->
			parent.isFavorite = if (parent.dynDocEntry.isRootHeader) {
				parent.children.any { it.isFavorite }
			} else {
				item.isFavorite
			}
			if (item is HeadlineRowData) {
				parent.toggleState = item.toggleState
			}
			topLevelValues = replaceItem(parent, topLevelValues)
		}
		_topLevelItems.value = topLevelValues
	}

	/**
	 * Recomputes favorites for the given rows before publishing them.
	 */
	fun updateItems(items: List<BaseRowData<*>>) {
		_topLevelItems.value = updateFavorites(items)
	}

	/**
	 * Updates each id one after another, in array order.
	 */
	suspend fun updatePendingStateForMatrices(isPending: Boolean, ids: Array<String>) =
		ids.forEach { matrixRepo.updatePendingState(it, isPending) }

	suspend fun updatePendingStateForMeasurements(isPending: Boolean, ids: Array<String>) =
		ids.forEach { oversizeRepo.updateOversizePendingState(it, isPending) }

	/**
	 * Parents are expanded and marked as favorites when the item has a value or is already a
	 * favorite. Rows are changed in place.
	 */
	fun updateValueFor(item: BaseRowData<*>) {
		var items = getFlatChildren().toMutableList()

		item.parents.forEach { parent ->
			parent.isFavorite = item.postableValue != null || item.isFavorite
			parent.toggleState = ToggleIconState.Expanded
			items = replaceItem(parent, items)
		}

		// Headlines toggle the visibility and toggle state of all their children
		val isTopLevelHeadline = item is HeadlineRowData
		if (isTopLevelHeadline) {
			// Each child flips its current visibility, and nested headlines flip their toggle
			// state, rather than being set to a fixed value.
			item.children.forEach { child ->
				child.visibleState = child.visibleState.not()
				if (child is HeadlineRowData) {
					child.toggleState = child.toggleState.not()
				}
				items = replaceItem(child, items)
			}
		}

		// If the item is not in the flat list, the method returns without publishing, although the
		// changes above are already on the row objects.
		val indexInTopLevel = items.indexOfFirstOrNull { it == item } ?: return

		// A headline keeps its flag. Any other row becomes a favorite exactly when it has a
		// postable value or is required.
		item.isFavorite = if (isTopLevelHeadline) {
			item.isFavorite
		} else {
			item.postableValue != null || item.dynDocEntry.required
		}

		items[indexInTopLevel] = item
		_topLevelItems.value = items
	}

	/**
	 * Finds the row with indexOf, which uses equals, and writes it back at the first match. A row
	 * that is not in the list leaves the list unchanged.
	 */
	private fun replaceItem(child: BaseRowData<*>, items: MutableList<BaseRowData<*>>):
			MutableList<BaseRowData<*>> {
		val indexToReplace = items.indexOf(child)
		if (indexToReplace != -1) {
			items[indexToReplace] = child
		}
		return items
	}

	/**
	 * A null origin id or a document that cannot be fetched gives an empty list. Otherwise only
	 * the children whose reportedValues pass isNotNullOrEmpty are returned.
	 */
	private suspend fun fetchReportedChildValues(originId: String?): List<DynamicDocumentationEntry> =
		originId?.let {
			DocumentEntry.fetchDocumentAwait(originId)?.let { entry ->
				Timber.e("Origin found: %s, has %d reported values", entry.id, entry.reportedValues)
				entry.children.filter { it.reportedValues.isNotNullOrEmpty() }
			}
		} ?: emptyList()
}
