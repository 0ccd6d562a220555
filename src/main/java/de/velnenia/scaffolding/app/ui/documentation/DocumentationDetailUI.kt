/*
 * Shows one documentation entry as a list of rows with toolbar actions, driven by a view model
 * keyed on the document id. onViewCreated attaches the row adapter and observes the view state,
 * and updateView stores the latest document and SEND action and pushes the rows to the adapter.
 * createMenu builds four toolbar items in a fixed order, which bindMenuItems reads back by index
 * and whose visibility then follows the same view state. Toolbar clicks read the lateinit
 * document, so they do nothing until a state carrying a document has arrived. Row and image clicks
 * open sub-documents, a read-only matrix measurement screen or fullscreen photo previews, and
 * sending posts to a URL built from the action's template.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.labels.toSearchableTwoLineItems
import de.velnenia.scaffolding.app.features.availableActions.model.ActionEnum
import de.velnenia.scaffolding.app.features.availableActions.model.AvailableActionPlaceholder
import de.velnenia.scaffolding.app.features.availableActions.model.AvailableActions
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.features.matrixmeasurement.MatrixMeasurementRepository
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.matrixToStates
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.ToolbarFlag
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.dialogs.displayLabelDialogAwait
import de.velnenia.scaffolding.app.ui.documentation.adapter.RowListAdapter
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.MultiplePhotoPreviewData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.MDialog
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.databinding.ActivityDocumentDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import matrix.measurement.InteractionState
import matrix.measurement.MatrixMeasurementInput
import matrix.measurement.MatrixMeasurementLauncher
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * params supplies the document id for the view model and title, and the subtitle that is passed on
 * to every documentation screen opened from here.
 */
class DocumentationDetailUI(val params: DocumentDetailParams) : UI() {

    private val labelRepository by inject<LabelRepository>()
    private val documentRepository by inject<DocumentRepository>()
    private val matrixMeasurementRepository by inject<MatrixMeasurementRepository>()
    /**
     * The view model receives params.documentId as its parameter. Its viewState is observed twice,
     * once in onViewCreated for the rows and once in bindMenuItems for toolbar visibility.
     */
    private val viewModel by bindViewModel<DocumentationDetailViewModel> { parametersOf(params.documentId) }
    /**
     * Created eagerly so onViewCreated can attach it and set its click callbacks before any state
     * arrives.
     */
    private val rowListAdapter = RowListAdapter()
    /**
     * Inflated on first access. createView, onViewCreated and updateView all share this one
     * instance, so the list and progress bar live in the root view added in createView.
     */
    private val binding by lazy {
        ActivityDocumentDetailBinding.inflate(act.layoutInflater)
    }
    /**
     * Assigned only in updateView. sendActions is set in the same branch, so resolveApiCall, which
     * reads document without a check, is reached only after document has a value.
     */
    private lateinit var document: DocumentEntry
    /**
     * Kept as a field because both updateMenuItems and the label dialog result change its icon.
     */
    private var labelsMenuItem: MenuItem? = null
    /**
     * Stays null until a view state offers a SEND action, and while it is null the send button
     * does nothing.
     */
    private var sendActions: AvailableActions? = null

    private fun createCopyDocumentAndCreateNew(): ToolbarItem = RegularToolbarItem(
        R.string.copy, R.drawable.content_copy, ToolbarFlag.ShowAsActionAlways
    ) {
        // Without relKeys nothing happens. Otherwise the create screen gets the relKeys, the
        // schema id and this document's id as the source to copy.
        if (::document.isInitialized) document.getRelKeys()?.let { relKeys ->
            val schemaId = document.schemaId

            act.startAs(
                ActivityState.CreateDocumentationState(
                    CreateDocumentationUI.Companion.CopyDocumentationParams(
                        relKeys, schemaId, params.documentId, params.subtitle
                    )
                )
            )
        }
    }

    private fun createGoToOriginDocumentMenuItem(): ToolbarItem = RegularToolbarItem(
        R.string.documentationDetailToOriginalMenuItem,
        R.drawable.link_variant_white,
        flag = ToolbarFlag.ShowAsActionAlways
    ) {
        // The menu item is hidden while originDocumentId is null, but a click that still reaches
        // this branch logs the document id and shows a generic error toast instead of navigating.
        if (::document.isInitialized) document.let {
            val originDocumentId = it.originDocumentId
            if (originDocumentId == null) {
                val message = "Document origin id is null for docId:${it.id}"
                Timber.tag(DocumentationDetailUI::class.java.simpleName).e(message)
                Toast.makeText(act, R.string.error, Toast.LENGTH_SHORT).show()
            } else {
                act.startAs(
                    ActivityState.DocumentationDetailState(
                        DocumentDetailParams(originDocumentId, params.subtitle)
                    )
                )
            }
        }
    }

    private fun createSendMenuItem(): ToolbarItem = RegularToolbarItem(
        R.string.reportCrashOkay, R.drawable.send, ToolbarFlag.ShowAsActionAlways
    ) {
        // The coroutine suspends until the activity is at least CREATED, because
        // handleSendButtonClick suspends on the network call.
        sendActions?.let {
            act.lifecycleScope.launchWhenCreated {
                handleSendButtonClick(it)
            }
        }
    }

    private fun editLabelsMenuItem(): ToolbarItem = RegularToolbarItem(R.string.labels,
        R.drawable.label,
        flag = ToolbarFlag.ShowAsActionAlways,
        click = {
            if (::document.isInitialized) document.getRelKeys()?.relType?.let {
                act.lifecycleScope.launchWhenCreated {
                    val labels =
                        labelRepository.getAll(RelType.Documentation, it)

                    if (labels.isEmpty()) {
                        Toast.makeText(act, R.string.noLabelsAvailable, Toast.LENGTH_SHORT).show()
                    } else {
                        val labelItems = labels.toSearchableTwoLineItems()
                        // A null dialog result ends the coroutine, so no update is sent and the
                        // icon is left as it was.
                        val labelsDialogItems =
                            displayLabelDialogAwait(act, labelItems, document.labelIds)
                                ?: return@launchWhenCreated

                        // The chosen label ids replace the document's labels through the
                        // repository.
                        val labelIds = labelsDialogItems.map { label -> label.labelId }
                        val updateResult =
                            documentRepository.updateLabels(document, labelIds)

                        // An Error shows its message and a Success refreshes the icon from the new
                        // ids. Any other response leaves the screen unchanged.
                        if (updateResult is ApiResponse.Error) {
                            Toast.makeText(act, updateResult.message, Toast.LENGTH_SHORT).show()
                        } else if (updateResult is ApiResponse.Success) {
                            updateLabelIcon(labelIds)

                            Toast.makeText(act, R.string.updateLabelSuccess, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    )

    private fun handleImageClick(data: BaseRowData<*>) {
        // Maps the tapped row to a fullscreen dialog state. A null result means nothing is
        // launched, which covers both rows that cannot be previewed and row types with no preview.
        val dialogState: DialogState? = when (data) {
            is BaseRowData.PhotoRowData -> {
                // cannotPreview rows only show the internet-required toast. The signature and
                // graphical measurement branches below follow the same rule.
                if (data.cannotPreview) {
                    Toast.makeText(act, R.string.internetRequired, Toast.LENGTH_SHORT).show()
                    null
                } else {
                    val photos = data.uris.map {
                        MultiplePhotoPreviewData(it)
                    }

                    DialogState.MultiplePhotoPreview(photos)
                }
            }
            is BaseRowData.SignatureRowData -> {
                if (data.cannotPreview) {
                    Toast.makeText(act, R.string.internetRequired, Toast.LENGTH_SHORT).show()
                    null
                } else {
                    DialogState.SinglePhotoPreview(data.signatureUri!!)
                }
            }
            is BaseRowData.GraphicalMeasurementRowData -> {
                if (data.cannotPreview) {
                    Toast.makeText(act, R.string.internetRequired, Toast.LENGTH_SHORT).show()
                    null
                } else {
                    val photos = data.uris.map {
                        MultiplePhotoPreviewData(it)
                    }

                    DialogState.MultiplePhotoPreview(photos)
                }
            }
            else -> {
                Timber.d("$data does not handle onImageClick yet!")
                null
            }
        }

        dialogState?.let { act.launchFullscreenDialog(it) }
    }

    private fun handleRowClick(data: BaseRowData<*>) {
        when (data) {
            is BaseRowData.InnerDocRowData -> {
                // A null innerDocs list gives an empty dialog, so no sub-document can be picked.
                val subProjectDocIds = data.innerDocs?.map { it.docId } ?: emptyList()
                MDialog.create(act) {
                    titleRes { R.string.documentDetailSubProjectExpandRowDialogTitle }

                    items { subProjectDocIds }

                    onPositive(integer = android.R.string.ok)

                    // Index 0 is preselected. The chosen item's text, which is a sub-document id,
                    // opens that document with the current subtitle.
                    itemsCallBackSingleChoice(0) { _, text ->
                        act.startAs(
                            ActivityState.DocumentationDetailState(
                                DocumentDetailParams(text, params.subtitle)
                            )
                        )
                    }
                }
            }
            is BaseRowData.MatrixMeasurementRowData -> {
                act.lifecycleScope.launchWhenCreated {
                    // A row without matrix data does nothing.
                    val measurement =
                        data.matrix ?: return@launchWhenCreated
                    // Anchors, parts and building points are loaded as sets. The parts set also
                    // converts the stored matrix into states for the read-only viewer.
                    val anchors = matrixMeasurementRepository.getAvailableAnchors().toSet()
                    val parts = matrixMeasurementRepository.getAvailableParts().toSet()
                    val buildingPoints =
                        matrixMeasurementRepository.getAvailableBuildingPoints().toSet()

                    // Launched with request code 0, so onActivityResult, which only reacts to 128,
                    // ignores whatever this screen returns.
                    MatrixMeasurementLauncher.launch(
                        act,
                        MatrixMeasurementInput(
                            parts,
                            anchors,
                            buildingPoints,
                            measurement.matrixToStates(parts),
                            InteractionState.ReadOnly
                        ),
                        0
                    )

                }

            }
            is BaseRowData.MeasurementRowData -> {
            }
            else -> {}
        }
    }


    /**
     * Shows a progress dialog, builds the URL from the action, posts it on the IO dispatcher, then
     * dismisses the dialog before reporting the result.
     */
    private suspend fun handleSendButtonClick(sendActions: AvailableActions) {
        val dialog = createProgressDialog(
            R.string.approvingDoc, act
        )

        val finalUrl = resolveApiCall(sendActions)

        // Only the network call runs on Dispatchers.IO. Dismissing the dialog and showing the
        // snackbar resume on the caller's context.
        val (_, response, result) = withContext(Dispatchers.IO) {
            Fuel.post(finalUrl).awaitJson()
        }

        dialog.dismiss()

        // Approval counts only if both the HTTP status is successful and the body parsed into
        // Result.Success. Otherwise the snackbar text is derived from the result.
        if (response.isSuccessful && result is Result.Success) {
            act.showSnackbar(R.string.documentApproved)
        } else {
            act.showSnackbar(errorMessage(result))
        }
    }

    /**
     * The indices depend on the order in createMenu: origin, copy, labels, send. Reordering either
     * list would swap which item is shown or hidden.
     */
    private fun bindMenuItems(menuItems: List<MenuItem>) {
        val toOriginMenuItem = menuItems[0]
        val copyMenuItem = menuItems[1]
        labelsMenuItem = menuItems[2]
        val sendMenuItem = menuItems[3]

        viewModel.viewState.observe(act) {
            updateMenuItems(toOriginMenuItem, copyMenuItem, sendMenuItem, it)
        }
    }

    private fun updateMenuItems(
        toOriginMenuItem: MenuItem,
        copyMenuItem: MenuItem,
        sendMenuItem: MenuItem,
        viewState: DocDetailViewState
    ) {
        // A state without a document leaves every item's visibility as it was.
        val doc = viewState.doc ?: return

        // Labels are offered only when the state supports adjusting them and at least one label
        // exists.
        labelsMenuItem?.show(viewState.supportsAdjustLabels && viewState.labels.isNotEmpty())

        updateLabelIcon(doc.labelIds)
        toOriginMenuItem.show(doc.originDocumentId != null && viewState.supportsJumpToOrigin)
        // Invalidated documents cannot be copied even when copying is supported.
        copyMenuItem.show(viewState.supportsCopy && doc.hasBeenInvalidated().not())
        sendMenuItem.show(viewState.supportsSend)
    }

    private fun updateView(viewState: DocDetailViewState) {
        // The progress bar follows isLoading even for states without a document.
        binding.pb.showIf(viewState.isLoading)

        val doc = viewState.doc
        if (doc != null) {
            // The lateinit document is only assigned once a view state carries a doc, so the
            // toolbar actions that read it do nothing before the first such state.
            document = doc


            // Takes the first available action whose type is SEND, or null when there is none.
            sendActions =
                viewState.availableActions.find { it.getAction() == ActionEnum.SEND }

            rowListAdapter.updateItems(viewState.items)
        }
    }

    /**
     * Fills each placeholder in the action's URL template with the current document's value. For
     * example, if a placeholder's text were docId and the document id 42, "/x/{docId}/approve"
     * would become "/x/42/approve".
     */
    private fun resolveApiCall(availableAction: AvailableActions): String {
        // A missing template yields an empty URL, which is then posted unchanged.
        var url = availableAction.apiCallToFire ?: ""

        // A null placeholder list leaves the template untouched.
        availableAction.extractPlaceholders()?.forEach {
            val value: Any = when (it) {
                AvailableActionPlaceholder.SCHEMA_ID -> document.schemaId
                AvailableActionPlaceholder.DOC_ID -> document.id
            }

            // The braces are escaped because they are regex syntax, and every occurrence of the
            // placeholder is replaced.
            url = "\\{${it.placeholder}\\}".toRegex().replace(url, value.toString())
        }

        return url
    }

    private fun updateLabelIcon(labelIds: List<Long>) {
        // An empty label list shows the outline icon, and any label switches it to the filled one.
        val drawableResId = if (labelIds.isEmpty()) {
            R.drawable.label
        } else {
            R.drawable.label_filled
        }

        labelsMenuItem?.setIcon(drawableResId)
    }

    /**
     * The order of this list is read by index in bindMenuItems and must stay in step with it.
     */
    override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(
        createGoToOriginDocumentMenuItem(), createCopyDocumentAndCreateNew(), editLabelsMenuItem(),
        createSendMenuItem()
    )

    override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
        // The title combines the localized word for document with the id from params.
        setToolbarTitle("${R.string.document.s()} Id: ${params.documentId}")
        setToolbarSubtitle(params.subtitle)

        // Adds the binding root to the activity so that it becomes this screen's content.
        AnkoInternals.addView(act, binding.root)

        return@with binding.root
    }

    /**
     * The superclass runs first, then the items are bound to the view state for visibility.
     */
    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        super.createdMenu(items, activity)
        bindMenuItems(items)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 128 are handled. RESULT_OK passes success back to the
        // caller and closes this screen.
        if (requestCode == 128) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    act.setResult(Activity.RESULT_OK)
                    act.finish()
                }
                // Result code RESULT_FAILED only shows a failure toast and keeps this screen open.
                MainActivity.RESULT_FAILED -> {
                    Toast.makeText(
                        act,
                        R.string.viewDocumentationListCreateDocumentFailedToast,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onBack(context: Context): BackAction {
        // Marks the result as cancelled before the default back handling, so a caller waiting for
        // a result sees a cancel.
        act.setResult(Activity.RESULT_CANCELED)

        return super.onBack(context)
    }

    /**
     * The adapter and its callbacks are set before observing, so the first state fills an adapter
     * that is already attached and clickable.
     */
    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        binding.rv.adapter = rowListAdapter
        rowListAdapter.onRowClick = { handleRowClick(it) }
        rowListAdapter.onImageClick = { handleImageClick(it) }
        viewModel.viewState.observe(act) { updateView(it) }
    }
}
