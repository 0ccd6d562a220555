/*
 * Submits an edited project. It builds the entry from EditProjectUI and sends it, with the
 * selected partners, on the IO dispatcher. On success it stores the entry in Realm on the main
 * thread and starts two syncs. Whatever the outcome, it then closes the dialog, shows a toast and
 * finishes the activity, so execute must be called from a coroutine while the activity is alive.
 */
package de.velnenia.scaffolding.app.ui.editprojects

import android.app.Activity
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.projects.editProject
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.sync
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.io.use

private class EditProjectSubmitAction(
    private val ui: EditProjectUI,
    private val activity: MainActivity,
    private val dialog: MaterialDialog
) {
    suspend fun execute() {
        val projectEntry = ui.buildProjectEntry(activity)
        // The returned pair gives the request, used for the HTTP status check, and the parsed
        // result.
        val (request, result) = withContext(Dispatchers.IO) {
            editProject(projectEntry,
                ui.selectedPartners
            )
        }

        // Both the HTTP status and Result.Success must hold; if either fails, the local save and
        // the syncs are skipped.
        if (request.isSuccessful && result is Result.Success) {
            projectEntry.customerName = projectEntry.kname
            // An empty selection leaves the partners already on the entry in place rather than
            // clearing them.
            if (!ui.selectedPartners.isEmpty())
                projectEntry.partners = ui.selectedPartners.toRealmList()

            //Store Changes in Database
            withContext(Dispatchers.Main) {
                // use closes the Realm instance even if saveToDb throws.
                Realm.getDefaultInstance().use { projectEntry.saveToDb(it) }
            }

            //Sync All
            activity.sync(SyncAdapter.SyncType.ForcedProjects)
            activity.sync(SyncAdapter.SyncType.WorkingOrders)
        }

        // Same check as above, so RESULT_OK is set only on the path that saved and synced.
        val message = if (result is Result.Success && request.isSuccessful) {
            activity.setResult(Activity.RESULT_OK)
            R.string.editProjectSuccess.string()
        } else {
            errorMessage(result)
        }

        dialog.dismiss()
        Toast.makeText(
            activity,
            message,
            Toast.LENGTH_SHORT
        ).show()
        // The activity is finished on failure too, so the user must reopen it to try again.
        activity.finish()
    }
}
