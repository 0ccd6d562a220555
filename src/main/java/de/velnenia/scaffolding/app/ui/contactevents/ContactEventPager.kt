/*
 * Serves as a two-page pager adapter for one contact event: page 0 is a scrollable detail view and
 * page 1 is a file gallery with a take-picture button. The detail page is laid out hidden from the
 * ContactEventEntry fetched by ui.id. updateUi then loads the wrapped event on a background thread
 * and, on the UI thread, reveals the related rows, the participant lists and the page. The files
 * page shows persisted media first, then replaces it with downloaded media, and
 * uploadPhotoAndUpdateUi appends single uploaded photos. The lateinit and notNull fields are
 * written by the page builders and read by later async callbacks, so a page must be instantiated
 * before its fields are used.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.net.Uri
import de.velnenia.scaffolding.app.utilities.RequestCodes
import timber.log.Timber
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.downloadFilesForContactEvent
import de.velnenia.scaffolding.app.network.downloadSingleFile
import de.velnenia.scaffolding.app.network.uploadContactEventFiles
import de.velnenia.scaffolding.app.ui.addressadministration.list.ContactPersonAdapter
import de.velnenia.scaffolding.app.ui.adapters.list.MediaAdapter
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryItem
import de.velnenia.scaffolding.app.ui.quotationrequests.QuotationRequestDetailActivity
import de.velnenia.scaffolding.app.ui.workingorderdetail.TeamAdapter
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.dispatchTakePictureIntent
import de.velnenia.scaffolding.app.utilities.fromUtc
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.startGeoIntent
import de.velnenia.scaffolding.app.utilities.toHumanReadableTimeStamp
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.startProjectDetail
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionButton
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.hideRowDividers
import de.velnenia.scaffolding.app.utilities.view.robotoMedium
import de.velnenia.scaffolding.app.utilities.view.textTitle
import de.velnenia.scaffolding.app.utilities.views.NoVerticalScrollLayoutManager
import de.velnenia.scaffolding.app.views.rowIconText
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import kotlin.properties.Delegates
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textResource
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * ui supplies the host activity, the contact event id, the preload indicator and the files
 * repository that both pages use.
 */
class ContactEventPager(val ui: ContactEventDetailUi) : PagerAdapter() {

    /**
     * Files-page views, assigned while createFileView runs; the loaders and the upload callback
     * read them afterwards on the UI thread.
     */
    lateinit var filesProgressBar: ProgressBar
    lateinit var filesEmptyText: TextView
    lateinit var filesRecyclerView: RecyclerView
    lateinit var filesAdapter: MediaAdapter
    lateinit var filesProgressDialog: MaterialDialog
    lateinit var photo: String

    /**
     * Detail-page views, assigned inside createDetailView; Delegates.notNull throws
     * IllegalStateException if one is read before it is set.
     */
    var customerRow: RowIconText by Delegates.notNull()
    var projectRow: RowIconText by Delegates.notNull()
    var requestRow: RowIconText by Delegates.notNull()
    var internalHeader: TextView by Delegates.notNull()
    var externalHeader: TextView by Delegates.notNull()
    var internalList: RecyclerView by Delegates.notNull()
    var externalList: RecyclerView by Delegates.notNull()

    /**
     * Bundles the detail views so updateUi can reach them all through a single with(detailViews)
     * block.
     */
    data class Views(
            val customerRow: RowIconText,
            val projectRow: RowIconText,
            val requestRow: RowIconText,
            val internalHeader: TextView,
            val externalHeader: TextView,
            val internalList: RecyclerView,
            val externalList: RecyclerView
    )

    override fun getCount(): Int {
        // detail page and files page
        return 2
    }

    /**
     * instantiateItem returns each page's root view as its key object, so a view matches only
     * itself.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val res = when (position) {
            0 -> R.string.boxDetail
            1 -> R.string.files
            else -> {
                // Any position outside 0..1 is logged and gets an empty title instead of throwing.
                Timber.tag(ContactEventPager::class.java.simpleName).e("Not supported pager position: $position")
                return ""
            }
        }
        return res.s()
    }

    /**
     * The order matters: the loading views must exist before the photo load calls
     * filesProgressBar.show(), and the adapter must exist before showFiles runs. The FAB is added
     * last so it sits above the list in the RelativeLayout.
     */
    private fun createFileView(container: ViewGroup) = container.relativeLayout {
        setLoadingIndicatorViews()
        setUpFilesRecyclerView()
        getContactEventPhotosAndUpdateUi()
        setUpTakePictureFab()
    }

    /**
     * Assigned on the background thread in updateUi and read only in that method's UI-thread
     * callback.
     */
    private lateinit var wrappedEvent: ContactEventWrapper

    /**
     * Set at the start of createDetailView; the headline, date, address, description and agreement
     * builders all read it, so it must be assigned before they run.
     */
    lateinit var contactEvent: ContactEventEntry

    /**
     * Fires the picture intent from the host activity under RequestCodes.TakePicture, so the
     * result can be told apart from other requests.
     */
    private fun _RelativeLayout.setUpTakePictureFab() {
        createFloatingActionButton {
            ui.act.dispatchTakePictureIntent(RequestCodes.TakePicture)
        }
    }

    private fun _RelativeLayout.setUpFilesRecyclerView() {
        // The adapter starts empty; showFiles later replaces its list or appends to it.
        filesAdapter = MediaAdapter(emptyList(), ui.act)
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = MediaAdapter.getLayoutManager(ui.act.applicationContext, filesAdapter)
        recyclerView.adapter = filesAdapter
        this.addView(recyclerView)
        filesRecyclerView = recyclerView
    }

    private fun _RelativeLayout.setLoadingIndicatorViews() {
        // The indeterminate bar spans the full width and stays visible for both load phases.
        filesProgressBar = horizontalProgressBar { isIndeterminate = true }.lparams(width = matchParent)
        // The dialog is built here but shown only during an upload in uploadPhotoAndUpdateUi.
        filesProgressDialog = createProgressDialog(R.string.uploadingImage.s(), ui.act, true)
        // The empty text starts hidden and is centred; showFiles decides whether it appears.
        filesEmptyText = bodyRegular {
            text = R.string.noFilesAvailable.s()
            hide()
        }.lparams {
            centerInParent()
        }
    }

    /**
     * Loads in two phases on a background thread: local data gives a quick first display, then
     * network data replaces it.
     */
    private fun getContactEventPhotosAndUpdateUi() {
        filesProgressBar.show()
        asyn {
            // start with fast show persisted meeting-files.
            val persisted = WorkingOrderFileEntry.fetchPersistedContactEventMedia(ui.id).map { FilterableGalleryItem(it) }
            // single = false makes showFiles replace the adapter contents through updateFiles.
            showFiles(persisted, false)

            // download and show stored meeting files
            downloadFilesForContactEvent(ui.id)?.let { downloaded ->
                showFiles(downloaded.map { FilterableGalleryItem(it) }, false)
            }
            // The bar is hidden once both phases finish, whether or not the download gave a
            // result.
            uiThread { filesProgressBar.hide() }
        }
    }

    /**
     * Shows the empty text only when both the adapter and the incoming list are empty. Otherwise
     * it hides the text and either appends list.first() (single) or swaps in the whole list. A
     * single call needs a non-empty list, because first() throws on an empty one.
     */
    private fun showFiles(list: List<FilterableGalleryItem>, single: Boolean) {
        // Callers run on background threads, so all view and adapter changes are posted to the UI
        // thread.
        ui.act.runOnUiThread {
            if (filesAdapter.files.isEmpty() && list.isEmpty()) {
                filesEmptyText.show()
            } else {
                filesEmptyText.hide()
                filesAdapter.let {
                    if (single) {
                        it.addFile(list.first())
                    } else {
                        it.updateFiles(list)
                    }
                }
            }
        }
    }

    /**
     * Shows the dialog, then uploads on a background thread and gets back the id of the uploaded
     * file, or null. On success that file is downloaded again in the background and appended as
     * one item; on null a network-error snackbar appears.
     */
    fun uploadPhotoAndUpdateUi(uri: Uri) {
        filesProgressDialog.show()
        uploadFile(this, uri) { result ->
            filesProgressDialog.hide()
            if (result != null) {
                asyn {
                    // A null download result leaves the gallery unchanged and shows no message.
                    downloadSingleFile(result)?.let {
                        it.let { showFiles(listOf(FilterableGalleryItem(it)), true) }
                    }
                }
            } else {
                ui.act.showSnackbar(R.string.networkError)
            }
        }
    }

    /**
     * runBlocking runs inside the asyn background block, so the suspending upload is awaited there
     * rather than on the UI thread. onFinished is always delivered on the UI thread.
     */
    private fun uploadFile(
            cep: ContactEventPager,
            uri: Uri,
            onFinished: (uploadedId: Long?) -> Unit
    ) {
        cep.asyn {
            runBlocking {
                val uploaded = uploadContactEventFiles(
                        listOf(uri),
                        cep.ui.id,
                        cep.ui.act.baseContext,
                        cep.ui.filesRepo
                )
                // Only one uri is sent, so the first returned id is the one of interest; an empty
                // result turns into null.
                uiThread { onFinished(uploaded.firstOrNull()) }
            }
        }
    }

    /**
     * Holds the detail scroll view so updateUi can reveal it once the data is ready.
     */
    private lateinit var container: View
    lateinit var detailViews: Views

    private fun createDetailView(container: ViewGroup): View {
        val clickableViews: MutableList<RowIconText> = mutableListOf()
        // The !! throws if no entry with ui.id exists, so the event must already be stored locally
        // before page 0 is built.
        contactEvent = ContactEventEntry.fetchById(ui.id)!!
        hideRowDividers(clickableViews)

        val c = container.scrollView {
            // The page stays hidden while ui.preload is visible; updateUi swaps them after
            // loading.
            hide()
            verticalLayout {
                // Rows appear on screen in the order they are created here.
                createHeadline(this@ContactEventPager)
                // The customer, project and request rows are created hidden and filled later from
                // the wrapped event. The date, address, description and agreement rows are added
                // only when their fields are not blank.
                customerRow = createCustomerRow(clickableViews)
                projectRow = createProjectRow(clickableViews)
                requestRow = createRequestRow(clickableViews)
                createDateRow(clickableViews, contactEvent.startDate, contactEvent.endDate)
                createAddressRow(clickableViews)
                createDescriptionRow(clickableViews)
                createAgreementRow(clickableViews)
                createInternalList().let { (h, l) -> internalHeader = h; internalList = l }
                createExternalList().let { (h, l) -> externalHeader = h; externalList = l }
            }
            // Built after the layout block, by which point every notNull delegate it reads has
            // been assigned.
            detailViews = Views(
                    customerRow,
                    projectRow,
                    requestRow,
                    internalHeader, externalHeader,
                    internalList, externalList
            )
            // ViewPager calls instantiateItem on the UI thread, so the uiThread callback that
            // reads container runs only after this method has assigned it.
            updateUi()
        }
        this.container = c
        return c
    }

    private fun updateUi() {
        val preload = ui.preload
        asyn {
            // A Realm instance is opened on the background thread and closed by use once
            // toWrappedEvent returns.
            wrappedEvent = Realm.getDefaultInstance().use { contactEvent.toWrappedEvent(it) }
            uiThread {
                preload.hide()
                container.show()
                with(detailViews) {
                    // Each related row is revealed only if the wrapper holds that entity, and its
                    // click opens the matching detail screen.
                    wrappedEvent.let { wrapper ->
                        wrapper.customer?.let { c ->
                            customerRow.setTextShowAndEnableClick(c.searchName) {
                                ui.act.startAs(ActivityState.CustomerDetailState(c.knr, c.searchName))
                            }
                        }
                        wrapper.project?.let { p ->
                            projectRow.setTextShowAndEnableClick(p.name) {
                                ui.act.startProjectDetail(p.id)
                            }
                        }
                        wrapper.quotationRequest?.let { req ->
                            requestRow.setTextShowAndEnableClick(req.objectDescription) {
                                QuotationRequestDetailActivity.start(req.id, ui.act)
                            }
                        }
                        if (wrapper.internalParticipants.isNotEmpty()) {
                            val participants = wrapper.internalParticipants
                            // The ids and first names are two parallel lists in the same
                            // participant order, as TeamAdapter receives them.
                            val idsNamesPair = participants.map { it.pnr } to participants.map { it.firstName }
                            val adapter = TeamAdapter(idsNamesPair.first, idsNamesPair.second, ui.act)
                            internalList.adapter = adapter
                            internalList.show()
                            internalHeader.show()
                        }
                        // The external list and its header stay hidden when there are no external
                        // participants.
                        if (wrapper.externalParticipants.isNotEmpty()) {
                            val adapter = ContactPersonAdapter(wrapper.externalParticipants, ui.act)
                            externalList.adapter = adapter
                            externalList.show()
                            externalHeader.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts hidden; updateUi shows it only if the wrapper has a customer. The project and request
     * rows below follow the same pattern.
     */
    private fun _LinearLayout.createCustomerRow(rows: MutableList<RowIconText>): RowIconText {
        val row = rowIconText(intArrayOf(R.drawable.account), subjectResId = R.string.customer)
        rows.add(row)
        row.hide()
        return row
    }

    private fun _LinearLayout.createProjectRow(rows: MutableList<RowIconText>): RowIconText {
        val row = rowIconText(intArrayOf(R.drawable.format_list_bulleted), subjectResId = R.string.project, imagesTintList = listOf(R.color.secondaryText))
        rows.add(row)
        row.hide()
        return row
    }

    private fun _LinearLayout.createRequestRow(rows: MutableList<RowIconText>): RowIconText {
        val row = rowIconText(intArrayOf(R.drawable.book), subjectResId = R.string.quotationRequest, imagesTintList = listOf(R.color.secondaryText))
        rows.add(row)
        row.hide()
        return row
    }

    private fun _LinearLayout.createAddressRow(rows: MutableList<RowIconText>) {
        // The row is added only for a non-blank address, and tapping it opens a geo intent with
        // that address text.
        contactEvent.address.let { a ->
            if (a.isNotBlank()) {
                val row = rowIconText(intArrayOf(R.drawable.all_google_maps), subjectResId = R.string.address, imagesTintList = listOf(R.color.black))
                row.setTextShowAndEnableClick(a) { ui.act.startGeoIntent(a) }
                rows.add(row)
            }
        }
    }

    /**
     * A blank input returns "" without parsing, so a missing date never reaches fromUtc.
     */
    private fun formatDateOrEmpty(date: String) = if (date.isBlank()) "" else date.fromUtc().toHumanReadableTimeStamp()

    private fun _LinearLayout.createDateRow(rows: MutableList<RowIconText>, from: String, to: String) {
        // The row appears if either date is set. For example, a start with a blank end gives
        // "formatted start\n", leaving the second line empty.
        if (from.isNotBlank() || to.isNotBlank()) {
            val start = formatDateOrEmpty(from)
            val end = formatDateOrEmpty(to)
            val composite = listOf(start, end).joinToString("\n")
            rows.add(rowIconText(intArrayOf(), body = composite, subjectResId = R.string.date))
        }
    }

    private fun _LinearLayout.createDescriptionRow(rows: MutableList<RowIconText>) {
        // Free-text rows carry no icon (empty icon array) and are skipped when the text is blank.
        contactEvent.detailDescription.let { description ->
            if (description.isNotBlank()) {
                rows.add(rowIconText(intArrayOf(), body = description, subjectResId = R.string.description))
            }
        }
    }

    private fun _LinearLayout.createAgreementRow(rows: MutableList<RowIconText>) {
        contactEvent.agreementDescription.let { agreement ->
            if (agreement.isNotBlank()) {
                rows.add(rowIconText(intArrayOf(), body = agreement, subjectResId = R.string.agreement))
            }
        }
    }

    private fun _LinearLayout.createHeadline(cep: ContactEventPager): TextView {
        // Joins the event id and the occasion description with " - "; the cep argument is always
        // this pager.
        return textTitle { text = joinStringParts(listOf("${cep.contactEvent.id}", cep.contactEvent.occasionDescription), " - ") }.lparams {
            topMargin = dip(8)
            leftMargin = dip(16)
            rightMargin = dip(16)
        }
    }

    /**
     * Returns the header and list as a pair so the caller can destructure them. Both start hidden
     * and updateUi reveals them only when internal participants exist.
     */
    private fun _LinearLayout.createInternalList(): Pair<TextView, RecyclerView> {
        var header: TextView by Delegates.notNull()
        var rv: RecyclerView by Delegates.notNull()
        verticalLayout {
            bodyRegular(Color.Accent) {
                header = this
                robotoMedium()
                leftPadding = dip(16)
                textResource = R.string.internalParticipants
                hide()
            }
            rv = createParticipantList()
        }.lparams { topMargin = dip(8) }
        return header to rv
    }

    /**
     * Works the same way as createInternalList, but uses the external-participants label.
     */
    private fun _LinearLayout.createExternalList(): Pair<TextView, RecyclerView> {
        var header: TextView by Delegates.notNull()
        var rv: RecyclerView by Delegates.notNull()
        verticalLayout {
            bodyRegular(Color.Accent) {
                leftPadding = dip(16)
                header = this
                robotoMedium()
                textResource = R.string.externalParticipants
                hide()
            }
            rv = createParticipantList()
        }.lparams { topMargin = dip(8) }
        return header to rv
    }

    private fun _LinearLayout.createParticipantList(): RecyclerView {
        // Starts hidden and sizes to its content inside the outer scroll view.
        return recyclerView {
            hide()
            layoutManager = NoVerticalScrollLayoutManager(context)
        }.lparams(width = matchParent, height = wrapContent)
    }

    /**
     * Each page builder adds its root view to the container and returns it as the page key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (position) {
            0 -> createDetailView(container)
            1 -> createFileView(container)
            else -> Timber.tag(ViewGroup::class.java.simpleName).e("Not supported pager position")
        }
    }
}
