/*
 * A full-screen dialog that creates an invoice or a delivery note. CreateInvoice is a singleton
 * that holds the form state; createView resets it each time the dialog builds its view, so values
 * from an earlier dialog do not carry over. The pager tabs write into it. The done button starts
 * the delivery note request and then the upload, and the controller code reads this UI back
 * through generateInvoice, getPdfMediaEntry and fetchPrincipal. A shared pdf, when present, is
 * passed to the pager adapter as a flag.
 */
package de.velnenia.scaffolding.app.ui.invoices

import android.net.Uri
import android.view.View
import androidx.viewpager.widget.ViewPager
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.invoices.continueWithUploadingInvoice
import de.velnenia.scaffolding.app.controller.invoices.startDeliveryNoteRequest
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceMediaEntry
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.view.AppToolbarTabs
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.toolBarTabs
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.verticalLayout
import org.joda.time.DateTime
import org.koin.core.component.inject

/**
 * Full-screen dialog that creates an invoice or delivery note: the detail tab fills
 * [CreateInvoice.invoiceData], the file tab collects the photos (or the shared pdf) to attach.
 */
class CreateInvoiceUI(state: DialogState.InvoiceCreation) : UI() {

    /**
     * The form state the detail tab writes into; reset whenever a creation dialog opens.
     */
    object CreateInvoice {
        /**
         * The invoice date starts as today, formatted with DisplayOption.ServerDay; createView
         * sets the same default again.
         */
        var invoiceData = InvoiceData(invoiceDate = DateTime.now().convert(DisplayOption.ServerDay))
    }

    /**
     * These three values are copied from the dialog state and passed unchanged to the pager
     * adapter and to fetchPrincipal.
     */
    val view = state.view
    val principal = state.principal
    val externalUrl = state.externalUrl
    /**
     * Null when the state carries no shared pdf; that null becomes the false flag given to the
     * pager adapter.
     */
    val sharedPdfUri: Uri? = state.sharedPdf?.let { Uri.parse(it) }

    lateinit var pagerAdapter: InvoiceViewPagerAdapter
    lateinit var appBar: AppToolbarTabs
    lateinit var pager: ViewPager
    var resultData = ResultData()

    private val projectRepository by inject<ProjectRepository>()
    private val filesRepository by inject<FilesRepository>()

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View = with(ui) {
        // This reset must come before the adapter is built, so the tabs never see a previous
        // dialog's values.
        CreateInvoice.invoiceData = InvoiceData(invoiceDate = DateTime.now().convert(DisplayOption.ServerDay))
        pagerAdapter = InvoiceViewPagerAdapter(this@CreateInvoiceUI.view, sharedPdfUri != null, principal, externalUrl, owner, projectRepository)
        verticalLayout {
            appBar = toolBarTabs(owner)
            relativeLayout {
                backgroundResource = R.color.white
                pager = viewPager().lparams(matchParent, matchParent)
                pager.adapter = pagerAdapter
                // The tabs are bound after the adapter is set, so their titles come from the pager
                // adapter.
                appBar.tabLayout.setupWithViewPager(pager)
            }
        }.also { setToolbarTitle(R.string.invoiceCreate) }
    }

    /**
     * The two calls run in this order on every press of done.
     */
    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> = listOf(
        RegularToolbarItem(R.string.done, R.drawable.check, click = {
            startDeliveryNoteRequest()
            continueWithUploadingInvoice(filesRepository)
        })
    )

    /**
     * The principal is looked up by this dialog's principal and external URL values.
     */
    suspend fun fetchPrincipal(): PrincipalEntry = PrincipalEntry.fetchPrincipal(principal, externalUrl)

    /**
     * The invoice as the form describes it, ready for upload.
     */
    fun generateInvoice(): InvoiceEntry = CreateInvoice.invoiceData.let { data ->
        InvoiceEntry(
            year = data.year,
            project = data.ktr.toInt(),
            paid = data.paid,
            booked = data.booked,
            customer = data.supplier,
            invoiceDate = data.invoiceDate,
            invoiceNo = data.invoiceNumber,
            description = data.desc,
            grossAmount = data.grossAmount,
            vatPercent = data.salesTax,
            currency = data.currency,
            currencySymbol = data.currencySymbol,
            type = data.type.apiString
        )
    }

    /**
     * The shared pdf as a media entry of the created invoice [invoiceId], uploaded by [uploader].
     */
    fun getPdfMediaEntry(invoiceId: Int, uploader: Long): InvoiceMediaEntry = InvoiceMediaEntry(
        invoiceId = invoiceId,
        uploader = uploader,
        filename = sharedPdfUri?.lastPathSegment ?: "",
        _path = sharedPdfUri.toString(),
        isPdf = true
    )
}
