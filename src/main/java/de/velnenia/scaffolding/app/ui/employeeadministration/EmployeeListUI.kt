/*
 * Shows the employee list from EmployeeListViewModel's LiveData, with loading, offline, error and
 * empty-placeholder states, plus search, filtering, creation, contact import, detail navigation
 * and a long-click dialog. createView inflates the binding and sets up the buttons and list.
 * onViewCreated then observes the data and asks for a non-forced refresh. Each emitted Resource
 * goes through handleResource to a state method that usually ends in updateUi. Filter choices live
 * in fields, so the filter dialog reopens with the last selection. After a save or a returned
 * result, selectEmployee stores the pnr and forces a refresh, and updateUi scrolls to that row
 * once data arrives.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarFlag
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.permissions.PermissionsResultAction
import de.velnenia.scaffolding.app.ui.dialogs.InviteEmployeeDialog
import de.velnenia.scaffolding.app.ui.employeeadministration.viewmodels.EmployeeListViewModel
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.ImportContactData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.createSnackbar
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setDividerDecoration
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.view.createMultiSelectSearchRow
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.databinding.EmployeeListUiBinding
import fr.ganfra.materialspinner.MaterialSpinner
import kotlin.properties.Delegates
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko._LinearLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Employee list rendered via ViewBinding and backed by [EmployeeListViewModel].
 */
class EmployeeListUI : UI() {

    /**
     * Pnr to scroll to after the next data delivery. selectEmployee sets it, scrollToPnr clears
     * it, and showLoading holds it back so loading-state deliveries do not consume it.
     */
    private var pendingScrollPnr: Long? = null
    /**
     * Null until createdMenu runs, which is why every later access uses a safe call.
     */
    private var searchMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null
    private lateinit var binding: EmployeeListUiBinding
    /**
     * Method references send row clicks to onClick and long clicks to onLongClick.
     */
    private val employeeAdapter = EmployeeItemAdapter(::onClick, ::onLongClick)
    /**
     * Filter state kept across dialog openings. The multi-select rows write profession and
     * business-unit choices as soon as they change, but validity is only stored when the dialog's
     * OK is pressed.
     */
    private var selectedProfessions: List<String> = emptyList()
    private var selectedBusinessUnits: List<String> = emptyList()
    /**
     * Starts empty, so it matches none of the validity labels until the filter dialog has been
     * confirmed once.
     */
    private var selectedValidity: String = ""
    /**
     * Resolved through Koin on the hosting activity, so the view model belongs to the activity.
     * Lazy delays the lookup until first use.
     */
    private val viewModel: EmployeeListViewModel by lazy { act.getViewModel<EmployeeListViewModel>() }

    /**
     * Order matters: createdMenu reads index 0 as the search item and index 1 as the filter item.
     */
    override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(
        SearchToolbarItem(true),
        createFilterItem(activity)
    )

    override fun createView(ui: AnkoContext<MainActivity>): View {
        // The binding must be assigned before setupViews, which touches its views.
        binding = EmployeeListUiBinding.inflate(LayoutInflater.from(act))
        ui.setToolbarTitle(R.string.manageEmployees)
        AnkoInternals.addView(ui, binding.root)
        setupViews()
        return binding.root
    }

    /**
     * If rows arrived before the menu was built, showMenuItems ran while these fields were still
     * null, so both items are made visible here instead.
     */
    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        searchMenuItem = items[0]
        filterMenuItem = items[1]
        if (employeeAdapter.itemCount > 0) {
            searchMenuItem!!.isVisible = true
            filterMenuItem!!.isVisible = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A missing "Pnr" extra falls back to -1, which then becomes the pending scroll target.
        if (requestCode == REQUEST_SELECT_EMPLOYEE && resultCode == Activity.RESULT_OK) {
            selectEmployee(data!!.getLongExtra("Pnr", -1))
        }
    }

    override fun onSearched(query: String) {
        viewModel.search(query)
    }

    override fun onViewCreated(act: MainActivity, bundle: Bundle?) {
        super.onViewCreated(act, bundle)
        // Observing starts before the refresh so that the refresh's result reaches handleResource.
        // This refresh passes false, while selectEmployee passes true.
        observeEmployees()
        viewModel.refresh(false)
    }

    private fun setupViews() {
        // The screen starts with the progress bar and preload view visible and the list hidden
        // until the first Resource arrives.
        showLoadingState()
        setupFloatingButtons()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = employeeAdapter
        binding.recyclerView.setDividerDecoration(act)
    }

    private fun setupFloatingButtons() {
        // The menu and both buttons are shown only when the user holds adm_emp_create. fab1
        // creates an employee by hand and fab2 imports one from contacts.
        binding.floatingActionMenu.showIf(can(Permission.adm_emp_create))
        binding.fab1.showIf(can(Permission.adm_emp_create))
        binding.fab2.showIf(can(Permission.adm_emp_create))
        binding.fab1.setOnClickListener { view: View -> onCreateEmployeeClicked(view) }
        binding.fab2.setOnClickListener { view: View -> requestContactsImport(view) }
    }

    private fun showLoadingState() {
        binding.progressBar.show()
        binding.preload.show()
        binding.recyclerView.hide()
    }

    private fun observeEmployees() {
        viewModel.employees.observe(act) { resource: Resource<List<EmployeeEntry>> ->
            handleResource(resource)
        }
    }

    /**
     * Statuses other than these four are ignored and leave the screen unchanged.
     */
    private fun handleResource(resource: Resource<List<EmployeeEntry>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> showEmployeesLoaded(resource.data)
            Resource.Status.NO_INTERNET -> showNoInternet(resource.data)
            Resource.Status.LOADING -> showLoading(resource.data)
            Resource.Status.ERROR -> showError(resource)
            else -> {}
        }
    }

    /**
     * Assumes an ERROR resource carries a message. Cached rows stay visible, and the placeholder
     * appears only when there is no data.
     */
    private fun showError(resource: Resource<List<EmployeeEntry>>) {
        binding.progressBar.hide()
        binding.preload.hide()
        act.showSnackbar(R.string.errorDownloadingEmployees.s(resource.message!!))
        if (resource.data.isNullOrEmpty()) {
            showPlaceholder()
        }
    }

    private fun applyFilter(employeeFilter: EmployeeFilter) {
        viewModel.filter(employeeFilter)
        updateFilterIcon(employeeFilter)
    }

    /**
     * LOADING may carry cached rows. The pending pnr is cleared around updateUi so it does not
     * scroll through the stale list, then restored. For example, after saving employee 42, the
     * loading emission shows old rows without scrolling, and the later SUCCESS emission scrolls to
     * 42.
     */
    private fun showLoading(data: List<EmployeeEntry>?) {
        binding.progressBar.show()
        val pnr = pendingScrollPnr
        pendingScrollPnr = null
        updateUi(data)
        pendingScrollPnr = pnr
    }

    private fun showNoInternet(employeeList: List<EmployeeEntry>?) {
        // The snackbar is indefinite, but any cached list is still shown beneath it.
        act.createSnackbar(R.string.noInternetConnection, Duration.Indefinite)
        updateUi(employeeList)
        binding.progressBar.hide()
        binding.preload.hide()
        if (employeeList.isNullOrEmpty()) showPlaceholder()
    }

    private fun showEmployeesLoaded(employeeList: List<EmployeeEntry>?) {
        updateUi(employeeList)
        binding.preload.hide()
        binding.progressBar.hide()
    }

    private fun updateFilterIcon(employeeFilter: EmployeeFilter) {
        filterMenuItem?.setIcon(
            if (isDefaultFilter(employeeFilter)) R.drawable.filter_outline
            else R.drawable.filter
        )
    }

    /**
     * Only "no professions, validity valid, no business units" counts as default and keeps the
     * outline icon. Choosing "all" validity with nothing else selected still gives the filled
     * icon.
     */
    private fun isDefaultFilter(employeeFilter: EmployeeFilter): Boolean {
        return employeeFilter.professions.isEmpty()
            && employeeFilter.validity == R.string.valid.s()
            && employeeFilter.businessUnits.isEmpty()
    }

    /**
     * A null list keeps the adapter's current rows. The subtitle and any scroll still use whatever
     * the adapter holds.
     */
    private fun updateUi(employeeList: List<EmployeeEntry>?) {
        showMenuItems()
        if (employeeList != null) {
            showEmployees(employeeList)
        }
        updateActionBarTitle()
        binding.preload.hide()
        pendingScrollPnr?.let { pnr: Long -> scrollToPnr(pnr) }
    }

    private fun showEmployees(employeeList: List<EmployeeEntry>) {
        setAdapterItems(employeeList)
        binding.placeholder.hide()
        binding.recyclerView.show()
    }

    /**
     * The dialog's views are rebuilt on every click, so the profession and business-unit options
     * reflect the latest loaded data.
     */
    private fun createFilterItem(activity: MainActivity) =
        RegularToolbarItem(
            textResId = R.string.filter,
            iconResId = R.drawable.filter_outline,
            flag = ToolbarFlag.ShowAsActionAlways,
            click = {
                val views = createFilterViews(activity)

                MaterialDialog.Builder(act)
                    .title(R.string.setFilter)
                    .customView(views.rootView, false)
                    .negativeText(android.R.string.cancel)
                    .onPositive_(android.R.string.ok) {
                        // Only validity is read from the spinner here. The other two selections
                        // were already written into the fields by the row callbacks.
                        selectedValidity = views.selectedValidity
                        applyFilter(EmployeeFilter(selectedProfessions, selectedValidity, selectedBusinessUnits))
                    }
                    .show()
            }
        )

    private fun createFilterViews(activity: MainActivity): FilterViews {
        // Delegates.notNull lets these be assigned inside the Anko builder lambdas. Reading one
        // before it is assigned throws.
        var validity: MaterialSpinner by Delegates.notNull()
        var rootView: View by Delegates.notNull()
        // Validity is identified by its label text, in the order all, valid, invalid.
        // isDefaultFilter compares against the same "valid" text.
        val validityList = listOf(R.string.all.s(), R.string.valid.s(), R.string.invalid.s())
        AnkoContext.create(activity).scrollView {
            rootView = this
            verticalLayout {
                createMultiSelectSearchRow(activity, getProfessions(), selectedProfessions, R.string.profession) { list: List<String> ->
                    selectedProfessions = list
                }
                createMultiSelectSearchRow(activity, getBusinessUnits(), selectedBusinessUnits, R.string.businessUnit) { list: List<String> ->
                    selectedBusinessUnits = list
                }
                validity = createValiditySpinner(this, validityList)
            }
        }
        return FilterViews(rootView, validity)
    }

    private fun createValiditySpinner(
        linearLayout: _LinearLayout,
        labels: List<String>
    ): MaterialSpinner {
        return with(linearLayout) {
            customView<MaterialSpinner> {
                // The spinner's preselected position is the index of selectedValidity's text in
                // the labels.
                labels.indexOf(selectedValidity).let {
                    setItems(labels)
                    setSelection(it)
                    floatingLabelText = R.string.contractValidity.s()
                }
            }.lparams(width = matchParent) {
                // 24dp side margins and a 16dp top margin inset the spinner inside the dialog's
                // vertical layout.
                leftMargin = context.dip(24)
                rightMargin = context.dip(24)
                topMargin = context.dip(16)
            }
        }
    }

    private fun requestContactsImport(view: View) {
        val permissionsManager = PermissionsManager.getInstance()
        // With READ_CONTACTS already granted, import starts directly. Otherwise the permission is
        // requested: granting starts the import and denying shows a toast.
        if (permissionsManager.hasPermission(act, Manifest.permission.READ_CONTACTS)) {
            launchContactsImport()
        } else {
            permissionsManager.requestPermissionsIfNecessaryForResult(act, arrayOf(Manifest.permission.READ_CONTACTS), object : PermissionsResultAction() {
                override fun onDenied(permission: String?) {
                    Toast.makeText(act, R.string.pleaseEnableContactsPermissionForImport, Toast.LENGTH_SHORT).show()
                }

                override fun onGranted() {
                    launchContactsImport()
                }
            })
        }
    }

    // Reloads the list and remembers the employee to scroll to once the data arrives
    private fun selectEmployee(pnr: Long) {
        pendingScrollPnr = pnr
        viewModel.refresh(true)
    }

    private fun scrollToPnr(pnr: Long) {
        pendingScrollPnr = null
        employeeAdapter.scrollTo(pnr)
    }

    private fun showMenuItems() {
        searchMenuItem?.show()
        filterMenuItem?.show()
    }

    private fun setAdapterItems(employeeList: List<EmployeeEntry>) {
        employeeAdapter.setNewItems(employeeList)
    }

    // Shows the number of listed employees in the action bar
    private fun updateActionBarTitle() {
        act.supportActionBar?.setSubtitle(employeeAdapter.itemCount.toString())
    }

    private fun launchContactsImport() {
        // Chains two fullscreen dialogs. The picked contact prefills the create dialog with its
        // given name, family name (blank when null) and first phone number, and saving goes to
        // onEmployeeSaved.
        act.launchFullscreenDialog(DialogState.ImportContactsState) { importData: FullscreenDialogData ->
            val contact = (importData as ImportContactData).contact
            act.launchFullscreenDialog(
                DialogState.CreateEditEmployee(
                    contact.givenName ?: "",
                    contact.familyName ?: "",
                    contact.phoneNumbers.first().number
                )
            ) { dialogData: FullscreenDialogData ->
                onEmployeeSaved(dialogData as CreateEditEmployeeData)
            }
        }
    }

    /**
     * A null entry means nothing was saved, so nothing happens. Otherwise the list refreshes and
     * scrolls to the new employee, and the invite dialog opens when sendAppInvite is set.
     */
    private fun onEmployeeSaved(createEditEmployeeData: CreateEditEmployeeData) {
        val (employeeEntry, sendAppInvite) = createEditEmployeeData
        if (employeeEntry != null) {
            selectEmployee(employeeEntry.pnr)
            if (sendAppInvite) {
                InviteEmployeeDialog(act, employeeEntry)
            }
        }
    }

    private fun onCreateEmployeeClicked(view: View) {
        act.launchFullscreenDialog(DialogState.CreateEditEmployee("", "", "")) { data: FullscreenDialogData ->
            onEmployeeSaved(data as CreateEditEmployeeData)
        }
    }

    /**
     * Opens the detail screen keyed by the employee's pnr.
     */
    private fun onClick(employeeEntry: EmployeeEntry) {
        act.startAs(ActivityState.EmployeeDetailState(employeeEntry.pnr))
    }

    /**
     * Distinct non-blank professions from the most recent emission, or an empty list when nothing
     * has loaded yet.
     */
    private fun getProfessions() = viewModel.employees.value?.data?.mapNotNull { employeeEntry: EmployeeEntry ->
        employeeEntry.profession.orNullIfBlank()
    }?.distinct() ?: emptyList()

    /**
     * Same derivation as getProfessions, using businessUnit.
     */
    private fun getBusinessUnits() = viewModel.employees.value?.data?.mapNotNull { employeeEntry: EmployeeEntry ->
        employeeEntry.businessUnit.orNullIfBlank()
    }?.distinct() ?: emptyList()

    /**
     * The long-click dialog opens only with adm_emp_edit. Its callback re-selects the returned
     * pnr, which refreshes the list and scrolls to it.
     */
    fun onLongClick(employeeEntry: EmployeeEntry) {
        if (can(Permission.adm_emp_edit)) {
            EmployeeLongClickDialog(employeeEntry, act) {
                pnr: Long -> selectEmployee(pnr)
            }
        }
    }

    /**
     * Used by the error and offline paths when no rows are available.
     */
    private fun showPlaceholder() {
        binding.recyclerView.hide()
        binding.placeholder.show()
        binding.preload.hide()
    }

    companion object {
        /**
         * Matched in onActivityResult to recognize a returned employee selection.
         */
        private const val REQUEST_SELECT_EMPLOYEE = 114
    }
}
