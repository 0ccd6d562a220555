/*
 * Shows a full-screen dialog for editing an existing invoice, then saves the edited invoice
 * locally and sends it to the server. createView builds a toolbar with hidden tabs and an empty
 * pager, then updateUi loads the principal, the project and the synced positions in the background
 * and installs an EditInvoicePager. applyFormData reads the shared CreateInvoice.invoiceData,
 * which updateUi seeds from this invoice and onActivityResult changes when a supplier is picked.
 * The Done item and onActivityResult use pagerAdapter, so they work only after that background
 * load has assigned it.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.app.Activity
import kotlinx.coroutines.launch
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.invoices.displayPrincipalConfirmationDialog
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.network.downloadPersistCustomersByChanged
import de.velnenia.scaffolding.app.network.invoices.editInvoice
import de.velnenia.scaffolding.app.network.invoices.syncPositionsForInvoice
import de.velnenia.scaffolding.app.network.projects.fetchProjectForPrincipalByKtr
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.adapters.list.MediaAdapter
import de.velnenia.scaffolding.app.ui.invoices.createInvoiceDetailTabViews
import de.velnenia.scaffolding.app.ui.invoices.CreateInvoiceUI.CreateInvoice
import de.velnenia.scaffolding.app.ui.invoices.InvoiceData
import de.velnenia.scaffolding.app.ui.invoices.InvoiceDetailViews
import de.velnenia.scaffolding.app.ui.invoices.ResultData
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.setTextIfNotBlank
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.toDecimal
import de.velnenia.scaffolding.app.utilities.toHumanReadableDate
import de.velnenia.scaffolding.app.utilities.view.AppToolbarTabs
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.toolBarTabs

import io.realm.Realm

import kotlinx.coroutines.runBlocking

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.viewPager

import org.koin.core.component.inject

class EditInvoiceUI(state: DialogState.EditInvoice) : UI() {

    /**
     * Assigned on the UI thread only when updateUi's background load finishes; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: EditInvoicePager
    lateinit var appBar: AppToolbarTabs
    lateinit var preload: View
    lateinit var pager: ViewPager
    val invoice = state.invoice
    val principal = state.principal
    val externalUrl = state.externalUrl
    private val projectRepository by inject<ProjectRepository>()

    companion object {
        // The dialog is indeterminate and can't be cancelled by the user, so the Done handler must
        // dismiss it on both its success and its failure paths.
        private fun createProgressDialog(activity: FullscreenDialogActivity) : MaterialDialog {
            return MaterialDialog.Builder(activity)
                    .content(R.string.creatingInvoice)
                    .progress(true, 0)
                    .cancelable(false)
                    .show()
        }

        // The tab strip starts hidden because whether a files tab exists is known only after the
        // positions sync; setupWithViewPager is wired before any adapter is set.
        private fun createLayout(context: AnkoContext<FullscreenDialogActivity>, ui: EditInvoiceUI) : View {
            return with(context) {
                verticalLayout {
                    ui.appBar = toolBarTabs(owner)
                    ui.appBar.tabLayout.hide()
                    relativeLayout {
                        backgroundResource = R.color.white
                        ui.preload = createPreload(R.string.downloadingInvoiceDetails)
                        ui.pager = viewPager().lparams(matchParent, matchParent)
                        ui.appBar.tabLayout.setupWithViewPager(ui.pager)
                    }
                }
            }
        }

        // The shared invoiceData is reset from this invoice first, so the form starts from its
        // values. The lookups run on a background thread, and runBlocking bridges the suspend
        // principal fetch. Views are touched only inside uiThread.
        private fun updateUi(context: AnkoContext<FullscreenDialogActivity>, ui: EditInvoiceUI) {
            context.asyn {
                CreateInvoice.invoiceData = InvoiceData(ui.invoice)
                val principal = runBlocking { PrincipalEntry.fetchPrincipal(ui.principal, ui.externalUrl) }
                val projectEntry = fetchProjectForPrincipalByKtr(ui.invoice.project, principal)
                val updatedInvoice = syncPositionsForInvoice(ui.invoice, principal)
                uiThread {
                    ui.preload.hide()
                    // Matches getCount, which returns two pages only when the invoice has media.
                    ui.appBar.tabLayout.showIf(updatedInvoice.hasMedia())
                    ui.pagerAdapter = ui.EditInvoicePager(updatedInvoice, projectEntry)
                    ui.pager.adapter = ui.pagerAdapter
                }
            }
        }

        // Takes the principal field text as two lines: the first is the principal and the second
        // is the external URL. Text without a line break throws here; the Done handler catches
        // that, reports it and dismisses its dialog.
        private suspend fun loadPrincipalFromText(ui: EditInvoiceUI) : PrincipalEntry? {
            val principalTexts = ui.pagerAdapter.detailViews.principal.text().split("\n")
            return PrincipalEntry.fetchPrincipal(principalTexts[0], principalTexts[1])
        }
    }

    /**
     * apply mutates and returns the same invoice instance, so the result is this dialog's invoice
     * itself with the form values written into it.
     */
    fun applyFormData() : InvoiceEntry {
        return invoice.apply {
            invoiceDate = CreateInvoice.invoiceData.invoiceDate
            invoiceNo = CreateInvoice.invoiceData.invoiceNumber
            project = CreateInvoice.invoiceData.ktr.toInt()
            customer = CreateInvoice.invoiceData.supplier
            description = CreateInvoice.invoiceData.desc
            grossAmount = CreateInvoice.invoiceData.grossAmount
            vatPercent = CreateInvoice.invoiceData.salesTax
            currency = CreateInvoice.invoiceData.currency
            currencySymbol = CreateInvoice.invoiceData.currencySymbol
        }
    }

    /**
     * Done runs the whole save off the main thread. It copies the form onto the invoice, writes it
     * to Realm, sends it with editInvoice, and hands the server's result back to the activity.
     */
    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> = listOf(
            RegularToolbarItem(R.string.done, R.drawable.check, click = {
        val dialog = createProgressDialog(act)

        asyn {
            val savedEntry = applyFormData()

            // Only reported; the Realm write below still runs on whatever thread this is.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
            }
            // use closes the Realm instance after the block. If a transaction is already open, the
            // local write is skipped and reported, but the network edit below still runs.
            Realm.getDefaultInstance().use { realm ->
                if (!realm.isInTransaction) {
                    realm.executeTransaction {
                        InvoiceEntry.createOrUpdate(savedEntry, realm)
                    }
                } else {
                    Analytics.reportException(IllegalStateException("Realm is already in write mode"))
                }
            }

            // The !! turns a null principal into an exception caught below. On any failure the
            // progress dialog closes and the screen stays open; the local Realm write has already
            // happened by then.
            val updatedInvoice = try {
                editInvoice(savedEntry, runBlocking { loadPrincipalFromText(this@EditInvoiceUI) }!!)
            } catch (e: Exception) {
                Analytics.reportException(e)
                uiThread { dialog.dismiss() }
                return@asyn
            }

            // The dialog is dismissed before done() so it isn't left attached to the finishing
            // activity.
            uiThread {
                dialog.dismiss()
                this@EditInvoiceUI.act.done(ResultData(updatedInvoice))
            }
        }
    }))

    /**
     * updateUi must run after createLayout, because it uses the preload, appBar and pager views
     * that createLayout assigns.
     */
    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View = with(ui) {
        createLayout(ui, this@EditInvoiceUI).also {
            setToolbarTitle(R.string.editInvoice)
            updateUi(ui, this@EditInvoiceUI)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // result of the supplier selection, carrying the chosen customer number
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // A missing extra yields -1L, which is then compared against the downloaded customer
            // numbers like any other value.
            intent!!.getLongExtra("knr", -1L).let { knr ->
                act.lifecycleScope.launch {
                    // Refreshes the suppliers from the server, then picks the one whose knr
                    // matches the selection. A failed response or no match changes nothing.
                    val result = downloadPersistCustomersByChanged(CustomerType.Supplier)

                    if(result is ApiResponse.Success) result.body.let {
                        (it as List<CustomerEntry>?)?.firstOrNull {it.knr.toLong() == knr}
                    }?.let {
                        // copy keeps every other form value and swaps only the supplier, so
                        // applyFormData later saves the new one.
                        CreateInvoice.invoiceData = CreateInvoice.invoiceData.copy(
                                supplier = it
                        )

                        pagerAdapter.updateSupplierText(it)
                    }
                }
            }
        }
    }

    /**
     * An inner class so the pages can reach projectRepository and the activity of the enclosing
     * UI.
     */
    inner class EditInvoicePager(val invoice: InvoiceEntry,
                                 private val project: ProjectEntry?) : PagerAdapter() {

        /**
         * Set when page 0 is instantiated; updateSupplierText and loadPrincipalFromText depend on
         * it.
         */
        lateinit var detailViews: InvoiceDetailViews
        private lateinit var filesAdapter: MediaAdapter

        private fun createDetailsPage(group: ViewGroup, pager: EditInvoicePager, ui: EditInvoiceUI) : View {
            with(ui.act) {
                // The callback reads pager.detailViews when the principal changes, which by then
                // has been assigned on this line.
                detailViews = group.createInvoiceDetailTabViews(this, ui.principal, ui.externalUrl,
                        projectRepository,
                        { _, principal: String, externalUrl: String ->
                            displayPrincipalConfirmationDialog(principal, externalUrl, pager.detailViews)
                        })

                bindDetails(pager, ui)

                return detailViews.rootView
            }
        }

        /**
         * Fills the detail fields from the synced invoice, not from invoiceData. The amount is
         * shown as decimal text followed by the currency symbol.
         */
        private fun bindDetails(pager: EditInvoicePager, ui: EditInvoiceUI) {
            pager.detailViews.apply {
                switchToPrincipal(ui.principal, ui.externalUrl)
                date.setText(
                        pager.invoice.invoiceDate.toHumanReadableDate(
                                DisplayOption.ServerDay,
                                ui.act))
                invoiceNumber.setTextIfNotBlank(pager.invoice.invoiceNo)
                grossAmount.setText("${pager.invoice.grossAmount.toDecimal()} ${pager.invoice.currencySymbol}")
                supplier.setTextIfNotBlank(pager.invoice.customer?.name ?: "")
                // toInt drops any fractional part of the rate before " %" is appended.
                salesTax.setText("${pager.invoice.vatPercent.toInt()} %")
                description.setTextIfNotBlank(pager.invoice.description)
                project.setTextIfNotBlank(pager.project?.name ?: "")
                type.body.setTextIfNotBlank(pager.invoice.type)
                // The invoice type is shown but can't be changed while editing.
                type.layout.setEnabled(false)
            }
        }

        /**
         * Builds a full-size list of the invoice's media with headers. The adapter is stored on
         * the pager so it outlives this call.
         */
        private fun createFilesPage(group: ViewGroup, pager: EditInvoicePager, ui: EditInvoiceUI) : View {
            val adapterInput = pager.invoice.getMediaWithHeaders(ui.act)

            return with(group) {
                relativeLayout {
                    backgroundResource = R.color.white
                    recyclerView {
                        layoutParams = RecyclerView.LayoutParams(matchParent, matchParent)
                        setHasFixedSize(true)
                        pager.filesAdapter = MediaAdapter(adapterInput, ui.act)
                        layoutManager = MediaAdapter.getLayoutManager(ui.act, pager.filesAdapter)
                        adapter = pager.filesAdapter
                    }
                }
            }
        }

        /**
         * The page object returned by instantiateItem is its own view, so it can be removed
         * directly; isViewFromObject relies on the same identity.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * One details page, plus a files page only when the invoice has media; any position other
         * than 0 maps to files in getPageTitle and instantiateItem.
         */
        override fun getCount(): Int = when {
            invoice.media.isNotEmpty() -> 2
            else -> 1
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> R.string.details.s()
                else -> R.string.files.s()
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return when (position) {
                0 -> createDetailsPage(container, this, this@EditInvoiceUI)
                else -> createFilesPage(container, this, this@EditInvoiceUI)
            }
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * Only changes the visible text; the caller updates invoiceData separately.
         */
        fun updateSupplierText(supplier: CustomerEntry) {
            detailViews.supplier.setText(supplier.name)
        }
    }
}
