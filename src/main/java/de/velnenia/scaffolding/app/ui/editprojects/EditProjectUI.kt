/*
 * Shows one project's details as editable rows, sends the edited values to the server, and can
 * also delete the project. The screen first builds its rows in createView. onViewCreated then
 * loads the project, its customer, its labels and its partners, and updateUI copies them into the
 * rows. Edits live only in the row texts and in the selection fields until done is pressed.
 * buildProjectEntry then reads the rows back into a project copy, and submit uploads that copy,
 * stores it locally and starts a sync. Every path through submit or a successful delete closes the
 * activity.
 */
package de.velnenia.scaffolding.app.ui.editprojects

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.createproject.formatContactPersons
import de.velnenia.scaffolding.app.controller.createproject.setColorCodeIcon
import de.velnenia.scaffolding.app.controller.createproject.showColorPickerDialog
import de.velnenia.scaffolding.app.controller.createproject.showLabelsSelection
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.PartnerRelationEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.god.DoneToolbarItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.network.projects.deleteProjectAwait
import de.velnenia.scaffolding.app.network.projects.editProject
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SelectPartnersData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.dialogs.SingleLineInputDialog
import de.velnenia.scaffolding.app.utilities.dialogs.createInputDialogData
import de.velnenia.scaffolding.app.utilities.dialogs.show
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.view.checkBoxRow
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.views.RowView
import de.velnenia.scaffolding.app.views.rowIconText
import de.velnenia.scaffolding.app.views.rowView
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.koin.core.component.inject
import kotlin.properties.Delegates

/**
 * Edits the project [ktr]: its texts, contact persons, labels, color code and frame contract flag
 * are changed here and sent to the server on done; the menu also deletes the project.
 */
class EditProjectUI(val ktr: Int) : UI() {

    /**
     * Reading this before createView assigns it throws IllegalStateException, so every handler
     * that uses it must run after the view exists.
     */
    private var views by Delegates.notNull<ProjectViews>()

    /**
     * Both repositories come from Koin on first use; they resolve the customer by its knr and the
     * labels by their ids.
     */
    private val customerRepo by inject<CustomerRepository>()
    private val labelRepo by inject<LabelRepository>()

    /** The edited project, an unmanaged copy; loaded in onViewCreated. */
    lateinit var project: ProjectEntry

    /** The project's customer, null when it has none or it is not stored. */
    var customer: CustomerEntry? = null

    /** The labels chosen for the project. */
    var labels: List<LabelEntry> = emptyList()

    /** The partners chosen as contact persons; empty keeps the stored partners. */
    var selectedPartners: List<PartnerRelationEntry> = emptyList()

    /**
     * Delete goes through a confirmation dialog first; done uploads the current screen values.
     */
    override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(
        RegularToolbarItem(R.string.delete, R.drawable.delete) { confirmDelete(activity) },
        DoneToolbarItem { submit(activity) }
    )

    override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
        setToolbarTitle(R.string.project)
        scrollView {
            verticalLayout {
                // The row click lambdas read views only when tapped, which is after this
                // assignment has completed.
                views = ProjectViews(
                    name = rowView(subjectResId = R.string.projectName),
                    address = rowView(subjectResId = R.string.street),
                    postalCode = rowView(subjectResId = R.string.postalCode),
                    city = rowView(subjectResId = R.string.city),
                    startDate = rowView(subjectResId = R.string.projectStartDate),
                    contactPerson = rowIconText(intArrayOf(), subjectResId = R.string.contactPerson) {
                        // The dialog opens with the current selection, and its result replaces
                        // that selection, which submit later sends and stores.
                        launchFullscreenDialog(act, DialogState.SelectPartners(selectedPartners)) { result ->
                            selectedPartners = (result as SelectPartnersData).partnerList
                            views.contactPerson.body.text = formatContactPersons(selectedPartners)
                        }
                    },
                    customerName = rowIconText(intArrayOf(), subjectResId = R.string.customer),
                    projectInfo = rowView(subjectResId = R.string.info, singleLine = false),
                    colorCode = rowIconText(intArrayOf(), subjectResId = R.string.colorCode) {
                        // The picker writes into the row body, and buildProjectEntry reads the
                        // colour back from that text.
                        showColorPickerDialog(views.colorCode.body, act.supportFragmentManager, project.color)
                    },
                    frameContract = checkBoxRow(R.string.frameContract, R.string.frameContract),
                    labels = rowView(subjectResId = R.string.labels)
                )
                // Only these five rows open the text dialog; the labels row gets its listener in
                // onViewCreated once all labels are known.
                listOf(views.name, views.address, views.postalCode, views.city, views.projectInfo)
                    .forEach { row -> row.layout.setOnClickListener { editText(row) } }
            }
        }
    }

    /**
     * The order matters here: project must be set before updateUI and the listeners read it.
     */
    override fun onViewCreated(act: MainActivity, savedInstanceState: android.os.Bundle?) {
        act.lifecycleScope.launch {
            val loaded = ProjectEntry.fetchById(ktr.toLong())
            // An unknown id ends the screen at once with a toast, so project stays uninitialised
            // only on that path.
            if (loaded == null) {
                Toast.makeText(act, R.string.projectNotFound, Toast.LENGTH_SHORT).show()
                act.finish()
                return@launch
            }
            project = loaded
            customer = customerRepo.getById(loaded.knr)
            // Ids with no stored label are dropped; for example, labelIds [3, 7] where only 3 is
            // stored gives labels with one entry.
            labels = loaded.labelIds.mapNotNull { labelRepo.getById(it) }
            // Copied to a plain list so the selection no longer depends on the stored project's
            // partner list.
            selectedPartners = loaded.partners.toList()
            val allLabels = labelRepo.getAll(RelType.Project, null)
            // The listener needs all project labels and this screen, so it can only be set after
            // the suspend load.
            views.labels.layout.setOnClickListener(LabelSelectionClickListener(allLabels, views.labels, this@EditProjectUI))
            updateUI()
        }
    }

    /** Shows the values of [project] and the chosen customer, labels and partners. */
    suspend fun updateUI() {
        views.name.setText(project.name)
        views.address.setText(project.address)
        views.postalCode.setText(project.postalCode)
        views.city.setText(project.city)
        views.startDate.setText(project.startDate)
        views.contactPerson.body.text = formatContactPersons(selectedPartners)
        // A stored customer's name wins; otherwise the name kept on the project is shown.
        views.customerName.body.text = customer?.displayName ?: project.customerName
        views.projectInfo.setText(project.info)
        // A null colour shows as empty text and is read back later as an empty string.
        views.colorCode.body.text = project.color.orEmpty()
        setColorCodeIcon(views.colorCode.body, project.color)
        views.frameContract.checkBox.isChecked = project.isFrameContract
        // Labels are joined with the default ", " separator, for example "A, B".
        views.labels.setText(labels.joinToString { it.displayText })
    }

    /**
     * The dialog is titled with the row's subject and prefilled with its body; done writes only to
     * the row, not to project.
     */
    private fun editText(row: RowView) {
        val dialogData = createInputDialogData {
            dialogTitle = row.subject.text.toString()
            initial = row.body.text.toString()
            doneCallback = { value -> row.setText(value) }
        }
        SingleLineInputDialog(dialogData).show(act)
    }

    /** An unmanaged copy of [project] holding the values shown on screen. */
    fun buildProjectEntry(activity: MainActivity): ProjectEntry =
        Realm.getDefaultInstance().use { realm ->
            val stored = realm.where(ProjectEntry::class.java).equalTo("id", project.id).findFirst()
            (stored?.let { realm.copyFromRealm(it) } ?: project).apply {
                // Values come from the row texts, so whatever the screen shows is exactly what
                // gets uploaded.
                name = views.name.body.text.toString()
                address = views.address.body.text.toString()
                postalCode = views.postalCode.body.text.toString()
                city = views.city.body.text.toString()
                info = views.projectInfo.body.text.toString()
                color = views.colorCode.body.text.toString()
                isFrameContract = views.frameContract.checkBox.isChecked
                // Customer fields are overwritten only when a customer was found; otherwise the
                // stored knr and kname stay.
                customer?.let {
                    knr = it.knr
                    kname = it.displayName
                }
                labelIds = labels.map { it.labelId }.asRealmList()
            }
        }

    /**
     * The progress dialog stays up until the upload ends, whichever way it ends.
     */
    private fun submit(activity: MainActivity) {
        val dialog = createProgressDialog(R.string.uploadingChanges, activity)
        activity.lifecycleScope.launch {
            // Built on the coroutine's own thread, since the Realm instance it opens belongs to
            // that thread; only the request moves to IO.
            val projectEntry = buildProjectEntry(activity)
            val (request, result) = withContext(Dispatchers.IO) {
                editProject(projectEntry, selectedPartners)
            }
            // Both the HTTP status and the parsed result must succeed before anything is stored
            // locally.
            if (request.isSuccessful && result is Result.Success) {
                // customerName is what updateUI falls back to, so it is kept equal to the uploaded
                // kname.
                projectEntry.customerName = projectEntry.kname
                // An empty selection keeps the partners already stored on the copy.
                if (!selectedPartners.isEmpty())
                    projectEntry.partners = selectedPartners.toRealmList()
                Realm.getDefaultInstance().use { projectEntry.saveToDb(it) }
                // Both sync types are started after the local save, so the lists reload from the
                // server.
                activity.sync(SyncAdapter.SyncType.ForcedProjects)
                activity.sync(SyncAdapter.SyncType.WorkingOrders)
            }
            val message = if (result is Result.Success && request.isSuccessful) {
                // RESULT_OK is set only on success; on failure the caller gets the activity's
                // default result.
                activity.setResult(Activity.RESULT_OK)
                R.string.editProjectSuccess.string()
            } else {
                errorMessage(result)
            }
            dialog.dismiss()
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            // The screen closes after both success and failure, with the toast telling which one
            // happened.
            activity.finish()
        }
    }

    /**
     * The negative button does nothing, so only the positive choice starts the delete.
     */
    private fun confirmDelete(activity: MainActivity) {
        MaterialDialog.Builder(activity)
            .content(R.string.projectWillBeDeleted)
            .onPositive_(R.string.delete) { deleteProjectInBackground(activity) }
            .onNegative_(R.string.cancel) { }
            .show()
    }

    /** Deletes the project on the server; on success the screen closes. */
    fun deleteProjectInBackground(activity: MainActivity) {
        // On failure the screen stays open so the user can retry; only a successful delete
        // finishes it.
        activity.lifecycleScope.launch {
            val response = project.deleteProjectAwait()
            if (response.isSuccessful()) {
                Toast.makeText(activity, R.string.deleteProjectSuccess, Toast.LENGTH_SHORT).show()
                activity.finish()
            } else {
                Toast.makeText(activity, R.string.deleteProjectFailure, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
