/*
 * Fills in a document nested inside another document's row and hands it back to the calling screen
 * instead of uploading it. It reuses the base screen with `InnerDocumentationParams` built from
 * its own `Params`, and keeps `rowId` to tell the caller which row the document belongs to. On
 * done it builds and stores the document, then finishes with an `InnerDocData` result.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.app.Activity
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import android.content.Intent
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * `rowId` is not part of the base params, so it stays reachable only through `parameters`.
 */
class CreateInnerDocumentationUI(
  val parameters: Params,
) : CreateDocumentationUI(
    CreateDocumentationUI.Companion.InnerDocumentationParams(
      relKeys = parameters.relKeys,
      schemaId = parameters.schemaId,
      originDocumentId = parameters.originDocumentId,
      subtitle =  parameters.subtitle
    )
  ) {

  companion object {
    const val SAVED_STATE = "SAVED_STATE"
    const val INNER_DOC_EXTRA = "InnerDocExtra"
    const val INNER_DOC_DATA = "InnerDocData"

    @Parcelize
    data class Params(
      val relKeys: RelKeys,
      val schemaId: Long,
      val rowId: Long,
      val originDocumentId: String? = null,
      val subtitle: String,
    ) : Parcelable

    @Parcelize
    class InnerDocData(
      val docId: String,
      val rowId: Long,
      val parentProjectId: Long,
      val doc: @RawValue DocumentEntry? = null,
    ) : Parcelable
  }

  /**
   * Unlike the base done action, this one neither checks required rows nor clears pending flags
   * nor queues uploads.
   */
  override fun createMenu(activity: MainActivity): List<ToolbarItem> {
    val doneItem = createDoneMenuItem {
      act.lifecycleScope.launchWhenCreated {
        val doc = createDocEntry()
        val innerDocData = InnerDocData(
          doc.id,
          parameters.rowId,
          parameters.relKeys.relKey1,
          doc
        )

        val returnIntent = Intent().apply {
          putExtra(INNER_DOC_DATA, innerDocData)
        }

        // The caller reads the result only from the `INNER_DOC_DATA` extra.
        act.setResult(Activity.RESULT_OK, returnIntent)
        act.finish()
      }
    }
    return listOf(
      SearchToolbarItem(),
      createExpandCollapseMenuItem(),
      doneItem
    )
  }
}
