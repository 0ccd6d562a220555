/*
 * Shows the sub-projects of one project in a list and opens the inner-documentation screen for
 * whichever one is tapped. Projects come from SelectSubProjectViewModel's LiveData, and
 * onProjectsChanged feeds them to the adapter and toggles the empty placeholder. Each accepted
 * result in onActivityResult is merged into innerDocs, keeping one entry per parent project, and
 * marks the screen as edited. Done returns every collected inner document with RESULT_OK. Back
 * after an edit asks whether to discard. createView must assign the placeholder before
 * onViewCreated starts observing, and createdMenu captures the Done item that later results show
 * or hide.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.DoneToolbarItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.ui.documentation.CreateInnerDocumentationUI.Companion.InnerDocData
import de.velnenia.scaffolding.app.ui.workingorderlist.project.BasicProjectAdapter
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import org.koin.core.parameter.parametersOf
import timber.log.Timber

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView

class SelectSubProjectForDocumentationUI(val params: SelectSubProjectForInnerDocumentationParams) : UI() {

    /**
     * A tap on a row forwards that project's id and name.
     */
    private val projectAdapter = BasicProjectAdapter { openCreateInnerDocument(it.id, it.name) }
    /**
     * Works on its own mutable copy, so merges leave params untouched; a null list starts empty.
     */
    private val innerDocs = params.innerCopiedData?.toMutableList() ?: mutableListOf()
    private var doneMenuItem: MenuItem? = null
    /**
     * Moves from None to EditDocument after the first accepted result and never returns, which
     * makes onBack show the discard dialog.
     */
    private var changeStatus: ChangeStatus = ChangeStatus.None

    private lateinit var rootLayout: FrameLayout
    private lateinit var noProjectsPlaceholder: TextView

    /**
     * projectNo is handed to the view model as a Koin parameter.
     */
    private val viewModel by bindViewModel<SelectSubProjectViewModel> { parametersOf(params.projectNo) }

    /**
     * Throws NoSuchElementException when no entry matches, so callers check hasInnerDocForProject
     * first.
     */
    private fun getDocIdForProject(id: Long) = innerDocs.first { it.parentProjectId == id }.docId

    private fun openCreateInnerDocument(id: Long, name: String) {
        val relKeys = RelKeys.forProject(id)
        val nextParams = CreateInnerDocumentationUI.Companion.Params(
            relKeys,
            params.schemaId,
            params.rowId,
            subtitle = name
        )

        // If an inner document already exists for this project, its doc id goes along as
        // originDocumentId so the next screen starts from it; the stored entry must carry a
        // non-null doc.
        val state = if (hasInnerDocForProject(id)) {
            val docId = getDocIdForProject(id)
            val doc = innerDocs.find { it.docId == docId }!!.doc

            ActivityState.CreateInnerDocumentationState(nextParams.copy(
                originDocumentId = doc!!.id
            ))
        } else {
            ActivityState.CreateInnerDocumentationState(nextParams)
        }

        act.startAs(state)
    }

    private fun onProjectsChanged(projects: List<ProjectEntry>) {
        // Placeholder is visible only when the list is empty.
        noProjectsPlaceholder.showIf(projects.isEmpty())
        projectAdapter.setProjects(projects, true)
    }

    private fun hasInnerDocForProject(id: Long) = innerDocs.any { it.parentProjectId == id }

    /**
     * Example: with entries whose docIds are "a" and "b", replacing "b" overwrites index 1. An
     * unknown docId only logs an error and leaves the list unchanged.
     */
    private fun replaceInnerDoc(docId: String, newData: InnerDocData) {
        val index = innerDocs.indexOfFirst { it.docId == docId }
        if (index == -1) {
            Timber.tag(SelectSubProjectForDocumentationUI::class.java.simpleName)
                .e("Inner document error: Project could not be found")
        } else {
            innerDocs[index] = newData
        }
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        // The button is created visible, and createdMenu then sets its visibility from innerDocs.
        return listOf(DoneToolbarItem(hide = false) {
            val resultIntent = Intent().apply {
                // Copied into an ArrayList because the extra must be an ArrayList.
                putParcelableArrayListExtra(CreateInnerDocumentationUI.INNER_DOC_EXTRA, ArrayList(innerDocs))
            }

            act.setResult(Activity.RESULT_OK, resultIntent)
            act.finish()
        })
    }

    override fun createView(ui: AnkoContext<MainActivity>) = with(ui) {
        setToolbarTitle(R.string.selectSubProjectDocumentationToolbar)

        frameLayout {
            noProjectsPlaceholder = textView {
                textResource = R.string.noProjectsAvailable
                gravity = Gravity.CENTER
                hide()
            }

            ankoView({ RecyclerView(it) }, theme = 0) {
                layoutManager = LinearLayoutManager(ctx)
                adapter = projectAdapter
            }
        }.also { rootLayout = it }
    }

    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        super.createdMenu(items, activity)
        // Assumes the Done item is first; an empty list would throw here.
        doneMenuItem = items[0]

        // Hidden until at least one inner document exists.
        doneMenuItem?.show(innerDocs.isNotEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes or result codes are ignored, and a result without the data extra
        // returns early with no state change.
        if (requestCode == 139 && resultCode == Activity.RESULT_OK) {
            val resultInnerDocData = data?.extras?.getParcelable<InnerDocData>(CreateInnerDocumentationUI.INNER_DOC_DATA) ?: return

            // An existing entry for the same parent project is replaced rather than duplicated, so
            // each project has at most one entry.
            if (hasInnerDocForProject(resultInnerDocData.parentProjectId)) {
                replaceInnerDoc(getDocIdForProject(resultInnerDocData.parentProjectId), resultInnerDocData)
            } else {
                innerDocs.add(resultInnerDocData)
            }

            doneMenuItem?.show(innerDocs.isNotEmpty())
            if (changeStatus !is ChangeStatus.EditDocument) {
                changeStatus = ChangeStatus.EditDocument
            }
        }
    }

    /**
     * None falls back to the default back handling. EditDocument shows a dialog and returns
     * BackAction.Own: discard finishes with RESULT_CANCELED, and cancel keeps the screen open.
     */
    override fun onBack(context: Context): BackAction {
        return when (changeStatus) {
            is ChangeStatus.None -> super.onBack(context)
            is ChangeStatus.EditDocument -> MaterialDialog.Builder(act)
                .title(R.string.selectSubProjectDialogTitle)
                .onPositive_(R.string.discard) {
                    act.setResult(Activity.RESULT_CANCELED)
                    act.finish()
                }
                .onNegative_(R.string.cancel) { }
                .show().let { BackAction.Own }
        }
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)

        // Observed with the activity as lifecycle owner.
        viewModel.projects.observe(act, ::onProjectsChanged)
    }
}
