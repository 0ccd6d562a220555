/*
 * Drives the screen where a user fills in a documentation form and, on done, turns it into a
 * stored and uploaded document. The ViewModel `vm`, built from `params`, holds the rows, and the
 * pager adapter shows them in tabs. Results from other screens are written back into single rows
 * through `replaceRowData`. Done checks required rows, clears the pending flag on matrices and
 * measurements, then `createDocEntry` inserts the document and `enqueueWork` chains the upload
 * workers before the screen finishes. Row states go into the saved bundle and are put back once
 * the adapter reports its rows loaded.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.PhotoEntryMinified
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.features.matrixmeasurement.UploadMatrixMeasurementWorker
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.mapped
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.DoneToolbarItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.network.DOC_ID
import de.velnenia.scaffolding.app.network.UploadDocumentWorker
import de.velnenia.scaffolding.app.network.UploadPhotosWorker
import de.velnenia.scaffolding.app.ui.documentation.adapter.CreateDocumentationPagerAdapter
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.ui.documentation.views.RowData
import de.velnenia.scaffolding.app.ui.documentation.views.VisibleState
import de.velnenia.scaffolding.app.ui.documentation.workers.UploadGraphicalMeasurementWorker
import de.velnenia.scaffolding.app.ui.measurements.MeasurementListUi
import de.velnenia.scaffolding.app.ui.measurements.UploadOversizesWorker
import de.velnenia.scaffolding.app.ui.pdf.PdfPreviewUI
import de.velnenia.scaffolding.app.utilities.extensions.disable
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import matrix.measurement.MatrixMeasurementLauncher
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Which subclass of `DocumentationParams` is passed decides the origin id, the inner-document flag
 * and whether a copy action is removed when the document is built.
 */
open class CreateDocumentationUI(val params: DocumentationParams) : UI() {
  /**
   * Adapts a plain callback to the dialog's callback type; the dialog it receives is ignored.
   */
  private class ExitDialogAction(
    private val onExit: () -> Unit,
  ) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
      onExit()
    }
  }

  /**
   * The ViewModel gets `params` as its construction parameter, so it serves this screen's schema
   * and relation.
   */
  val vm: CreateDocumentViewModel by bindViewModel<CreateDocumentViewModel> { parametersOf(params) }

  private val docRepo: DocumentRepository by inject()

  lateinit var pagerAdapter: CreateDocumentationPagerAdapter

  /** The done item of the toolbar, set once the menu exists; the pager's close dialog triggers it. */
  var doneMenuItem: MenuItem? = null

  /** Values saved before a process restore, applied once the rows are loaded again. */
  private var pendingSavedValues: List<RowData>? = null

  /**
   * Starts as shown, so the first toolbar tap switches every row to hidden.
   */
  private var expandState = VisibleState.Shown

  override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
    setToolbarSubtitle(params.subtitle)
    // The adapter calls this lambda once its rows exist; clearing the pending list afterwards
    // makes a saved state apply a single time.
    pagerAdapter = CreateDocumentationPagerAdapter(this@CreateDocumentationUI, params, vm) {
      pendingSavedValues?.let { restoreValues(it) }
      pendingSavedValues = null
    }
    val root = LinearLayout(act).apply { orientation = LinearLayout.VERTICAL }
    val tabs = TabLayout(act)
    val pager = ViewPager(act).apply {
      // Android keeps saved view state only for views that have an id, so the pager gets a
      // generated one.
      id = View.generateViewId()
      adapter = pagerAdapter
    }
    root.addView(tabs, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    // A height of 0 with weight 1 lets the pager fill all space left under the tab strip.
    root.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
    tabs.setupWithViewPager(pager)
    AnkoInternals.addView(this, root)
    root
  }

  /**
   * The done item must stay last, because `createdMenu` takes the last menu item as
   * `doneMenuItem`.
   */
  override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(
    SearchToolbarItem(),
    createExpandCollapseMenuItem(),
    createDoneMenuItem {
      // A required row without a value keeps the form open
      if (vm.getFlatChildren().any { it.dynDocEntry.required && it.postableValue == null }) {
        act.showSnackbar(R.string.mandatoryFields)
        return@createDoneMenuItem
      }
      // Disabling first stops a second tap during the suspending steps from building a second
      // document; the pending flags are cleared before the document is stored and queued.
      act.lifecycleScope.launchWhenCreated {
        doneMenuItem?.disable()
        updatePendingMatrices()
        updatePendingMeasurements()
        postDocumentationWithWorkManager()
      }
    }
  )

  override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
    // Relies on the order in `createMenu`; an empty list leaves the field null, and the later
    // `disable` call is then skipped.
    doneMenuItem = items.lastOrNull()
  }

  override fun onSearched(query: String) {
    pagerAdapter.rowAdapter.search(query)
  }

  /**
   * Always returns `Own`, so the system back never closes the screen directly; only the dialog's
   * positive button finishes the activity.
   */
  override fun onBack(context: Context): BackAction {
    MaterialDialog.Builder(act)
      .title(R.string.unsavedChangesDialogTitle)
      .content(R.string.unsavedChangesDialogContent)
      .positiveText(R.string.unsavedChangesDialogPositive)
      .negativeText(R.string.cancel)
      .onPositive { dialog, _ -> ExitDialogAction { act.finish() }.invoke(dialog) }
      .show()
    return BackAction.Own
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // `putParcelableArrayList` needs an `ArrayList`, so the states are copied into one.
    outState.putParcelableArrayList(SAVED_STATE, ArrayList(vm.getSavedStates()))
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    // A null bundle leaves nothing pending; the values wait for the adapter's load callback.
    pendingSavedValues = savedInstanceState?.getParcelableArrayList(SAVED_STATE)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Cancelled results and results without data change no row.
    if (resultCode != Activity.RESULT_OK || data == null) return
    when (requestCode) {
      137 -> {
        // A missing row id becomes -1, which matches a row only if one has that id; otherwise
        // `replaceRowData` returns without change.
        val rowId = data.getLongExtra("rowId", -1)
        val photos = data.getParcelableArrayListExtra<PhotoEntryMinified>("photos") ?: return
        // The returned list replaces the row's whole photo list rather than adding to it.
        replaceRowData<BaseRowData.PhotoRowData>(this, rowId) { it.copy(imageData = photos) }
      }
      134 -> {
        val rowId = data.getLongExtra(MeasurementListUi.ROW_ID, -1)
        val headId = data.getStringExtra(MeasurementListUi.HEAD_ID) ?: return
        // Without a position count the row gets 0 positions.
        replaceRowData<BaseRowData.MeasurementRowData>(this, rowId) { it.copy(measurementId = headId, positionAmount = data.getIntExtra(MeasurementListUi.POSITION_AMOUNT, 0)) }
      }
      150 -> {
        val rowId = data.getLongExtra(DocumentationMeasurementActivity.EXTRA_ROW_ID, -1)
        val measurements = data.getParcelableArrayListExtra<BaseRowData.GraphicalMeasurement>(DocumentationMeasurementActivity.EXTRA_MEASUREMENTS) ?: return
        replaceRowData<BaseRowData.GraphicalMeasurementRowData>(this, rowId) { it.copy(measurements = measurements) }
      }
      151 -> {
        val output = MatrixMeasurementLauncher.getOutput(data) ?: return
        val rowId = data.getLongExtra(DocumentationMeasurementActivity.EXTRA_ROW_ID, -1)
        val oldMatrixId = data.getStringExtra(DocumentationMeasurementActivity.EXTRA_MATRIX_ID)
        // Mapping and persisting the matrix suspend, so they run in a coroutine; when
        // `persistMatrix` yields null the row keeps its old matrix.
        act.lifecycleScope.launch {
          val cells = output.mapped(oldMatrixId)
          val matrixId = vm.persistMatrix(cells) ?: return@launch
          replaceRowData<BaseRowData.MatrixMeasurementRowData>(this@CreateDocumentationUI, rowId) {
            // Changes the existing row in place and returns the same instance, unlike the other
            // result branches, which copy.
            it.also { row -> row.matrixId = matrixId; row.matrix = cells }
          }
        }
      }
    }
  }

  /** Without a template (its setup was cancelled) there is nothing to save, so done does nothing. */
  fun createDoneMenuItem(click: () -> Unit): ToolbarItem = DoneToolbarItem(click = { if (runCatching { vm.dynDocTemplate }.isSuccess) click() })

  /** Toggles every row between shown and hidden. */
  fun createExpandCollapseMenuItem(): ToolbarItem =
    RegularToolbarItem(R.string.createDocumentationExpandCollapse, R.drawable.chevron_down) {
      expandState = !expandState
      vm.triggerCollapseExpand(pagerAdapter.rowAdapter.allItems, expandState)
    }

  /** Builds the document from the rows' values and stores it unsynced in the database. */
  suspend fun createDocEntry(): DocumentEntry {
    // The copy and inner cases use their origin document, the missing-signatures case the document
    // it completes, and a plain or working-order form has no origin.
    val originDocumentId = when (val p = params) {
      is Companion.CopyDocumentationParams -> p.originDocumentId
      is Companion.InnerDocumentationParams -> p.originDocumentId
      is Companion.CompleteMissingSignaturesParams -> p.documentId
      else -> null
    }
    val doc = DocumentEntry.createFrom(
      params.relKeys,
      vm.getPostableValues(),
      vm.dynDocTemplate.title,
      params.schemaId,
      originDocumentId,
      null,
      vm.getSchemaActions(params.schemaId)
    ).apply { isInnerDocument = params is Companion.InnerDocumentationParams }
    // The document is inserted before the copy action is removed, so that removal runs only after
    // the insert returned.
    docRepo.insert(doc)
    if (params is Companion.CopyDocumentationParams) vm.removeParentDocumentCopyAction(originDocumentId)
    return doc
  }

  /** Stores the document, queues its upload and closes the screen with the document id as result. */
  suspend fun postDocumentationWithWorkManager() {
    val doc = createDocEntry()
    // The origin id, if any, names the unique work chain, so a derived document's uploads queue
    // behind its origin's.
    enqueueWork(doc.id, doc.originDocumentId)
    // The caller gets the new document id and the relation keys under these extra names.
    act.setResult(Activity.RESULT_OK, Intent().apply {
      putExtra("DocIdExtra", doc.id)
      putExtra("RelKeysExtra", params.relKeys)
    })
    act.finish()
  }

  /** Matrices of this document are kept once the document is done. */
  suspend fun updatePendingMatrices() {
    // Rows whose matrix was never saved have no id and are skipped.
    val ids = vm.getFlatChildren().filterIsInstance<BaseRowData.MatrixMeasurementRowData>().mapNotNull { it.matrixId }
    // Passing false clears the pending flag for exactly these ids.
    vm.updatePendingStateForMatrices(false, ids.toTypedArray())
  }

  /** Measurements of this document are kept once the document is done. */
  suspend fun updatePendingMeasurements() {
    val ids = vm.getFlatChildren().filterIsInstance<BaseRowData.MeasurementRowData>().mapNotNull { it.measurementId }
    vm.updatePendingStateForMeasurements(false, ids.toTypedArray())
  }

  /**
   * Matches each saved value to a row by `childId` against the row's entry id; saved values with
   * no matching row, and rows that are not `BaseRowData<RowData>`, are left alone.
   */
  private fun restoreValues(values: List<RowData>) {
    act.lifecycleScope.launch {
      if (values.isEmpty()) return@launch
      var oldItems = pagerAdapter.rowAdapter.allItems.toMutableList()

      values.forEach { rowData ->
        oldItems.indexOfFirstOrNull { it.dynDocEntry.id == rowData.childId }?.let {
          val model = oldItems[it]
          @Suppress("UNCHECKED_CAST")
          (model as? BaseRowData<RowData>)?.let { row ->
            row.restoreSavedState(rowData, vm)

            Timber.d("Restoring $rowData")
          }

          // `restoreSavedState` changes the row in place, so this writes the same instance back.
          oldItems[it] = model
        }
      }

      // The whole list goes to the ViewModel once, after all saved values are applied.
      vm.updateItems(oldItems)
    }
  }
  companion object {
    const val SAVED_STATE = "SAVED_STATE"

    /** What the screen documents: the relation, the schema and the toolbar subtitle. */
    sealed class DocumentationParams : Parcelable {
      abstract val relKeys: RelKeys
      abstract val schemaId: Long
      abstract val subtitle: String
    }

    @Parcelize
    data class CreateDocumentationParams(
      override val relKeys: RelKeys,
      override val schemaId: Long,
      override val subtitle: String,
    ) : DocumentationParams()

    /** [id] is the schema id, which must still be assigned to the working order. */
    @Parcelize
    data class WorkingOrderDocumentationParams(
      override val relKeys: RelKeys,
      val id: Long,
      override val subtitle: String,
    ) : DocumentationParams() {
      /**
       * Lets the common schema lookups read the working order's schema under the shared name.
       */
      override val schemaId: Long get() = id
    }

    @Parcelize
    data class CopyDocumentationParams(
      override val relKeys: RelKeys,
      override val schemaId: Long,
      val originDocumentId: String,
      override val subtitle: String,
    ) : DocumentationParams()

    @Parcelize
    data class InnerDocumentationParams(
      override val relKeys: RelKeys,
      override val schemaId: Long,
      val originDocumentId: String?,
      override val subtitle: String,
    ) : DocumentationParams()

    @Parcelize
    data class CompleteMissingSignaturesParams(
      override val relKeys: RelKeys,
      override val schemaId: Long,
      val data: PdfPreviewUI.CreateMissingSignaturesDocumentationData,
      val documentId: String,
      override val subtitle: String,
    ) : DocumentationParams()

    /**
     * Also true for an empty list, since `all` holds for no elements.
     */
    fun allSignaturesFilled(rows: List<BaseRowData.SignatureRowData>): Boolean =
      rows.all { it.signatureUri != null }

    /** Replaces the row with [rowId] by the result of [update] and refreshes the rows. */
    inline fun <reified T : BaseRowData<*>> replaceRowData(ui: CreateDocumentationUI, rowId: Long, update: (T) -> T) {
      // Works on the ViewModel's flattened rows; a missing id or a row of another type than `T`
      // returns without change.
      val items = ui.vm.getFlatChildren().toMutableList()
      val index = items.indexOfFirstOrNull { it.dynDocEntry.id == rowId } ?: return
      val row = items[index] as? T ?: return
      val updated = update(row)
      items[index] = updated
      // Refreshes the row list first, then records the new row's value in the ViewModel.
      ui.vm.updateItems(items)
      ui.vm.updateValueFor(updated)
    }

    /**
     * Uploads photos, graphical measurements, oversizes and matrix measurements of the document before the document
     * itself; derived documents share the unique work of their origin.
     */
    fun enqueueWork(docId: String, originDocumentId: String?, policy: ExistingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE) {
      // Each uploader except the final document worker runs only with a connected network.
      val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
      val input = Data.Builder().putString(DOC_ID, docId).build()
      // With the default policy a new chain is appended after existing work of the same name, or
      // replaces it when that work failed or was cancelled; the document upload runs last, after
      // all its parts.
      VeroApp.workManager
        .beginUniqueWork(originDocumentId ?: docId, policy, UploadPhotosWorker.initWorker(input, constraints))
        .then(UploadGraphicalMeasurementWorker.initWorker(input, constraints))
        .then(UploadOversizesWorker.initWorker(input, constraints))
        .then(UploadMatrixMeasurementWorker.initWorker(input, constraints))
        .then(UploadDocumentWorker.initWorker(docId))
        .enqueue()
    }
  }
}
