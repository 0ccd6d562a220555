/*
 * Shows an edit screen for one scaffold picked by ktr and id, backed by a ScaffoldViewModel built
 * with those two values. Once the view exists, onViewCreated starts observing view state. Each
 * non-loading state either closes the screen when no scaffold came back, or stores the scaffold,
 * derives editable selectedValues from it and reacts to the editing result. The done toolbar item
 * sends selectedValues merged into the scaffold to the view model, and its later states drive the
 * progress dialog, the error snackbar or a RESULT_OK finish carrying the scaffold id.
 */
package de.velnenia.scaffolding.app.ui.scaffoldlists.editScaffold

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.ui.scaffoldlists.EditScaffoldResult
import de.velnenia.scaffolding.app.ui.scaffoldlists.ScaffoldViewModel
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.databinding.ActivityEditScaffoldBinding

import kotlin.properties.Delegates

import org.koin.core.parameter.parametersOf

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

import timber.log.Timber

class EditScaffoldUi(val ktr: Long, val id: String) : UI() {
    lateinit var binding: ActivityEditScaffoldBinding
    /**
     * Delegates.notNull throws IllegalStateException on any read before a view state with a
     * scaffold assigns it, so this and selectedValues must be set before the done item is used.
     */
    var scaffold by Delegates.notNull<ScaffoldEntry>()
    var selectedValues by Delegates.notNull<ScaffoldSelectedValues>()
    private val viewModel: ScaffoldViewModel by bindViewModel {
        parametersOf(ktr, id)
    }

    /**
     * Built on first use only, so a screen that never saves never creates the dialog.
     */
    val editProgressDialog by
        lazy { createProgressDialog(R.string.editScaffoldProgressDialog.s(), act, true) }

    private fun createDoneMenuItem(): RegularToolbarItem {
        // Merges the current selectedValues into the loaded entry and hands it to the view model,
        // which reports progress through editingResult.
        return RegularToolbarItem(R.string.done, R.drawable.check, click = {
            viewModel.putScaffold(selectedValues.toPostableData(scaffold))
        })
    }

    private fun observeViewState() = viewModel.getViewState().observe(act) { viewState ->
        if (viewState.isLoadingEntity) {
            // Loading states carry no usable scaffold, so they are skipped rather than treated as
            // a missing one.
            return@observe
        }
        val loadedScaffold = viewState.scaffold
        if (loadedScaffold == null) {
            act.finish()
            val error =
                "Scaffold with ktr-id:${ktr}-$id could not be found, exiting...."
            Timber.tag(EditScaffoldUi::class.java.simpleName).e(error)
        } else {
            scaffold = loadedScaffold
            // Rebuilt from the scaffold on every state that carries one, including states emitted
            // while saving.
            selectedValues = ScaffoldSelectedValues.fromScaffold(scaffold)
            populateViews()
            setUpClickListeners()

            when (val result = viewState.editingResult) {
                is EditScaffoldResult.Finished -> {
                    if (result.errorMessage == null) {
                        // The caller gets the saved scaffold's id under the "id" key.
                        act.setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("id", scaffold.id)
                        })
                        editProgressDialog.dismissSafe()
                        act.finish()
                    } else {
                        // On failure the screen stays open and the dialog is only hidden, so the
                        // done item can be pressed again.
                        act.showSnackbar(result.errorMessage)
                        editProgressDialog.hide()
                    }
                }
                EditScaffoldResult.InProgress -> editProgressDialog.show()
                EditScaffoldResult.Idle -> {
                }
            }
        }
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> =
        listOf(createDoneMenuItem())


    override fun createView(ui: AnkoContext<MainActivity>): View {
        ui.setToolbarTitle(R.string.editScaffoldDialogEditAction)
        ui.setToolbarSubtitle(R.string.editScaffoldSubtitle.s(ktr, id))
        binding = ActivityEditScaffoldBinding.inflate(act.layoutInflater)
        AnkoInternals.addView(ui, binding.root)
        return (binding.root)
    }

    override fun onBack(context: Context): BackAction {
        // Sets the cancelled result before the default back handling, so the caller sees
        // RESULT_CANCELED after a back press.
        act.setResult(Activity.RESULT_CANCELED)
        return super.onBack(context)
    }

    override fun onViewCreated(act: MainActivity, bundle: Bundle?) {
        observeViewState()
    }
}
