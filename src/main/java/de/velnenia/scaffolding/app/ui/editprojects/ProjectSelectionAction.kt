/*
 * Applies a project picked from a filterable list: it stores the project on EditProjectUI,
 * refreshes the UI, then closes the picker dialog.
 */
package de.velnenia.scaffolding.app.ui.editprojects

import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter

private class ProjectSelectionAction(
    private val ui: EditProjectUI,
    private val content: FilterableTextAdapter.Content<ProjectEntry>,
    private val dialog: MaterialDialog
) {
    suspend fun execute() {
        // The project is assigned first so that updateUI reads the new selection.
        ui.project = content.item
        ui.updateUI()
        dialog.dismiss()
    }
}
