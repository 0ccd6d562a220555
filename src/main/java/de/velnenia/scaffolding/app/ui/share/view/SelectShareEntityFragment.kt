/*
 * Shows a list of entities of the type chosen in the shared ShareViewModel and passes the one the
 * user taps to the view model for upload. A floating action button creates a new entity of that
 * type instead. When the selected type changes, the fragment stores it in viewType, starts a sync
 * and shows or hides the button. Entity data feeds the adapter, and refreshState drives the swipe
 * spinner. The menu edits the invoice month filter and principal filter in invoiceFilterData, and
 * the observer on that LiveData then triggers an invoice resync.
 */
package de.velnenia.scaffolding.app.ui.share.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createproject.CreateProjectActivity
import de.velnenia.scaffolding.app.activity.createworkingorder.CreateWorkingOrderActivity
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.feedback.CreateFeedbackActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.invoices.CreateInvoiceView
import de.velnenia.scaffolding.app.ui.share.adapter.ShareEntityAdapter
import de.velnenia.scaffolding.app.ui.share.adapter.ShareEntityViewType
import de.velnenia.scaffolding.app.ui.share.viewmodel.InvoiceDataWrapper
import de.velnenia.scaffolding.app.ui.share.viewmodel.SelectedShareViewTypeInfo
import de.velnenia.scaffolding.app.ui.share.viewmodel.ShareViewModel
import de.velnenia.scaffolding.app.utilities.MDialog
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.createMonthYearPickerDialog
import de.velnenia.scaffolding.databinding.FragmentSelectShareEntityBinding
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivityForResult
import de.velnenia.scaffolding.app.ui.employeeadministration.CreateEditEmployeeData
import de.velnenia.scaffolding.app.ui.resourceadministration.CreateEditResourceResult
import de.velnenia.scaffolding.app.ui.quotationrequests.CreatedQuotationRequestData
import de.velnenia.scaffolding.app.network.invoices.InvoiceResult
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SelectShareEntityFragment : androidx.fragment.app.Fragment() {

    companion object {
        fun create(): Fragment {
            return SelectShareEntityFragment()
        }
    }

    private lateinit var binding: FragmentSelectShareEntityBinding
    private var viewType: ShareEntityViewType? = null
    private var datePickerItem: MenuItem? = null
    private var principalSwitchItem: MenuItem? = null

    private val shareViewModel: ShareViewModel by sharedViewModel()
    /**
     * Built together with the fragment, but its click callback calls uploadSelectedEntity, which
     * uses requireActivity, so taps only work while the fragment is attached.
     */
    private val adapter: ShareEntityAdapter =
        ShareEntityAdapter { uploadSelectedEntity(it) }

    private fun bindFabClickListener() {
        binding.fab.setOnClickListener {
            // viewType stays null until the first selected type arrives, so a null type, and any
            // type without a branch such as Chatroom, falls through to the empty else branch.
            when (viewType) {
                ShareEntityViewType.Project -> {
                    requireActivity().startActivityForResult<CreateProjectActivity>(RequestCodes.CreateProjectFinished)
                }
                ShareEntityViewType.WorkingOrder -> {
                    requireActivity().startActivityForResult<CreateWorkingOrderActivity>(RequestCodes.CreateWorkingOrderActivity)
                }
                ShareEntityViewType.Feedback -> {
                    // The URIs of the shared media go along as the "files" extra; that value is
                    // null when sharedMediaValue is null.
                    requireActivity().startActivityForResult<CreateFeedbackActivity>(
                        RequestCodes.CreateFeedback,
                        "files" to shareViewModel.sharedMediaValue?.map { media -> media.uri }
                    )
                    requireActivity().finish()
                }
                // Runs in a coroutine because the frame contract projects are fetched before the
                // dialog can list them.
                ShareEntityViewType.Scaffold -> lifecycleScope.launch {
                    var choice = 0
                    val projects = shareViewModel.fetchAllFrameContractProjects()
                    // Each label carries the id, so labels for projects with different ids differ,
                    // and indexOf below finds the matching project. For example, with labels
                    // ["Hall • 7", "Tower • 12"], picking "Tower • 12" gives choice 1 and starts
                    // CreateScaffoldState(12).
                    val names = projects.map { "${it.name} • ${it.id}" }
                    MDialog.create(requireContext()) {
                        titleRes { R.string.shareActivityScaffoldPlusButtonDialogTitle }
                        items { names }
                        // Picking an item starts the scaffold creation at once; the positive
                        // button only closes the dialog.
                        itemsCallBackSingleChoice(0) { _, selectedItemName ->
                            choice = names.indexOf(selectedItemName)
                            requireActivity().startAs(
                                ActivityState.CreateScaffoldState(
                                    projects[choice].id
                                )
                            )
                        }
                        onPositive(integer = R.string.proceed)
                    }
                }
                // The employee is uploaded only if the dialog result has an employee with a
                // non-null pnr; otherwise the callback returns without doing anything.
                ShareEntityViewType.Employee -> requireActivity().launchFullscreenDialog(
                    DialogState.CreateEditEmployee(),
                    { uploadSelectedEntity(SelectedShareViewTypeInfo.Employee((it as CreateEditEmployeeData).employee?.pnr ?: return@launchFullscreenDialog)) }
                )
                // With no rnr in the result, nothing is uploaded.
                ShareEntityViewType.Resource -> requireActivity().launchFullscreenDialog(
                    DialogState.CreateEditResource(),
                    { uploadSelectedEntity(SelectedShareViewTypeInfo.Resource((it as CreateEditResourceResult).rnr ?: return@launchFullscreenDialog)) }
                )
                ShareEntityViewType.QuotationRequest -> requireActivity().launchFullscreenDialog(
                    DialogState.CreateQuotationRequest(),
                    {
                        // Maps an error response to null so that both a failed request and an
                        // empty body end the callback early. Only a successful body is converted
                        // to an Int id.
                        val body = when (val result = (it as CreatedQuotationRequestData).result) {
                            is ApiResponse.Success -> result.body
                            is ApiResponse.Error -> null
                        } ?: return@launchFullscreenDialog
                        uploadSelectedEntity(SelectedShareViewTypeInfo.QuotationRequest(body.toInt()))
                    }
                )
                // Customer creation only starts the activity and sets up no upload callback here.
                ShareEntityViewType.Customer -> requireActivity().startAs(
                    ActivityState.CreateCustomerState(CustomerType.Customer)
                )
                ShareEntityViewType.Invoice -> requireActivity().launchFullscreenDialog(
                    DialogState.InvoiceCreation(CreateInvoiceView.OnlyDetail),
                    {
                        // Uploads only when the result reports success, widening invoiceId to
                        // Long.
                        val data = it as InvoiceResult
                        if (data.success) {
                            uploadSelectedEntity(SelectedShareViewTypeInfo.Invoice(data.invoiceId.toLong()))
                        }
                    }
                )
                else -> {}
            }
        }
    }

    private fun observeEntities() {
        // Each new list replaces the adapter's items.
        shareViewModel.getData().observe(viewLifecycleOwner) { adapter.updateItems(it) }
    }

    /**
     * LiveData hands its current value to a new observer, so one resync can also happen right
     * after the view is created. The resync is skipped while refreshState is true, so a filter
     * change does not start a second sync while one is running. It always syncs invoices, whatever
     * viewType is.
     */
    private fun observeInvoiceFilter() {
        shareViewModel.invoiceFilterData.observe(
            viewLifecycleOwner
        ) { invoiceData ->
            if (shareViewModel.refreshState.value != true) {
                shareViewModel.syncEntity(ShareEntityViewType.Invoice)
            }
        }
    }

    private fun observeRefreshState() {
        shareViewModel.refreshState.observe(viewLifecycleOwner) {
            binding.swipeLayout.isRefreshing = it
        }
    }

    private fun observeSelectedShareViewType() {
        shareViewModel.selectedShareViewType.observe(viewLifecycleOwner) {
            // Null selections are ignored. viewType is set before the sync so that swipe-refresh
            // and the menu see the new type.
            it?.run {
                viewType = it
                shareViewModel.syncEntity(it)
                updateFabForType(it)
            }
        }
    }

    private fun setupRecyclerView(): Unit = with(binding) {
        entityRv.layoutManager = LinearLayoutManager(requireContext())
        entityRv.adapter = adapter
    }

    /**
     * Throws a ClassCastException if the host activity is not an AppCompatActivity.
     */
    private fun uploadSelectedEntity(selectedShareViewTypeInfo: SelectedShareViewTypeInfo) =
        shareViewModel.onEntityForUploadSelected(
            requireActivity() as AppCompatActivity,
            selectedShareViewTypeInfo
        )

    private fun updateFabForType(type: ShareEntityViewType) = when (type) {
        // The button is hidden for Chatroom, which has no creation branch in bindFabClickListener.
        ShareEntityViewType.Chatroom -> binding.fab.hide()
        else -> binding.fab.show()
    }

    private fun setupSwipeRefresh() {
        binding.swipeLayout.setOnRefreshListener {
            // Resyncs whatever type is current, which may still be null before the first
            // selection.
            shareViewModel.syncEntity(viewType)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_share_activity, menu)
        // The items are kept so that onPrepareOptionsMenu can toggle them without looking them up
        // again.
        datePickerItem = menu.findItem(R.id.datePicker)
        principalSwitchItem = menu.findItem(R.id.principalSwitch)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers are registered, so the first data delivered
        // goes to a list that is already set up.
        setupRecyclerView()
        observeSelectedShareViewType()
        bindFabClickListener()
        setupSwipeRefresh()
        observeRefreshState()
        observeEntities()
        observeInvoiceFilter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = FragmentSelectShareEntityBinding.inflate(layoutInflater, container, false)
        // Without this call, the options menu callbacks below would never be invoked for this
        // fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.datePicker -> {
            // The picker opens at the month and year stored in Prefs.
            Prefs.invoiceDateFilter.run {
                createMonthYearPickerDialog(
                    requireActivity() as AppCompatActivity,
                    MonthYear(
                        month,
                        year
                    )
                ) {
                    // Saves the choice and copies it into the current filter, and the new value
                    // triggers the invoice resync in observeInvoiceFilter. If invoiceFilterData
                    // holds null, the copy is null too.
                    Prefs.setInvoiceFilter(it)
                    shareViewModel.invoiceFilterData.value =
                        shareViewModel.invoiceFilterData.value?.copy(monthYear = it)
                }
            }
            true
        }
        R.id.principalSwitch -> {
            lifecycleScope.launch {
                val choices = shareViewModel.fetchAllWithPnr()
                val invoiceData: InvoiceDataWrapper? = shareViewModel.invoiceFilterData.value
                // Preselects the principal whose principal and externalUrl both match the current
                // filter, and falls back to index 0. For example, with choices [A, B] and B in the
                // filter, preselected is 1.
                val preselected =
                    choices.indexOfFirstOrNull { invoiceData?.principalEntry?.principal == it.principal && invoiceData?.principalEntry?.externalUrl == it.externalUrl }
                        ?: 0
                // Each entry shows the principal name and its external URL on two lines.
                val displaySource = choices.map { "${it.principal}\n${it.externalUrl}" }
                MaterialDialog.Builder(requireContext())
                    .title(R.string.switchPrincipal)
                    .negativeText(android.R.string.cancel)
                    .itemsColorRes(R.color.primaryText)
                    .items(displaySource)
                    .itemsCallbackSingleChoice(
                        preselected
                    ) { _, _, which, _ ->
                        shareViewModel.invoiceFilterData.value =
                            invoiceData?.copy(
                                principalEntry = choices[which]
                            )
                        true
                    }
                    .show()
            }
            true
        }
        // The query listener is attached only when the search item is selected. From then on it
        // filters the adapter on every keystroke and on submit.
        R.id.search -> {
            (item.actionView as SearchView).setOnQueryTextListener(object :
                SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    (binding.entityRv.adapter as? ShareEntityAdapter)?.search(newText)
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    (binding.entityRv.adapter as? ShareEntityAdapter)?.search(query)
                    return true
                }
            })
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The date filter and principal switch are shown only for the Invoice type, since they
        // only change invoiceFilterData.
        datePickerItem?.show(viewType == ShareEntityViewType.Invoice)
        principalSwitchItem?.show(viewType == ShareEntityViewType.Invoice)
    }
}
