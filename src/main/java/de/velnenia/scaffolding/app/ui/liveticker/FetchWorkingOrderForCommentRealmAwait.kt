/*
 * Resolves the working order for a live-ticker comment from a per-call Realm, keyed by project and
 * order together. If it is missing, it shows a progress dialog and downloads it with the two ids
 * passed separately. It then toasts on a null result or writes the order into that same Realm.
 */
package de.velnenia.scaffolding.app.ui.liveticker

import android.widget.Toast
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.network.downloadSingleWorkingOrderAwait
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import io.realm.Realm

/**
 * Returns the working order the comment belongs to, downloading and storing it
 * when it is not in the local database yet.
 */
internal suspend fun fetchWorkingOrderForCommentRealmAwait(
    liveTicker: LiveTickerEntry,
    adapter: LiveTickerAdapter,
): WorkingOrderEntry? {
    Realm.getDefaultInstance().use { realm ->
        val id = "${liveTicker.relatedProject}-${liveTicker.relatedWorkingOrder}"
        // The local key joins relatedProject and relatedWorkingOrder with a hyphen; for example,
        // project 12 and working order 5 give "12-5".
        var workingOrder = WorkingOrderEntry.fetchByIdAwait(id, realm)
        // Returning here skips the dialog and the network call. use still closes the Realm.
        if (workingOrder != null) return workingOrder
        // The dialog uses the adapter's act as its context and stays up only while the download
        // runs.
        val dialog = createProgressDialog(
            R.string.downloadingWorkingOrders.s(),
            adapter.act
        )
        workingOrder =
            downloadSingleWorkingOrderAwait(
                liveTicker.relatedProject,
                liveTicker.relatedWorkingOrder
            )
        // The dialog is dismissed before the result is checked, so it closes on both branches.
        dialog.dismissSafe()
        // A null result yields a short toast and a null return, and nothing is stored.
        if (workingOrder == null) {
            Toast.makeText(
                adapter.act,
                R.string.workingOrderDoesNotExist,
                Toast.LENGTH_SHORT
            ).show()
            return null
        } else {
            // The downloaded order is inserted or updated in the lookup Realm so the next lookup
            // by the same key can find it.
            workingOrder.insertOrUpdateAwait(realm)
            return workingOrder
        }
    }
}
