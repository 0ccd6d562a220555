/*
 * Writes the document UUID under DocIdExtra and the UI's relKeys under RelKeysExtra into a result
 * intent; invoking it delegates to putResultExtras.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.content.Intent
import java.util.UUID

private class ResultDataExtras(val docId: UUID, val ui: CreateDocumentationUI) : (Intent) -> Unit {
    fun putResultExtras(intent: Intent) {
        intent.putExtra("DocIdExtra", docId)
        intent.putExtra("RelKeysExtra", ui.params.relKeys)
    }

    override operator fun invoke(intent: Intent) = putResultExtras(intent)
}
