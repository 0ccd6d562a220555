/*
 * Caches the invoice detail screen's rows and per-principal lookup lists, and wires the project,
 * supplier and tax rows to dialogs that write the chosen value into CreateInvoice.invoiceData.
 * switchToPrincipal is the entry point: it either reuses lists already cached for that principal
 * or loads projects, suppliers and taxes in parallel, then calls updateRows to rebind the rows and
 * set the principal text. The shared state is three maps keyed by principal name plus
 * currentPrincipal, which decides whether a finished load may still touch the UI. hasValidInput
 * checks the project and invoice number rows.
 */
package de.velnenia.scaffolding.app.ui.invoices

import android.view.View
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.invoices.displayCustomerDialog
import de.velnenia.scaffolding.app.controller.invoices.displayProjectDialog
import de.velnenia.scaffolding.app.controller.invoices.displaySalesTaxDialog
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.fetchAllSuppliers
import de.velnenia.scaffolding.app.database.invoices.TaxEntry
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.network.fetchSuppliersForPrincipal
import de.velnenia.scaffolding.app.network.invoices.downloadTaxValues
import de.velnenia.scaffolding.app.network.projects.fetchProjectsForPrincipalAwait
import de.velnenia.scaffolding.app.ui.invoices.CreateInvoiceUI.CreateInvoice
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.getChangedTextOrBlank
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.views.RowView
import io.realm.Realm
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.uiThread

/**
 * A data class for caching views which will be displayed on the detail screen.
 */
data class InvoiceDetailViews(
    val preload: View,
    val rootView: View,
    val content: View,
    val date: RowIconText,
    val invoiceNumber: RowIconText,
    val supplier: RowIconText,
    val salesTax: RowIconText,
    val grossAmount: RowIconText,
    val description: RowIconText,
    val principal: RowIconText,
    val project: RowIconText,
    val type: RowView,
    val projectRepo: ProjectRepository
) {
    /**
     * Lists cached per principal name; having a key in projectsByPrincipal is what
     * isPrincipalNotLoaded treats as loaded.
     */
    private val projectsByPrincipal = mutableMapOf<String, List<ProjectEntry>>()
    private val customersByPrincipal = mutableMapOf<String, List<CustomerEntry>>()
    private val taxesByPrincipal = mutableMapOf<String, List<TaxEntry>>()
    /**
     * Last principal passed to switchToPrincipal; background loads compare against it before
     * updating rows.
     */
    private var currentPrincipal: String? = null

    /**
     * Blocks the calling thread until the projects arrive, so it is only called from the worker
     * threads in switchToPrincipal. A principal stored in prefs reads from projectRepo, any other
     * from the network.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun fetchProjects(entry: PrincipalEntry): List<ProjectEntry> = runBlocking {
        if (entry.isStoredInPrefs()) projectRepo.fetchAllExternal()
        else fetchProjectsForPrincipalAwait(entry)
    }

    /**
     * Same local-versus-network choice as fetchProjects; use closes the Realm instance once the
     * suppliers are read.
     */
    private fun fetchCustomers(entry: PrincipalEntry): List<CustomerEntry> =
        if (entry.isStoredInPrefs()) Realm.getDefaultInstance().use { fetchAllSuppliers(it) }
        else fetchSuppliersForPrincipal(entry)

    /**
     * Suspends rather than blocks, so switchToPrincipal wraps it in runBlocking on its own thread.
     */
    private suspend fun fetchTaxes(entry: PrincipalEntry): List<TaxEntry> =
        if (entry.isStoredInPrefs()) TaxEntry.fetchAll()
        else downloadTaxValues(entry)

    private fun isPrincipalNotLoaded(principal: String): Boolean =
        !projectsByPrincipal.containsKey(principal)

    /**
     * True hides the preload view and shows content; false shows preload and hides content.
     */
    internal fun setPreloadVisible(visible: Boolean) {
        if (visible) {
            preload.hide()
            content.show()
        } else {
            preload.show()
            content.hide()
        }
    }

    /**
     * A principal with no cached list yields null here, which each row updater turns into an empty
     * list, so its dialog then opens with nothing to choose.
     */
    internal fun updateRows(principal: String, resetRows: Boolean, externalUrl: String) {
        projectsByPrincipal[principal].let { updateProjectRow(it, resetRows) }
        customersByPrincipal[principal].let { updateSupplierRow(it, resetRows) }
        taxesByPrincipal[principal].let { updateTaxRow(it, resetRows) }
        this.principal.setText("$principal\n$externalUrl")
    }

    private fun updateProjectRow(list: List<ProjectEntry>?, resetRows: Boolean) {
        val targetList = list ?: emptyList<ProjectEntry>()
        val projectRow = this.project
        if (resetRows) projectRow.setText(R.string.noMasculine)
        // The listener is replaced on every call, so the dialog always gets the list of the
        // principal last passed to updateRows.
        projectRow.layout.setOnClickListener {
            displayProjectDialog(it.context, targetList) { selectedProject ->
                projectRow.asyn {
                    CreateInvoice.invoiceData = CreateInvoice.invoiceData.copy(
                        ktr = selectedProject.id
                    )
                    uiThread {
                        projectRow.body.setText(selectedProject.name)
                    }
                }
            }
        }
    }

    private fun updateSupplierRow(list: List<CustomerEntry>?, resetRows: Boolean) {
        val targetList = list ?: emptyList<CustomerEntry>()
        val supplierRow = this.supplier
        if (resetRows) supplierRow.setText(R.string.noMasculine)
        supplierRow.layout.setOnClickListener {
            displayCustomerDialog(it.context, targetList) { supplier ->
                supplierRow.asyn {
                    CreateInvoice.invoiceData = CreateInvoice.invoiceData.copy(
                        supplier = supplier
                    )
                    uiThread {
                        supplierRow.body.setText(supplier.displayName)
                    }
                }
            }
        }
    }

    private fun updateTaxRow(list: List<TaxEntry>?, resetRows: Boolean) {
        val targetList = list ?: emptyList<TaxEntry>()
        val taxRow = this.salesTax
        if (resetRows) taxRow.setText(R.string.noMasculine)
        taxRow.layout.setOnClickListener {
            // Unlike project and supplier, the tax choice sets the row text and invoiceData
            // directly in the dialog callback, and invoiceData keeps only the percentage.
            displaySalesTaxDialog(it.context, targetList) { tax ->
                taxRow.body.setText(tax.description)
                val percentage = tax.percentage
                CreateInvoice.invoiceData = CreateInvoice.invoiceData.copy(
                    salesTax = percentage
                )
            }
        }
    }

    fun switchToPrincipal(principal: String, externalUrl: String, resetRows: Boolean = false) {
        currentPrincipal = principal
        // For a cached principal the rows are rebound at once, without showing the preload view.
        if (!isPrincipalNotLoaded(principal)) {
            updateRows(principal, resetRows, externalUrl)
            setPreloadVisible(true)
        } else {
            setPreloadVisible(false)
            // The principal entry is fetched first because all three loaders need it; they then
            // run on three threads, and all are joined before the UI is touched.
            asyn {
                val entry = runBlocking { PrincipalEntry.fetchPrincipal(principal, externalUrl) }
                arrayListOf<Thread>().apply {
                    add(thread { projectsByPrincipal[principal] = fetchProjects(entry) })
                    add(thread { customersByPrincipal[principal] = fetchCustomers(entry) })
                    add(thread { runBlocking { taxesByPrincipal[principal] = fetchTaxes(entry) } })
                }.forEach { it.join() }
                rootView.context.runOnUiThread {
                    // Drops stale results: if the user switched from A to B while A loaded,
                    // currentPrincipal is B, so A's lists are only cached for a later switch back.
                    if (principal == currentPrincipal) {
                        updateRows(principal, resetRows, externalUrl)
                        setPreloadVisible(true)
                    }
                }
            }
        }
    }

    /**
     * Both checks always run, so each row's error state is set even when the first check already
     * failed.
     */
    fun hasValidInput(): Boolean {
        var isValid = true

        val projectText = string(R.string.noMasculine)
        val projectTextLength =
            project.body.getChangedTextOrBlank(placeholder = projectText).length
        // A length of zero counts as not filled in; the empty error string flags the field and
        // null clears the flag.
        if (projectTextLength == 0) {
            project.body.error = ""
            isValid = false
        } else {
            project.body.error = null
        }

        val invoiceNumberText = string(R.string.noMasculine)
        val invoiceNumberTextLength =
            invoiceNumber.body.getChangedTextOrBlank(placeholder = invoiceNumberText).length
        if (invoiceNumberTextLength == 0) {
            invoiceNumber.body.error = ""
            isValid = false
        } else {
            invoiceNumber.body.error = null
        }

        return isValid
    }
}
