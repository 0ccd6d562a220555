/*
 * Parcelable arguments for sub-project selection: the parent project number, the schema and row
 * ids forwarded onward, and optional copied inner documents.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.os.Parcelable

import de.velnenia.scaffolding.app.ui.documentation.CreateInnerDocumentationUI.Companion.InnerDocData

import kotlinx.parcelize.Parcelize

@Parcelize
class SelectSubProjectForInnerDocumentationParams(
    val projectNo: Long,
    val schemaId: Long,
    val rowId: Long,
    val innerCopiedData: List<InnerDocData>? = null
) : Parcelable
