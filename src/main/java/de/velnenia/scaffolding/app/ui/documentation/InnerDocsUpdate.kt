/*
 * Returns a copy of an inner documentation row with its inner docs replaced by the list given
 * here.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

private class InnerDocsUpdate(val docs: List<CreateInnerDocumentationUI.Companion.InnerDocData>) : (BaseRowData.InnerDocRowData) -> BaseRowData.InnerDocRowData {
    override fun invoke(row: BaseRowData.InnerDocRowData) = row.copy(innerDocs = docs)
}
