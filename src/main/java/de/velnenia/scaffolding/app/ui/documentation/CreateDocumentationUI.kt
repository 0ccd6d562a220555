package de.velnenia.scaffolding.app.ui.documentation

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.ui.documentation.views.RowData
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import kotlinx.coroutines.launch
import qd.Logger

open class CreateDocumentationUI {
  private class ExitDialogAction(
    private val onExit: () -> Unit,
  ) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
      onExit()
    }
  }

  val vm: CreateDocumentViewModel by bindViewModel<CreateDocumentViewModel>()

  /**
   * Applies saved row values back onto the current rows by matching each entry's id to a saved
   * childId. Saved values with no matching row are dropped silently.
   */
  private fun restoreValues(values: List<RowData>) {
    act.lifecycleScope.launch {
      // With no saved values, the item list is left as it is and no update is pushed.
      if (values.isEmpty()) return@launch
      var oldItems = pagerAdapter.rowAdapter.allItems.toMutableList()

      values.forEach { rowData ->
        oldItems.indexOfFirstOrNull { it.dynDocEntry.id == rowData.childId }?.let {
          val model = oldItems[it]
          // Rows whose model is not a BaseRowData are kept unchanged, with no state restored.
          @Suppress("UNCHECKED_CAST")
          (model as? BaseRowData<RowData>)?.let { row ->
            row.restoreSavedState(rowData, vm)

            Logger.d("Restoring $rowData")
          }

          oldItems[it] = model
        }
      }

      // The whole list is pushed in one update after every match has been applied, so observers
      // see a single change.
      vm.updateItems(oldItems)
    }
  }
}
