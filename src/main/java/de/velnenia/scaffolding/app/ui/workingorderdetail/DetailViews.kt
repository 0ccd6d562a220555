/*
 * Builds and fills the detail screen shown by a PunchClockFragment. createDetailViews creates
 * every row through a key-to-factory map and inflates them in build-config order into a scroll
 * view. The punch clock sits in the same coordinator layout as a bottom sheet. Each factory stores
 * its view in a local holder, and all holders end up in the fragment's detailViews. updateViews
 * must run after that, since it reads detailViews: it writes each state's texts and lists into the
 * rows and shows or hides them. Rows outside the build order are null, except the ALWAYS_BUILT
 * ones, which updateViews uses directly.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.github.ksoichiro.android.observablescrollview.ScrollState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.activity.workingorderdetail.hasOwnStateBar
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectContact
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsRepository
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatRoomDetailUI
import de.velnenia.scaffolding.app.ui.contactevents.ContactEventFilter
import de.velnenia.scaffolding.app.ui.detailview.DetailFragment
import de.velnenia.scaffolding.app.ui.detailview.DetailViewState
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.quantityString
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.textHeadline
import de.velnenia.scaffolding.app.utilities.view.textSubheading
import de.velnenia.scaffolding.app.utilities.view.textTitle
import de.velnenia.scaffolding.app.utilities.views.WorkingOrderViewHelper
import de.velnenia.scaffolding.app.views.LockedTimeControlBehavior
import de.velnenia.scaffolding.app.views.RowView
import de.velnenia.scaffolding.app.views.createPunchClockViews
import de.velnenia.scaffolding.app.views.rowIconText
import de.velnenia.scaffolding.app.views.rowView
import de.velnenia.scaffolding.databinding.HeaderSubheaderTextViewWithBubbleBinding
import de.velnenia.scaffolding.databinding.RowOversizesBinding
import de.velnenia.scaffolding.databinding.RowSubProjectsBinding
import de.velnenia.scaffolding.databinding.StateBarBinding
import io.realm.Realm
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent
import org.koin.android.ext.android.get
import org.koin.androidx.scope.ScopeActivity

/**
 * Rows that [DetailFragmentViews] always holds; when the build config leaves one of them out of
 * the order, it is still built, in a hidden container.
 */
private val ALWAYS_BUILT = setOf(
    DetailViewKey.CONSTRUCTION_SITE_ADDRESS,
    DetailViewKey.CUSTOMER_OFFICE,
    DetailViewKey.TECHNICAL_CONTACT,
    DetailViewKey.TO_SCAFFOLD_ITEM,
    DetailViewKey.ASSOCIATED_WORKING_ORDERS,
    DetailViewKey.SUB_PROJECTS,
    DetailViewKey.LINKED_QUOTATION_REQUEST,
    DetailViewKey.CONTACT_PERSONS,
    DetailViewKey.RESOURCES,
    DetailViewKey.MEDIA
)

/**
 * Builds the detail screen of [fragment]: headline, the rows in the order of
 * [DetailViewKey.fromBuildConfig], and the punch clock as a bottom sheet that slides away while
 * scrolling down. The views are stored in the fragment's detailViews; the root view is returned.
 */
fun createDetailViews(fragment: PunchClockFragment): View {
    // requireActivity throws when the fragment is not attached, so the fragment must be attached
    // when this is called.
    val act = fragment.requireActivity()
    // Passed on to the chat room screen and to the punch clock.
    val keys = fragment.vm.relKeys
    val extras = fragment.extras
    val isTravel = extras.isStandaloneTravel
    // Used both as the bottom padding of the content and for the sheet's peek height.
    val timeControlHeight = getTotalTimeControlHeight(!isTravel)

    // The holders for ALWAYS_BUILT rows and for the frame views are lateinit, and all others are
    // nullable. A key removed from ALWAYS_BUILT needs a nullable holder, or reading its unassigned
    // lateinit when DetailFragmentViews is built throws.
    lateinit var spinner: ProgressBar
    lateinit var headline: TextView
    lateinit var subTitle: TextView
    var startDate: RowView? = null
    var endDate: RowView? = null
    lateinit var constructionSiteAddress: RowIconText
    lateinit var customerOffice: RowIconText
    var workDescriptionTask: RowView? = null
    var workDescriptionShortText: RowView? = null
    var workDescriptionLongText: RowView? = null
    lateinit var contactPersonView: ContactPersonView
    var teamView: TeamView? = null
    lateinit var resourcesView: ResourcesView
    var toScaffoldLists: RowIconText? = null
    lateinit var toScaffoldItem: RowIconText
    var toContactEventList: RowIconText? = null
    lateinit var mediaView: MediaView
    lateinit var punchClock: PunchClock
    lateinit var scrollView: ObservableScrollView
    lateinit var timeControl: RelativeLayout
    lateinit var associatedWorkingOrders: RowIconText
    lateinit var subProjects: SubProjectsRow
    lateinit var linkedQuotationRequest: RowIconText
    var chatRow: RowIconText? = null
    var kioskMode: RowIconText? = null
    var info: RowView? = null
    lateinit var commercialTechnicalView: RowIconText
    var securityBox: RowIconText? = null
    var stateBar: StateBarBinding? = null
    var documentationRow: RowView? = null
    var toAttendanceReport: RowView? = null
    var oversizes: OversizesRow? = null

    // Each factory builds its view on the container it is given and stores it in its holder, so a
    // holder is set only if its key is inflated.
    val views = mapOf<DetailViewKey, DetailView<Any?>>(
        DetailViewKey.START_DATE to DetailView { c -> c.rowView(subjectResId = R.string.startTime).also { startDate = it } },
        DetailViewKey.END_DATE to DetailView { c -> c.rowView(subjectResId = R.string.endTime).also { endDate = it } },
        DetailViewKey.INFO to DetailView { c -> c.rowView(subjectResId = R.string.info).also { info = it } },
        DetailViewKey.CONSTRUCTION_SITE_ADDRESS to DetailView { c ->
            c.rowIconText(intArrayOf(R.drawable.map_marker), subjectResId = R.string.address, singleLine = false)
                .also { constructionSiteAddress = it }
        },
        DetailViewKey.CUSTOMER_OFFICE to DetailView { c ->
            c.rowIconText(intArrayOf(R.drawable.account), subjectResId = R.string.customer, singleLine = false) {
                (fragment.activity as? DetailActivity)?.openCustomer()
            }.also { customerOffice = it }
        },
        DetailViewKey.TECHNICAL_CONTACT to DetailView { c ->
            c.rowIconText(intArrayOf(R.drawable.account_circle), subjectResId = R.string.siteManager)
                .also { commercialTechnicalView = it }
        },
        DetailViewKey.TO_SCAFFOLD_LIST to DetailView { c ->
            c.rowIconText(intArrayOf(R.drawable.ic_scaffold), subjectResId = R.string.toScaffoldList) {
                // Opens the scaffold list for this screen's project number.
                act.startAs(ActivityState.ViewScaffoldListsState(ActivityState.ViewScaffoldListParams(extras.ktr)))
            }.also { toScaffoldLists = it }
        },
        DetailViewKey.TO_SCAFFOLD_ITEM to DetailView { c ->
            c.rowIconText(intArrayOf(R.drawable.ic_scaffold), subjectResId = R.string.scaffoldLabel)
                .also { toScaffoldItem = it }
        },
        DetailViewKey.TO_CONTACT_EVENT to DetailView { c ->
            c.rowIconText(intArrayOf(R.drawable.event_note), subjectResId = R.string.toContactEvents) {
                // Contact events are filtered to this project's number.
                act.startAs(ActivityState.ContactEventListState(ContactEventFilter(projectNo = extras.ktr)))
            }.also { toContactEventList = it }
        },
        DetailViewKey.ASSOCIATED_WORKING_ORDERS to DetailView { c ->
            c.rowIconText(intArrayOf(R.drawable.format_list_bulleted), subjectResId = R.string.workingOrders, singleLine = false)
                .also { associatedWorkingOrders = it }
        },
        DetailViewKey.SUB_PROJECTS to DetailView { c ->
            SubProjectsRow(RowSubProjectsBinding.inflate(LayoutInflater.from(c.context), c, true)).also {
                // The subject text is set after inflating, as it is for the oversizes row.
                it.binding.row.subject.textResource = R.string.selectSubProjectDialogTitle
                subProjects = it
            }
        },
        DetailViewKey.OVERSIZES to DetailView { c ->
            OversizesRow(RowOversizesBinding.inflate(LayoutInflater.from(c.context), c, true)).also { oversizes = it; it.binding.row.subject.setText(R.string.oversizes) }
        },
        DetailViewKey.LINKED_QUOTATION_REQUEST to DetailView { c ->
            c.rowIconText(intArrayOf(R.drawable.link_variant_white), subjectResId = R.string.quotationRequest)
                .also { linkedQuotationRequest = it }
        },
        DetailViewKey.WORK_DESCRIPTION_TASK to DetailView { c -> c.rowView(subjectResId = R.string.task).also { workDescriptionTask = it } },
        DetailViewKey.WORK_DESCRIPTION_SHORT_TEXT to DetailView { c ->
            c.rowView(subjectResId = R.string.shortText).also { workDescriptionShortText = it }
        },
        DetailViewKey.WORK_DESCRIPTION_LONG_TEXT to DetailView { c ->
            c.rowView(subjectResId = R.string.longText).also { workDescriptionLongText = it }
        },
        DetailViewKey.SECURITY_BOX to DetailView { c ->
            c.rowIconText(intArrayOf(), subjectResId = R.string.securityAdviceTitle).also { securityBox = it }
        },
        DetailViewKey.CHAT_ROW to DetailView { c ->
            c.rowIconText(intArrayOf(R.drawable.comment_text), subjectResId = R.string.projectChatRowSubject,
                bodyResId = R.string.projectChatRowEmptyBody) {
                // the entity's own room, addressed by the negated project id and fetched first when not stored, as the live ticker does
                act.lifecycleScope.launchWhenCreated {
                    // Resolved through Koin from the activity when the row is tapped.
                    val chatRoomRepo = act.get<ChatRoomsRepository>()
                    // For project 4711 the room id is -4711, and that same negated id is used for
                    // checking, fetching and opening.
                    if (chatRoomRepo.needsToDownloadAwait(-extras.ktr)) {
                        val progress = createProgressDialog(R.string.downloadingInformation, act)
                        chatRoomRepo.fetchRoomFromApi(-extras.ktr)
                        // The progress dialog exists only while a fetch runs, and it is closed
                        // once the fetch returns.
                        progress.dismissSafe()
                    }
                    // The subtitle is the plural text for a count of zero; without a bookable, the
                    // project name is empty.
                    ChatRoomDetailUI.start(act, -extras.ktr, fragment.bookable?.projectName().orEmpty(), R.plurals.chatRoomDetailSubtitle.quantityString(0), keys)
                }
            }.also { chatRow = it }
        },
        DetailViewKey.KIOSK_MODE to DetailView { c ->
            c.rowIconText(intArrayOf(R.drawable.cellphone), subjectResId = R.string.kioskModeEventUpload) {
                act.startAs(ActivityState.KioskState(extras.ktr))
            }.also { kioskMode = it }
        },
        DetailViewKey.CONTACT_PERSONS to DetailView { c ->
            c.verticalLayout {
                val header = textTitle { textResource = R.string.contactPersons }.lparams(matchParent, wrapContent) {
                    horizontalMargin = dip(16)
                    verticalMargin = dip(8)
                }
                val container = verticalLayout { }.lparams(matchParent, wrapContent)
                // The container stays empty here; updateViews hands any contacts to
                // ShowContactPersonsRunnable.
                contactPersonView = ContactPersonView(this, header, container)
            }
        },
        DetailViewKey.TEAM to DetailView { c ->
            c.verticalLayout {
                val header = textTitle { textResource = R.string.team }.lparams(matchParent, wrapContent) {
                    horizontalMargin = dip(16)
                    topMargin = dip(8)
                }
                val subheader = textSubheading(Color.Secondary) { SubheadingStyle(this) }.lparams(matchParent, wrapContent) {
                    horizontalMargin = dip(16)
                }
                val rv = recyclerView { layoutManager = LinearLayoutManager(context) }.lparams(matchParent, wrapContent)
                // The adapter is set by updateViews once a team is known.
                teamView = TeamView(this, header, subheader, rv)
            }
        },
        DetailViewKey.TO_TEAM_ATTENDANCE_REPORT to DetailView { c ->
            c.rowView(subjectResId = R.string.attendanceReport).also { row ->
                row.layout.setOnClickListener { act.startAs(ActivityState.AttendanceReportState(extras.ktr)) }
                // The whole row layout is the click target.
                toAttendanceReport = row
            }
        },
        DetailViewKey.RESOURCES to DetailView { c ->
            c.verticalLayout {
                val header = bodyRegular { ResourcesLabelStyle(this) }.lparams(matchParent, wrapContent) {
                    topMargin = dip(8)
                }
                val rv = recyclerView { layoutManager = LinearLayoutManager(context) }.lparams(matchParent, wrapContent)
                // The adapter is set in updateViews when enough resource names exist.
                resourcesView = ResourcesView(this, header, rv)
            }
        },
        DetailViewKey.DOCUMENTATION to DetailView { c ->
            c.rowView(subjectResId = R.string.documentation).also { documentationRow = it }
        },
        DetailViewKey.MEDIA to DetailView { c ->
            c.verticalLayout {
                // Inflated straight into this layout; its bubble count stays hidden.
                val header = HeaderSubheaderTextViewWithBubbleBinding.inflate(LayoutInflater.from(context), this, true)
                header.header.textResource = R.string.media
                header.bubbleCount.hide()
                val noMediaLabel = verticalLayout {
                    bodyRegular { NoMediaLabelStyle(this) }.lparams(matchParent, wrapContent) {
                        verticalMargin = dip(16)
                    }
                }.lparams(matchParent, wrapContent)
                // Shown and hidden by updateViews according to the media loading flag.
                val refreshing = progressBar { }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                val photos = recyclerView {
                    // Taken from the fragment's image adapter, which also fills this list.
                    layoutManager = fragment.imageViewAdapter.getPhotoLayoutManager(context)
                }.lparams(matchParent, wrapContent)
                mediaView = MediaView(header, noMediaLabel, photos, refreshing)
            }
        }
    )

    // The fragment is the context's owner; the content column, the sheet and the spinner all go
    // into this one coordinator layout.
    val root = AnkoContext.create(act, fragment).coordinatorLayout {
        verticalLayout {
            // The state bar is inflated only for fragments that report their own; otherwise
            // stateBar stays null.
            if (fragment.hasOwnStateBar()) {
                stateBar = StateBarBinding.inflate(LayoutInflater.from(context), this, true)
            }
            // The content is measured at its full height: from API 23 a ScrollView hands on the height left in its
            // viewport, which a wrap-content list (team, resources) fills and no further, cutting its rows.
            scrollView = ankoView({ object : ObservableScrollView(it) {
                override fun measureChildWithMargins(child: View, widthSpec: Int, widthUsed: Int, heightSpec: Int, heightUsed: Int) =
                    super.measureChildWithMargins(child, widthSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightUsed)
            } }, theme = 0) {
                // Short content is stretched to the viewport height.
                isFillViewport = true
                verticalLayout {
                    // The punch clock lies over the end of the content, so it is padded by its
                    // height to keep the last row reachable.
                    bottomPadding = timeControlHeight
                    headline = textHeadline { HeadlineStyle(this) }.lparams(matchParent, wrapContent) {
                        horizontalMargin = dip(16)
                        topMargin = dip(16)
                    }
                    subTitle = textSubheading(Color.Secondary) { }.lparams(matchParent, wrapContent) {
                        horizontalMargin = dip(16)
                        bottomMargin = dip(8)
                    }
                    // The build config decides which rows exist and in what order.
                    val order = DetailViewKey.fromBuildConfig()
                    // getValue throws if the order names a key that is missing from views.
                    order.forEach { views.getValue(it).inflateOn(this) }
                    verticalLayout {
                        // ALWAYS_BUILT minus the order: if the order lacks MEDIA, the media block
                        // is built here, hidden, so mediaView is still set. Keys that are in the
                        // order are not built twice.
                        hide()
                        (ALWAYS_BUILT - order).forEach { views.getValue(it).inflateOn(this) }
                    }
                }
            }.lparams(matchParent, 0) { weight = 1f }
        }.lparams(matchParent, matchParent)

        timeControl = relativeLayout {
            punchClock = createPunchClockViews(isTravel, fragment, keys)
        }.lparams(matchParent, wrapContent) {
            // The behaviour moves the sheet down from the top (expanded: to the bottom edge), so it takes no gravity.
            behavior = LockedTimeControlBehavior<RelativeLayout>().apply {
                // Without the punch clock the sheet is collapsed to its media row (hideTimeControlsIfNecessary).
                peekHeight = if (can(Permission.hours_punchclock)) 0 else timeControlHeight - getTotalTimeControlHeight(false)
                // The sheet starts fully shown.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Added last, so it is drawn above both the content and the sheet.
        spinner = progressBar { }.lparams(wrapContent, wrapContent) { gravity = Gravity.CENTER }
    }

    // from() reads the behavior set on timeControl's layout params above, so this call must come
    // after the layout is built.
    val timeControlBehavior = BottomSheetBehavior.from(timeControl)

    // Scrolling down slides the punch clock away, scrolling up brings it back.
    scrollView.setScrollViewCallbacks(object : ObservableScrollViewCallbacks {
        override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
            // Only drags change the sheet, so flings and programmatic scrolls leave it as it is.
            if (dragging) {
                // With lastScrollY at 300, dragging to 340 collapses the sheet, and dragging back
                // to 280 expands it.
                timeControlBehavior.state =
                    if (scrollY > fragment.lastScrollY) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
            }
            // Updated on every call, dragging or not, so the next comparison starts from the
            // latest position.
            fragment.lastScrollY = scrollY
        }

        // Only scroll changes matter; the down and up events are ignored.
        override fun onDownMotionEvent() {}

        override fun onUpOrCancelMotionEvent(scrollState: ScrollState?) {}
    })

    // Every lateinit holder is read here, so each one must have been set by the inflation above.
    fragment.detailViews = DetailFragmentViews(
        spinner = spinner,
        headline = headline,
        subTitle = subTitle,
        startDate = startDate,
        endDate = endDate,
        constructionSiteAddress = constructionSiteAddress,
        customerOffice = customerOffice,
        workDescriptionTask = workDescriptionTask,
        workDescriptionShortText = workDescriptionShortText,
        workDescriptionLongText = workDescriptionLongText,
        contactPersonView = contactPersonView,
        teamView = teamView,
        resourcesView = resourcesView,
        toScaffoldLists = toScaffoldLists,
        toScaffoldItem = toScaffoldItem,
        toContactEventList = toContactEventList,
        mediaView = mediaView,
        punchClock = punchClock,
        coordinatorLayout = root,
        scrollView = scrollView,
        timeControlBottomSheetBehavior = timeControlBehavior,
        associatedWorkingOrders = associatedWorkingOrders,
        subProjects = subProjects,
        linkedQuotationRequest = linkedQuotationRequest,
        chatRow = chatRow,
        kioskMode = kioskMode,
        info = info,
        commercialTechnicalView = commercialTechnicalView,
        securityBox = securityBox,
        stateBar = stateBar,
        documentationRow = documentationRow,
        toAttendanceReport = toAttendanceReport,
        oversizes = oversizes
    )
    // Rows without data stay hidden until the first state arrives.
    fragment.detailViews.run {
        listOfNotNull(startDate, endDate, info, workDescriptionTask, workDescriptionShortText, workDescriptionLongText).forEach { it.hide() }
        listOfNotNull(toScaffoldItem, associatedWorkingOrders, linkedQuotationRequest, commercialTechnicalView, securityBox, kioskMode)
            .forEach { it.hide() }
        contactPersonView.root.hide()
        teamView?.root?.hide()
        resourcesView.root.hide()
        subProjects.hide()
        oversizes?.hide()
        documentationRow?.hide()
    }
    // The coordinator layout, which is also stored as detailViews.coordinatorLayout.
    return root
}

/**
 * Fills the views of the detail screen from [state]: the bookable's texts and dates, its customer,
 * team, resources, linked entries and files.
 */
fun PunchClockFragment.updateViews(state: DetailViewState) {
    // Without a bookable the call changes nothing, so the rows stay as createDetailViews or the
    // previous state left them.
    val bookable = state.bookable ?: return
    // A detached fragment has no activity, and then nothing is updated.
    val act = activity ?: return
    val project = state.project
    with(detailViews) {
        // The state's entity name takes precedence over the bookable's display string.
        headline.text = state.entityName ?: bookable.displayString()
        // Blank counts as missing: a blank customer name falls back to kname, and if that is blank
        // too, the subtitle is hidden.
        val customerName = state.customer?.name?.orNullIfBlank() ?: bookable.kname.orNullIfBlank()
        subTitle.text = customerName.orEmpty()
        subTitle.showIf(customerName != null)

        // Each optional row gets its text and is shown only when that text is not blank; rows that
        // were not built are skipped by the safe call.
        startDate?.apply { setText(state.plannedStart); showIf(state.plannedStart.isNotBlank()) }
        endDate?.apply { setText(state.plannedEnd); showIf(state.plannedEnd.isNotBlank()) }
        info?.apply { setText(state.info); showIf(state.info.isNotBlank()) }

        // Hidden first, so it stays hidden unless the helper shows it.
        constructionSiteAddress.hide()
        // The phone comes from the project and is empty when there is no project.
        WorkingOrderViewHelper.setAddressPhoneView(constructionSiteAddress,
            WorkingOrderViewHelper.AddressPhoneContent(bookable.bvname, bookable.bvplz, bookable.bvort, project?.phone.orEmpty()), act)

        val customer = state.customer
        if (customer != null) {
            // Name and address go on separate lines, and a blank name or a null address is
            // dropped; a blank name with an address leaves only the address.
            customerOffice.setText(listOfNotNull(customer.name.orNullIfBlank(), state.customerAddress).joinToString("\n"))
        }
        customerOffice.show(customer != null)

        // The state's task comes first, then the fragment's working order task; blank values count
        // as missing.
        val task = state.task?.orNullIfBlank() ?: workingOrder?.task?.orNullIfBlank()
        workDescriptionTask?.apply { setText(task.orEmpty()); showIf(task != null) }
        workDescriptionShortText?.apply { setText(state.shortDescription); showIf(state.shortDescription.isNotBlank()) }
        workDescriptionLongText?.apply { setText(state.description); showIf(state.description.isNotBlank()) }

        // -1 is treated as no technical contact, the same as null.
        val technicalContact = project?.technicalContactKey?.takeIf { it != -1L }
        if (technicalContact != null) {
            // Looked up on the calling thread, with a Realm instance that is closed right after.
            commercialTechnicalView.setText(Realm.getDefaultInstance().use { EmployeeEntry.fetchNameSafe(technicalContact, it) })
        }
        commercialTechnicalView.show(technicalContact != null)

        // Partners whose contact person is not stored are dropped.
        val contacts = Realm.getDefaultInstance().use { realm ->
            project?.partners.orEmpty().mapNotNull { p -> ContactPersonEntry.fetchById(p.partnerId, realm)?.let { ProjectContact(it, p.role) } }
        }
        // A non-empty list is shown by a runnable on the UI thread; an empty one hides the block.
        if (contacts.isEmpty()) contactPersonView.root.hide() else act.runOnUiThread(ShowContactPersonsRunnable(this@updateViews, contacts))

        teamView?.let { view ->
            val team = bookable.pnrsForDetailView
            // A missing or empty team hides the block.
            if (team == null || team.team.isEmpty()) {
                view.root.hide()
            } else {
                // The state's names are used only when their count equals the team size; with 3
                // members and 2 names, all 3 names are fetched again. Names pair with members by
                // index.
                val names = state.employeeNames?.takeIf { it.size == team.team.size }
                    ?: Realm.getDefaultInstance().use { realm -> team.team.map { EmployeeEntry.fetchNameSafe(it, realm) } }
                view.subheader.text = team.prettyTypeString
                // The driver ids go to the adapter alongside the members and names.
                view.rv.adapter = TeamAdapter(team.team, names, act, driverIds = team.driverIds)
                view.root.show()
            }
        }

        val resourceIds = bookable.preplannedResources
        val resourceNames = state.resourcesNames
        // Needs at least one resource and at least as many names as ids: 3 ids with 2 names hide
        // the block.
        if (resourceIds.isNotEmpty() && resourceNames != null && resourceNames.size >= resourceIds.size) {
            // The host must be a ScopeActivity, otherwise the cast throws.
            resourcesView.rv.adapter = ResourceAdapter(resourceIds, resourceNames, act as ScopeActivity)
            resourcesView.root.show()
        } else {
            resourcesView.root.hide()
        }

        val scaffold = state.linkedScaffold
        if (scaffold != null) {
            // Labelled with the order number, or with the scaffold id when that is blank; a tap
            // opens the scaffold's detail screen.
            toScaffoldItem.setTextShowAndEnableClick(scaffold.orderNumber.orNullIfBlank() ?: scaffold.id) {
                act.startAs(ActivityState.ViewScaffoldDetailState(ActivityState.ScaffoldDetailParams(scaffold.ktr, scaffold.id)))
            }
        } else {
            toScaffoldItem.hide()
        }

        val associated = state.associatedWos.orEmpty()
        // One line per associated working order, each as its display string.
        associatedWorkingOrders.setText(associated.joinToString("\n") { WoBookable(it).displayString() })
        associatedWorkingOrders.show(associated.isNotEmpty())

        if (project?.hasSubProjects == true) {
            subProjects.setBody(R.string.documentFilterSelectSubProject)
            // project is not null here, because hasSubProjects == true rules out a null project.
            subProjects.setOnClick { act.startAs(ActivityState.RoomStructureListState(project.name, project.id)) }
            subProjects.show()
        } else {
            subProjects.hide()
        }

        // Shown only with the kiosk permission, and only if the row exists.
        kioskMode?.show(Permission.hours_add_kiosk.can())

        oversizes?.let { row ->
            val list = state.oversizeState.oversizes
            if (list.isNullOrEmpty()) {
                row.hide()
            } else {
                // The body is the count, so 3 oversizes show "3".
                row.setBody(list.size.toString())
                row.show()
            }
        }

        documentationRow?.let { row ->
            val lines = state.documents.orEmpty()
                .map { it.templateTitle }
                .filter { it in DetailFragmentViews.DOCUMENT_FILTER_MASK }
            // Only titles in DOCUMENT_FILTER_MASK are kept; each is formatted by
            // DocumentationLineFormatter, they are joined without a separator, and trailing
            // whitespace is trimmed.
            row.setText(lines.joinToString("", transform = DocumentationLineFormatter).trimEnd())
            row.showIf(lines.isNotEmpty())
        }

        // Files
        mediaView.refreshingMediaSpinner.showIf(state.isLoadingMedia)
        // Both media spinners follow the loading flag.
        mediaView.header.progress.showIf(state.isLoadingMedia)
        mediaView.header.subheader.text = bookable.lastSyncMediaText
        // A negative aanr is clamped to 0, so -1 becomes 0.
        imageViewAdapter.setFromItemList(
            projectId = bookable.ktr.toInt(),
            workingOrderId = bookable.aanr.toInt().coerceAtLeast(0),
            server = state.serverFiles,
            own = state.ownFiles
        )
        // Server files and own files both count as media.
        val hasMedia = state.serverFiles.isNotEmpty() || state.ownFiles.isNotEmpty()
        // The empty label shows only when there are no files and nothing is loading, so it never
        // appears beside the spinners.
        mediaView.noMediaLabel.showIf(!hasMedia && !state.isLoadingMedia)
    }
    (this as? DetailFragment)?.updateSecurityBoxRow()
}
