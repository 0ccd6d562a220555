package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

/**
 * Returns a copy of the inner doc row whose children are the given docs.
 */
private class InnerDocsUpdate(val docs: List<CreateInnerDocumentationUI.Companion.InnerDocData>) : (BaseRowData.InnerDocRowData) -> BaseRowData.InnerDocRowData {
    override fun invoke(p1: BaseRowData.InnerDocRowData) = p1.copy(innerDocs = docs)
}
