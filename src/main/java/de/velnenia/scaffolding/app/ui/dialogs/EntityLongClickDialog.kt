/*
 * Builds and shows a long-click action menu for a bookable entry (a project, working order or
 * quotation request) inside a MaterialDialog with a custom layout. The work starts in the
 * constructor. A coroutine on the activity's lifecycleScope builds the dialog. setUpViews then
 * uses the entity type, the can(...) checks and the hours repository to decide which action rows
 * are visible and to fill the header text. linkViews attaches the click handlers, and the dialog
 * is shown. Every handler first dismisses the menu, then starts an activity, a follow-up dialog, a
 * network call or a database write, and several report their outcome through the optional
 * onFinished callback.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import de.velnenia.scaffolding.app.utilities.RequestCodes
import kotlinx.coroutines.launch
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createworkingorder.CreateWorkingOrderActivity
import de.velnenia.scaffolding.app.activity.editworkingorders.EditWorkingOrdersActivity
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.copyWorkingOrder
import de.velnenia.scaffolding.app.network.createProjectFromQuotationRequest
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SemanticFullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.RequestBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.UpdateAction
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.displayEditHoursDialog
import de.velnenia.scaffolding.app.utilities.DateDialog
import de.velnenia.scaffolding.app.utilities.MDialog
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.toHumanDateNoAbbrevs
import de.velnenia.scaffolding.app.utilities.extensions.customView
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.exhaustive
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.startProjectDetail
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.databinding.DialogBookableLongClickBinding
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.joda.time.DateTime

/**
 * Used for displaying the Dialog after long clicking on a bookable item.
 */
class EntityLongClickDialog(
    val entity: BookableEntity,
    val act: AppCompatActivity,
    private val hoursRepo: AddEditHoursRepository,
    private val reloadOnChange: Boolean = false,
    private val onFinished: ((FinishedAction) -> Unit)? = null
) {

    /**
     * Values handed to onFinished. Deleted and Finished are passed on to WorkingOrderDialogAction,
     * while Copied, MultiSelect and QuotationCreateProject are invoked directly by handlers in
     * linkViews.
     */
    enum class FinishedAction { Deleted, Finished, Copied, MultiSelect, QuotationCreateProject }

    companion object {
        /**
         * Returns true when at least one permission-gated row that setUpViews would show is
         * visible. The hours row, the performance-record row and the working-order copy row (gated
         * by adm_wo_create) are not counted. Because && binds tighter than ||, a term such as
         * can(transform) && hasFrameContractProject() is evaluated as one alternative.
         */
        fun canDisplayByPermissions(entity: BookableEntity): Boolean {
            return when (entity) {
                is ProjectBookable ->
                    can(Permission.adm_project_edit) ||
                        can(Permission.adm_project_del) ||
                        can(Permission.adm_project_finish) ||
                        can(Permission.adm_wo_create) ||
                        can(Permission.adm_multi_select)
                is WoBookable ->
                    can(Permission.adm_wo_edit) ||
                        can(Permission.adm_wo_del) ||
                        can(Permission.adm_wo_finish) ||
                        can(Permission.adm_wo_transformToScaffoldListItem) && entity.wo.hasFrameContractProject() ||
                        can(Permission.adm_multi_select) ||
                        can(Permission.adm_wo_quick_schemas) && entity.wo.schemaIds.isNotEmpty()
                is RequestBookable ->
                     can(Permission.adm_quotation_request_edit) ||
                        can(Permission.adm_quotation_request_delete) ||
                        can(Permission.adm_quotation_request_create) && !entity.requestEntry.hasLinkedProject() ||
                        can(Permission.adm_multi_select)
                else -> false
            }
        }
    }

    /**
     * Runs on construction, so creating an instance is enough to show the dialog. Because
     * setUpViews suspends, it has to run inside this launched coroutine.
     */
    init {
        act.lifecycleScope.launch {
            val dialog = MaterialDialog.Builder(act).title(entity.projectName())
                .customView(R.layout.dialog_bookable_long_click).build()
            // The layout was passed to customView on the builder, so the non-null assertion relies
            // on that call.
            val binding = DialogBookableLongClickBinding.bind(dialog.customView!!)
            // setUpViews returns the same dialog it received, which lets visibility be set before
            // linkViews wires the listeners and show() is called last.
            linkViews(setUpViews(dialog, binding), binding).show()
        }
    }

    /**
     * Retrieves all necessary data and populates the views accordingly.
     */
    private suspend fun setUpViews(dialog: MaterialDialog, binding: DialogBookableLongClickBinding): MaterialDialog {

        // Evaluated once before the type switch. Because of &&, the repository is only asked about
        // booked hours when hours_add_edit_on_end is granted.
        val canAddHours = can(Permission.hours_add_edit_on_end) && hoursRepo.hasBookedHoursForBookable(entity)

        // These vals have no initializer, so Kotlin requires every branch of the following when to
        // assign each of them exactly once. A new flag therefore needs an assignment in all four
        // branches.
        val showEdit: Boolean
        val showCopy: Boolean
        val showLinkToScaffold: Boolean
        val showDelete: Boolean
        val showFinish: Boolean
        val showCreateWo: Boolean
        val showMultiSelect: Boolean
        val showCreateDocumentation: Boolean
        val showCreateProject: Boolean
        val displayString: String?
        val showPerformanceRecordAction: Boolean

        // These are things that somehow have an id (project, working order...) and associated with hours.
        // So we can display similar information about them and give similar options to the user.
        when (entity) {
            is ProjectBookable -> {
                showCopy = false
                showCreateDocumentation = false
                showLinkToScaffold = false
                showEdit = can(Permission.adm_project_edit)
                showDelete = can(Permission.adm_project_del)
                showFinish = can(Permission.adm_project_finish)
                showCreateWo = can(Permission.adm_wo_create)
                showCreateProject = false
                showMultiSelect = can(Permission.adm_multi_select)
                // Projects show their raw id as the header text.
                displayString = entity.idRaw
                // The performance-record row depends only on whether the project is a sub-project;
                // no permission is checked.
                showPerformanceRecordAction = entity.project.isSubProject
            }
            is WoBookable -> {
                // Working orders are the only type offering copy, link-to-scaffold and
                // documentation. Copy reuses the adm_wo_create permission.
                val wo = entity.wo

                showEdit = can(Permission.adm_wo_edit)
                showDelete = can(Permission.adm_wo_del)
                showFinish = can(Permission.adm_wo_finish)
                showCopy = can(Permission.adm_wo_create)
                showCreateWo = false
                showLinkToScaffold = can(Permission.adm_wo_transformToScaffoldListItem) && wo.hasFrameContractProject()
                showMultiSelect = can(Permission.adm_multi_select)
                showCreateDocumentation = can(Permission.adm_wo_quick_schemas) && wo.schemaIds.isNotEmpty()
                showCreateProject = false
                // The header text is built as id, a blank line, customer name, then the
                // human-readable date. For id 42 and customer X the result is "42", "", "X",
                // followed by the formatted date on the last line.
                displayString = with(wo) {
                    "$id" + "\n\n" +
                        "$customerName" + "\n" +
                        dateUtc?.toHumanDateNoAbbrevs()
                }
                showPerformanceRecordAction = false
            }
            is RequestBookable -> {
                // A quotation request offers create-project only while it has no linked project,
                // so a request that already produced one hides that row.
                val requestEntry = entity.requestEntry

                showEdit = can(Permission.adm_quotation_request_edit)
                showDelete = can(Permission.adm_quotation_request_delete)
                showCopy = false
                showCreateWo = false
                showLinkToScaffold = false
                showFinish = false
                showMultiSelect = can(Permission.adm_multi_select)
                showCreateProject = can(Permission.adm_quotation_request_create) && !requestEntry.hasLinkedProject()
                showCreateDocumentation = false
                // The not-set text here makes the top view hide further down, so quotation
                // requests get no header text.
                displayString = R.string.notSet.s(act)
                showPerformanceRecordAction = false
            }
            else -> {
                // An unknown entity type shows no action rows at all. Only the hours row can still
                // appear, through canAddHours.
                showEdit = false
                showDelete = false
                showCopy = false
                showCreateWo = false
                showLinkToScaffold = false
                showFinish = false
                showMultiSelect = false
                showCreateProject = false
                showCreateDocumentation = false
                displayString = R.string.notSet.s(act)
                showPerformanceRecordAction = false
            }
        }

        binding.let { b ->
            // Entries without a display string show the "not set" text; the view is hidden in that case.
            b.topTextView.apply {
                text = displayString
                // The comparison is by string value, so any display string that equals the not-set
                // text is also hidden.
                hideIf(displayString == R.string.notSet.s(act))
            }

            b.editBookableAction.showIf(showEdit)
            b.copyBookableAction.showIf(showCopy)
            b.linkToScaffoldBookableAction.showIf(showLinkToScaffold)
            b.deleteBookableAction.showIf(showDelete)
            b.finishBookableAction.showIf(showFinish)
            b.createWoBookableAction.showIf(showCreateWo)
            b.enableMultiSelectionBookableAction.showIf(showMultiSelect)
            b.createProjectBookableAction.showIf(showCreateProject)
            b.createDocumentationBookableAction.showIf(showCreateDocumentation)
            b.editHours.showIf(canAddHours)
            b.toPerformanceRecords.showIf(showPerformanceRecordAction)
        }

        return dialog
    }

    /**
     * Each listener below dismisses the menu before acting. The function returns the same dialog
     * so that init can show it.
     */
    private fun linkViews(dialog: MaterialDialog, binding: DialogBookableLongClickBinding): MaterialDialog = binding.run {
        deleteBookableAction.setOnClickListener {
            dialog.dismiss()
            // The confirmation dialog shows the entity's display string. The delete itself only
            // runs from the positive button; cancelling does nothing.
            val displayString = entity.displayString()
            MDialog.create(act) {
                title { entity.projectName() }
                content { displayString }
                onPositive(integer = android.R.string.ok) {
                    // reloadOnChange and onFinished are forwarded so that WorkingOrderDialogAction
                    // can reload and report Deleted.
                    WorkingOrderDialogAction.executeSingleItemAction(entity, UpdateAction.DELETE, FinishedAction.Deleted, act, reloadOnChange, onFinished)
                }
                onNegative(integer = R.string.cancel)
            }
        }

        editBookableAction.setOnClickListener {
            dialog.dismiss()
            when (entity.bookableType()) {
                is ProjectBookable -> {
                    val project = (entity as ProjectBookable).project
                    // The project's ktr is converted to Int for the edit-project state.
                    act.startAs(ActivityState.EditProjectState(project.ktr.toInt()))
                }
                is WoBookable -> {
                    val wo = (entity as WoBookable).wo
                    // The working order is identified to the edit activity by its "ktr" and "aanr"
                    // extras. The EditWorkingOrder request code tags the returned result.
                    act.startActivityForResult<EditWorkingOrdersActivity>(
                        RequestCodes.EditWorkingOrder,
                        "ktr" to wo.ktr, "aanr" to wo.aanr
                    )
                }
                is RequestBookable -> {
                    val requestEntry = (entity as RequestBookable).requestEntry
                    // Only a Success result from the fullscreen dialog triggers onFinished; any
                    // other result is ignored.
                    launchFullscreenDialog(act, DialogState.EditQuotationRequest(requestEntry.id)) { result ->
                        if ((result as SemanticFullscreenDialogData).result == SemanticResult.Success) {
                            onFinished?.invoke(FinishedAction.QuotationCreateProject)
                        }
                    }
                }
            }.exhaustive
        }

        finishBookableAction.setOnClickListener {
            dialog.dismiss()
            // This is the same path as delete, but with FINISH and no confirmation step.
            WorkingOrderDialogAction.executeSingleItemAction(entity, UpdateAction.FINISH, FinishedAction.Finished, act, reloadOnChange, onFinished)
        }

        createWoBookableAction.setOnClickListener {
            // The context is taken from the dialog before dismissing it and is then used to start
            // the create activity.
            val context = dialog.context
            dialog.dismiss()
            // The cast is valid only because showCreateWo is true solely for projects, which keeps
            // this row hidden for other types.
            val project = (entity as ProjectBookable).project
            // The customer name and project ktr prefill the create-working-order screen.
            context.startActivity<CreateWorkingOrderActivity>(
                "customer" to project.customerName,
                "project" to project.ktr
            )
        }

        copyBookableAction.setOnClickListener {
            dialog.dismiss()

            // The cast relies on showCopy being true only for working orders.
            val wo = (entity as WoBookable).wo
            // The working order's date seeds the date picker; without dateUtc it starts on today.
            val dateUtc = wo.dateUtc ?: DateTime.now()

            // The copy only starts after a date is picked, and that date is passed to
            // copyWorkingOrder.
            DateDialog.showDatePickerDialog(act.supportFragmentManager, dateUtc) { date ->
                act.lifecycleScope.launch {
                    // The progress dialog covers both the network copy and the database write, and
                    // it is dismissed below whatever the outcome.
                    val progress = createProgressDialog(R.string.longClickCopyActionProgressDialogTitle, act)

                    // A null result means the copy failed. In that case the database step is
                    // skipped and the failure toast is shown.
                    val newWo = copyWorkingOrder(wo, date)

                    newWo?.let {
                        // Write the new working order to the database on the main thread and suspend until it's done.
                        withContext(Dispatchers.Main) {
                            // The coroutine suspends until the async transaction's success or
                            // error callback fires, so use closes this Realm instance only after
                            // the transaction has ended. An error resumes the continuation with
                            // the exception.
                            Realm.getDefaultInstance().use { realm ->
                                suspendCancellableCoroutine<Unit> { cont ->
                                    realm.executeTransactionAsync(
                                        { it.insertOrUpdate(newWo) },
                                        { cont.resume(Unit) },
                                        cont::resumeWithException
                                    )
                                }
                            }
                        }
                    }

                    progress.dismissSafe()

                    // onFinished receives Copied only on success; a failure shows a toast and
                    // nothing more.
                    if (newWo != null) {
                        Toast.makeText(act, R.string.copiedWO, Toast.LENGTH_SHORT).show()
                        onFinished?.invoke(FinishedAction.Copied)
                    } else
                        Toast.makeText(act, R.string.couldNotCopyWO, Toast.LENGTH_SHORT).show()
                }
            }
        }

        linkToScaffoldBookableAction.setOnClickListener {
            dialog.dismiss()
            // The cast relies on showLinkToScaffold being true only for working orders that have a
            // frame-contract project.
            val wo = (entity as WoBookable).wo
            // Constructing the dialog is the whole call, and the instance is not kept.
            CreateScaffoldFromWoDialog(wo, act)
        }

        enableMultiSelectionBookableAction.setOnClickListener {
            dialog.dismiss()

            // No work happens here beyond the notification; entering multi-selection is left to
            // the onFinished receiver.
            onFinished?.invoke(FinishedAction.MultiSelect)
        }

        createProjectBookableAction.setOnClickListener {
            dialog.dismiss()

            // The cast relies on showCreateProject being true only for quotation requests.
            val requestEntry = (entity as RequestBookable).requestEntry

            // launchWhenStarted runs the block only while the activity is at least STARTED and
            // suspends it otherwise.
            act.lifecycleScope.launchWhenStarted {
                // A null project means creation failed. Otherwise the new project's id is used for
                // the toast and for opening its detail screen.
                val newProject = createProjectFromQuotationRequest(requestEntry.id)

                if (newProject == null)
                    Toast.makeText(act, R.string.projectCreationFailure, Toast.LENGTH_SHORT).show()
                else {
                    Toast.makeText(act, R.string.newProjectCreated.s(newProject.id), Toast.LENGTH_SHORT).show()
                    act.startProjectDetail(newProject.id)
                }
            }
        }

        createDocumentationBookableAction.setOnClickListener {
            dialog.dismiss()
            // The cast relies on showCreateDocumentation being true only for working orders with
            // schema ids.
            val wo = (entity as WoBookable).wo
            WorkingOrderDialogAction.onDocumentationClicked(act, wo)
        }

        editHours.setOnClickListener {
            dialog.dismiss()
            // No entity is passed here; the dialog receives only the activity.
            displayEditHoursDialog(act)
        }

        toPerformanceRecords.setOnClickListener {
            dialog.dismiss()
            // fromBookable may return null, and then the menu closes without opening anything.
            val relKeys = RelKeys.fromBookable(entity)

            if (relKeys != null) {
                // The performance-record list receives the entity's project name and the derived
                // RelKeys.
                act.startAs(ActivityState.PerformanceRecordListState(entity.projectName(), relKeys))
            }
        }

        // This is the same instance that setUpViews configured, now with every listener attached.
        dialog
    }
}
