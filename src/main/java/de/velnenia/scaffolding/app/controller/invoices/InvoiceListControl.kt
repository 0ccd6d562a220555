/*
 * Fills the invoice list pager's pages with delivery notes or with invoices for the selected
 * principal. Each fetch first switches the page to its loading state, loads on a background
 * thread, then on the UI thread shows either the empty text or a recycler adapter built from the
 * result. A click on a row opens a detail activity, and a long click on an invoice opens an edit
 * dialog. After an invoice is created or edited, the list is rebuilt through updateUI with the
 * month and year stored in Prefs.invoiceDateFilter.
 */
package de.velnenia.scaffolding.app.controller.invoices

import de.velnenia.scaffolding.app.database.DeliveryNoteEntry
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.invoices.getDeliveryNotes
import de.velnenia.scaffolding.app.network.invoices.syncInvoices
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.invoices.CreateInvoiceView
import de.velnenia.scaffolding.app.ui.invoices.InvoiceAdapter
import de.velnenia.scaffolding.app.ui.invoices.InvoiceItemType
import de.velnenia.scaffolding.app.ui.invoices.InvoiceListPagerAdapter
import de.velnenia.scaffolding.app.ui.invoices.InvoiceListPagerAdapter.Views
import de.velnenia.scaffolding.app.ui.invoices.InvoiceListUI
import de.velnenia.scaffolding.app.ui.invoices.InvoiceListUI.SelectedPrincipal
import de.velnenia.scaffolding.app.ui.invoices.ResultData
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setDividerDecoration
import de.velnenia.scaffolding.app.utilities.extensions.show
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread
import org.joda.time.DateTime
import org.joda.time.MutableDateTime

/**
 * Loads the delivery notes dated from the first day of the filter month and shows them in the
 * given page's views.
 */
fun InvoiceListPagerAdapter.fetchDeliveryNotes(deliveryNoteViews: InvoiceListPagerAdapter.Views,
                                               dateRangeFilter: MonthYear)
{
    // The row click lambda captures the pager adapter as this, so openDeliveryNoteDetail can reach
    // its activity.
    fun populateDeliveryNotes(views: InvoiceListPagerAdapter.Views, deliveryNotes: List<DeliveryNoteEntry>)
    {
        views.recyclerView.show()
        views.emptyText.hide()
        views.recyclerView.adapter = InvoiceAdapter(InvoiceItemType.DeliveryNoteType(
                deliveryNotes = deliveryNotes,
                onClick = { id -> openDeliveryNoteDetail(this, id) }))
        views.recyclerView.setDividerDecoration(ui.act)
    }
    
    showLoading(deliveryNoteViews)
    asyn {
        // newest delivery notes first
        val deliveryNotes = getDeliveryNotes(startOfMonth(dateRangeFilter)).sortedByDescending { it.date }
        uiThread {
            if (deliveryNotes.isEmpty()) {
                deliveryNoteViews.emptyText.show()
            } else {
                populateDeliveryNotes(deliveryNoteViews, deliveryNotes)
            }
            // The progress indicator is hidden in both branches; the empty branch leaves the
            // recycler view hidden, as showLoading set it.
            deliveryNoteViews.preLoad.hide()
        }
    }
}

/**
 * The default month is read from Prefs each time the function is called without a monthYear.
 */
fun InvoiceListPagerAdapter.fetchInvoicesForSelectedPrincipal(views: Views,
                                                             monthYear: MonthYear = MonthYear(
                                                                     Prefs.invoiceDateFilter.month,
                                                                     Prefs.invoiceDateFilter.year)) {
    views.recyclerView.hide()
    views.emptyText.hide()
    views.preLoad.show()

    // The selection is read once, on the calling thread, so the principal lookup and the cache key
    // use the same value.
    val selectedPrincipal = ui.selectedPrincipal
    views.recyclerView.context.asyn {
        // the principal is loaded by a suspending call, so block this background thread until it is there
        val entry = runBlocking {
            PrincipalEntry.fetchPrincipal(selectedPrincipal.principal, selectedPrincipal.externalUrl)
        }
        // Passes the year and month to the invoice sync for the principal that was just fetched.
        val invoices: List<InvoiceEntry> = loadInvoices(monthYear, entry)
        // The result is cached under the principal that was selected when the fetch started.
        ui.principalToInvoices[selectedPrincipal] = invoices
        uiThread {
            if (invoices.isEmpty())
                showEmptyInvoices(views)
            else
                populateInvoices(views, this@fetchInvoicesForSelectedPrincipal, invoices)
        }
    }
}

fun InvoiceListUI.createInvoice(view: CreateInvoiceView,
                                forPrincipal: SelectedPrincipal) {
    // fab may be null, in which case nothing is collapsed.
    fab?.collapse()
    // A local copy is captured by the dialog's completion lambda.
    val act = act
    act.launchFullscreenDialog(DialogState.InvoiceCreation(
            view,
            forPrincipal.principal,
            forPrincipal.externalUrl
    )) {
        // The refresh is posted to the UI thread, since updateUI changes views.
        act.runOnUiThread {
            val invoiceDateFilter = Prefs.invoiceDateFilter
            updateUI(MonthYear(invoiceDateFilter.month, invoiceDateFilter.year))
        }
    }
}

/**
 * Maps the edit result flag to the success or failure string resource.
 */
private fun invoiceResultMessage(success: Boolean): String {
    return s(if (success) de.velnenia.scaffolding.R.string.createInvoiceSuccess else de.velnenia.scaffolding.R.string.createInvoiceFailure)
}

private fun openDeliveryNoteDetail(adapter: InvoiceListPagerAdapter, deliveryNoteId: Long) {
    adapter.ui.act.startAs(ActivityState.DeliveryNoteDetailState(deliveryNoteId))
}

private fun openEditInvoiceDialog(adapter: InvoiceListPagerAdapter, invoiceToEdit: InvoiceEntry) {
    adapter.ui.act.launchFullscreenDialog(DialogState.EditInvoice(
            invoiceToEdit,
            adapter.ui.selectedPrincipal.principal,
            adapter.ui.selectedPrincipal.externalUrl
    )) {
        // The dialog result must be a ResultData; any other type makes the cast throw.
        val text = invoiceResultMessage((it as ResultData).invoiceResponse)
        // Only the toast is posted to the UI thread; updateUI below is called on whichever thread
        // runs the callback.
        adapter.ui.act.runOnUiThread { adapter.ui.act.toast(text) }
        val invoiceDateFilter = Prefs.invoiceDateFilter
        adapter.ui.updateUI(MonthYear(invoiceDateFilter.month, invoiceDateFilter.year))
    }
}

private fun openInvoiceDetail(adapter: InvoiceListPagerAdapter, invoiceEntry: InvoiceEntry) {
    adapter.ui.act.startAs(ActivityState.InvoiceDetailState(invoiceEntry, adapter.ui.selectedPrincipal.principal,
            adapter.ui.selectedPrincipal.externalUrl))
}

/**
 * Leaves only the empty text visible.
 */
private fun showEmptyInvoices(views: Views) {
    views.preLoad.hide()
    views.emptyText.show()
    views.recyclerView.hide()
}

/**
 * Leaves only the progress indicator visible; fetchDeliveryNotes calls this before its background
 * load.
 */
private fun showLoading(views: Views) {
    views.preLoad.show()
    views.emptyText.hide()
    views.recyclerView.hide()
}

private fun loadInvoices(monthYear: MonthYear, entry: PrincipalEntry): List<InvoiceEntry> {
    return syncInvoices(monthYear.year, monthYear.month, entry)
}

/**
 * A short press opens the invoice detail and a long press opens the edit dialog. The recycler view
 * is shown only after its adapter and divider are set.
 */
private fun populateInvoices(views: Views, adapter: InvoiceListPagerAdapter, invoices: List<InvoiceEntry>) {
    views.preLoad.hide()
    views.emptyText.hide()
    val invoiceAdapter = InvoiceAdapter(InvoiceItemType.IncomingInvoiceType(invoices = invoices,
            onClick = { invoiceEntry -> openInvoiceDetail(adapter, invoiceEntry) },
            onLongClick = { invoiceToEdit -> openEditInvoiceDialog(adapter, invoiceToEdit) }))
    views.recyclerView.adapter = invoiceAdapter
    views.recyclerView.setDividerDecoration(adapter.ui.act)
    views.recyclerView.show()
}

/**
 * Builds the date from the current moment, so the time of day stays as now. For example, at 10:00
 * on 31 Jan 2024 with a filter of month 2, year 2023, the result is 1 Feb 2023 at 10:00. The day
 * is set last, so any day adjustment from the month change is replaced by 1.
 */
private fun startOfMonth(year: MonthYear): DateTime {
    val range: MutableDateTime = DateTime.now().toMutableDateTime().apply {
        setYear(year.year)
        setMonthOfYear(year.month)
        dayOfMonth = 1
    }
    return range.toDateTime()
}
