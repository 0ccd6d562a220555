/*
 * Shows one quotation request as an Anko-built view hierarchy with a gallery of its attached files
 * and photos. create stores the request id in the arguments and onCreate reads it back;
 * onCreateView then loads the entry, creates mediaAdapter and builds the content, and
 * onViewCreated starts the first media load. That load downloads media when online, otherwise
 * reads what is already stored, and then fills the adapter. While the fragment is resumed, two
 * content observers react to data changes: one reloads the media and the other rebuilds the whole
 * content. mediaAdapter must exist before buildContentView runs, because createMediaList takes its
 * layout manager from it.
 */
package de.velnenia.scaffolding.app.ui.quotationrequests

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.QuotationRequestFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.fetchPersistedQuotationRequestMediaAwait
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission.media_add
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.downloadAndPersistRequestMediaAwait
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.ui.contactevents.ContactEventFilter
import de.velnenia.scaffolding.app.ui.workingorderdetail.GalleryShowMoreTileAdapter
import de.velnenia.scaffolding.app.utilities.ContentObserver_
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.coroutineObserver
import de.velnenia.scaffolding.app.utilities.fromUtc
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.app.utilities.toHumanDateNoAbbrevs
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.startProjectDetail
import de.velnenia.scaffolding.app.utilities.view.createMediaRow
import de.velnenia.scaffolding.app.utilities.view.textSubheading
import de.velnenia.scaffolding.app.utilities.view.textTitle
import de.velnenia.scaffolding.app.utilities.views.WorkingOrderViewHelper
import de.velnenia.scaffolding.app.views.rowIconText
import de.velnenia.scaffolding.app.views.rowView
import io.realm.Realm
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class QuotationRequestDetailFragment : Fragment() {
    /**
     * Registered on Contract.PhotoEntryUri between onResume and onPause; each notification forces
     * a media reload.
     */
    private val mediaObserver by coroutineObserver { fetchMedia(true) }
    /**
     * Registered on Contract.WorkingOrderUri between onResume and onPause; each notification
     * reloads the entry and rebuilds all content.
     */
    private val detailObserver = ContentObserver_ { updateUiAfterSync() }

    // Set once the media has been loaded for the first time
    private var mediaFetched = false

    /**
     * Stays -1 until onCreate reads it from the "RequestId" argument.
     */
    var requestId: Int = -1

    /**
     * Assigned together with mediaList in buildContentView and hidden once media has been
     * populated.
     */
    private lateinit var mediaLoader: ProgressBar

    /**
     * Assigned only when buildContentView runs, so code reached without an entry checks
     * ::mediaList.isInitialized first.
     */
    private lateinit var mediaList: RecyclerView
    lateinit var viewContainer: LinearLayout
    private lateinit var mediaAdapter: GalleryShowMoreTileAdapter
    /**
     * Checked in updateMediaList: while this is null, a non-forced load still attaches the
     * adapter.
     */
    private var mediaListState: android.os.Parcelable? = null

    /**
     * Holds the entry loaded in onCreateView, or null when no request with requestId exists.
     */
    var request: QuotationRequestEntry? = null

    /**
     * Online with forceReload set, it always downloads again. Online without forceReload, it
     * downloads only on the first call. Offline, it shows stored media only on the first call. For
     * example, a forced reload while offline after media was already fetched does nothing.
     */
    private suspend fun fetchMedia(forceReload: Boolean) {
        // isAdded is checked first so an observer firing while the fragment is detached counts as
        // offline; a null context also yields false.
        val hasInternet = isAdded && context?.isNetworkAvailable() ?: false
        if (hasInternet) {
            if (forceReload) {
                downloadAndUpdateAdapter()
            } else if (!mediaFetched) {
                downloadAndUpdateAdapter()
                mediaFetched = true
            }
        } else if (!mediaFetched) {
            populateMediaAdapter()
            mediaFetched = true
        }
    }

    /**
     * Downloads and persists first, then reads back from storage, so the online and offline paths
     * fill the adapter from the same stored data.
     */
    private suspend fun downloadAndUpdateAdapter() {
        val requestId = requestId
        downloadAndPersistRequestMediaAwait(requestId)
        populateMediaAdapter()
    }

    /**
     * Attachments come from the persisted request media, and photos come from a transitive lookup
     * by the request's RelKeys.
     */
    private suspend fun populateMediaAdapter() {
        val attachments =
            fetchPersistedQuotationRequestMediaAwait(requestId)
        val keys = RelKeys.forRequest(requestId)
        val photos = PhotoEntry.fetchByKeysTransitiveAwait(keys)
        // Touches the views only when they were built and an activity is attached, because the
        // suspended fetch may finish after the fragment has lost its activity.
        if (::mediaList.isInitialized) activity?.run {
            mediaLoader.hide()
            mediaList.show()
            updateMediaAdapter(attachments, photos)
        }
    }

    /**
     * The calls below fix the display order of the rows. The media list and its loader share one
     * RelativeLayout, so the spinner sits centred over the space where the list will appear.
     */
    internal fun buildContentView(entry: QuotationRequestEntry): View {
        val view = with(requireContext()) {
            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
                scrollView {
                    verticalLayout {
                        backgroundResource = R.color.white
                        bindHeadline(entry)
                        createMatchCodeDisplay(entry)
                        createDateRow(entry)
                        createAddressRow(entry)
                        createContactEventRow()
                        createContactPersonRow(entry)
                        createStateRow(entry)
                        createLinkedProjectRow(entry)
                        relativeLayout {
                            mediaList = createMediaList()
                            mediaLoader = createMediaLoader()

                            // Outside split view the media area keeps at least 96dp, so the
                            // spinner has room before any tiles arrive.
                            if (!isSplitViewEnabledInPrefs(requireActivity())) {
                                minimumHeight = dip(96)
                            }
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(8)
                        }
                    }
                }.lparams(matchParent, matchParent) {
                    // Leaves 48dp at the bottom for the media-add bar aligned below when
                    // can(media_add) holds, so that bar does not cover the end of the scroll
                    // content.
                    bottomMargin = when {
                        can(media_add) -> dip(48)
                        else -> dip(0)
                    }
                }
                if (can(media_add)) {
                    verticalLayout {
                        backgroundResource = R.color.punchClockDefault

                        createMediaRow(
                            requireActivity(),
                            RelKeys.forRequest(requestId)
                        )
                    }.lparams(matchParent, wrapContent) {
                        alignParentBottom()
                    }
                }
            }
        }
        return view
    }

    private fun _LinearLayout.createContactEventRow() {
        // Counts the contact events whose requestNo equals requestId, synchronously on the calling
        // thread, and closes the default Realm through use.
        val contactEventCount: Long = Realm.getDefaultInstance().use { realm ->
            realm
                .where(ContactEventEntry::class.java)
                .equalTo("requestNo", requestId)
                .count()
        }

        // The row appears only when at least one event exists. A tap opens the contact event list
        // filtered to this request number.
        if (contactEventCount > 0L) {
            rowIconText(
                images = intArrayOf(R.drawable.calendar_text), subjectResId = R.string.toContactEvents,
                body = contactEventCount.toString(),
                imagesTintList = listOf(R.color.secondaryText)
            ) {
                val eventFilter = ContactEventFilter(requestNo = requestId.toLong())
                activity?.startAs(ActivityState.ContactEventListState(eventFilter))
            }
        }
    }

    private fun _LinearLayout.createAddressRow(entry: QuotationRequestEntry) {
        // The row is added hidden and then handed, together with the street, postal code, city and
        // phone, to WorkingOrderViewHelper.setAddressPhoneView along with the activity.
        val addressView = rowIconText(
            images = intArrayOf(R.drawable.all_google_maps, R.drawable.phone),
            subjectResId = R.string.potentialCustomerAddress,
            imagesTintList = listOf(R.color.black)
        )
        addressView.hide()
        WorkingOrderViewHelper.setAddressPhoneView(
            addressView,
            WorkingOrderViewHelper.AddressPhoneContent(
                entry.addressStreet,
                entry.addressPostalCode,
                entry.addressCity,
                entry.addressPhone
            ),
            requireActivity()
        )
    }

    private fun _LinearLayout.createContactPersonRow(entry: QuotationRequestEntry) {
        // Like the address row, this row is added hidden and passed with name, phone, cell phone
        // and email to WorkingOrderViewHelper.setNamePhoneEmailView.
        val contactPersonView = rowIconText(
            images = intArrayOf(R.drawable.phone, R.drawable.email),
            subjectResId = R.string.contactPerson,
            imagesTintList = listOf(R.color.secondaryText)
        )
        contactPersonView.hide()
        WorkingOrderViewHelper.setNamePhoneEmailView(
            contactPersonView,
            WorkingOrderViewHelper.NamePhoneEmailContent(
                entry.contactName,
                entry.contactPhone,
                entry.contactCellPhone,
                entry.contactEmail
            ),
            requireActivity()
        )
    }

    /**
     * Joins the request id and object description with a line break. The top margin is 10dp in
     * split view and 8dp otherwise.
     */
    private fun _LinearLayout.bindHeadline(entry: QuotationRequestEntry): TextView = textTitle {
        text = joinStringParts(listOf(entry.id.toString(), entry.objectDescription), "\n")
    }.lparams(wrapContent, wrapContent) {
        topMargin = dip(if (activity?.let { isSplitViewEnabledInPrefs(it) } == true) 10 else 8)
        leftMargin = dip(16)
        rightMargin = dip(16)
    }

    @SuppressLint("SetTextI18n")
    private fun _LinearLayout.createLinkedProjectRow(entry: QuotationRequestEntry) {
        // Added only for entries with a linked project, and kept hidden until the background
        // lookup below finds that project.
        if (entry.hasLinkedProject()) {
            val linkedProjectContainer = rowIconText(
                images = intArrayOf(R.drawable.format_list_bulleted),
                subjectResId = R.string.linkedProject,
                divider = false,
                imagesTintList = listOf(R.color.secondaryText)
            )
            linkedProjectContainer.hide()

            // Looks up the project off the UI thread. A null projectNo or a missing project leaves
            // the row hidden.
            asyn {
                val projectNo = entry.projectNo
                if (projectNo != null) {
                    val linkedProject = Realm.getDefaultInstance().use { realm ->
                        ProjectEntry.fetchById(
                            projectNo, realm
                        )
                    }

                    // Only show the project link if the linked project could be found.
                    if (linkedProject != null) {
                        // View changes happen on the UI thread. The body reads "<project id>
                        // <project name>", for example "42 Nordhalle", and a tap opens that
                        // project's detail.
                        uiThread {
                            linkedProjectContainer.body.text =
                                linkedProject.id.toString() + " " + linkedProject.name
                            linkedProjectContainer.layout.setOnClickListener {
                                activity?.startProjectDetail(linkedProject.id)
                            }
                            linkedProjectContainer.show()
                        }
                    }
                }
            }
        }
    }

    private fun _LinearLayout.createMatchCodeDisplay(entry: QuotationRequestEntry): TextView =
        textSubheading {
            // A blank match code removes the subheading with GONE, so it takes no space in the
            // layout.
            if (entry.matchCode.isBlank()) {
                visibility = View.GONE
            } else {
                text = entry.matchCode
            }
        }.lparams(wrapContent, wrapContent) {
            leftMargin = dip(16)
            rightMargin = dip(16)
            bottomMargin = dip(8)
        }

    /**
     * Starts hidden until populateMediaAdapter shows it. Reading mediaAdapter here is why the
     * adapter is created before every call to buildContentView.
     */
    private fun _RelativeLayout.createMediaList() =
        ankoView({ RecyclerView(it) }, theme = 0) {
            hide()
            layoutManager = mediaAdapter.getPhotoLayoutManager(context)
        }.lparams(matchParent, wrapContent)

    /**
     * A 32dp spinner with 16dp above and below, centred in the media area.
     */
    private fun _RelativeLayout.createMediaLoader() = progressBar {
    }.lparams(dip(32), dip(32)) {
        topMargin = dip(16)
        bottomMargin = dip(16)
        centerInParent()
    }

    private fun _LinearLayout.createDateRow(entry: QuotationRequestEntry) {
        val date = entry.date
        // A blank date skips the row. Otherwise the UTC string is converted into a human-readable
        // date without abbreviations.
        if (!date.isBlank()) {
            rowView(
                description = date.fromUtc().toHumanDateNoAbbrevs(),
                titleResId = R.string.quotationRequestDate
            )
        }
    }

    private fun _LinearLayout.createStateRow(entry: QuotationRequestEntry) {
        // Shows an arrow only when the request has a linked project.
        rowView(
            description = entry.getStatusValueAsString(),
            titleResId = R.string.quotationRequestState,
            showArrow = entry.hasLinkedProject()
        )
    }

    private fun updateMediaAdapter(
        attachments: List<QuotationRequestFileEntry>,
        photos: List<PhotoEntry>
    ) {
        // Converts the attachments to working-order file entries so the shared gallery adapter can
        // show them next to the photos under the requestPhotos heading.
        mediaAdapter.setFromItemList(
            attachments.map { it.toWorkingOrderFileEntry() },
            photos,
            R.string.requestPhotos.s()
        )
    }

    internal fun updateMediaList(forceReload: Boolean) {
        // launchWhenResumed suspends the block until the fragment is resumed, so the fetch and the
        // adapter assignment never run while it is paused.
        lifecycleScope.launchWhenResumed {
            fetchMedia(forceReload)
            // The adapter is attached after a forced reload or while no saved list state exists,
            // and only when the fragment still has an activity and a built list.
            if ((activity != null) && ::mediaList.isInitialized && (forceReload || (mediaListState == null)))
                mediaList.adapter = mediaAdapter
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set; an arguments bundle without the key
        // gives id 0.
        requestId = requireArguments().getInt("RequestId")
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The container always exists, so updateUiAfterSync can swap in content later even if no
        // entry was found here.
        viewContainer = requireContext().verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
        }

        // When the entry is missing, the container stays empty and mediaAdapter remains
        // uninitialized.
        request = QuotationRequestEntry.fetchById(requestId)?.also { entry ->
            val keys = RelKeys.forRequest(requestId)
            val addressName = request?.addressName ?: ""
            mediaAdapter = GalleryShowMoreTileAdapter(keys, addressName, false, requireActivity())
            viewContainer.addView(buildContentView(entry))
        }
        return viewContainer
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here mirrors the registration in onResume, so neither observer fires while
        // the fragment is paused.
        requireActivity().contentResolver.run {
            unregisterContentObserver(mediaObserver)
            unregisterContentObserver(detailObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().contentResolver.run {
            // Passing false means only notifications for this exact URI are delivered, not those
            // for descendant URIs.
            registerContentObserver(
                Contract.PhotoEntryUri,
                false,
                mediaObserver
            )
            registerContentObserver(
                Contract.WorkingOrderUri,
                false,
                detailObserver
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load is not forced, so it downloads only when online and otherwise falls back
        // to stored media.
        updateMediaList(false)
    }

    fun updateUiAfterSync() {
        // Reloads the entry off the UI thread and applies the result on the UI thread.
        asyn {
            val entry = QuotationRequestEntry.fetchById(requestId)

            uiThread {
                when {
                    // A deleted request only shows a long toast; the old content stays on screen.
                    entry == null -> activity?.run {
                        Toast.makeText(
                            this,
                            R.string.quotationRequestHasBeenDeleted,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    else -> {
                        // Covers the case where onCreateView found no entry and so never created
                        // the adapter; the address name is left empty.
                        if (!::mediaAdapter.isInitialized) mediaAdapter = GalleryShowMoreTileAdapter(RelKeys.forRequest(requestId), "", false, requireActivity())
                        // Building the content again replaces mediaList and mediaLoader with new
                        // views, and the forced reload then fills the new list.
                        val newView = buildContentView(entry)
                        viewContainer.run {
                            removeAllViews()
                            addView(newView)
                        }
                        updateMediaList(true)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Stores the id under "RequestId", the same key onCreate reads.
         */
        fun create(id: Int): QuotationRequestDetailFragment {

            val fragment = QuotationRequestDetailFragment()

            val args = Bundle()
            args.putInt("RequestId", id)
            fragment.arguments = args

            return fragment
        }
    }
}
