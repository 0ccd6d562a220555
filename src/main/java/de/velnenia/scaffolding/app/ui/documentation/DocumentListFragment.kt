/*
 * Shows a list of documents scoped by relation keys, with search, filtering, pull-to-refresh,
 * document creation and per-document group permissions. A Params value stored in the argument
 * bundle by init selects the scope and is also passed to the shared view model when it is created.
 * The view observes the view model's LiveData streams for documents, refresh status, subtitle,
 * filter data and permission errors, and sends user actions back to it: search queries, refresh
 * requests, filter results and permission updates. The binding exists only between onCreateView
 * and onDestroyView, so every view access must happen inside that window.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.PermissionGroupShareDialog
import de.velnenia.scaffolding.app.ui.documentation.adapter.DocumentListAdapter
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.VirtualAssistant
import de.velnenia.scaffolding.app.utilities.addStickyHeaders
import de.velnenia.scaffolding.app.utilities.extensions.hideFabOnScroll
import de.velnenia.scaffolding.app.utilities.extensions.onQueryListener
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.databinding.FragmentDocumentListBinding
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Create instances through init so that the argument bundle holds the params this fragment needs.
 */
class DocumentListFragment : Fragment() {

    companion object {

        /**
         * Scope variants for the list; every variant carries the relation keys that the adapter,
         * the filter dialog and schema selection use.
         */
        @Parcelize
        sealed class Params(open val relKeys: RelKeys) : Parcelable {
            /**
             * Only this variant carries associatedWos, and that list may be null.
             */
            @Parcelize
            data class ForProjectWoDetail(override val relKeys: RelKeys, val associatedWos: List<String>? = null, val subtitle: String) : Params(relKeys)

            @Parcelize
            data class ForCustomerDetail(override val relKeys: RelKeys, val customerNo: Long) : Params(relKeys)

            @Parcelize
            data class EmployeeDocuments(override val relKeys: RelKeys) : Params(relKeys)

            /**
             * Returns associatedWos for ForProjectWoDetail and null for the other two variants,
             * and also null when associatedWos itself is null.
             */
            fun getAssociatedWosList() = (this as? ForProjectWoDetail)?.associatedWos
        }

        /**
         * Stores params under the "params" key, which is the same key the params property reads
         * back.
         */
        fun init(params: Params): DocumentListFragment = DocumentListFragment().apply {
            arguments = bundleOf("params" to params)
        }
    }

    /**
     * Resolved lazily on first access; requireArguments throws if there are no arguments, and
     * IllegalArgumentException follows if the bundle lacks a "params" entry.
     */
    val params: Params by lazy {
        requireArguments().getParcelable<Params>("params")
            ?: throw IllegalArgumentException("DocumentList Parameters are not set")
    }

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment does not
     * keep the destroyed view hierarchy.
     */
    private var binding: FragmentDocumentListBinding? = null

    /**
     * Created once per fragment instance with an empty list; showDocuments later replaces the
     * contents, and item clicks go to onDocumentClick. The first access needs an attached
     * activity.
     */
    val adapter: DocumentListAdapter by lazy {
        DocumentListAdapter(listOf(), requireActivity(), params.relKeys, ::onDocumentClick)
    }

    /**
     * sharedViewModel scopes the view model to the activity, and params is passed in as its
     * creation parameter.
     */
    private val viewModel: DocumentListViewModel by sharedViewModel { parametersOf(params) }

    /**
     * This holds the current menu item. Just needed for changing the icon.
     */
    var filterMenuItem: MenuItem? = null

    /**
     * Latest subtitle emitted by toolbarTitle; it is empty until the first emission and is passed
     * to the detail and schema selection screens.
     */
    var subTitle = ""

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request codes 128 and 131 share one handler; results other than RESULT_OK and
            // RESULT_FAILED return early and show no toast.
            128, 131 -> {
                val message = when (resultCode) {
                    Activity.RESULT_OK -> R.string.viewDocumentationListCreateDocumentSuccessToast
                    // RESULT_FAILED is the result code this handler treats as a failed document creation.
                    MainActivity.RESULT_FAILED -> R.string.viewDocumentationListCreateDocumentFailedToast
                    else -> return
                }
                Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_document_list, menu)
        // The search item's action view is cast to SearchView, and every query is forwarded to
        // viewModel.search.
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        searchView.onQueryListener(viewModel::search)
        // filterMenuItem stays null until the menu is created, and applyFilterIcon changes nothing
        // while it is null.
        filterMenuItem = menu.findItem(R.id.filter)?.apply {
            setOnMenuItemClickListener(::onFilterMenuClick)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu would not be invoked, so search and
        // filter would not appear.
        setHasOptionsMenu(true)
        binding = FragmentDocumentListBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show virtual assistant the first time the user opens a documentation screen
        showVirtualAssistant()

        setupRecyclerView()
        setupFab()
        observeFilterData()

        viewModel.toolbarTitle.observe(viewLifecycleOwner, ::updateSubTitle)

        requireBinding().swipe2Refresh.apply {
            setOnRefreshListener { viewModel.refreshData() }
        }

        // Each emission replaces the adapter contents and toggles the empty-state text.
        viewModel.documents.observe(viewLifecycleOwner, ::showDocuments)
        viewModel.refreshStatus.observe(viewLifecycleOwner, ::showRefreshing)
        viewModel.changePermissionErrorToast.observe(viewLifecycleOwner, ::showChangePermissionError)
        // A long tap opens the group permission dialog only when the user holds the
        // give-access-rights permission; otherwise it does nothing.
        adapter.setOnLongTap { document ->
            if (can(Permission.dyn_documents_give_access_rights)) {
                // Runs in a coroutine because fetching permission groups suspends;
                // launchWhenCreated pauses it while the lifecycle is below CREATED.
                lifecycleScope.launchWhenCreated {
                    showChangePermissionsOnDocumentDialog(document)
                }
            }
        }
    }


    /**
     * Opens the filter dialog prefilled with the view model's latest filter, and the result goes
     * to applyFilter. Returning true marks the click as handled.
     */
    private fun onFilterMenuClick(item: MenuItem): Boolean {
        val filterUiParams = DocumentListFilterUI.Companion.FilterDocumentationParams(
                relKeys = params.relKeys,
                filterData = viewModel.latestFilterData
        )
        launchFullscreenDialog(requireActivity(), DialogState.DocumentListFilter(params = filterUiParams), ::applyFilter)
        return true
    }

    private fun onDocumentClick(documentId: String) {
        // The subtitle current at the moment of the click is passed to the detail screen along
        // with the document ID.
        startAs(ActivityState.DocumentationDetailState(DocumentDetailParams.getParams(documentId, subTitle)))
    }

    private fun openSchemaSelection() {
        val params = SelectDocumentationSchemaUI.Companion.Params(params.relKeys, subTitle)
        startAs(ActivityState.SelectDocumentationSchemaState(params))
    }

    private fun observeFilterData() {
        viewModel.filterData.observe(viewLifecycleOwner, ::applyFilterIcon)
    }

    private fun applyFilter(filterData: FullscreenDialogData) {
        // Expects the filter dialog to return DocumentListFilterData; writing the value triggers
        // the observer set up in observeFilterData, which updates the icon.
        viewModel.filterData.value = filterData as DocumentListFilterData
    }

    private fun applyFilterIcon(filterData: DocumentListFilterData) {
        // An empty filter shows the outline icon, and any active filter shows the filled icon.
        val iconId = if (DocumentListFilterData.isEmptyFilterData(filterData)) R.drawable.filter_outline else R.drawable.filter
        filterMenuItem?.setIcon(iconId)
    }

    private fun updateSubTitle(subTitle: String) {
        val supportActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        this.subTitle = subTitle
        // The subtitle is applied only while the action bar title matches this list's toolbar
        // name, so another screen's title never gets it; the value is stored either way.
        if (supportActionBar?.title == R.string.viewDocumentationListToolbarName.string()) {
            supportActionBar.subtitle = subTitle
        }
    }

    private fun showDocuments(documents: List<DocumentEntry>) {
        adapter.updateAdapter(documents)
        requireBinding().noDocuText.showIf(documents.isEmpty())
    }

    private fun showRefreshing(isRefreshing: Boolean) {
        // Mirrors the view model's refresh state onto the swipe indicator, which also stops a
        // spinner the user started by pulling.
        requireBinding().swipe2Refresh.isRefreshing = isRefreshing
    }

    private fun showChangePermissionError(@StringRes msgId: Int?) {
        // A null id means there is no error to show.
        msgId?.let {
            Snackbar.make(requireBinding().root, msgId, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun setupRecyclerView() {
        requireBinding().rv.adapter = adapter
        // The sticky headers are built from the same adapter instance the list uses.
        requireBinding().rv.addStickyHeaders(adapter)
    }

    private fun setupFab() {
        // The add button appears if the user may add either checkbox or text documentation.
        requireBinding().fab.showIf(canAny(Permission.documentation_add_checkboxes, Permission.documentation_add_text))
        requireBinding().rv.hideFabOnScroll(requireBinding().fab)
        requireBinding().fab.setOnClickListener { openSchemaSelection() }
    }

    private suspend fun showChangePermissionsOnDocumentDialog(document: DocumentEntry) {
        // Permission groups are fetched again on every long tap.
        val permissionForProject = viewModel.fetchPermissions()
        if (permissionForProject.isEmpty()) {
            Toast.makeText(requireActivity(), R.string.no_permission_group_found, Toast.LENGTH_SHORT).show()
        }

        // Group IDs are converted to Int for the dialog's selection and back to Long before they
        // reach updateDocPermissionGroupIds.
        PermissionGroupShareDialog(
                ctx = requireActivity(),
                titleRes = R.string.documentGroupPermissionsDialogTitle,
                groups = permissionForProject,
                initialSelection = document.groupIds.map { it.toInt() },
                onInternalShareAction = { updatedIds ->
                    viewModel.updateDocPermissionGroupIds(document, updatedIds.map { it.toLong() })
                }
        )
    }

    private fun showVirtualAssistant() {
        requireBinding().fab.run {
            // The assistant runs only while the preference flag is unset and the assistant
            // permission is not forbidden.
            if (!Prefs.hasSeenInitialVirtualAssistant && !forbidden(Permission.user_help_virtual_assistant)) {
                lifecycleScope.launchWhenCreated {
                    val item1 = VirtualAssistant.Content(target = this@run, desc = R.string.virtualAssistantHello.string(), action = VirtualAssistant.Action.THUMBS_UP)
                    val item2 = VirtualAssistant.Content(target = this@run, desc = R.string.virtualAssistantFab.string(), action = VirtualAssistant.Action.BOTTOM_RIGHT)
                    VirtualAssistant.showSequence(requireActivity(), arrayOf(item1, item2))
                    // Set after showSequence, so later visits to the screen skip the assistant.
                    Prefs.hasSeenInitialVirtualAssistant = true
                    // Simulates a tap on the FAB once the sequence is done, invoking the click
                    // listener it holds at that moment.
                    callOnClick()
                }
            }
        }
    }
}
