/*
 * Looks up the comment's related project in a Realm opened just for this call. Only when the
 * lookup misses does it show a progress dialog and download the project by its id and fiscal year.
 * It then either shows a not-found toast or saves the result to that same Realm.
 */
package de.velnenia.scaffolding.app.ui.liveticker

import android.widget.Toast
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.network.projects.downloadSingleProjectAwait
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import io.realm.Realm

/**
 * Returns the project the comment belongs to, downloading and storing it
 * when it is not in the local database yet.
 */
internal suspend fun fetchProjectForCommentRealmAwait(
    liveTicker: LiveTickerEntry,
    adapter: LiveTickerAdapter,
): ProjectEntry? {
    // use closes this Realm when the block ends, including through each return statement inside
    // it.
    Realm.getDefaultInstance().use { realm ->
        var project = ProjectEntry.fetchByIdAwait(liveTicker.relatedProject, realm)
        // A local hit returns at once, so no dialog is shown and no download happens.
        if (project != null) {
            return project
        }
        // The dialog is created against the adapter's act before the download and dismissed right
        // after it, whatever the download returns.
        val progressDialog = createProgressDialog(
            R.string.downloadingProject.s(),
            adapter.act
        )
        project = downloadSingleProjectAwait(
            liveTicker.relatedProject,
            liveTicker.relatedProjectFiscalYear,
        )
        progressDialog.dismissSafe()
        // A null download result is treated as not found: the user sees a short toast, nothing is
        // written to the Realm, and the caller gets null.
        if (project == null) {
            Toast.makeText(adapter.act, R.string.projectNotFound, Toast.LENGTH_SHORT).show()
            return null
        } else {
            // Only a downloaded project is saved, into the Realm used for the lookup, so a later
            // call finds it locally.
            project.saveToDb(realm)
            return project
        }
    }
}
