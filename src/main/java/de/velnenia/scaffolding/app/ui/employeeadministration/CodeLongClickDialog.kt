/*
 * Builds and immediately shows a long-press dialog for one code, with a delete row when the user
 * holds the delete permission. Choosing delete closes the dialog and shows a blocking progress
 * dialog. It then runs deleteCode off the UI thread and afterwards either updates the adapter or
 * shows a toast.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration

import android.view.View
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.deleteCode
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.view.autoAccentIconRowLeftPrompt

import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout

class CodeLongClickDialog(
        item: FilterableCodeItem,
        adapter: CodeAdapter
) {

    /**
     * Set by attachDialog before the dialog is shown, so deleteCodeAction can dismiss it.
     */
    private lateinit var dialog: MaterialDialog

    private val activity = adapter.act

    init {
        // E.g. origin "shop" and mappedTo "A1" give the title "SHOP - A1".
        val title = "${item.code!!.idParts.origin.string.uppercase()} - ${item.code.mappedTo}"

        val builtDialog = MaterialDialog.Builder(activity)
                .title(title)
                .customView(buildContent(item, adapter), false)
                .build()
        attachDialog(builtDialog).show()
    }

    private fun buildContent(item: FilterableCodeItem, adapter: CodeAdapter): View = with(AnkoContextImpl(activity, activity, false)) {
        verticalLayout {
            can(Permission.adm_qr_codes_edit)

            if (can(Permission.adm_qr_codes_delete)) {
                autoAccentIconRowLeftPrompt(R.string.wipe, R.drawable.delete, "2", R.color.accent) {
                    deleteCodeAction(item, adapter)
                }
            }

        }
        view
    }


    private fun deleteCodeAction(item: FilterableCodeItem, adapter: CodeAdapter) {
        dialog.dismiss()

        val progressDialog = MaterialDialog.Builder(activity)
                .content(R.string.codeIsBeingDeleting)
                .progressIndeterminateStyle(true)
                .progress(true, 0)
                .cancelable(false)
                .show()

        // The network call runs inside asyn, and the adapter changes and dialog dismissal run in
        // uiThread, because the RecyclerView must only be changed on the main thread.
        asyn {

            val successfullyDeleted = deleteCode(item.code!!.idParts.origin.string, item.code, item.code.idParts.id)

            uiThread {
                if (successfullyDeleted) {
                    adapter.updateOnDelete(item)
                    // An empty list after deletion means the last code and its header are gone, so
                    // the owner is told through onAllItemsRemoved.
                    if (adapter.codes.isEmpty())
                        adapter.onAllItemsRemoved()
                } else {
                    Toast.makeText(it.activity, R.string.codeCouldntBeDeleted, Toast.LENGTH_SHORT).show()
                }
                progressDialog.dismiss()
            }
        }
    }

    private fun attachDialog(materialDialog: MaterialDialog) = materialDialog.apply {
        this@CodeLongClickDialog.dialog = materialDialog
        // Fails with IllegalStateException if the built dialog has no custom view.
        checkNotNull(materialDialog.customView)
    }
}
