/*
 * Extension functions on ContactPersonAdapter turn taps on a contact person entry into icon-list
 * dialogs. A short tap offers calling or emailing for whichever fields are filled in. A long press
 * offers editing and deletion, each shown only with the matching permission, plus importing or
 * sharing a vCard. Deletion waits for the server to confirm, then removes the matching local Realm
 * rows, then drops the entry from the adapter. vCard actions download the card into the sharing
 * directory before handing the file to another app.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.list

import android.content.Intent
import kotlinx.coroutines.launch
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.deleteContactPersonAwait
import de.velnenia.scaffolding.app.ui.dialogs.IconRow
import de.velnenia.scaffolding.app.ui.dialogs.showIconListDialog
import de.velnenia.scaffolding.app.utilities.getFileDownloadDirectoryForSharing
import de.velnenia.scaffolding.app.utilities.shareVcard
import de.velnenia.scaffolding.app.utilities.extensions.call
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.sendEmailTo
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog

import io.realm.Realm
import io.realm.kotlin.where

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Shows a blocking progress dialog while the card downloads, writes the body to partner-<id>.vcf,
 * and returns that file, or returns null after showing a toast.
 */
private suspend fun downloadVCard(adapter: ContactPersonAdapter, entry: ContactPersonEntry): File? {

    val progress = createProgressDialog(s(R.string.downloadingContactPerson), adapter.act, false)

    // The id must contain a hyphen: "12-3" gives partners/vcard/12/3, while an id without one
    // makes id[1] throw.
    val id = entry.id.split("-")
    val url = "partners/vcard/${id[0]}/${id[1]}"

    val (_, response, result) = Fuel.get(url).awaitStringResponseResult()

    // Dismissed before the result is checked, so the dialog closes on both the success and the
    // failure path.
    progress.dismiss()

    // Both an HTTP success status and a successful Fuel result are needed; otherwise the caller
    // gets null.
    return when (response.isSuccessful && result is Result.Success) {
        true -> File(adapter.act.getFileDownloadDirectoryForSharing(), "partner-${entry.id}.vcf").also { it.writeText(result.value) }
        false -> {
            Toast.makeText(adapter.act, R.string.networkError, Toast.LENGTH_SHORT).apply { show() }
            null
        }
    }

}

/**
 * Adds one row per non-blank phone, cell and email, so the list can be empty; each row closes the
 * dialog before leaving the app.
 */
private fun getDialogRows(entry: ContactPersonEntry, adapter: ContactPersonAdapter): List<IconRow> {

    val list = arrayListOf<IconRow>()

    if (entry.phone.isNotBlank()) list.add(IconRow(R.drawable.phone, s(R.string.callNumber, adapter.act, entry.phone), R.color.secondaryText) { dialog ->
        dialog.dismiss()
        adapter.act.call(entry.phone)
    })

    if (entry.cell.isNotBlank()) list.add(IconRow(R.drawable.phone, s(R.string.callNumber, adapter.act, entry.cell), R.color.secondaryText) { dialog ->
        dialog.dismiss()
        adapter.act.call(entry.cell)
    })

    if (entry.email.isNotBlank()) list.add(IconRow(R.drawable.email, s(R.string.writeEmailTo, adapter.act, entry.email), R.color.secondaryText) { dialog ->
        dialog.dismiss()
        adapter.act.sendEmailTo(entry.email)
    })

    return list.toList()

}

private fun getDeleteRow(adapter: ContactPersonAdapter, entry: ContactPersonEntry): IconRow? {

    // Without the permission this returns null, and listOfNotNull in handleLongClick leaves the
    // row out.
    return when (can(Permission.adm_partners_delete)) {
        true -> IconRow(R.drawable.delete, s(R.string.delete), R.color.greyIcon) { dialog ->
            dialog.dismiss()
            handleDeletion(adapter, entry)
        }
        false -> null
    }

}

private fun getEditRow(adapter: ContactPersonAdapter, entry: ContactPersonEntry): IconRow? {

    return when (can(Permission.adm_partners_edit)) {
        true -> IconRow(R.drawable.pencil, s(R.string.edit), R.color.greyIcon) { dialog ->
            dialog.dismiss()
            adapter.act.startAs(ActivityState.EditContactPersonState(entry.id))
        }
        false -> null
    }

}

private fun handleDeletion(adapter: ContactPersonAdapter, entry: ContactPersonEntry) {

    // Runs in the activity's lifecycleScope, so the work is cancelled if the activity is
    // destroyed.
    adapter.act.lifecycleScope.launch {

        val progress = createProgressDialog(s(R.string.deletingContactPerson), adapter.act, false)

        val response = deleteContactPersonAwait(entry.id)

        // remove the local copy only once the server has confirmed the deletion
        if (response) {
            // The coroutine suspends until Realm's async transaction reports back, so the local
            // delete has finished before the adapter is changed; use closes the instance
            // afterwards.
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    suspendCancellableCoroutine<Unit> { continuation ->
                        realm.executeTransactionAsync(Realm.Transaction {
                            // Deletes every row with this id; finding none is not an error.
                            it.where<ContactPersonEntry>().equalTo(ContactPersonEntry::id.name, entry.id).findAll().deleteAllFromRealm()
                        }, Realm.Transaction.OnSuccess {
                            continuation.resume(Unit)
                        }, Realm.Transaction.OnError {
                            // A failed transaction resumes the coroutine with that exception
                            // instead of returning.
                            continuation.resumeWithException(it)
                        })
                    }
                }
            }
        }

        progress.dismiss()

        // The adapter changes only after the server reported success, so a failed delete keeps the
        // row visible.
        if (response) adapter.remove(entry)

        Toast.makeText(adapter.act, if (response) R.string.successDeletingContactPerson else R.string.networkError, Toast.LENGTH_SHORT).apply { show() }

    }

}

fun ContactPersonAdapter.handleClick(contactPerson: ContactPersonEntry) {

    showIconListDialog(contactPerson.combinedName, getDialogRows(contactPerson, this), act)

}

fun ContactPersonAdapter.handleLongClick(contactPerson: ContactPersonEntry) {

    // Rows appear as edit, delete, import, share, with each unpermitted row dropped.
    showIconListDialog(contactPerson.combinedName, listOfNotNull(
            getEditRow(this, contactPerson),
            getDeleteRow(this, contactPerson),
            IconRow(R.drawable.account_plus, s(R.string.importIntoContactBook), R.color.secondaryText) { dialog ->
                act.lifecycleScope.launch {
                    // The dialog closes before the download; a null file ends the action quietly
                    // because downloadVCard already showed a toast.
                    dialog.dismiss()
                    val file = downloadVCard(this@handleLongClick, contactPerson) ?: return@launch
                    // The import row passes ACTION_VIEW, while the share row below relies on
                    // shareVcard's default action.
                    act.shareVcard(file, Intent.ACTION_VIEW)
                }
            },
            IconRow(R.drawable.share, s(R.string.shareVCard), R.color.secondaryText) { dialog ->
                act.lifecycleScope.launch {
                    dialog.dismiss()
                    val file = downloadVCard(this@handleLongClick, contactPerson) ?: return@launch
                    act.shareVcard(file)
                }
            }
    ), act)

}
