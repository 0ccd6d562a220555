/*
 * Runs long-press actions on bookable entities and opens documentation for a working order. Finish
 * and delete calls are chosen by the concrete entity kind and run in the activity's lifecycle
 * scope on the main dispatcher. Their outcome is reported through a toast, and an optional
 * progress dialog is closed on both success and failure. Documentation opening collects one
 * template for each schema id of the order, loading it locally first and downloading it otherwise.
 * It then starts the documentation screen directly or asks the user to pick a template by title.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.downloadDocumentationTemplateAwait
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentationUI.Companion.WorkingOrderDocumentationParams
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.RequestBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.UpdateAction
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.MDialog
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.exceptionHandler
import de.velnenia.scaffolding.app.utilities.extensions.exhaustive
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WorkingOrderDialogAction {
    /**
     * Each entity kind maps to its own delete call: a working order is passed alone, while a
     * project or request is wrapped in a one-element array. Any other kind yields an error
     * response without calling anything.
     */
    private suspend fun delete(entity: BookableEntity) = when (entity) {
        is WoBookable -> entity.delete(entity.wo)
        is ProjectBookable -> entity.delete(arrayOf(entity.project))
        is RequestBookable -> entity.delete(arrayOf(entity.requestEntry))
        else -> ApiResponse.error()
    }

    /**
     * Only working orders and projects can be finished. Requests and any other kind fall to the
     * error response, whose message then becomes the toast text.
     */
    private suspend fun finish(entity: BookableEntity) = when (entity) {
        is WoBookable -> entity.finish(entity.wo)
        is ProjectBookable -> entity.finish(arrayOf(entity.project))
        else -> ApiResponse.error()
    }

    /**
     * Returns null when no progress should be shown, which is why every later dismiss uses a safe
     * call.
     */
    private fun createProgressDialog(showProgress: Boolean, act: AppCompatActivity): MaterialDialog? =
        if (showProgress) createProgressDialog(string(R.string.uploadingChanges), act) else null

    /**
     * Builds relation keys from the order's ktr and aanr values, then starts the documentation
     * state with the chosen schema id and the project name.
     */
    private fun openDocumentation(entry: WorkingOrderEntry, schemaId: Long, act: AppCompatActivity) {
        val keys = RelKeys.fromKtrAanr(entry.ktr, entry.aanr)
        val params = WorkingOrderDocumentationParams(
            keys, schemaId,
            entry.projectName
        )
        act.startAs(ActivityState.CreateDocumentationState(params))
    }

    fun executeSingleItemAction(
        entity: BookableEntity,
        type: UpdateAction,
        actionHandlerType: EntityLongClickDialog.FinishedAction,
        act: AppCompatActivity,
        showProgress: Boolean = false,
        onFinished: ((EntityLongClickDialog.FinishedAction) -> Unit)? = null
    ) {
        val progressDialog = createProgressDialog(showProgress, act)
        // On any exception thrown in the launched coroutine, this closes the progress dialog,
        // reports the failure wrapped with context, and shows a network error toast instead of the
        // result text.
        val errorHandler by exceptionHandler {
            progressDialog?.dismiss()
            Throwable("Single select action has failed", it).let(Analytics::reportException)
            Toast.makeText(act, R.string.networkError, Toast.LENGTH_SHORT).show()
        }

        act.lifecycleScope.launch(Dispatchers.Main + errorHandler) {
            // Having no else branch, this when expression must cover every UpdateAction case, so a
            // new action needs a branch here.
            val response = when (type) {
                UpdateAction.FINISH -> finish(entity)
                UpdateAction.DELETE -> delete(entity)
            }

            // The progress dialog is dismissed before the response is examined, so it closes on
            // both success and error; an exception thrown by finish or delete skips this line and
            // goes to the error handler, which dismisses it instead.
            progressDialog?.dismiss()

            val text = when (response) {
                is ApiResponse.Error -> response.message
                is ApiResponse.Success -> {
                    // The callback runs only on success, with the action type the caller supplied,
                    // before the success text is built.
                    onFinished?.invoke(actionHandlerType)

                    // The success text depends on the bookable type and the action; for example,
                    // deleting a project gives the projectWillBeDeleted string.
                    when (entity.bookableType()) {
                        is ProjectBookable -> string(
                            if (type == UpdateAction.FINISH) R.string.projectWillBeFinished
                            else R.string.projectWillBeDeleted
                        )
                        is WoBookable -> string(
                            if (type == UpdateAction.FINISH) R.string.woWillBeFinished
                            else R.string.woWillBeDeleted
                        )
                        is RequestBookable -> string(
                            if (type == UpdateAction.FINISH) 0
                            else R.string.quotationRequestWillBeDeleted
                        )
                    }
                }
            }

            Toast.makeText(act, text, Toast.LENGTH_SHORT).apply { show() }.exhaustive
        }
    }

    fun onDocumentationClicked(act: AppCompatActivity, wo: WorkingOrderEntry) {
        act.lifecycleScope.launch(Dispatchers.Main) {
            val schemas = arrayListOf<DynamicDocumentationTemplateEntry>()

            // Schema ids are resolved in order. An id whose template is neither stored locally nor
            // downloadable is skipped without any message.
            wo.schemaIds.forEach { schemaId ->
                // Templates missing locally are downloaded
                val schema =
                    DynamicDocumentationTemplateEntry.fetchTemplateAwait(schemaId)
                        ?: downloadDocumentationTemplateAwait(schemaId)

                schema?.let {
                    schemas.add(it)
                }
            }

            // With no templates nothing happens. With exactly one, the screen opens directly; with
            // several, the user chooses by title.
            if (schemas.isNotEmpty()) {
                val stringArray = schemas.map { it.title }

                if (stringArray.size == 1) {
                    openDocumentation(wo, schemas.first().schemaId, act)
                } else {
                    showSingleChoiceDialog(stringArray, act) { selectedTitle ->
                        val schemaId = schemas.firstOrNull { it.title == selectedTitle }!!.schemaId
                        openDocumentation(wo, schemaId, act)
                    }

                }
            }
        }
    }

    /**
     * Shows a single-choice list with the first item preselected and passes the chosen title to
     * onSelected once the user confirms.
     */
    private fun showSingleChoiceDialog(list: List<String>, act: AppCompatActivity, onSelected: (type: String) -> Unit) {
        MDialog.create(act) {
            titleRes { R.string.chooseDocumentationSchema }
            onPositive(integer = android.R.string.ok)
            items { list }
            itemsCallBackSingleChoice(0) { _, selectedTitle ->
                onSelected(selectedTitle)
            }
        }
    }
}
