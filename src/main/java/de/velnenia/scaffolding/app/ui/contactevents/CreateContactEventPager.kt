/*
 * Builds the pages of a tabbed form for creating a contact event: a details form, an optional page
 * each for internal and external participants, and a photo page. pageAt maps each pager position
 * to one of four fixed page kinds, and instantiateItem builds that page's views on demand.
 * Building a page stores its input rows and adapters in fields, which later calls such as
 * hasRequiredFields, onSearched and the row click handlers read. The customer, project and
 * quotation request selections depend on each other: choosing or clearing a customer narrows or
 * resets the other two. Participant selection counts are written back into the matching tab titles
 * of appBar.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.textfield.TextInputLayout

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.toEmployees
import de.velnenia.scaffolding.app.network.Team
import de.velnenia.scaffolding.app.ui.adapters.list.TeamComposeAdapter
import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTextDialog
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineTextDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.invoices.FileTabPhotoAdapter
import de.velnenia.scaffolding.app.utilities.extensions.plus
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.setTextIfNotNullOrBlank
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.view.AppToolbarTabs
import de.velnenia.scaffolding.app.utilities.view.catchFocusAwayFromDefault
import de.velnenia.scaffolding.app.utilities.view.createFileView
import de.velnenia.scaffolding.app.utilities.view.createScrollbarRecyclerView
import de.velnenia.scaffolding.app.utilities.view.modularClickableRow
import de.velnenia.scaffolding.app.utilities.view.modularDateTimeRow
import de.velnenia.scaffolding.app.utilities.view.modularTextIconRow
import de.velnenia.scaffolding.app.utilities.view.modularTextRow

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko._LinearLayout

/**
 * Keeps no page list; every count, title and page is derived from entries each time it is asked
 * for.
 */
class CreateContactEventPager(
    val act: FullscreenDialogActivity,
    val appBar: AppToolbarTabs,
    val entries: DbEntries
) : PagerAdapter() {

    // Details and photo pages, plus one page per non-empty participant list
    override fun getCount() = entries.internals.isNotEmpty().plus(entries.externals.isNotEmpty()) + 2

    /** The page shown at [position]: a participants page is left out when it has nobody to list. */
    private fun pageAt(position: Int) = listOfNotNull(0, 1.takeIf { entries.internals.isNotEmpty() }, 2.takeIf { entries.externals.isNotEmpty() }, 3)[position]

    /**
     * instantiateItem returns the page view itself as the key, so identity with the view is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (pageAt(position)) {
            0 -> R.string.details.s()
            1 -> R.string.internalParticipants.s()
            2 -> R.string.externalParticipants.s()
            3 -> R.string.photo.s()
            else -> throw RuntimeException("$position not supported!")
        }
    }

    /**
     * The Anko builders called on container attach each page to it, so this removal undoes exactly
     * that.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * These are set only when the details page is built; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var occasionDesc: TextInputLayout
    internal lateinit var startDate: TextInputLayout
    internal lateinit var endDate: TextInputLayout
    internal lateinit var startTime: TextInputLayout
    internal lateinit var endTime: TextInputLayout
    internal lateinit var customer: TextInputLayout
    internal lateinit var project: TextInputLayout
    internal lateinit var request: TextInputLayout
    internal lateinit var address: TextInputLayout
    internal lateinit var detailDesc: TextInputLayout
    internal lateinit var agreementDesc: TextInputLayout
    internal lateinit var reminderDate: TextInputLayout
    internal lateinit var reminderTime: TextInputLayout
    private lateinit var externalParticipants: RecyclerView
    /**
     * Stays null until the external participants page is built, which is why onSearched uses safe
     * calls.
     */
    internal var externalsAdapter: SelectableContactPersonAdapter? = null
    private lateinit var internalParticipants: RecyclerView
    internal var internalsAdapter: TeamComposeAdapter? = null
    /**
     * Dispatches on the page kind, not the raw position, so positions shift when a participants
     * page is left out.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (pageAt(position)) {
            0 -> createDetailView(container)
            1 -> createInternalParticipantsView(container)
            2 -> createExternalParticipantsView(container)
            3 -> createPhotoView(container)
            else -> throw RuntimeException("$position not supported!")
        }
    }

    /**
     * Fields marked with "*" are the ones hasRequiredFields checks.
     */
    private fun createDetailView(container: ViewGroup): View {
        val fragmentManager = act.supportFragmentManager

        return container.scrollView {
            backgroundResource = R.color.white
            catchFocusAwayFromDefault()
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)

            verticalLayout {
                occasionDesc = modularTextIconRow(
                    R.drawable.event_note,
                    "${R.string.occasion.s()} *",
                    R.color.secondaryText,
                    true
                )

                // The returned pair holds the date input first and the time input second.
                val date = modularDateTimeRow(
                    dip(128),
                    "${R.string.contactEventStartDate.s()} *",
                    "${R.string.time.s()} *",
                    fragmentManager
                )
                startDate = date.first
                startTime = date.second

                val endDate = modularDateTimeRow(
                    dip(128),
                    "${R.string.contactEventEndDate.s()} *",
                    "${R.string.time.s()} *",
                    fragmentManager
                )
                // The local endDate shadows the field, so the field needs the qualified receiver
                // here.
                this@CreateContactEventPager.endDate = endDate.first
                endTime = endDate.second

                // Passing the pager lets the row builders, which run inside the layout DSL, reach
                // its selection fields.
                addCustomerRow(this@CreateContactEventPager)
                addProjectRow(this@CreateContactEventPager)
                addRequestRow(this@CreateContactEventPager)

                address = modularTextRow(hint = R.string.address.s())
                detailDesc = modularTextRow(hint = R.string.description.s())
                agreementDesc = modularTextRow(hint = R.string.agreement.s())

                val reminderRow = modularDateTimeRow(
                    dip(128),
                    R.string.reminderDate.s(),
                    R.string.time.s(),
                    fragmentManager
                )

                reminderDate = reminderRow.first
                reminderTime = reminderRow.second
            }
        }
    }

    /**
     * Project and request are cleared too, since their choices are filtered by the customer.
     */
    private fun clearCustomerSelection(pager: CreateContactEventPager) {
        pager.selectedRequest = null
        pager.selectedProject = null
        pager.selectedCustomer = null
        customer.setText("")
        project.setText("")
        request.setText("")
    }

    private fun clearProjectSelection(pager: CreateContactEventPager) {
        pager.selectedRequest = null
        pager.selectedProject = null
        project.setText("")
        request.setText("")
    }

    private fun clearRequestSelection(pager: CreateContactEventPager) {
        pager.selectedRequest = null
        request.setText("")
    }

    /**
     * Set only through the customer dialog; it filters the project and request lists.
     */
    internal var selectedCustomer: CustomerEntry? = null
    private fun _LinearLayout.addCustomerRow(pager: CreateContactEventPager) {
        linearLayout {
            pager.customer = modularClickableRow(hint = R.string.customer.s(),
                onClick = { row ->
                    val items = pager.entries.customers.map {
                        // Shows the search name, falling back to the plain name when that is
                        // blank, both in the list and in the row.
                        SearchableItem(it, if (it.searchName.isNotBlank()) it.searchName else it.name)
                    }
                    SearchableTextDialog(
                        act,
                        R.string.customer,
                        items = items,
                        initialItem = pager.selectedCustomer
                    ) { selected ->
                        row.setText(if (selected.searchName.isNotBlank()) selected.searchName else selected.name)
                        // A chosen project or request of another customer is reset.
                        if (pager.selectedProject.let { it != null && it.knr != selected.knr }) clearProjectSelection(pager)
                        // customerNo is a Long while knr is not, hence the conversion. Example: a
                        // request with customerNo 7 survives picking a customer with knr 7 and is
                        // cleared for knr 8.
                        if (pager.selectedRequest.let { it != null && it.customerNo != selected.knr.toLong() }) clearRequestSelection(pager)
                        // Stored after the checks, so the checks compare existing choices against
                        // the newly picked customer.
                        pager.selectedCustomer = selected
                    }
                },
                onLongClick = {
                    clearCustomerSelection(pager)
                }, onEnabledClick = {
                    clearCustomerSelection(pager)
                })
        }
    }

    internal var selectedProject: ProjectEntry? = null
    private fun _LinearLayout.addProjectRow(pager: CreateContactEventPager) {
        // Choosing a project here does not set or change the customer.
        pager.project = modularClickableRow(hint = R.string.project.s(),
            onClick = { row ->
                val items = pager.entries.projects.filterProjectsByCustomer(pager).toProjectItems(pager)
                SearchableTwoLineTextDialog(
                    act,
                    R.string.project,
                    items = items,
                    initial = pager.selectedProject
                ) {
                    row.setTextIfNotNullOrBlank(it.selection?.name)
                    // The dialog result may carry no selection, in which case the project is reset
                    // to null.
                    pager.selectedProject = it.selection
                }
            },
            onLongClick = {
                clearProjectSelection(pager)
            }, onEnabledClick = {
                clearProjectSelection(pager)
            })
    }

    /**
     * Filters entries.projects rather than the receiver; the only caller passes that same list.
     * With no customer chosen every project is offered.
     */
    private fun List<ProjectEntry>.filterProjectsByCustomer(pager: CreateContactEventPager): List<ProjectEntry> {
        return if (pager.selectedCustomer != null) {
            pager.entries.projects.filter { it.knr == pager.selectedCustomer!!.knr }
        } else {
            this
        }
    }

    /**
     * The second line is the owning customer's search name, empty when none matches.
     */
    private fun List<ProjectEntry>.toProjectItems(pager: CreateContactEventPager): List<SearchableTwoLineItem<ProjectEntry>> {
        return this.map {
            SearchableTwoLineItem(it, it.name, pager.findCustomerSearchName(it.knr))
        }
    }

    internal var selectedRequest: QuotationRequestEntry? = null
    /**
     * Offers quotation requests, narrowed to the chosen customer when there is one.
     */
    private fun _LinearLayout.addRequestRow(pager: CreateContactEventPager) {
        pager.request = modularClickableRow(hint = R.string.quotationRequest.s(),
            onClick = { row ->
                val items = pager.entries.requests
                    .filterRequestsByCustomer(pager)
                    .toRequestItems()

                SearchableTwoLineTextDialog(
                    act,
                    R.string.quotationRequest,
                    items,
                    pager.selectedRequest
                )
                {
                    // The row shows the object description of the chosen request.
                    row.setTextIfNotNullOrBlank(it.selection?.objectDescription)
                    pager.selectedRequest = it.selection
                }
            },
            onLongClick = {
                clearRequestSelection(pager)
            }, onEnabledClick = {
                clearRequestSelection(pager)
            })
    }

    private fun List<QuotationRequestEntry>.filterRequestsByCustomer(pager: CreateContactEventPager): List<QuotationRequestEntry> {
        return if (pager.selectedCustomer != null) {
            // Matching needs the customer number widened to Long, as in the customer dialog.
            pager.entries.requests.filter { it.customerNo == pager.selectedCustomer!!.knr.toLong() }
        } else {
            this
        }
    }

    /**
     * Lists each request by object description with its match code underneath.
     */
    private fun List<QuotationRequestEntry>.toRequestItems(): List<SearchableTwoLineItem<QuotationRequestEntry>> {
        return this.map {
            SearchableTwoLineItem(item = it,
                firstLine = it.objectDescription,
                secondLine = it.matchCode)
        }
    }

    /**
     * Forwards a search query to both participant lists; a page not yet built is skipped.
     */
    fun onSearched(query: String) {
        internalsAdapter?.filterItems(query)
        externalsAdapter?.onSearched(query)
    }

    /**
     * Set when the photo page is built; reading them earlier throws.
     */
    lateinit var imagePreview: PhotoView
    lateinit var placeholderText: TextView

    lateinit var photoRecyclerView: RecyclerView
    lateinit var photoAdapter: FileTabPhotoAdapter

    /**
     * Builds the list first, then attaches its adapter.
     */
    private fun createExternalParticipantsView(container: ViewGroup): View {
        return container.verticalLayout {
            backgroundResource = R.color.white
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            externalParticipants = createScrollbarRecyclerView(act)
            populateExternalParticipants()
        }
    }

    /**
     * Takes the preview, placeholder, list and adapter from the shared file view so other code can
     * reach them.
     */
    private fun createPhotoView(container: ViewGroup): View {

        return container.verticalLayout {
            val fileView = createFileView(act)
            placeholderText = fileView.placeholder
            imagePreview = fileView.imgPreview
            photoRecyclerView = fileView.recyclerView
            photoAdapter = fileView.adapter
        }

    }

    private fun createInternalParticipantsView(container: ViewGroup): View {
        return container.verticalLayout {
            backgroundResource = R.color.white
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            internalParticipants = createScrollbarRecyclerView(act)
            populateInternalParticipants()
        }
    }

    /**
     * Example: knr 5 with a customer whose knr is 5 returns that search name; a null knr or no
     * match returns "".
     */
    private fun findCustomerSearchName(knr: Int?): String {
        return entries.customers.firstOrNull { knr != null && it.knr == knr }?.searchName ?: ""
    }

    /**
     * Each change in the selection reports the count, which ends up in the external tab title.
     */
    private fun populateExternalParticipants() {
        val items = entries.externals
        externalsAdapter = SelectableContactPersonAdapter(items) { numSelected ->
            updateTabTitle(numSelected)
        }
        externalParticipants.adapter = externalsAdapter
    }

    private fun populateInternalParticipants() {
        // All internal entries are offered as available employees; the listener gets the selected
        // ones and shows their count.
        val team = Team(available = entries.internals.toEmployees())
        internalsAdapter = TeamComposeAdapter(
            team = team,
            selectionListener = {
                updateTabTitle(it.size, isInternalParticipants = true)
            })

        internalParticipants.adapter = internalsAdapter
    }

    /**
     * The tab index follows pageAt: internals, when present, sit at tab 1, so externals are at 2,
     * otherwise at 1. Example: count 3 gives a title ending in "(3)"; count 0 leaves only a
     * trailing space after the name.
     */
    private fun updateTabTitle(count: Int, isInternalParticipants: Boolean = false) {
        val suffix = if (count == 0) "" else "($count)"
        appBar.tabLayout.apply {
            if (isInternalParticipants) {
                // A missing tab makes the call return without changing anything.
                val tab = getTabAt(1) ?: return
                tab.text = "${R.string.internalParticipants.s()} $suffix"
            } else {
                val tab = getTabAt(if (entries.internals.isNotEmpty()) 2 else 1) ?: return
                tab.text = "${R.string.externalParticipants.s()} $suffix"
            }
        }
    }

    /**
     * True only when occasion, both dates and both times are filled in; the details page must have
     * been built first or the lateinit reads throw.
     */
    fun hasRequiredFields(): Boolean {
        return listOf(occasionDesc,
            startDate,
            endDate,
            startTime,
            endTime
        ).map {
            !it.text().isBlank()
        }.all { it }
    }

}
