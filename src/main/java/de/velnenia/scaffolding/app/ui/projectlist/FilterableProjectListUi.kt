/*
 * Shows a list of projects from a view model, with search, a filter dialog and expandable rows
 * that can load sub-projects. The view model's projects LiveData drives the list, the subtitle
 * count, the empty placeholder and the filter icon. Its parent project LiveData sets the toolbar
 * title. Search text and filter dialog results go back into the view model. The filter icon
 * depends on both the menu and the data, so updateFilterIcon runs from both createdMenu and each
 * list update, and does nothing until the menu item exists.
 */
package de.velnenia.scaffolding.app.ui.projectlist

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createproject.CreateProjectActivity
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.ProjectFilterData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.multiselect.MultiSelectController
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ExpandableProjectAdapter
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ProjectEntryWrapper
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ExpandType
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WorkingOrderListActionMode
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.startProjectDetail
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionButton
import de.velnenia.scaffolding.app.utilities.view.createScrollbarRecyclerView
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.textSubheading

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout

import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * projectId is passed unchanged to the view model as its parameter and may be null.
 */
class FilterableProjectListUi(private val projectId: Long?) : UI() {

    // views
    private lateinit var projectList: RecyclerView
    private lateinit var placeholder: View

    // controllers
    private val actionModeHelper by lazy { WorkingOrderListActionMode(act) { projectAdapter.notifyDataSetChanged() } }
    private val multiSelectController: MultiSelectController<BookableEntity> by lazy { MultiSelectController(actionModeHelper) }

    // repositories
    private val addEditHoursRepository by inject<AddEditHoursRepository>()

    // viewModels
    private val viewModel by bindViewModel<FilterableProjectListViewModel> { parametersOf(projectId) }

    // adapters
    private val projectAdapter: ExpandableProjectAdapter by lazy {
        ExpandableProjectAdapter(
            act,
            multiSelectController,
            addEditHoursRepository,
            { act.startProjectDetail(it.ktr) }
        ).apply {
            // Expand and fetch events from rows are routed to onExpand, which forwards them to the
            // view model.
            onExpand = this@FilterableProjectListUi::onExpand
        }
    }

    /**
     * Stays null until createdMenu runs, so icon updates before then are skipped.
     */
    private var filterMenuItem: MenuItem? = null

    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        fun createFilterItem() = RegularToolbarItem(R.string.filter, R.drawable.filter_outline) {
            // The result is cast to ProjectFilterData; any other result type would throw a
            // ClassCastException.
            launchFullscreenDialog(activity, DialogState.ProjectListFilter) { viewModel.filter(it as ProjectFilterData) }
        }

        // The order matters: createdMenu takes index 1 as the filter item.
        return listOf(
            SearchToolbarItem(),
            createFilterItem()
        )
    }

    override fun createView(ui: AnkoContext<MainActivity>): View {
        fun setupUi() = ui.relativeLayout {
            backgroundResource = R.color.white
            createFloatingActionButton {
                act.startActivity(Intent(act, CreateProjectActivity::class.java))
            }.showIf(can(Permission.adm_project_create))
            verticalLayout {
                gravity = Gravity.CENTER

                projectList = createScrollbarRecyclerView(act).apply {
                    adapter = projectAdapter
                }
                placeholder = textSubheading(Color.Secondary) {
                    textResource = R.string.noProjectsFound
                    gravity = Gravity.CENTER_HORIZONTAL
                    // The placeholder starts hidden and is shown only once an empty list arrives.
                    hide()
                }.lparams(width = matchParent)

            }.lparams(matchParent, matchParent)
        }

        ui.setToolbarTitle(R.string.projects)
        return setupUi()
    }

    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        // the filter entry is the second toolbar item
        filterMenuItem = items[1]
        // Sets the icon at once, in case data arrived before the menu was built.
        updateFilterIcon()
    }

    override fun onSearched(query: String) {
        super.onSearched(query)
        // The base handling runs first, then the query is forwarded to the view model for
        // filtering.
        viewModel.search(query)
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)

        viewModel.projects.observe(act) { onProjectsChanged(it) }
        viewModel.parentProject.observe(act) { updateTitle(it) }
    }

    private fun updateTitle(entry: ProjectEntry?) {
        // A null entry returns early, so the title set in createView is kept.
        act.supportActionBar?.title = entry?.name ?: return
    }

    private fun onProjectsChanged(childProjects: List<ProjectEntryWrapper>) {
        updateList(childProjects)
    }

    private fun updateList(childProjects: List<ProjectEntryWrapper>) {
        // The subtitle counts only the wrappers passed in; for example, three wrappers show "3".
        updateSubtitle(childProjects.size)
        updatePlaceholderAndList(childProjects)
        updateFilterIcon()
    }

    private fun updatePlaceholderAndList(entries: List<ProjectEntryWrapper>) {
        // Exactly one of the placeholder and the list is visible. An empty list shows only the
        // placeholder.
        placeholder.showIf(entries.isEmpty())
        projectList.showIf(entries.isNotEmpty())
        projectAdapter.setWrappers(entries)
    }

    private fun updateSubtitle(size: Int) {
        act.supportActionBar?.subtitle = size.toString()
    }

    private fun onExpand(project: ProjectEntry, type: ExpandType) {
        when (type) {
            is ExpandType.ExpandCollapse -> if (type.expand) viewModel.expand(project) else viewModel.collapse(project)
            ExpandType.FetchOnly -> viewModel.fetchSubProjects(project)
        }
    }

    private fun updateFilterIcon() {
        // The outline icon marks default filter values; the filled icon shows that a non-default
        // filter is active.
        filterMenuItem?.setIcon(if (viewModel.hasDefaultFilterValues()) R.drawable.filter_outline else R.drawable.filter)
    }
}
