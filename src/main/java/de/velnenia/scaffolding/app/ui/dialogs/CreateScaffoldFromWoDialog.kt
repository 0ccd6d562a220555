/*
 * Asks whether a working order should get a new scaffold or be linked to an existing one, then
 * does the work in the activity's lifecycle scope. Constructing the class shows the dialog, and
 * both buttons end in createScaffold. The negative button gets there only after a fullscreen
 * scaffold picker returns a choice. createScaffold uploads, stores the returned scaffold number on
 * the working order, then downloads and stores the scaffold entry. It then triggers a
 * working-order sync and reports the outcome to the user and to onDone.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import kotlinx.coroutines.launch
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.network.createScaffoldFromWo
import de.velnenia.scaffolding.app.network.downloadSingleScaffoldItemAwait
import de.velnenia.scaffolding.app.provider.Contract.WorkingOrderUri
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SelectScaffoldData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.extensions.checkBox
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog

open class CreateScaffoldFromWoDialog(
        val wo: WorkingOrderEntry,
        val act: FragmentActivity,
        onDone: ((String) -> Unit)? = null
) {
    init {
        // Each button reads the jump-to-measurement checkbox. The positive button calls
        // createScaffold without a scaffold number, while the negative one passes the number
        // picked in the fullscreen dialog.
        MaterialDialog.Builder(act)
                .title(R.string.createScaffold)
                .content(R.string.createScaffoldBody)
                .checkBox(R.string.jumpToMeasurement)
                .onPositive_(R.string.createScaffoldNew) { dialog ->
                    createScaffold(this, onDone, dialog.isPromptCheckBoxChecked())
                }
                .onNegative_(R.string.createScaffoldExisting) { dialog ->
                    val jumpToMeasurement = dialog.isPromptCheckBoxChecked()

                    // The picker receives the order's ktr and projectName. Its result must be a
                    // SelectScaffoldData, since any other type makes the cast throw.
                    launchFullscreenDialog(act, DialogState.SelectScaffold(wo.ktr, wo.projectName)) {
                        createScaffold(this, onDone, jumpToMeasurement, (it as SelectScaffoldData).intnr)
                    }
                }
                .show()
    }

    companion object {

        private fun createScaffold(
                dialog: CreateScaffoldFromWoDialog,
                onDone: ((String) -> Unit)?,
                jumpToMeasurement: Boolean,
                scaffoldNo: Long? = null
        ) {
            // Runs in the activity's lifecycleScope, so the coroutine is cancelled when the
            // activity is destroyed.
            dialog.act.lifecycleScope.launch {
                val progressDialog = createProgressDialog(R.string.uploadingChanges.string(), dialog.act)
                val newScaffoldNo = createScaffoldFromWo(dialog.wo, scaffoldNo)
                var newScaffold: ScaffoldEntry? = null

                // These steps run only when the upload returned a scaffold number. The order is
                // saved with that number before the scaffold itself is downloaded.
                newScaffoldNo?.let {
                    dialog.wo.scaffoldListNo = it
                    dialog.wo.insertOrUpdateAwait()

                    newScaffold = downloadSingleScaffoldItemAwait(dialog.wo.ktr, it)
                    newScaffold?.insertOrUpdateAwait()

                    dialog.act.sync(SyncAdapter.SyncType.WorkingOrders)
                }

                // The progress dialog is dismissed on both outcomes, before any result message
                // appears.
                progressDialog.dismiss()

                when (newScaffoldNo) {
                    null -> {
                        dialog.act.showSnackbar(R.string.failureUploadingChanges)
                    }
                    else -> {
                        dialog.act.notifyChange(WorkingOrderUri)
                        Toast.makeText(dialog.act, R.string.successUploadingChanges, Toast.LENGTH_SHORT).show()

                        if (jumpToMeasurement && newScaffold != null)
                            CreateScaffoldFromWoDialog.inspectEntry(dialog, newScaffold, newScaffoldNo)
                        // onDone receives the downloaded scaffold's generated id. It receives the
                        // error string when creation succeeded but the download gave no entry.
                        // When the scaffold number is null, onDone is not called at all.
                        onDone?.invoke(newScaffold?.generateId() ?: R.string.createScaffoldFromWoDialogError.string())
                    }
                }
            }
        }

        private fun inspectEntry(dialog: CreateScaffoldFromWoDialog, newScaffold: ScaffoldEntry, newScaffoldNo: Long) {
            // Reads the scaffold's identifying fields without further use.
            dialog.wo.ktr
            newScaffold.lvid
            newScaffold.generateId()
            newScaffold.location
        }
    }
}
