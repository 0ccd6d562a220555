/*
 * Shows one invoice in a pager with a details page and, when the invoice already has media, a
 * files page. It also offers editing and adding photos. createView builds the toolbar, a loading
 * indicator and the pager. loadInvoice then resolves the principal, syncs positions and looks up
 * the project off the UI thread, and applyLoadedInvoice creates the InvoiceDetailPager on the UI
 * thread. An edit reloads the entry from Realm and pushes it into the existing pager. A successful
 * crop is uploaded, and on success the files are added to the files page.
 */
package de.velnenia.scaffolding.app.ui.invoices

import android.app.Activity
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.extensions.call
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.yalantis.ucrop.UCrop
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceMediaEntry
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.network.FileUploadResult
import de.velnenia.scaffolding.app.network.UploadFileInfo
import de.velnenia.scaffolding.app.network.invoices.syncPositionsForInvoice
import de.velnenia.scaffolding.app.network.projects.fetchProjectForPrincipalByKtr
import de.velnenia.scaffolding.app.network.uploadFilesWithDialog
import de.velnenia.scaffolding.app.ui.adapters.list.MediaAdapter
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.dispatchSelectPictureIntent
import de.velnenia.scaffolding.app.utilities.dispatchTakePictureIntent
import de.velnenia.scaffolding.app.utilities.processSelectedPhoto
import de.velnenia.scaffolding.app.utilities.processTakenPhoto
import de.velnenia.scaffolding.app.utilities.toHumanReadableDate
import de.velnenia.scaffolding.app.utilities.extensions.disableCaching
import de.velnenia.scaffolding.app.utilities.extensions.setDividerDecoration
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toDecimal
import de.velnenia.scaffolding.app.utilities.extensions.viewPagerX
import de.velnenia.scaffolding.app.utilities.view.AppToolbarTabs
import de.velnenia.scaffolding.app.utilities.view.FloatingMenuItem
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionMenu
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.hideRowDividers
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.textHeadline
import de.velnenia.scaffolding.app.utilities.view.toolBarTabs
import de.velnenia.scaffolding.app.utilities.views.NoVerticalScrollLayoutManager
import de.velnenia.scaffolding.app.views.rowIconText
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textResource
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.koin.core.component.inject
import kotlin.properties.Delegates

/**
 * Puts the name and the address on two lines and first makes the row non-clickable with its icon
 * hidden. Only a non-blank phone adds a third line, shows the icon and makes the row dial that
 * number. It resets text and state each time, so updateViews can call it again on the same row.
 */
fun addCustomer(customer: CustomerEntry, row: RowIconText, activity: Activity) {
    // trim drops the space left by an empty part, e.g. an empty salutation and the name "Acme"
    // give "Acme" rather than " Acme".
    val name = (customer.salutation + " " + customer.name).trim()
    val address = (customer.address + " " + customer.city).trim()
    val phone = customer.phone.trim()

    row.body.text = "$name\n$address"
    row.layout.isClickable = false
    row.imageContainer.hide()

    if (!phone.isBlank()) {
        row.body.append("\n$phone")
        row.imageContainer.show()

        row.layout.makeClickableWithRipple {
            activity.call(phone)
        }
    }
}

/**
 * principal and externalUrl are passed to PrincipalEntry.fetchPrincipal and to the edit dialog.
 * invoiceEntry is a var because the edit flow replaces it with the reloaded copy.
 */
class InvoiceDetailUI(
    var invoiceEntry: InvoiceEntry
    , val principal: String
    , val externalUrl: String
) : UI() {
    /**
     * Injected through Koin; only uploadFiles uses it.
     */
    private val filesRepo: FilesRepository by inject()
    /**
     * Assigned in buildLayout; its tab row stays hidden until a loaded invoice turns out to have
     * media.
     */
    lateinit var appBar: AppToolbarTabs
    private lateinit var pager: ViewPager
    /**
     * Assigned only in applyLoadedInvoice. The edit callback and the upload callback read it, so
     * they must not run before loading has finished, or the lateinit read throws.
     */
    private lateinit var pagerAdapter: InvoiceDetailPager
    private lateinit var preload: View

    /**
     * Offers one toolbar item. It opens the edit dialog and, once the dialog returns, turns the
     * invoiceResponse flag of the ResultData into a success or failure message.
     */
    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        // Edit
        val edit = {
            val args = DialogState.EditInvoice(invoiceEntry, principal, externalUrl)
            act.launchFullscreenDialog(args) { data ->
                // Done editing, reload and show detail view
                val message: String = (data as ResultData).invoiceResponse.toMessage()

                // Reads the entry again by id from a default Realm instance that use closes
                // afterwards. The !! requires the edited invoice to still exist locally.
                val id = invoiceEntry.id
                val entry = Realm.getDefaultInstance().use {
                    InvoiceEntry.fetchById(id.toString(), it)!!
                }
                invoiceEntry = entry
                // View updates and the toast are posted to the UI thread, so this callback may run
                // on any thread.
                act.runOnUiThread {
                    pagerAdapter.updateViews(invoiceEntry)
                    act.toast(message)
                    // Marks the activity result as OK so the screen that started this one can tell
                    // that something changed.
                    act.setResult(Activity.RESULT_OK)
                }
            }
        }
        return listOf(
            RegularToolbarItem(R.string.edit, R.drawable.pencil, click = edit)
        )
    }

    /**
     * Maps true to the success text and false to the failure text.
     */
    private fun Boolean.toMessage(): String
            = string(if (this) R.string.createInvoiceSuccess else R.string.createInvoiceFailure)

    /**
     * The layout is built before loadInvoice, because the load's UI-thread step uses preload,
     * pager and appBar, which buildLayout assigns.
     */
    override fun createView(ui: AnkoContext<MainActivity>): View {
        val layout = buildLayout(ui, this)
        ui.setToolbarTitle(R.string.invoice)
        ui.setToolbarSubtitle(invoiceEntry.invoiceNo)
        loadInvoice(this, ui)

        return layout
    }

    /**
     * Assigns appBar, preload and pager on the passed UI as side effects while building the view
     * tree.
     */
    private fun buildLayout(context: AnkoContext<MainActivity>, ui: InvoiceDetailUI): View
            = context.verticalLayout {
        appBar = toolBarTabs(context.owner)
        appBar.tabLayout.hide()
        relativeLayout {
            backgroundResource = R.color.white
            ui.preload = createPreload(R.string.downloadingInvoiceDetails)
            ui.pager = viewPagerX().apply {
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            }
            // Links the tab row to the pager, so its tabs take their titles from the adapter that
            // applyLoadedInvoice sets later.
            ui.appBar.tabLayout.setupWithViewPager(ui.pager)
        }
    }

    /**
     * Pager adapter with one page (details) or two (details and files). It is an inner class so
     * that updateViews can reach principal, externalUrl and fetchProject. The row fields below are
     * filled only when the details page is created, and the notNull delegates throw if they are
     * read earlier.
     */
    inner class InvoiceDetailPager(
        val act: Activity,
        val invoice: InvoiceEntry,
        val project: ProjectEntry?) : PagerAdapter() {
        private var recyclerView: RecyclerView? = null
        private val detailRows = mutableListOf<RowIconText>()
        // Details Tab
        private var descriptionRow: RowIconText by Delegates.notNull()
        private var customerRow: RowIconText by Delegates.notNull()
        private var headline: TextView by Delegates.notNull()
        private var invoiceDate: RowIconText by Delegates.notNull()
        var projectRow: RowIconText by Delegates.notNull()
        private var ustRow: RowIconText by Delegates.notNull()
        // Files Tab
        private lateinit var filesAdapter: MediaAdapter

        /**
         * Prints the gross amount through toDecimal, then a space and the currency symbol.
         */
        private fun formatAmount(entry: InvoiceEntry): String
                = "${entry.grossAmount.toDecimal()} ${entry.currencySymbol}"

        /**
         * Uses the Double's own text, e.g. a vatPercent of 19.0 gives "19.0 %".
         */
        private fun formatVat(entry: InvoiceEntry): String = "${entry.vatPercent} %"

        /**
         * Adds, top to bottom: the amount headline, creation date, invoice date, supplier, VAT,
         * description, project and positions. Dividers are hidden only after all rows have been
         * collected in detailRows.
         */
        private fun createDetailsView(group: ViewGroup, pager: InvoiceDetailPager): View
                = group.relativeLayout {
            backgroundResource = R.color.white
            // The scroll view is inflated with the parent for its layout params but is not
            // attached. It is filled first and then added explicitly at the end.
            val nestedScroll = inflateNestedScroll(this)
            nestedScroll.verticalLayout {
                pager.headline = addHeadline(this, pager)
                // Shows the creation date and is not kept in a field, so updateViews never
                // refreshes it. The next row holds the invoice date and is kept.
                addInvoiceDateRowTo(this, pager)
                pager.invoiceDate = addInvoiceDateRow(this, pager)
                pager.customerRow = addCustomerRow(this, pager)
                pager.ustRow = addUstRow(this, pager)
                pager.descriptionRow = addDescriptionRow(this, pager)
                pager.projectRow = addProjectRow(this, pager)
                addPositionSection(this, pager)
                hideRowDividers(pager.detailRows)
            }
            addView(nestedScroll)
        }

        private fun inflateNestedScroll(layout: ViewGroup): NestedScrollView {
            val inflater =
                layout.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.nestedscrollview_with_scrollbars, layout, false) as NestedScrollView
        }

        private fun addInvoiceDateRowTo(layout: _LinearLayout, pager: InvoiceDetailPager) {
            val icons = intArrayOf()
            layout.rowIconText(icons, subjectResId = R.string.boxCreationDate) {
            }.apply {
                body.text = pager.invoice.creationDate
                    .toHumanReadableDate(DisplayOption.ServerDay, pager.act)
                this.layout.isClickable = false
                pager.detailRows.add(this)
            }
        }

        /**
         * Starts hidden and is shown only when the invoice has a customer. Only then is it added
         * to detailRows.
         */
        private fun addCustomerRow(layout: _LinearLayout, pager: InvoiceDetailPager): RowIconText
                = layout.rowIconText(
                intArrayOf(R.drawable.phone),
                subjectResId = R.string.invoiceSupplier
            ) {
            }.apply {
                hide()
                pager.invoice.customer?.let {
                    addCustomer(it, this, pager.act)
                    pager.detailRows.add(this)
                    show()
                }
            }

        /**
         * Shown only for a non-blank description.
         */
        private fun addDescriptionRow(layout: _LinearLayout, pager: InvoiceDetailPager): RowIconText
                = layout.rowIconText(intArrayOf(), subjectResId = R.string.description) {
        }.apply {
            hide()
            if (pager.invoice.description.isNotBlank()) {
                body.text = pager.invoice.description
                this.layout.isClickable = false
                pager.detailRows.add(this)
                show()
            }
        }

        /**
         * Shows the amount right-aligned with 16dp top and side margins and 8dp below. It uses
         * LinearLayout params because the parent is the vertical layout.
         */
        private fun addHeadline(layout: ViewGroup, pager: InvoiceDetailPager): TextView {
            return layout.textHeadline {
                text = pager.formatAmount(pager.invoice)
                gravity = Gravity.RIGHT
            }.apply {
                val params = LinearLayout.LayoutParams(matchParent, wrapContent)
                params.topMargin = layout.context.dip(16)
                params.leftMargin = layout.context.dip(16)
                params.rightMargin = layout.context.dip(16)
                params.bottomMargin = layout.context.dip(8)
                layoutParams = params
            }
        }

        private fun addInvoiceDateRow(layout: _LinearLayout, pager: InvoiceDetailPager): RowIconText
                = layout.rowIconText(intArrayOf(), subjectResId = R.string.invoiceDate) {
        }.apply {
            body.text = pager.invoice.invoiceDate.toHumanReadableDate(DisplayOption.ServerDay, pager.act)
            this.layout.isClickable = false
            pager.detailRows.add(this)
        }

        /**
         * Both the label and the list are hidden when the invoice has no positions. The list uses
         * a layout manager that does not scroll vertically and a fixed size, inside the outer
         * scroll view. The list's layout params are set after also has added it to the layout.
         */
        private fun addPositionSection(layout: ViewGroup, pager: InvoiceDetailPager) {
            layout.bodyRegular {
                textResource = R.string.invoicePositions
                showIf(pager.invoice.positions.isNotEmpty())
            }.apply {
                val params = LinearLayout.LayoutParams(matchParent, wrapContent)
                params.margin = layout.context.dip(16)
                layoutParams = params
            }

            RecyclerView(layout.context).apply {
                pager.recyclerView = this
            }.apply {
                layoutManager = NoVerticalScrollLayoutManager(pager.act)
                setHasFixedSize(true)
                adapter = InvoiceAdapter(InvoiceItemType.PositionType(pager.invoice.positions, pager.invoice.currencySymbol))
                setDividerDecoration(context)
                showIf(pager.invoice.positions.isNotEmpty())
            }.also(layout::addView).layoutParams =
                LinearLayout.LayoutParams(matchParent, wrapContent)
        }

        /**
         * Starts hidden and non-clickable. A project shows as id and name, e.g. id 4711 and name
         * "Hall" give "4711 - Hall".
         */
        private fun addProjectRow(layout: _LinearLayout, pager: InvoiceDetailPager): RowIconText
                = layout.rowIconText(intArrayOf(), subjectResId = R.string.project) {
        }.apply {
            hide()
            this.layout.isClickable = false
            pager.project?.let { project ->
                body.text = "${project.id} - ${project.name}"
                pager.detailRows.add(this)
                show()
            }
        }

        /**
         * Always shown, unlike the customer, description and project rows.
         */
        private fun addUstRow(layout: _LinearLayout, pager: InvoiceDetailPager): RowIconText
                = layout.rowIconText(intArrayOf(), subjectResId = R.string.invoiceUst) {
        }.apply {
            body.text = pager.formatVat(pager.invoice)
            this.layout.isClickable = false
            pager.detailRows.add(this)
        }

        /**
         * The media list with headers is built once, when the page is created. filesAdapter is
         * assigned here, so addFiles needs this page to exist. The floating menu starts the camera
         * or the gallery with the request codes that onActivityResult handles.
         */
        private fun createFilesView(group: ViewGroup, pager: InvoiceDetailPager): View {
            val data = pager.invoice.getMediaWithHeaders(pager.act)
            return group.relativeLayout {
                backgroundResource = R.color.white
                ankoView({ RecyclerView(it) }, 0) {
                    setHasFixedSize(true)
                    pager.filesAdapter = MediaAdapter(data, pager.act)
                    layoutManager = MediaAdapter.getLayoutManager(pager.act, pager.filesAdapter)
                    adapter = pager.filesAdapter
                }.run {
                    layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
                    val items = createFloatingMenuItems(pager)
                    createFloatingActionMenu(items)
                }
            }
        }

        private fun createFloatingMenuItems(pager: InvoiceDetailPager):
                Array<FloatingMenuItem>
                = arrayOf(
            FloatingMenuItem(R.drawable.camera, R.string.fromCamera) {
                pager.act.dispatchTakePictureIntent(RequestCodes.TakePicture)
            },
            FloatingMenuItem(R.drawable.folder_image, R.string.fromGallery) {
                pager.act.dispatchSelectPictureIntent(RequestCodes.SelectPicture, true)
            }
        )

        /**
         * Position 0 is the details page, and any other position is the files page.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any
                = when (position) {
            0 -> createDetailsView(container, this)        // Details
            else -> createFilesView(container, this)       // Files
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        /**
         * A second page exists only when the invoice already has media, so the photo actions can
         * only be reached then.
         */
        override fun getCount(): Int = if (invoice.media.isEmpty()) 1 else 2

        override fun getPageTitle(position: Int): CharSequence
                = string(if (position == 0) R.string.details else R.string.files)

        /**
         * instantiateItem returns the page view itself, so the key and the view are the same
         * object.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view == item

        /**
         * Creates a media entry for each uri under this invoice's id, appends them and hands the
         * regrouped list to the files adapter.
         */
        fun addFiles(uris: List<Uri>) {
            val media = uris.map { InvoiceMediaEntry.getForInvoice(invoice.id, it) }
            invoice.media.addAll(media)
            filesAdapter.updateFiles(invoice.getMediaWithHeaders(act))
        }

        /**
         * Writes the new values straight into the stored rows, then fetches the principal and the
         * project in the background. The project row changes only when a project is found,
         * otherwise its old text stays. The pager's own invoice property is not replaced, so
         * getCount and addFiles keep using the entry given at construction.
         */
        fun updateViews(invoice: InvoiceEntry) {
            descriptionRow.body.text = invoice.description
            invoice.customer?.also {
                addCustomer(it, customerRow, act)
            }
            headline.text = formatAmount(invoice)
            invoiceDate.body.text = invoice.invoiceDate
                .toHumanReadableDate(DisplayOption.ServerDay, act)
            ustRow.body.text = formatVat(invoice)

            val id = invoice.invoiceNo
            asyn {
                // runBlocking waits for the suspend call inside the background block.
                val principalEntry = runBlocking {
                    PrincipalEntry.fetchPrincipal(principal, externalUrl)
                }
                val fetchedProject = fetchProject(invoice, principalEntry)
                uiThread {
                    if (fetchedProject != null) {
                        projectRow.body.text = "${fetchedProject.id} - ${fetchedProject.name}"
                    }
                }
            }
        }
    }

    /**
     * When the principal is stored in preferences, the project is read from the local Realm by its
     * numeric id. Otherwise it is fetched over the network by the raw project value. Both callers
     * run it inside asyn.
     */
    fun fetchProject(invoice: InvoiceEntry, principalEntry: PrincipalEntry): ProjectEntry?
            = if (principalEntry.isStoredInPrefs()) {
        Realm.getDefaultInstance().use {
            ProjectEntry.fetchById(invoice.project.toLong(), it)
        }
    } else {
        fetchProjectForPrincipalByKtr(invoice.project, principalEntry)
    }

    /**
     * Runs in a fixed order off the UI thread: principal, then position sync, then the project
     * lookup on the synced entry. The result is applied on the UI thread.
     */
    private fun loadInvoice(ui: InvoiceDetailUI, context: AnkoContext<MainActivity>) {
        ui.asyn {
            val principalEntry = runBlocking {
                PrincipalEntry.fetchPrincipal(ui.principal, ui.externalUrl)
            }
            val fetchedInvoice = syncInvoice(ui, principalEntry)

            val fetchedProject = ui.fetchProject(fetchedInvoice, principalEntry)
            uiThread {
                applyLoadedInvoice(ui, fetchedInvoice, context, fetchedProject)
            }
        }
    }

    /**
     * The returned entry, not ui.invoiceEntry, is what the pager shows. The edit flow keeps using
     * ui.invoiceEntry.
     */
    private fun syncInvoice(ui: InvoiceDetailUI, entry: PrincipalEntry): InvoiceEntry {
        return syncPositionsForInvoice(ui.invoiceEntry, entry)
    }

    /**
     * Hides the loading indicator and shows tabs only when there is media. It then creates the
     * adapter, attaches it and disables page caching on the pager.
     */
    private fun applyLoadedInvoice(
        ui: InvoiceDetailUI,
        entry: InvoiceEntry,
        context: AnkoContext<MainActivity>,
        project: ProjectEntry?
    ) {
        ui.preload.hide()
        ui.appBar.tabLayout.showIf(entry.media.isNotEmpty())
        ui.pagerAdapter = InvoiceDetailPager(context.owner, entry, project)
        ui.pager.run {
            adapter = ui.pagerAdapter
            disableCaching()
        }
    }

    /**
     * Handles only the crop, take-picture and select-picture codes and passes any other code to
     * the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            UCrop.REQUEST_CROP -> handleCropResult(resultCode, data, this)
            RequestCodes.TakePicture -> act.processTakenPhoto(resultCode)
            RequestCodes.SelectPicture -> act.processSelectedPhoto(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only RESULT_OK is handled. That result must carry an intent because of the !!, and a null
     * output uri is ignored.
     */
    private fun handleCropResult(resultCode: Int, data: Intent?, ui: InvoiceDetailUI) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val newUri = UCrop.getOutput(data!!)
                if (newUri != null) {
                    uploadFiles(ui, listOf(newUri))
                }
            }
        }
    }

    /**
     * Builds upload info for this invoice id with an empty second argument. Only a Success result
     * shows the toast and adds the files; other results cause nothing here.
     */
    private fun uploadFiles(ui: InvoiceDetailUI, files: List<Uri>) {
        val uploadInfo = UploadFileInfo.getForInvoice(ui.invoiceEntry.id, "")
        ui.act.uploadFilesWithDialog(uploadInfo, files, ui.filesRepo) { data ->
            if (data is FileUploadResult.Success) {
                ui.act.toast(R.string.filesWereUploaded)
                ui.pagerAdapter.addFiles(files)
            }
        }
    }
}
