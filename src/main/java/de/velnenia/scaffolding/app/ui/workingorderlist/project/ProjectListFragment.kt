/*
 * Shows one kind of project list, internal or external, in a recycler view inside the
 * working-order list activity, fed by a view model shared with that activity. The project type
 * arrives as a serializable argument that createInstance sets, and onViewCreated branches on it to
 * choose which LiveData to observe. Item clicks go to the activity, while expand, collapse and
 * fetch requests go to the view model, and subtitle state flows back to the activity. Public
 * helpers let the host search by QR code, select all shown items, scroll, or select a project.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.EntityListViewModel
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.QrCodeSearchResult
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.SubtitleOrigin
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.WoFilterSortPrefs
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ExpandType
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.clickedBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.updateSubtitleState
import de.velnenia.scaffolding.app.utilities.extensions.registerOnScrollListener
import de.velnenia.scaffolding.app.utilities.extensions.scrollToPos
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ProjectListFragment :
    ProjectListFragmentBase() {

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var projectType: ProjectEntry.Type

    /**
     * The cast fails if this fragment is hosted by any other activity.
     */
    override val act: WorkingOrderListActivity by lazy { activity as WorkingOrderListActivity }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Must be set before onViewCreated runs; it throws if the arguments or this key are
        // missing.
        projectType = requireArguments().getSerializable(
            PROJECT_TYPE
        ) as ProjectEntry.Type
        return view
    }

    /**
     * Scoped to the activity by Koin, so sibling fragments share one instance, and the prefs
     * parameter applies only when the instance is first created.
     */
    private val entityViewModel: EntityListViewModel by sharedViewModel { parametersOf(WoFilterSortPrefs()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        act.floatingActionMenu.registerOnScrollListener(binding.recyclerView, entityViewModel.fabPerms)

        setUpNoProjectPlaceholder()

        setUpAdapter {
            // Items that BookableEntity.from cannot convert are ignored on click.
            val entity = BookableEntity.from(it) ?: return@setUpAdapter
            act.clickedBookable(entity, isProject = true)
        }

        // ExpandCollapse expands or collapses according to its flag, while FetchOnly only asks the
        // view model to load sub-projects.
        adapter.onExpand = { project, expandType ->
            when(expandType) {
                is ExpandType.ExpandCollapse -> {
                    if(expandType.expand) {
                        entityViewModel.expand(project)
                    } else {
                        entityViewModel.collapse(project)
                    }
                }
                ExpandType.FetchOnly -> entityViewModel.fetchSubProjects(project)
            }

        }

        // Both internal types share the Internal subtitle origin.
        val origin = if(projectType == ProjectEntry.Type.EXTERNAL) {
            SubtitleOrigin.Projects.External
        } else {
            SubtitleOrigin.Projects.Internal
        }

        // Any other type observes no list at all; the sort type is refreshed on each emission
        // before updateData, so the adapter always sorts by the current setting.
        when(projectType) {
            ProjectEntry.Type.INTERNAL_WRITABLE, ProjectEntry.Type.INTERNAL_READABLE -> entityViewModel.internalWos.observe(viewLifecycleOwner) {
                adapter.sortType = entityViewModel.projectSortType
                updateData(it)
            }
            ProjectEntry.Type.EXTERNAL -> entityViewModel.projects.observe(viewLifecycleOwner) {
                adapter.sortType = entityViewModel.projectSortType
                updateData(it)
                Timber.i("onNewProjects: ${it.size}")
            }
            else -> {}
        }

        entityViewModel.subtitleState(origin).observe(viewLifecycleOwner) {
            act.updateSubtitleState(origin, it)
        }
    }

    fun searchByQrCode(qrCode: String): QrCodeSearchResult {
        return entityViewModel.searchByQrCode(qrCode)
    }

    fun selectAllItems() {
        // Projects that cannot become a BookableEntity are dropped, so this list can be shorter
        // than shownProjects.
        val displayedItems = adapter.shownProjects.mapNotNull { BookableEntity.from(it) }

        // Nothing is selected when the adapter has no multi-select controller.
        adapter.multiSelectController?.addSelectedEntries(
            *displayedItems.toTypedArray(),
            autoSelect = true
        )
        adapter.notifyItemRangeChanged(0, displayedItems.size)
    }

    /**
     * Defaults to the last selected item and does nothing when the adapter has no position for it.
     */
    fun scrollTo(wo: ProjectWo? = adapter.lastSelected) {
        val idx = adapter.positionOf(wo) ?: return
        binding.recyclerView.scrollToPos(idx)
    }

    fun selectProject(project: ProjectEntry) {
        // Passes asyncDownload = false before the adapter marks the project selected.
        entityViewModel.expand(project, asyncDownload = false)
        adapter.selectProject(project)
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val PROJECT_TYPE = "project_type"

        /**
         * Use this instead of the constructor so that PROJECT_TYPE is always in the arguments.
         */
        fun createInstance(type: ProjectEntry.Type) : ProjectListFragment {
            return ProjectListFragment().apply {
                arguments = Bundle().apply { putSerializable(
                    PROJECT_TYPE, type
                ) }
            }
        }
    }
}
